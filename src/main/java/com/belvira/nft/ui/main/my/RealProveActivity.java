/*
 * Real-name verification screen: the user types a name, an ID card number and an SMS code, ticks
 * the agreement box, and submits them to the server. A shared text watcher and the checkbox
 * listener keep the submit button enabled only while the input looks complete. `doCommit` checks
 * the fields again, posts them as JSON, and on success broadcasts a user-info refresh and returns
 * `isProveSuccess` to the caller before finishing. The API client and disposable container are
 * created in `initData`, so any request made before it runs would fail. Pending requests and the
 * resend countdown are released in `onDestroy`.
 */
package com.belvira.nft.ui.main.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.awen.photo.photopick.bean.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityRealProveBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.StringUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.CodeInputUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.LifeCycleCountDown;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.WebViewDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 实名认证
 **/
public class RealProveActivity extends BaseActivity<ActivityRealProveBinding, IPresenter> implements View.OnClickListener {
    /**
     * Mirrors the agreement checkbox; both setButtonStatus and doCommit read it, so it must change
     * before setButtonStatus is called.
     */
    private boolean isCheckAgreement = false;
    /**
     * Holds every in-flight request so onDestroy can dispose them and no callback touches views
     * after the screen is gone.
     */
    private CompositeDisposable mDisposables;
    private AppApi appApi;
    /**
     * Created lazily on the first successful code send and then reused for later resends.
     */
    private LifeCycleCountDown mCountDown;
    /**
     * Taken from the stored member info in initData; used both for the masked display and as the
     * target of the SMS request.
     */
    private String mobile;

    /**
     * The context is cast to Activity, so callers must pass an Activity; request code 1 lets the
     * caller's onActivityResult receive the isProveSuccess extra.
     */
    public static void startRealProveActivity(Context context) {
        Intent intent = new Intent(context, RealProveActivity.class);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("实名认证");
        mBinding.tvCommit.setOnClickListener(this);
        mBinding.tvGetCode.setOnClickListener(this);
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        mobile = UserInfoUtils.getInstance().getMemberInfoBean().getMobile();
        // Masks the middle digits, e.g. 13812345678 becomes 138 + **** + 5678 (characters 0-2 and
        // 7-10); numbers shorter than 11 characters leave the phone label untouched.
        if (!mobile.equals("") && mobile.length() >= 11) {
            mBinding.tvPhone.setText(mobile.substring(0, 3) + "****" + mobile.substring(7, 11));
        }
        setAgreeView();
        setEditListener();
    }

