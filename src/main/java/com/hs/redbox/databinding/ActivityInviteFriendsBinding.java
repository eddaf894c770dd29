/*
 * Holds non-null references to eight views of the activity_invite_friends layout and the static
 * factories that produce the binding. inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). Those without a parent inflate detached, with a null root
 * and no attach. The bind overloads wrap an existing view tree of this layout.
 * ActivityInviteFriendsBindingImpl supplies the views through the protected constructor.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_invite_friends.
 */
public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared separately from llyInviteView, though both are LinearLayout fields.
   */
  @NonNull
  public final LinearLayout llyEmptyView;

  @NonNull
  public final LinearLayout llyInviteView;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvSure;

  /**
   * Assigns each final field once from the views the subclass cast; parameter order is
   * alphabetical by field name, and subclasses must pass views in exactly this order.
   */
  protected ActivityInviteFriendsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clTitle, ImageView ivBack, LinearLayout llyEmptyView,
      LinearLayout llyInviteView, TextView tvActivity, TextView tvInviteCode,
      TextView tvInviteCount, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.llyEmptyView = llyEmptyView;
    this.llyInviteView = llyInviteView;
    this.tvActivity = tvActivity;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteCount = tvInviteCount;
    this.tvSure = tvSure;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return DataBindingUtil.<ActivityInviteFriendsBinding>inflate(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the root view has no parent-derived layout parameters.
    return DataBindingUtil.<ActivityInviteFriendsBinding>inflate(inflater, R.layout.activity_invite_friends, null, false, component);
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding that the base bind returns for this view and layout id.
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }
}
