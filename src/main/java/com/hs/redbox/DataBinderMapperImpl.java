/*
 * Maps each of the app's 46 layout resources to its view binding class, and maps a root view's tag
 * string back to a layout resource id. A static table turns each R.layout id into a small local id
 * from 1 to 46. getDataBinder uses that local id to pick a switch case, checks that the root
 * view's tag matches the one expected string, and constructs the matching binding with the
 * component and view it was given. getLayoutId goes the other way, from a tag string to the
 * R.layout id, through a second table keyed by the same strings, while convertBrIdToString names
 * binding variable ids. Every table is filled in a static initializer and only read afterward, so
 * the lookups agree only when a layout is added to all of them together.
 */
package com.hs.redbox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.databinding.ActivityAboutShenglangBindingImpl;
import com.hs.redbox.databinding.ActivityAccountSecuityBindingImpl;
import com.hs.redbox.databinding.ActivityCallServiceBindingImpl;
import com.hs.redbox.databinding.ActivityCollectionDetailBindingImpl;
import com.hs.redbox.databinding.ActivityCollectionRecordBindingImpl;
import com.hs.redbox.databinding.ActivityGiveCollectionBindingImpl;
import com.hs.redbox.databinding.ActivityGoodsDetailsBindingImpl;
import com.hs.redbox.databinding.ActivityInputCodeBindingImpl;
import com.hs.redbox.databinding.ActivityInviteFriendsBindingImpl;
import com.hs.redbox.databinding.ActivityLoginBindingImpl;
import com.hs.redbox.databinding.ActivityMainBindingImpl;
import com.hs.redbox.databinding.ActivityMyOrderBindingImpl;
import com.hs.redbox.databinding.ActivityPaySuccessResultBindingImpl;
import com.hs.redbox.databinding.ActivityPaymentBindingImpl;
import com.hs.redbox.databinding.ActivityProveResultBindingImpl;
import com.hs.redbox.databinding.ActivityRealProveBindingImpl;
import com.hs.redbox.databinding.ActivityResetYoungModePassBindingImpl;
import com.hs.redbox.databinding.ActivitySetPasswordBindingImpl;
import com.hs.redbox.databinding.ActivityShareCollectionBindingImpl;
import com.hs.redbox.databinding.ActivityWebBindingImpl;
import com.hs.redbox.databinding.ActivityWithdrawalBindingImpl;
import com.hs.redbox.databinding.ActivityYoungModeBindingImpl;
import com.hs.redbox.databinding.DialogFillInviteBindingImpl;
import com.hs.redbox.databinding.DialogInputPassBindingImpl;
import com.hs.redbox.databinding.DialogNetBusyBindingImpl;
import com.hs.redbox.databinding.DialogNetDefaultLoadingBindingImpl;
import com.hs.redbox.databinding.DialogNetLoadingBindingImpl;
import com.hs.redbox.databinding.DialogNetLoadingFullBindingImpl;
import com.hs.redbox.databinding.DialogPayCancelBindingImpl;
import com.hs.redbox.databinding.DialogUploadProgressBindingImpl;
import com.hs.redbox.databinding.DialogUserAgreeBindingImpl;
import com.hs.redbox.databinding.DialogUserTwoOperateBindingImpl;
import com.hs.redbox.databinding.DialogWebviewGameBindingImpl;
import com.hs.redbox.databinding.DialogYoungModeBindingImpl;
import com.hs.redbox.databinding.FragmentBannerBindingImpl;
import com.hs.redbox.databinding.FragmentCollectionBindingImpl;
import com.hs.redbox.databinding.FragmentHomeBindingImpl;
import com.hs.redbox.databinding.FragmentMyBindingImpl;
import com.hs.redbox.databinding.ItemCollectionBindingImpl;
import com.hs.redbox.databinding.ItemCollectionRecordBindingImpl;
import com.hs.redbox.databinding.ItemHomePageBindingImpl;
import com.hs.redbox.databinding.ItemNoticeListBindingImpl;
import com.hs.redbox.databinding.ItemOrderPageBindingImpl;
import com.hs.redbox.databinding.ItemServiceHistoryBindingImpl;
import com.hs.redbox.databinding.ItemSystemNotificationBindingImpl;
import com.hs.redbox.databinding.RefreshRecycleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads static tables, so one instance can answer any number
 * of calls in any order, and no setup call is needed before the first lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids serve only as switch labels inside this class. They must stay positive, because
   * SparseIntArray.get returns 0 for a key it lacks and getDataBinder treats 0 as a layout this
   * class does not handle.
   */
  private static final int LAYOUT_ACTIVITYABOUTSHENGLANG = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTSECUITY = 2;

  private static final int LAYOUT_ACTIVITYCALLSERVICE = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTIONDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCOLLECTIONRECORD = 5;

  private static final int LAYOUT_ACTIVITYGIVECOLLECTION = 6;

  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 7;

  private static final int LAYOUT_ACTIVITYINPUTCODE = 8;

  private static final int LAYOUT_ACTIVITYINVITEFRIENDS = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMYORDER = 12;

  /**
   * Payment is 14 while the pay-success layout declared after it is 13. The values, not the
   * declaration order, decide the switch labels, and each value must stay unique or the switch in
   * getDataBinder will not compile.
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 14;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSRESULT = 13;

  private static final int LAYOUT_ACTIVITYPROVERESULT = 15;

  private static final int LAYOUT_ACTIVITYREALPROVE = 16;

  private static final int LAYOUT_ACTIVITYRESETYOUNGMODEPASS = 17;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYSHARECOLLECTION = 19;

  private static final int LAYOUT_ACTIVITYWEB = 20;

  private static final int LAYOUT_ACTIVITYWITHDRAWAL = 21;

  private static final int LAYOUT_ACTIVITYYOUNGMODE = 22;

  private static final int LAYOUT_DIALOGFILLINVITE = 23;

  private static final int LAYOUT_DIALOGINPUTPASS = 24;

  private static final int LAYOUT_DIALOGNETBUSY = 25;

  private static final int LAYOUT_DIALOGNETDEFAULTLOADING = 26;

  private static final int LAYOUT_DIALOGNETLOADING = 27;

  private static final int LAYOUT_DIALOGNETLOADINGFULL = 28;

  private static final int LAYOUT_DIALOGPAYCANCEL = 29;

  private static final int LAYOUT_DIALOGUPLOADPROGRESS = 30;

  private static final int LAYOUT_DIALOGUSERAGREE = 31;

  private static final int LAYOUT_DIALOGUSERTWOOPERATE = 32;

  private static final int LAYOUT_DIALOGWEBVIEWGAME = 33;

  private static final int LAYOUT_DIALOGYOUNGMODE = 34;

  private static final int LAYOUT_FRAGMENTBANNER = 35;

  private static final int LAYOUT_FRAGMENTCOLLECTION = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTMY = 38;

  private static final int LAYOUT_ITEMCOLLECTION = 39;

  private static final int LAYOUT_ITEMCOLLECTIONRECORD = 40;

  private static final int LAYOUT_ITEMHOMEPAGE = 41;

  private static final int LAYOUT_ITEMNOTICELIST = 42;

  private static final int LAYOUT_ITEMORDERPAGE = 43;

  private static final int LAYOUT_ITEMSERVICEHISTORY = 44;

  private static final int LAYOUT_ITEMSYSTEMNOTIFICATION = 45;

  /**
   * The highest local id, 46, equals the number of layouts and the initial capacity given to both
   * lookup tables.
   */
  private static final int LAYOUT_REFRESHRECYCLE = 46;

  /**
   * Keys are R.layout resource ids and values are the local ids above. It is filled once in the
   * static block and then only read, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one layout resource with its local id. A layout left out here makes
    // getDataBinder return null for it even though its switch case exists. Distinct resources have
    // distinct ids, so no put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_shenglang, LAYOUT_ACTIVITYABOUTSHENGLANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_secuity, LAYOUT_ACTIVITYACCOUNTSECUITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_service, LAYOUT_ACTIVITYCALLSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_detail, LAYOUT_ACTIVITYCOLLECTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection_record, LAYOUT_ACTIVITYCOLLECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_give_collection, LAYOUT_ACTIVITYGIVECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_code, LAYOUT_ACTIVITYINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friends, LAYOUT_ACTIVITYINVITEFRIENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    // The pay-success resource maps to 13 and the next line maps payment to 14, following the
    // constants' values rather than their order of declaration.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success_result, LAYOUT_ACTIVITYPAYSUCCESSRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prove_result, LAYOUT_ACTIVITYPROVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_real_prove, LAYOUT_ACTIVITYREALPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reset_young_mode_pass, LAYOUT_ACTIVITYRESETYOUNGMODEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_collection, LAYOUT_ACTIVITYSHARECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdrawal, LAYOUT_ACTIVITYWITHDRAWAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_young_mode, LAYOUT_ACTIVITYYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fill_invite, LAYOUT_DIALOGFILLINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_pass, LAYOUT_DIALOGINPUTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_busy, LAYOUT_DIALOGNETBUSY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_default_loading, LAYOUT_DIALOGNETDEFAULTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_loading, LAYOUT_DIALOGNETLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_net_loading_full, LAYOUT_DIALOGNETLOADINGFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_cancel, LAYOUT_DIALOGPAYCANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upload_progress, LAYOUT_DIALOGUPLOADPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_agree, LAYOUT_DIALOGUSERAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_two_operate, LAYOUT_DIALOGUSERTWOOPERATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview_game, LAYOUT_DIALOGWEBVIEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_young_mode, LAYOUT_DIALOGYOUNGMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_banner, LAYOUT_FRAGMENTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection, LAYOUT_FRAGMENTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection, LAYOUT_ITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collection_record, LAYOUT_ITEMCOLLECTIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_page, LAYOUT_ITEMHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notice_list, LAYOUT_ITEMNOTICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_page, LAYOUT_ITEMORDERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_history, LAYOUT_ITEMSERVICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_system_notification, LAYOUT_ITEMSYSTEMNOTIFICATION);
    // After this put the table holds all 46 pairs, and any value read from it lies in 1 to 46 or
    // is the 0 that means absent.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.refresh_recycle, LAYOUT_REFRESHRECYCLE);
  }

  /**
   * Builds the binding for a layout with a single root view. It looks up the local id, requires a
   * tag on the root, then either returns the one binding class for that layout or throws because
   * the tag is wrong. It returns null when layoutId is not one of the 46 entries.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_login gives 10, while an id with no entry, such as a layout from
    // another module, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local ids reach the tag check. A 0 from a missing key goes straight to return
    // null without reading the view's tag, so views from layouts this class does not handle need
    // no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and then compared with equals in a single case. Any tag that is not a
      // String equal to the expected text fails the comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        // A mapped layout whose root has no tag cannot be matched to a binding, so this throws
        // instead of returning null; the caller gets an exception rather than a missing binding.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one string of the form layout/<name>_0 and builds its binding
      // from the same component and view passed in. A different tag throws
      // IllegalArgumentException naming the layout and the tag received. Every case returns or
      // throws, so none falls through into the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTSHENGLANG: {
          if ("layout/activity_about_shenglang_0".equals(tag)) {
            return new ActivityAboutShenglangBindingImpl(component, view);
          }
          // The message joins the received tag by string concatenation, so a non-String tag
          // appears through its toString output.
          throw new IllegalArgumentException("The tag for activity_about_shenglang is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTSECUITY: {
          if ("layout/activity_account_secuity_0".equals(tag)) {
            return new ActivityAccountSecuityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_secuity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLSERVICE: {
          if ("layout/activity_call_service_0".equals(tag)) {
            return new ActivityCallServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONDETAIL: {
          if ("layout/activity_collection_detail_0".equals(tag)) {
            return new ActivityCollectionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTIONRECORD: {
          if ("layout/activity_collection_record_0".equals(tag)) {
            return new ActivityCollectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection_record is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_give_collection gives local id 6, and only a root tagged
        // layout/activity_give_collection_0 gets past this check.
        case  LAYOUT_ACTIVITYGIVECOLLECTION: {
          if ("layout/activity_give_collection_0".equals(tag)) {
            return new ActivityGiveCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_give_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSDETAILS: {
          if ("layout/activity_goods_details_0".equals(tag)) {
            return new ActivityGoodsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTCODE: {
          if ("layout/activity_input_code_0".equals(tag)) {
            return new ActivityInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIENDS: {
          if ("layout/activity_invite_friends_0".equals(tag)) {
            return new ActivityInviteFriendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friends is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Example: R.layout.activity_main gives 11, and a root tagged layout/activity_main_0
        // yields a new ActivityMainBindingImpl. A root tagged layout/activity_login_0 throws here,
        // even though that string is accepted by case 10, because each case compares against its
        // own tag only.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        // Case labels follow the numeric values, so 13 comes before 14 here even though the two
        // constants were declared the other way round.
        case  LAYOUT_ACTIVITYPAYSUCCESSRESULT: {
          if ("layout/activity_pay_success_result_0".equals(tag)) {
            return new ActivityPaySuccessResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERESULT: {
          if ("layout/activity_prove_result_0".equals(tag)) {
            return new ActivityProveResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prove_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALPROVE: {
          if ("layout/activity_real_prove_0".equals(tag)) {
            return new ActivityRealProveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_real_prove is invalid. Received: " + tag);
        }
        // The expected tag copies the layout name exactly, underscores included, so equals needs
        // an exact, case-sensitive match on every character.
        case  LAYOUT_ACTIVITYRESETYOUNGMODEPASS: {
          if ("layout/activity_reset_young_mode_pass_0".equals(tag)) {
            return new ActivityResetYoungModePassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_young_mode_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARECOLLECTION: {
          if ("layout/activity_share_collection_0".equals(tag)) {
            return new ActivityShareCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWAL: {
          if ("layout/activity_withdrawal_0".equals(tag)) {
            return new ActivityWithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUNGMODE: {
          if ("layout/activity_young_mode_0".equals(tag)) {
            return new ActivityYoungModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_young_mode is invalid. Received: " + tag);
        }
        // Dialog layouts start at 23 and pass through the same check as the activity layouts;
        // nothing in the test depends on the kind of layout.
        case  LAYOUT_DIALOGFILLINVITE: {
          if ("layout/dialog_fill_invite_0".equals(tag)) {
            return new DialogFillInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fill_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTPASS: {
          if ("layout/dialog_input_pass_0".equals(tag)) {
            return new DialogInputPassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETBUSY: {
          if ("layout/dialog_net_busy_0".equals(tag)) {
            return new DialogNetBusyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_busy is invalid. Received: " + tag);
        }
        // dialog_net_default_loading (26), dialog_net_loading (27) and dialog_net_loading_full
        // (28) are separate entries. Their tags differ, so a view inflated from one of them cannot
        // produce the binding of another.
        case  LAYOUT_DIALOGNETDEFAULTLOADING: {
          if ("layout/dialog_net_default_loading_0".equals(tag)) {
            return new DialogNetDefaultLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_default_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETLOADING: {
          if ("layout/dialog_net_loading_0".equals(tag)) {
            return new DialogNetLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNETLOADINGFULL: {
          if ("layout/dialog_net_loading_full_0".equals(tag)) {
            return new DialogNetLoadingFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_net_loading_full is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYCANCEL: {
          if ("layout/dialog_pay_cancel_0".equals(tag)) {
            return new DialogPayCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPLOADPROGRESS: {
          if ("layout/dialog_upload_progress_0".equals(tag)) {
            return new DialogUploadProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_upload_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERAGREE: {
          if ("layout/dialog_user_agree_0".equals(tag)) {
            return new DialogUserAgreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_agree is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERTWOOPERATE: {
          if ("layout/dialog_user_two_operate_0".equals(tag)) {
            return new DialogUserTwoOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_two_operate is invalid. Received: " + tag);
        }
        // Each binding here gets only the component and view. layoutId serves only to choose the
        // case and is not passed on.
        case  LAYOUT_DIALOGWEBVIEWGAME: {
          if ("layout/dialog_webview_game_0".equals(tag)) {
            return new DialogWebviewGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_webview_game is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYOUNGMODE: {
          if ("layout/dialog_young_mode_0".equals(tag)) {
            return new DialogYoungModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_young_mode is invalid. Received: " + tag);
        }
        // Fragment layouts use local ids 35 to 38 and follow the same rule: a matching tag returns
        // a new binding and any other tag throws.
        case  LAYOUT_FRAGMENTBANNER: {
          if ("layout/fragment_banner_0".equals(tag)) {
            return new FragmentBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTION: {
          if ("layout/fragment_collection_0".equals(tag)) {
            return new FragmentCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        // Nothing is cached, so each call builds a new binding object and checks the tag again. A
        // layout used many times goes through this check on every call.
        case  LAYOUT_ITEMCOLLECTION: {
          if ("layout/item_collection_0".equals(tag)) {
            return new ItemCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLLECTIONRECORD: {
          if ("layout/item_collection_record_0".equals(tag)) {
            return new ItemCollectionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_collection_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAGE: {
          if ("layout/item_home_page_0".equals(tag)) {
            return new ItemHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTICELIST: {
          if ("layout/item_notice_list_0".equals(tag)) {
            return new ItemNoticeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notice_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERPAGE: {
          if ("layout/item_order_page_0".equals(tag)) {
            return new ItemOrderPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICEHISTORY: {
          if ("layout/item_service_history_0".equals(tag)) {
            return new ItemServiceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSTEMNOTIFICATION: {
          if ("layout/item_system_notification_0".equals(tag)) {
            return new ItemSystemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_system_notification is invalid. Received: " + tag);
        }
        // Last case, local id 46. A new layout needs a constant, a put in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here and an entry in InnerLayoutIdLookup; without any
        // one of them a lookup misses it.
        case  LAYOUT_REFRESHRECYCLE: {
          if ("layout/refresh_recycle_0".equals(tag)) {
            return new RefreshRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_recycle is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0, because every case for ids 1 to 46 returns or throws,
    // and the table holds no value outside that range.
    return null;
  }

  /**
   * Overload for a binding built over several root views. A null or empty array returns null
   * before any lookup, so views[0] below is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 means the layout has no entry, and the method
    // then returns null without touching the views.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so once the tag check passes the call ends at return null. None of the
      // 46 layouts produces a binding through this overload, but a mapped layout whose first view
      // has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Goes from a tag string back to the R.layout id. It returns 0 for null and for any string with
   * no entry. Example: layout/fragment_home_0 gives R.layout.fragment_home, which getDataBinder
   * then maps to local id 37.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, so the result is kept as an Integer and tested
    // before unboxing. Unboxing that null directly would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Gives the variable name for a binding variable id, or null when the id has no entry, since
   * SparseArray.get returns null for a missing key. Example: 4 gives model, 5 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of five other modules in a fixed order. Each call builds a new list with
   * new instances, so a caller may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below, so the list does not grow while being
    // filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The androidx base adapters mapper comes first; the four after it come from other modules,
    // and no entry is added twice.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.photopicker.DataBinderMapperImpl());
    result.add(new com.braritec.android.basic.DataBinderMapperImpl());
    result.add(new com.braritec.android.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Binding variable ids to names. Kept in a nested class so the table is built the first time
   * convertBrIdToString reads it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to _all and ids 1 to 4 map to the four named variables. Any other id has no
      // name, and convertBrIdToString returns null for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "uiHandler");
      sKeys.put(2, "viewHolder");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "model");
    }
  }

  /**
   * Tag-to-resource table for getLayoutId, in its own nested class so it is built on the first
   * getLayoutId call. Its keys are the same strings the switch in getDataBinder accepts, so the
   * two act as inverses of each other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Each key wraps the layout name as layout/<name>_0, the same text its switch case compares
      // against. Changing one side without the other makes getLayoutId return an id whose view
      // getDataBinder then rejects.
      sKeys.put("layout/activity_about_shenglang_0", com.hs.redbox.R.layout.activity_about_shenglang);
      sKeys.put("layout/activity_account_secuity_0", com.hs.redbox.R.layout.activity_account_secuity);
      sKeys.put("layout/activity_call_service_0", com.hs.redbox.R.layout.activity_call_service);
      sKeys.put("layout/activity_collection_detail_0", com.hs.redbox.R.layout.activity_collection_detail);
      sKeys.put("layout/activity_collection_record_0", com.hs.redbox.R.layout.activity_collection_record);
      sKeys.put("layout/activity_give_collection_0", com.hs.redbox.R.layout.activity_give_collection);
      sKeys.put("layout/activity_goods_details_0", com.hs.redbox.R.layout.activity_goods_details);
      sKeys.put("layout/activity_input_code_0", com.hs.redbox.R.layout.activity_input_code);
      sKeys.put("layout/activity_invite_friends_0", com.hs.redbox.R.layout.activity_invite_friends);
      sKeys.put("layout/activity_login_0", com.hs.redbox.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.hs.redbox.R.layout.activity_main);
      sKeys.put("layout/activity_my_order_0", com.hs.redbox.R.layout.activity_my_order);
      sKeys.put("layout/activity_pay_success_result_0", com.hs.redbox.R.layout.activity_pay_success_result);
      sKeys.put("layout/activity_payment_0", com.hs.redbox.R.layout.activity_payment);
      sKeys.put("layout/activity_prove_result_0", com.hs.redbox.R.layout.activity_prove_result);
      sKeys.put("layout/activity_real_prove_0", com.hs.redbox.R.layout.activity_real_prove);
      sKeys.put("layout/activity_reset_young_mode_pass_0", com.hs.redbox.R.layout.activity_reset_young_mode_pass);
      sKeys.put("layout/activity_set_password_0", com.hs.redbox.R.layout.activity_set_password);
      sKeys.put("layout/activity_share_collection_0", com.hs.redbox.R.layout.activity_share_collection);
      sKeys.put("layout/activity_web_0", com.hs.redbox.R.layout.activity_web);
      sKeys.put("layout/activity_withdrawal_0", com.hs.redbox.R.layout.activity_withdrawal);
      sKeys.put("layout/activity_young_mode_0", com.hs.redbox.R.layout.activity_young_mode);
      sKeys.put("layout/dialog_fill_invite_0", com.hs.redbox.R.layout.dialog_fill_invite);
      sKeys.put("layout/dialog_input_pass_0", com.hs.redbox.R.layout.dialog_input_pass);
      sKeys.put("layout/dialog_net_busy_0", com.hs.redbox.R.layout.dialog_net_busy);
      sKeys.put("layout/dialog_net_default_loading_0", com.hs.redbox.R.layout.dialog_net_default_loading);
      sKeys.put("layout/dialog_net_loading_0", com.hs.redbox.R.layout.dialog_net_loading);
      sKeys.put("layout/dialog_net_loading_full_0", com.hs.redbox.R.layout.dialog_net_loading_full);
      sKeys.put("layout/dialog_pay_cancel_0", com.hs.redbox.R.layout.dialog_pay_cancel);
      sKeys.put("layout/dialog_upload_progress_0", com.hs.redbox.R.layout.dialog_upload_progress);
      sKeys.put("layout/dialog_user_agree_0", com.hs.redbox.R.layout.dialog_user_agree);
      sKeys.put("layout/dialog_user_two_operate_0", com.hs.redbox.R.layout.dialog_user_two_operate);
      sKeys.put("layout/dialog_webview_game_0", com.hs.redbox.R.layout.dialog_webview_game);
      sKeys.put("layout/dialog_young_mode_0", com.hs.redbox.R.layout.dialog_young_mode);
      sKeys.put("layout/fragment_banner_0", com.hs.redbox.R.layout.fragment_banner);
      sKeys.put("layout/fragment_collection_0", com.hs.redbox.R.layout.fragment_collection);
      sKeys.put("layout/fragment_home_0", com.hs.redbox.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.hs.redbox.R.layout.fragment_my);
      sKeys.put("layout/item_collection_0", com.hs.redbox.R.layout.item_collection);
      sKeys.put("layout/item_collection_record_0", com.hs.redbox.R.layout.item_collection_record);
      sKeys.put("layout/item_home_page_0", com.hs.redbox.R.layout.item_home_page);
      sKeys.put("layout/item_notice_list_0", com.hs.redbox.R.layout.item_notice_list);
      sKeys.put("layout/item_order_page_0", com.hs.redbox.R.layout.item_order_page);
      sKeys.put("layout/item_service_history_0", com.hs.redbox.R.layout.item_service_history);
      sKeys.put("layout/item_system_notification_0", com.hs.redbox.R.layout.item_system_notification);
      // Like the local-id table, this one ends with 46 entries, one for each layout, with no key
      // repeated.
      sKeys.put("layout/refresh_recycle_0", com.hs.redbox.R.layout.refresh_recycle);
    }
  }
}
