/*
 * Builds the personal-centre tab: initData wires the menu rows to onClick, sizes the custom title
 * bar and draws the card shadows, while setUserData fills the name, ID, inviter row and a masked
 * wallet address from the member cached in UserInfoUtils. onClick sends each row to its screen,
 * opens the invite-code dialog, or copies the full wallet address to the clipboard. The dialog
 * passes a non-empty code to postInvite, which posts it as JSON and shows the server message in a
 * toast. The request subscription is kept in mDisposables, created in initData and disposed in
 * onDestroy, so postInvite depends on initData having run first.
 */
package com.belvira.nft.ui.main.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogFillInviteBinding;
import com.hs.redbox.databinding.FragmentMyBinding;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.base.BaseFragment;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.sxu.shadowdrawable.ShadowDrawable;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, IPresenter> implements View.OnClickListener {
    /**
     * Container for the invite request subscription, so that onDestroy can cancel a request still
     * in flight.
     */
    private CompositeDisposable mDisposables;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Created only when absent, so if initData runs again the container already tracking
        // requests is kept.
        if (mDisposables == null) {
            mDisposables = new CompositeDisposable();
        }
        mBinding.ivMessage.setOnClickListener(this);
        mBinding.llOrder.setOnClickListener(this);
        mBinding.llService.setOnClickListener(this);
        mBinding.llInviteFirend.setOnClickListener(this);
        mBinding.llAccountSafe.setOnClickListener(this);
        mBinding.llFillInviter.setOnClickListener(this);
        mBinding.llAboutUs.setOnClickListener(this);
        // Must run after the binding exists, because it resizes the title view in place.
        addSupperTitle();

        // Both cards get the same white background, grey shadow colour and sizes, so the top and
        // bottom cards match.
        ShadowDrawable.setShadowDrawable(mBinding.llTopCard, mContext.getResources().getColor(R.color.white), QMUIDisplayHelper.dpToPx(8), mContext.getResources().getColor(R.color.grey_shadow), QMUIDisplayHelper.dpToPx(10), 2, 2);
        ShadowDrawable.setShadowDrawable(mBinding.llBottomCard, mContext.getResources().getColor(R.color.white), QMUIDisplayHelper.dpToPx(8), mContext.getResources().getColor(R.color.grey_shadow), QMUIDisplayHelper.dpToPx(10), 2, 2);
    }

    private void addSupperTitle() {
        int statusbar = QMUIDisplayHelper.getStatusBarHeight(getActivity());
        // Title height is the status bar height plus the y116 dimension, so the title content sits
        // below the status bar; for example, a 72 px status bar plus a 232 px dimension gives 304
        // px.
        int titleHeight = statusbar + getResources().getDimensionPixelOffset(R.dimen.y116);
        // The cast requires the parent of clTitle to be a RelativeLayout; any other parent would
        // throw a ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.clTitle.getLayoutParams();
        layoutParams.height = titleHeight;
        mBinding.clTitle.setLayoutParams(layoutParams);
    }

    @Override
    public boolean needSuperTitle() {
        // Returns false because this fragment draws its own title bar, sized in addSupperTitle.
        return false;
    }

    /**
     * Public so other code can refresh the header after member data changes; when no member is
     * cached, nothing is changed and the views keep their previous content.
     */
    public void setUserData() {
        UserInfoBean.MemberBean memberInfoBean = UserInfoUtils.getInstance().getMemberInfoBean();
        if (memberInfoBean != null) {
            mBinding.tvName.setText(memberInfoBean.getNickname());
            mBinding.tvUserId.setText("ID:" + memberInfoBean.getMember_uid());
            // A positive inviter id means an inviter is already bound, so the fill-inviter row is
            // hidden; zero or a negative id shows it.
            if (memberInfoBean.getInvite_member_id() > 0) {
                mBinding.llFillInviter.setVisibility(View.GONE);
            } else {
                mBinding.llFillInviter.setVisibility(View.VISIBLE);
            }
            //用户钱包地址
            if (memberInfoBean.getMinter_address() != null && !TextUtils.isEmpty(memberInfoBean.getMinter_address()) && memberInfoBean.getMinter_address().length() > 13) {
                // Keeps the first four and last four characters around five asterisks, so a
                // 42-character address shows as 13 characters. The length check above (more than
                // 13) guarantees both substrings are in range.
                String minter_address = memberInfoBean.getMinter_address().substring(0, 4) + "*****" + memberInfoBean.getMinter_address().substring(memberInfoBean.getMinter_address().length() - 4, memberInfoBean.getMinter_address().length());
                mBinding.tvUserUrl.setText(minter_address);
                mBinding.tvUserUrl.setVisibility(View.VISIBLE);
                // The copy listener is attached only here, once a maskable address exists; the
                // hidden branch below does not detach a listener that was set earlier.
                mBinding.llCopy.setOnClickListener(this);
            } else {
                mBinding.tvUserUrl.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                //系统通知
                SystemNotificationActivity.startSystemNotificationActivity(mContext);
                // The red dot is cleared as soon as notifications are opened; only
                // setRedPointVisable can show it again.
                mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
                break;

            case R.id.ll_order:
                //我的订单
                MyOrderActivity.startMyOrderActivity(mContext);
                break;

            case R.id.ll_service:
                //客服
                CallSerivceActivity.startCallSerivceActivity(mContext);
                break;

            case R.id.ll_invite_firend:
                //邀请好友
                InviteFirendsActivity.startInviteFirendsActivity(getActivity());
                break;

            case R.id.ll_account_safe:
                //账户安全
                AccountSecuityActivity.startAccountSecuityActivity(mContext);
                break;

            case R.id.ll_fill_inviter:
                //填写邀请人
                showFillInvierDialog();
                break;

            case R.id.ll_about_us:
                //关于我们
                AboutUsActivity.startAboutUsActivity(mContext);
                break;

            case R.id.ll_copy:
                // Reads the member again instead of using the masked text, so the clipboard gets
                // the full address; String.valueOf turns a null address into the text "null".
                UserInfoBean.MemberBean bean = UserInfoUtils.getInstance().getMemberInfoBean();
                if (bean != null) {
                    clipTextToBoard(String.valueOf(bean.getMinter_address()));
                    ToastUtil.getInstance().showAsCenter("已复制到剪贴板");
                }
                break;

            default:
                break;
        }
    }

    /**
     * A count above zero shows the dot; zero or a negative count hides it with INVISIBLE, which
     * keeps its layout space.
     */
    public void setRedPointVisable(int count) {
        if (count > 0) {
            mBinding.tvRedPoint.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvRedPoint.setVisibility(View.INVISIBLE);
        }
    }

    private void showFillInvierDialog() {
        // The dialog can be cancelled, its intercept hook does nothing, and both buttons are
        // registered so the callback below receives their clicks.
        new CommonDialog.Builder<>().layoutId(R.layout.dialog_fill_invite)
                .setCancelable(true)
                .intercept((CommonDialog.GeneralDialogEvent<DialogFillInviteBinding>) binding -> {

                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    // Only the confirm button validates; an empty or whitespace-only code shows a
                    // toast and leaves the dialog open.
                    if (view.getId() == R.id.tv_sure) {
                        EditText et_content = dialog.findViewById(R.id.et_content);
                        String content = et_content.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.getInstance().showAsCenter("请输入推荐人邀请码");
                        } else {
                            dialog.dismiss();
                            // The dialog is dismissed before the request starts, so the result
                            // appears only as a toast.
                            postInvite(content);
                        }
                    } else {
                        dialog.dismiss();
                    }
                })
                .getDefault(getActivity())
                .show();
    }


    private void postInvite(String content) {
        // The sorted map keeps the parameter keys in order, and HeadParamsUtils.setmParams runs
        // before serialisation, so any entries it adds to the map become part of the JSON body.
        SortedMap<String, Object> params = new TreeMap<>();
        params.put("invite_code", content);
        HeadParamsUtils.setmParams(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // The subscription is added to mDisposables, which must already exist from initData.
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).postInvite(body), new OnNextOnError<Response>() {

            @Override
            public void onError(Response error) {
                LogUtils.i(TAG, "onError :" + error.msg);
                // Errors and successes both show the server's message, so the user sees its
                // wording in either case.
                ToastUtil.getInstance().show(error.getMsg());
            }

            @Override
            public void onNext(Response response) {
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    public void clipTextToBoard(String text) {
        // Uses the application context so the copy does not depend on this fragment's host; the
        // copy is skipped if the clipboard service is unavailable.
        ClipboardManager clip = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clip != null) {
            ClipData clipData = ClipData.newPlainText(null, text);
            clip.setPrimaryClip(clipData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because onDestroy can run even if initData never created the container.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }
}
