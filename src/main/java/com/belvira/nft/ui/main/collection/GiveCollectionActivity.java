/*
 * Lets the user hand a collection to another member. A mobile number typed on the page is sent to
 * getInfoByMobile. A non-empty member result is shown in a confirmation dialog, and confirming
 * calls postDonation with the id received at launch. Both requests are added to one
 * CompositeDisposable that onDestroy disposes, so their callbacks stop once the screen is gone. On
 * success, a refresh event is posted on the event bus, any open MyCollectionDetailActivity is
 * closed, and this screen finishes.
 */
package com.belvira.nft.ui.main.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.awen.photo.photopick.bean.MessageEvent;
import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityGiveCollectionBinding;
import com.hs.redbox.databinding.DialogPayCancelBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.basic.util.image.ImageLoader;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.HeadParamsUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * desc :gives a collection to another user, looked up by mobile number
 */
public class GiveCollectionActivity extends BaseActivity<ActivityGiveCollectionBinding, IPresenter> implements View.OnClickListener {
    /**
     * Holds the subscription of every request this screen makes. It is created in initData, so
     * getInfoByMobile and postDonation can only run after initData has run.
     */
    private CompositeDisposable mDisposables;

    /**
     * Id read from the launching intent; MyCollectionDetailActivity passes its collection id here,
     * and postDonation sends it as collection_id. It is 0 when the extra is absent.
     */
    private int productId;

    /**
     * Besides the id, the intent carries the base activity's jump-animation type set to the
     * bottom-in value.
     */
    public static void startGiveCollectionActivity(Context context, int productId) {
        Intent intent = new Intent(context, GiveCollectionActivity.class);
        intent.putExtra(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_BOTTOM_IN);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mDisposables = new CompositeDisposable();
        productId = getIntent().getIntExtra("productId", 0);

        // The blank area and the cancel text both just finish the screen; only the confirm text
        // starts a lookup.
        mBinding.viewBlank.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
        mBinding.tvConfirm.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_give_collection;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_blank:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                // Only emptiness is checked, so any non-empty text, including spaces, goes
                // straight to the lookup.
                String mobile = mBinding.editPhone.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.getInstance().showAsCenter("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
                    return;
                }
                getInfoByMobile(mobile);
                break;
            default:
                break;
        }
    }

    private void getInfoByMobile(String mobile) {

        // The map is passed through HeadParamsUtils.setmParams before the request is built, so
        // whatever that call puts into it is sent as part of the lookup.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);

        HeadParamsUtils.setmParams(map);
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getInfoByMobile(map), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 reaches the member check; any other code shows the server's
                // message.
                if (response.code == 2000) {
                    // Null data, data whose string form is empty, and data that prints as "{}" all
                    // count as no member and show the not-found toast. If parsing then yields a
                    // null bean, nothing at all is shown.
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())  && !response.data.toString().equals("{}")) {
                        // The untyped data object is re-serialised with Gson and parsed again by
                        // GsonTools to get a typed MemberBean.
                        UserInfoBean.MemberBean bean = GsonTools.fromJson(new Gson().toJson(response.data), UserInfoBean.MemberBean.class);
                        if (bean != null) {
                            showGiveUserDialog(bean);
                        }
                    } else {
                        ToastUtil.getInstance().showAsCenter("\u67e5\u65e0\u6b64\u4eba");
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));

    }


    /**
     * show give user dialog
     */
    private void showGiveUserDialog(UserInfoBean.MemberBean bean) {
        // Reuses the dialog_pay_cancel layout and rewrites its texts in intercept. It makes the
        // user row visible with the member's nickname, "ID:" plus uid, and the avatar, with a
        // default image as placeholder.
        new CommonDialog.Builder<>()
                .layoutId(R.layout.dialog_pay_cancel)
                .setCancelable(true)
                .intercept((CommonDialog.GeneralDialogEvent<DialogPayCancelBinding>) binding -> {
                    binding.tvTitle.setText("\u786e\u5b9a\u8d60\u9001\u5bf9\u8c61");
                    binding.tvCancel.setText("\u53d6\u6d88");
                    binding.tvSure.setText("\u786e\u5b9a");
                    binding.llUserView.setVisibility(View.VISIBLE);
                    binding.tvUserName.setText(bean.getNickname());
                    binding.tvUserId.setText("ID:" + bean.getUid());
                    ImageLoader.getInstance().load(this, bean.getAvatar_url(), binding.ivAvatar, new int[]{R.mipmap.default_empty_img_small});
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    // Only tv_sure sends the donation. Both buttons dismiss the dialog, which
                    // closes before the request returns.
                    if (view.getId() == R.id.tv_sure) {
                        postDonation(productId, bean.getUid());
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                })
                .getDefault(this)
                .show();
    }

    /**
     * Unlike the lookup, which passes the map directly, this request sends the map as a JSON body.
     */
    private void postDonation(int collectionId, long donationMemberUid) {

        SortedMap<String, Object> map = new TreeMap<>();
        map.put("collection_id", collectionId);
        map.put("donation_member_uid", donationMemberUid);

        HeadParamsUtils.setmParams(map);
        // After setmParams, the whole map is serialised as UTF-8 JSON in sorted key order. For
        // example, id 12 and uid 345 give {"collection_id":12,"donation_member_uid":345} plus any
        // entries setmParams added.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).postDonation(requestBody), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                // Failures are both logged and toasted here, with show rather than showAsCenter.
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    ToastUtil.getInstance().show("\u8f6c\u8d60\u6210\u529f");
                    // The event lets subscribers reload the collection list. killActivity then
                    // closes the detail screen of the donated collection, so finishing this screen
                    // does not return to it.
                    EventBusManager.getInstance().post(new MessageEvent(EventBusConfig.ACTION_REFRESH_MY_COLLECTION));
                    AppManager.getAppManager().killActivity(MyCollectionDetailActivity.class);
                    finish();
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                }
            }
        }));
    }
}
