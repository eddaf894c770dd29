/*
 * Shows the invite-friends screen, which has its own title bar stretched below the status bar. It
 * shows the user's invite code from cached member info and starts two independent requests whose
 * replies can arrive in either order. getActivity stores the activity info and reveals the
 * activity button only when a URL is present. getInviteList either fills the record list or
 * switches to the empty view. The click handler closes the screen, opens the stored activity URL
 * in a web page, or opens the share screen in invite style. Every request joins mDisposables,
 * which onDestroy disposes.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityInviteFriendsBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.qmui.QMUIDisplayHelper;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.bean.ActivityBean;
import com.belvira.nft.bean.InviteListBean;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.config.CommonConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.main.collection.ShareCollectionActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.TimeUtils;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * 邀请好友
 */
public class InviteFirendsActivity extends BaseActivity<ActivityInviteFriendsBinding, IPresenter> implements View.OnClickListener {

    /**
     * Both requests started from initData add to this container, so it has to be created before
     * getActivity and getInviteList run.
     */
    private CompositeDisposable mDisposables;//切记实例化

    private AppApi appApi;
    /**
     * Null until getActivity gets a success reply; onClick reads it, so a tap before then does
     * nothing.
     */
    private ActivityBean activityBean;

    public static void startInviteFirendsActivity(Context context) {
        Intent intent = new Intent(context, InviteFirendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_invite_friends;
    }

    @Override
    public boolean needSuperTitle() {
        // Returns false because the layout supplies its own title bar, clTitle, whose height
        // addStatusBarHeight adjusts.
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        addStatusBarHeight();
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvSure.setOnClickListener(this);
        mBinding.tvActivity.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // When no member info is cached, the invite code text keeps whatever the layout sets.
        UserInfoBean.MemberBean memberInfoBean = UserInfoUtils.getInstance().getMemberInfoBean();
        if (memberInfoBean != null) {
            mBinding.tvInviteCode.setText(memberInfoBean.getInvite_code());
        }

        getActivity();
        getInviteList();
    }

    /**
     * 设置状态栏高度
     */
    private void addStatusBarHeight() {
        // The title bar height is the status bar height plus the y116 dimension. For example, a 60
        // px status bar and a 116 px dimension give 176 px. The cast requires clTitle's parent to
        // be a RelativeLayout.
        int mStatusBarHeight = QMUIDisplayHelper.getStatusBarHeight(this);
        int titleHeight = getResources().getDimensionPixelOffset(R.dimen.y116);
        int fheight = mStatusBarHeight + titleHeight;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mBinding.clTitle.getLayoutParams();
        layoutParams.height = fheight;
        mBinding.clTitle.setLayoutParams(layoutParams);
    }

    private void getActivity() {
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getActivity(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response errorResponse) {
            }

            @Override
            public void onNext(Response response) {
                // Failures and non-2000 codes are ignored here, so tvActivity keeps its layout
                // visibility; it is made visible only when the parsed URL is non-empty.
                if (response.code == 2000) {
                    if (response != null && response.data != null) {
                        activityBean = GsonTools.fromJson(new Gson().toJson(response.data), ActivityBean.class);
                        if (activityBean != null && !TextUtils.isEmpty(activityBean.getActivity_url())) {
                            mBinding.tvActivity.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }));

    }

    private void getInviteList() {
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().create(AppApi.class).getInviteList(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response errorResponse) {
                // A failed request shows its message and falls back to the empty view, so the
                // screen never shows a stale list.
                ToastUtil.getInstance().showAsCenter(errorResponse.getMsg());
                showEmptyView();
            }

            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    // data that is missing, prints as empty text or as "{}" is treated as having no invites.
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString()) && !response.data.toString().equals("{}")) {
                        // The data is turned back into JSON and parsed as an array of
                        // InviteListBean. A null or empty result falls through to the empty view.
                        List<InviteListBean> list = GsonTools.getBeanInArrayData(new Gson().toJson(response.data), InviteListBean.class);
                        if (list != null && list.size() > 0) {
                            showContent();
                            // The count comes from the list size, so three records show "- 您已邀请3人
                            // -".
                            mBinding.tvInviteCount.setText("- 您已邀请" + list.size() + "人 -");
                            addinViteFriendsRecords(list);
                        } else {
                            showEmptyView();
                        }

                    } else {
                        showEmptyView();
                    }
                } else {
                    ToastUtil.getInstance().showAsCenter(response.getMsg());
                    showEmptyView();
                }
            }
        }));
    }

    /**
     * showContent and showEmptyView always switch both views together, so exactly one of the two
     * is visible.
     */
    public void showContent() {
        mBinding.llyInviteView.setVisibility(View.VISIBLE);
        mBinding.llyEmptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        mBinding.llyInviteView.setVisibility(View.GONE);
        mBinding.llyEmptyView.setVisibility(View.VISIBLE);
    }


    /**
     * 添加邀请好友记录
     */
    private void addinViteFriendsRecords(List<InviteListBean> list) {
        // Rows are appended to llyInviteView without removing earlier ones, which is safe only
        // because the list is loaded once per initData.
        for (int i = 0; i < list.size(); i++) {
            // Inflating with a null parent drops the root layout params from the item XML, and
            // addView then gives the row default params.
            View view = LayoutInflater.from(this).inflate(R.layout.item_invite_friends_recods, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_time = view.findViewById(R.id.tv_time);
            TextView tv_id = view.findViewById(R.id.tv_id);
            TextView tv_approve = view.findViewById(R.id.tv_approve);
            View view_line = view.findViewById(R.id.view_line);

            tv_name.setText(list.get(i).getNickname());
            tv_id.setText("ID:" + list.get(i).getUid());
            // invite_time is in seconds and is scaled to milliseconds. The long literal forces
            // long arithmetic, so a ten-digit seconds value times 1000 cannot overflow an int.
            tv_time.setText(TimeUtils.getDayFormat24Time(list.get(i).getInvite_time() * 1000l));

            // Only status 1 gets the grey verified label; any other value gets the yellow
            // unverified label.
            if (list.get(i).getRealname_status() == 1) {
                tv_approve.setText("已实名");
                tv_approve.setTextColor(getResources().getColor(R.color.grey_969696));
            } else {
                tv_approve.setText("未实名");
                tv_approve.setTextColor(getResources().getColor(R.color.yellow_f48500));
            }

            // The divider is hidden on the last row only; with three records, index 2 has no line.
            if (i == list.size() - 1) {
                view_line.setVisibility(View.GONE);
            } else {
                view_line.setVisibility(View.VISIBLE);
            }
            mBinding.llyInviteView.addView(view);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_activity:
                // The URL is checked again because activityBean may still be null or hold an empty
                // URL when the tap arrives.
                if (activityBean != null && !TextUtils.isEmpty(activityBean.getActivity_url())) {
                    WebActivity.startWebActivity(this, activityBean.getActivity_url(), "活动");
                }
                break;
            case R.id.tv_sure:
                ShareCollectionActivity.startShareCollectionActivity(this, CommonConfig.VIEW_STYLE_INVITE_FIREND, 0, 0);
                break;
        }
    }

}