    /**
     * Turns the two keywords inside the login_tips text into tappable links; each opens a web page
     * built from the configured base URL plus a numeric article id, and does nothing when the
     * config, URL or id (0) is missing.
     */
    private void setAgreeView() {
        String tips = getString(R.string.login_tips);
        //添加单击事件
        List<TextClickParam> clickParamList = new ArrayList<>(2);
        clickParamList.add(new TextClickParam.Builder().keyword(getString(R.string.login_user_agreement))
                .color(Color.parseColor("#2C3546"))
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInitInfoBean appInitInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        if (appInitInfoBean != null && appInitInfoBean.getConfigure() != null
                                && !TextUtils.isEmpty(appInitInfoBean.getConfigure().getArticle_full_text_h5_url())
                                && appInitInfoBean.getArticle() != null
                                && appInitInfoBean.getArticle().getUser_agreement() != 0) {
                            // The article id is appended directly to the base URL string, so the
                            // base must already end where the id belongs.
                            WebActivity.startWebActivity(RealProveActivity.this, appInitInfoBean.getConfigure().getArticle_full_text_h5_url() + appInitInfoBean.getArticle().getUser_agreement(), getString(R.string.login_user_agreement));
                        }
                    }
                })
                .underline(false)
                .build());

        clickParamList.add(new TextClickParam.Builder().keyword(getString(R.string.login_privacy_policy))
                .color(Color.parseColor("#2C3546"))
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppInitInfoBean appInitInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        if (appInitInfoBean != null && appInitInfoBean.getConfigure() != null
                                && !TextUtils.isEmpty(appInitInfoBean.getConfigure().getArticle_full_text_h5_url())
                                && appInitInfoBean.getArticle() != null
                                && appInitInfoBean.getArticle().getPrivacy_policy() != 0) {
                            WebActivity.startWebActivity(RealProveActivity.this, appInitInfoBean.getConfigure().getArticle_full_text_h5_url() + appInitInfoBean.getArticle().getPrivacy_policy(), getString(R.string.login_privacy_policy));
                        }
                    }
                })
                .underline(false)
                .build());

        StringUtil.textHighlight(mBinding.tvAgreement, tips, clickParamList);
    }

    private void setEditListener() {
        // One watcher is shared by the three inputs, and any edit re-evaluates whether the submit
        // button can be enabled.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setButtonStatus();
            }
        };
        mBinding.etSmsCode.addTextChangedListener(watcher);
        mBinding.etName.addTextChangedListener(watcher);
        mBinding.etIdCard.addTextChangedListener(watcher);
        // The checkbox updates the flag first and then recomputes the button, so the new check
        // state is taken into account.
        mBinding.cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.i(TAG, "setOnCheckedChangeListener isChecked:" + isChecked);
                if (isChecked) {
                    isCheckAgreement = true;
                } else {
                    isCheckAgreement = false;
                }
                setButtonStatus();
            }
        });
    }

    /**
     * The button is enabled only when the ID and name are non-empty, the code has at least 4
     * characters and the agreement is checked. For example, code "123" keeps it disabled and
     * "1234" enables it.
     */
    public void setButtonStatus() {
        if (mBinding.etIdCard.getText().toString().length() > 0
                && mBinding.etName.getText().toString().length() > 0
                && mBinding.etSmsCode.getText().toString().length() >= 4
                && isCheckAgreement) {
            mBinding.tvCommit.setEnabled(true);
        } else {
            mBinding.tvCommit.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing cancels outstanding network callbacks that would otherwise update a destroyed
        // activity.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        // Cancelling stops tick callbacks that write to the binding; nulling the field lets
        // startCountDown build a fresh timer if needed.
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_real_prove;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    /**
     * The get-code button only opens the verification web dialog, and only when a URL has been
     * stored; with an empty URL the tap is ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                String riddlerUrl = SaveBeanUtils.getInstance().getRiddlerUrl();
                if (!TextUtils.isEmpty(riddlerUrl)) {
                    showRiddlerDailog(riddlerUrl, "", false);
                }
                break;
            case R.id.tv_commit:
                doCommit();
                break;
            default:
                break;
        }
    }

    private void showRiddlerDailog(String url, String title, boolean hideTouchOutside) {
        WebViewDialog dialog = new WebViewDialog(this, title, url, hideTouchOutside);
        // A transparent window background lets the web content draw without the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    /**
     * Validates again with specific toasts, in order name, ID, code, agreement, and stops at the
     * first failure. Here the code need only be non-empty, which is looser than the 4-character
     * button rule.
     */
    private void doCommit() {
        String name = mBinding.etName.getText().toString();
        String idcard = mBinding.etIdCard.getText().toString();
        String smsCode = mBinding.etSmsCode.getText().toString();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.getInstance().show("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            ToastUtil.getInstance().show("请输入身份证");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getInstance().show("请输入验证码");
            return;
        }

        if (!isCheckAgreement) {
            ToastUtil.getInstance().showAsCenter("您还没阅读并同意《用户协议》和《隐私政策》");
            return;
        }

        // A TreeMap gives the JSON keys a fixed sorted order. The map is passed to
        // HeadParamsUtils.setmParams before serialising, so any entries it adds are sent as well.
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("realname", name);
        mParams.put("idcard_number", idcard);
        mParams.put("sms_code", smsCode);
        HeadParamsUtils.setmParams(mParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));
        mDisposables.add(RxUtils.rx(appApi.postRealname(requestBody), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success; any other code shows the server message and
                // keeps the screen open for correction.
                if (response.code == 2000) {
                    // The refresh event lets other screens reload user info, and the result intent
                    // tells the launcher, which used request code 1, that verification passed.
                    EventBusManager.getInstance().post(new MessageEvent(EventBusConfig.ACTION_REFRESH_USER_INFO));
                    ToastUtil.getInstance().show("实名认证成功");
                    Intent intent = new Intent();
                    intent.putExtra("isProveSuccess", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }

    /**
     * Requests an SMS code for the stored mobile with scene REAL_NAME, returning silently when no
     * mobile is known; a successful reply shows the server message and starts the resend
     * countdown.
     */
    public void getMsmCode() {
        if (TextUtils.isEmpty(mobile)) return;
        SortedMap<String, Object> mParams = new TreeMap<>();
        mParams.put("mobile", mobile);
        mParams.put("scene", "REAL_NAME");
        HeadParamsUtils.setmParams(mParams);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(mParams));

        mDisposables.add(RxUtils.rx(appApi.postSms(requestBody), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getMsmCode onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                LogUtils.e(TAG, "getMsmCode onNext :" + response.data);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                startCountDown();
            }
        }));
    }

    /**
     * Runs a 60-second countdown with 1-second ticks. A second call reuses the existing timer by
     * resetting its duration to 60 s before start, instead of creating another one.
     */
    private void startCountDown() {
        if (mCountDown == null) {
            mCountDown = new LifeCycleCountDown(60 * 1000, 1000, new LifeCycleCountDown.OnCountDownListener() {

                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 59500 ms remaining shows as 59s.
                    int second = (int) (millisUntilFinished / 1000);
                    // The button stays disabled for the whole countdown so the code cannot be
                    // re-requested; onFinishCountDown re-enables it.
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setText(second + "s" + getString(R.string.login_reget_code2));
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.grey_969696));
                    // Publishes the remaining seconds to the CodeInputUtils singleton so other
                    // code can read the same countdown state.
                    CodeInputUtils.getInstance().setCodeTickTime(second);
                }

                @Override
                public void onFinishCountDown() {
                    // Clears the shared tick state and restores the button's enabled state, label
                    // and white color for a new request.
                    CodeInputUtils.getInstance().setCodeTickTimeFinish();
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setText(getString(R.string.text_get_code));
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.white));
                }
            });
        } else {
            mCountDown.setMillisInFuture(60 * 1000);
        }
        mCountDown.start();
    }

}
