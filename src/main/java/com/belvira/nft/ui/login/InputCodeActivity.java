/*
 * Runs the SMS-code login screen. It reads the area code and mobile number from the starting
 * Intent, shows them in the tip text, and starts a 60-second resend countdown straight away. When
 * the code box reports a complete entry, doLogin builds sorted request parameters and adds an
 * invite member id, taken either from App or from OpenInstall install data, and postLogin sends
 * them. On success the user info is saved and MainActivity replaces this screen. The
 * CompositeDisposable and the countdown created during setup are both released in onDestroy, so
 * pending requests and ticks stop once the screen is gone.
 */
package com.belvira.nft.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityInputCodeBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.InputUtils;
import com.belvira.nft.App;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.utils.CodeInputUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.LifeCycleCountDown;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.MsmCodeEditText;
import com.belvira.nft.view.WebViewDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class InputCodeActivity extends BaseActivity<ActivityInputCodeBinding, IPresenter> implements View.OnClickListener {
    /**
     * Single countdown reused for every resend; startCountDown creates it on first use, and
     * onDestroy cancels and clears it.
     */
    private LifeCycleCountDown mCountDown;
    private AppApi appApi;
    private CompositeDisposable mDisposables;
    private String mobile;
    /**
     * Mobile number grouped 3-4-4 for display, e.g. 12345678901 becomes "123 4567 8901"; it stays
     * null when the number is empty or shorter than 11 characters.
     */
    private String mobileStr;
    private String area;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_input_code;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDisposables != null) {
            mDisposables.dispose();
        }

        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    /**
     * Starts this screen with the extras that initData reads back under the same keys, "area" and
     * "mobile".
     */
    public static void startInputCodeActivity(Context context, String area, String phone) {
        Intent intent = new Intent(context, InputCodeActivity.class);
        intent.putExtra("area", area);
        intent.putExtra("mobile", phone);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mobile = getIntent().getStringExtra("mobile");
        area = getIntent().getStringExtra("area");
        // The API and the disposable container are created here, before any request, because
        // getCode and postLogin both add their subscriptions to mDisposables.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        if (!TextUtils.isEmpty(mobile)) {
            // Only numbers of at least 11 characters are grouped, and characters after the
            // eleventh are left out of the display text.
            if (mobile.length() >= 11) {
                mobileStr = mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7, 11);
            }
        }
        // Appends the area and the formatted number to the tip text already set by the layout.
        mBinding.codeTip.setText(String.format("%s %s %s", mBinding.codeTip.getText().toString(), area, mobileStr));
        // The countdown starts on entry, so the resend button stays disabled for the first 60
        // seconds.
        startCountDown(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);


        // Once the code box reports complete input, the keyboard is hidden and the entered code
        // goes straight to doLogin.
        mBinding.editCode.addInputCompleteListener(new MsmCodeEditText.InputCompleteListener() {
            //用户输入完成时回调
            @Override
            public void complete(String content) {
                LogUtils.i(TAG, "输入完成" + content);
                InputUtils.disMissInputMethod(InputCodeActivity.this, mBinding.editCode);
                //登录
                doLogin(content);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_get_code: //获取验证码
                // Resend goes through a slider check: the dialog opens only when a riddler URL is
                // stored, and with none the tap does nothing.
                String riddlerUrl = SaveBeanUtils.getInstance().getRiddlerUrl();
                if(!TextUtils.isEmpty(riddlerUrl)){
                    showRiddlerDailog(riddlerUrl,"",false);
                }
                break;
        }
    }

    /**
     * 滑块验证码
     */
    private void showRiddlerDailog(String url, String tip, boolean nightModel) {
        WebViewDialog webViewDialog = new WebViewDialog(this, tip, url, nightModel);
        webViewDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        webViewDialog.show();
    }

    /**
     * Requests an SMS code for the LOGIN scene. The server message is toasted in every outcome,
     * and only a response code of 2000 restarts the countdown.
     */
    public void getCode() {
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("mobile", mobile);
        mParams.put("scene", "LOGIN");
        HeadParamsUtils.setmParams(mParams);
        // The map is serialized after setmParams, so anything setmParams puts into it is included
        // in the JSON body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(this, 2, appApi.postSms(body), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response detail) {
                LogUtils.i(TAG, "onError :" + detail.msg);
                ToastUtil.getInstance().show(detail.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> detail) {
                LogUtils.i(TAG, "onNext :" + detail.data);
                ToastUtil.getInstance().show(detail.getMsg());
                if (detail.code == 2000) {
                    startCountDown(InputCodeActivity.this);
                }
            }
        }));
    }

    /**
     * Rejects an empty code with a toast; otherwise it decides where invite_member_id comes from
     * and then calls postLogin.
     */
    private void doLogin(String content) {
        if (TextUtils.isEmpty(content)) {
            ToastUtil.getInstance().show(getString(R.string.login_please_input_code));
            return;
        }
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("mobile", mobile);
        mParams.put("sms_code", content);//手机号验证码
        // With no invite id held in App, the OpenInstall install data is fetched asynchronously
        // and postLogin runs from its callback; each path below calls setmParams and postLogin
        // exactly once.
        if (App.inviteMemberId.equals("")) {//如果没有邀请码
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData data) {
                    String bindData = data.getData();
                    if (!TextUtils.isEmpty(bindData)) {
                        try {
                            // Install data is parsed as a JSON object, and channel_uid and
                            // invite_member_id, when present, are kept in App's static fields.
                            JSONObject jsonObject = new JSONObject(bindData);
                            if (jsonObject.has("channel_uid")) {
                                App.channelUid = jsonObject.getString("channel_uid");
                            }
                            if (jsonObject.has("invite_member_id")) {
                                App.inviteMemberId = jsonObject.getString("invite_member_id");
                            }
                            // This is put even when the JSON lacked invite_member_id, in which
                            // case App's current value is sent.
                            mParams.put("invite_member_id", App.inviteMemberId);
                            HeadParamsUtils.setmParams(mParams);
                            LogUtils.d("OpenInstall", "login,getInstall : App.channelUid = " + App.channelUid + "，App.inviteMemberId" + App.inviteMemberId);
                            postLogin(mParams);
                        } catch (JSONException e) {
                            // Data that is not JSON leads to a login without invite_member_id.
                            e.printStackTrace();
                            HeadParamsUtils.setmParams(mParams);
                            postLogin(mParams);//非 json 格式
                        }
                    } else {//获取不到参数

                        HeadParamsUtils.setmParams(mParams);
                        postLogin(mParams);
                    }
                }
            });
        } else {//有邀请码
            mParams.put("invite_member_id", App.inviteMemberId);
            HeadParamsUtils.setmParams(mParams);
            postLogin(mParams);
        }
    }

    /**
     * Sends the login body. An error, or any code other than 2000, clears the code box so a new
     * code can be typed.
     */
    private void postLogin(SortedMap<String, Object> mParams) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postLogin(body),
                new OnNextOnError<Response<JsonObject>>() {
                    @Override
                    public void onError(Response detail) {
                        LogUtils.i(TAG, "onError :" + detail.msg);
                        ToastUtil.getInstance().show(detail.getMsg());
                        mBinding.editCode.clearContent();
                    }

                    @Override
                    public void onNext(Response<JsonObject> detail) {
                        if (detail.code == 2000) {
                            LogUtils.i(TAG, "onNext :" + detail.data);
                            // User info is saved only when data is present and non-empty, then
                            // read back through UserInfoUtils to choose the next step.
                            if (detail.data != null && !TextUtils.isEmpty(detail.data.toString())) {
                                UserInfoUtils.getInstance().saveUserInfoData(detail.data.toString());
                            }
                            UserInfoBean userInfoBean = UserInfoUtils.getInstance().getUserInfoBean();
                            // A member with gender 0 also triggers a register report to
                            // OpenInstall before MainActivity opens; in every other case
                            // MainActivity opens without the report.
                            if (userInfoBean != null && userInfoBean.getMember() != null && userInfoBean.getMember().getGender() == 0) {
                                OpenInstall.reportRegister();
                                Intent intent = new Intent(InputCodeActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(InputCodeActivity.this, MainActivity.class));
                            }
                            // Finishing removes this screen from the back stack, so pressing back
                            // from MainActivity does not return here.
                            finish();
                        } else {
                            // A message equal to the login_code_error string is shown in
                            // llyCodeError instead of as a toast.
                            if (detail.getMsg().equals(getString(R.string.login_code_error))) {
                                mBinding.llyCodeError.setVisibility(View.VISIBLE);
                                mBinding.llyCodeError.setText(detail.getMsg());
                            } else {
                                ToastUtil.getInstance().show(detail.getMsg());
                            }
                            mBinding.editCode.clearContent();
                        }
                    }
                }));
    }


    /**
     * Runs a 60 000 ms countdown that ticks every 1000 ms; a second call reuses the existing
     * timer, resetting its duration to 60 s before restarting it.
     */
    private void startCountDown(Context context) {
        if (mCountDown == null) {
            mCountDown = new LifeCycleCountDown(60 * 1000, 1000, new LifeCycleCountDown.OnCountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, truncated, so 59 400 ms shows as 59.
                    int second = (int) (millisUntilFinished / 1000);
                    mBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.tv_transparent_bg));
                    mBinding.tvGetCode.setText(getString(R.string.login_reget_code) + "(" + second + "s)");
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.grey_969696));
                    // The remaining seconds are also stored in CodeInputUtils and cleared again in
                    // onFinishCountDown.
                    CodeInputUtils.getInstance().setCodeTickTime(second);
                }

                @Override
                public void onFinishCountDown() {
                    CodeInputUtils.getInstance().setCodeTickTimeFinish();
                    mBinding.tvGetCode.setBackground(getResources().getDrawable(R.drawable.tv_underline_bg));
                    mBinding.tvGetCode.setText(context.getText(R.string.login_reget_code));
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.black_222222));
                }
            });
        } else {
            mCountDown.setMillisInFuture(60 * 1000);
        }
        mCountDown.start();
    }

}
