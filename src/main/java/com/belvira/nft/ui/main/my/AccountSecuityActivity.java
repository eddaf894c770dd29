/*
 * Shows whether the user is real-name verified and routes taps to verification, password setting
 * or logout. realnameStatus is read from the cached member info in initData and may be set to 1 by
 * onActivityResult. It decides both the status label in setApproveStatus and which screen the
 * verification row opens. Logout goes through a confirm dialog to doOutLogin, which calls the
 * server, clears the stored member and user data and moves to LoginActivity.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityAccountSecuityBinding;
import com.hs.redbox.databinding.DialogPayCancelBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.UserInfoUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

public class AccountSecuityActivity extends BaseActivity<ActivityAccountSecuityBinding, IPresenter> implements View.OnClickListener {


    /**
     * Stays 0 when no member info is cached, and any value other than 1 is shown as unverified.
     */
    private int realnameStatus;         //实名认证状态，1为已实名

    private AppApi appApi;
    private CompositeDisposable mDisposables;

    public static void startAccountSecuityActivity(Context context) {
        context.startActivity(new Intent(context, AccountSecuityActivity.class));
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_secuity;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("账号与安全");

        mBinding.rlyRealProve.setOnClickListener(this);
        mBinding.rlySetPassword.setOnClickListener(this);
        mBinding.rlyOutLogin.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        // Without cached member info the label is not set here and keeps whatever the layout
        // defines.
        if (UserInfoUtils.getInstance().getMemberInfoBean() != null) {
            realnameStatus = UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status();
            setApproveStatus();
        }
    }

    private void setApproveStatus() {
        // A verified status gets a grey label, and anything else gets a red one.
        if (realnameStatus == 1) {
            mBinding.tvStatus.setText("已实名");
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.grey_969696));
        } else {
            mBinding.tvStatus.setText("未实名");
            mBinding.tvStatus.setTextColor(getResources().getColor(R.color.red_f10000));
        }
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending logout request so its callbacks cannot clear data or start
        // LoginActivity after this activity is destroyed.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with an isProveSuccess extra of true marks the user verified, and
        // only locally, without asking the server again.
        if(resultCode == RESULT_OK && requestCode ==1){
            boolean isProveSuccess = data.getBooleanExtra("isProveSuccess",false);
            LogUtils.i(TAG,"isProveSuccess :" + isProveSuccess);
            if(isProveSuccess){
                realnameStatus = 1;
                setApproveStatus();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rly_real_prove:
                // A verified user is shown the result screen, and anyone else is sent to
                // RealProveActivity to verify.
                if (realnameStatus == 1) {
                    ProveResultActivity.startProveResultActivity(this);
                } else {
                    RealProveActivity.startRealProveActivity(this);
                }
                break;
            case R.id.rly_set_password:
                SetPasswordActivity.startSetPasswordActivity(this);
                break;
            case R.id.rly_out_login:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Reuses the dialog_pay_cancel layout and rewrites its title and button texts for the logout
     * question.
     */
    private void showLogoutDialog() {
        new CommonDialog.Builder<>().layoutId(R.layout.dialog_pay_cancel)
                .setCancelable(true)
                .intercept((CommonDialog.GeneralDialogEvent<DialogPayCancelBinding>) binding -> {
                            binding.tvTitle.setText("是否退出登录？");
                            binding.tvCancel.setText("取消");
                            binding.tvSure.setText("确定");
                        }
                )
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, v) -> {
                    // Confirm starts the logout request without dismissing the dialog here, while
                    // cancel only dismisses it.
                    if (v.getId() == R.id.tv_sure) {
                        doOutLogin();
                    } else {
                        dialog.dismiss();
                    }
                }).getDefault(this)
                .show();
    }

    private void doOutLogin() {
        SortedMap<String, Object> params = new TreeMap<String, Object>();
        // The stored appTimeStamp is subtracted from the current time in seconds. For example, a
        // clock at 5000 s and a stored value of 30 send "4970", as a string.
        long timeStamp = SPDeviceUtil.getInstance().getLong("appTimeStamp");
        params.put("timestamp", "" + (System.currentTimeMillis() / 1000 - timeStamp));
        // The params are passed to HeadParamsUtils.setmParams before the request, in the TreeMap's
        // sorted key order.
        HeadParamsUtils.setmParams(params);
        mDisposables.add(RxUtils.rx(this, 2, appApi.outLogin(params), new OnNextOnError<Response>() {
            @Override
            public void onError(Response response) {
                // On error the message is logged and shown as a toast, and the local login data is
                // left untouched.
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Any response that reaches onNext, whatever its code, clears the saved member and
                // user data.
                UserInfoUtils.getInstance().saveMemberData("");
                UserInfoUtils.getInstance().saveUserInfoData("");

                Intent intent = new Intent(AccountSecuityActivity.this, LoginActivity.class);
                startActivity(intent);
                // After LoginActivity is started, AppManager is asked to unwind the activity stack
                // down to LoginActivity.
                AppManager.getAppManager().popUntilActivity(LoginActivity.class);
            }
        }));
    }
}
