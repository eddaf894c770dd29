/*
 * Runs a phone-number login screen with two modes: SMS code (currentLoginWay 0) and password (1).
 * initData wires the listeners, registers with EventBus and fetches app init info. Text, focus,
 * switch and checkbox callbacks then funnel into setLogingBtn, which keeps the start button's
 * label and enabled state in step with the mode, the filled fields and the agreement box. The
 * start button either opens the riddler web dialog or runs doLogin, which encrypts the password,
 * attaches an invite id and posts through postLogin. Separately, a host-url event downloads a host
 * list and probes its entries one by one to pick a working base url, guarded by isDownLoad.
 */
package com.belvira.nft.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.awen.photo.photopick.bean.MessageEvent;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityLoginBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.os.TextClickParam;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.StringUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.braritec.android.ui.utils.InputUtils;
import com.belvira.nft.App;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.bean.PasswordLoginBean;
import com.belvira.nft.bean.UserInfoBean;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.net.utils.OkHttp3Utils;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.AesUtil;
import com.belvira.nft.utils.AppUtils;
import com.belvira.nft.utils.DownloadUtil;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.HostUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, IPresenter> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Mirrors the agreement checkbox. It is written only in onCheckedChanged and read by
     * setLogingBtn and by the start-button branch of onClick.
     */
    private boolean isCheckAgreement = false;
    /**
     * Retrofit service built in initData. getInitInfo, postLogin and getMsmCode all dereference
     * it, so they must not run before initData.
     */
    private AppApi appApi;
    /**
     * Cancelled and set to null in onDestroy so the countdown does not keep running after the
     * screen is gone.
     */
    private LifeCycleCountDown mCountDown;
    /**
     * Holds every Rx request this screen starts, so onDestroy can dispose them with one call and
     * their callbacks stop touching views afterwards.
     */
    private CompositeDisposable mDisposables;
    /**
     * 0 is SMS-code mode and 1 is password mode. The ll_switch_login tap flips it; setLogingBtn,
     * the tv_start branch and postLogin's endpoint choice all read it.
     */
    private int currentLoginWay = 0;
    /**
     * 0 while the password is masked, 1 while it is shown as plain text. Clearing the password
     * forces it back to 0.
     */
    private int passStatus = 0;
    /**
     * Last encrypted login payload built by doLogin and sent as the entry_str field.
     */
    private String encryptStr;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public boolean needSuperTitle() {
        return false;
    }

    /**
     * 收到 action_host_url 事件时重新获取可用域名
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        LogUtils.i(TAG, "event name :" + event.getEventName());
        // Only ACTION_HOST_URL starts work. Repeated events during an ongoing lookup are absorbed
        // by the isDownLoad guard in doDownloadHostUrl.
        if (event.getEventName().equals(EventBusConfig.ACTION_HOST_URL)) {
            doDownloadHostUrl();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mDisposables is created in initData, so the null check covers a destroy that happens
        // before initData ran.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
        // Undoes the register call in initData. Without it, EventBus would keep this destroyed
        // instance as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    public static void startLoginActivity(Context context) {
        // Plain launch with no extras, unlike startLoginBottomInActivity.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as startLoginActivity, except it passes JUMP_ANIM_TYPE_BOTTOM_IN.
     */
    public static void startLoginBottomInActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(INTENT_JUMP_ANIM_TYPE, JUMP_ANIM_TYPE_BOTTOM_IN);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // iv_back is handled in onClick but gets no listener here, so only the views registered
        // below reach that switch.
        mBinding.llSwitchLogin.setOnClickListener(this);
        mBinding.tvStart.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        mBinding.tvSkip.setOnClickListener(this);
        mBinding.ivInputIconShow.setOnClickListener(this);
        mBinding.ivInputClear.setOnClickListener(this);
        mBinding.viewBg.setOnClickListener(this);
        mBinding.cbAgreement.setOnCheckedChangeListener(this);
        // The order here matters: appApi and mDisposables must exist before getInitInfo adds its
        // request two lines later.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        // Registration lets onEvent receive host-url events until onDestroy unregisters.
        EventBus.getDefault().register(this);
        getInitInfo();
        // The agreement links read whatever init info SaveBeanUtils holds at tap time, not the
        // result of the request just started.
        setAgreeView();
        doEnvironment();

        mBinding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Any edit hides the phone error that getMsmCode may have shown and re-evaluates
                // the start button. INVISIBLE rather than GONE keeps the clear icon's space in the
                // layout.
                mBinding.llyPhoneError.setVisibility(View.GONE);
                setLogingBtn();
                if (!TextUtils.isEmpty(phone)) {
                    mBinding.ivClear.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pass = s.toString();
                // Both password icons follow the raw text, so a single space is enough to show
                // them.
                setLogingBtn();
                mBinding.ivInputIconShow.setVisibility(TextUtils.isEmpty(pass) ? View.INVISIBLE : View.VISIBLE);
                mBinding.ivInputClear.setVisibility(TextUtils.isEmpty(pass) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        mBinding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus does nothing. Instead, the field gaining focus hides the other
                // field's icons, so the phone clear icon and the password icons are not shown
                // together. The trimmed check means whitespace-only text keeps the icons hidden
                // here.
                if (hasFocus) {
                    mBinding.ivClear.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(mBinding.etPassword.getText().toString().trim())) {
                        mBinding.ivInputIconShow.setVisibility(View.VISIBLE);
                        mBinding.ivInputClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mBinding.etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Mirror of the password focus rule: the password icons are hidden and the phone
                // clear icon is shown only when the trimmed phone text is non-empty.
                if (hasFocus) {
                    mBinding.ivInputIconShow.setVisibility(View.INVISIBLE);
                    mBinding.ivInputClear.setVisibility(View.INVISIBLE);
                    if (!TextUtils.isEmpty(mBinding.etPhone.getText().toString().trim())) {
                        mBinding.ivClear.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void getInitInfo(){
        // Only code 2000 is acted on. response.data is turned back into JSON with Gson so the
        // generic payload can be parsed as AppInitInfoBean, and both the bean and the raw JSON are
        // saved. Errors are ignored, so any previously saved info stays in place.
        mDisposables.add(RxUtils.rx(appApi.getInitInfo(), new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {
                if (response.code == 2000) {
                    AppInitInfoBean initInfoBean = GsonTools.fromJson(new Gson().toJson(response.data), AppInitInfoBean.class);
                    SaveBeanUtils.getInstance().saveInitInfo(initInfoBean, new Gson().toJson(response.data));
                }
            }

            @Override
            public void onError(Response response) {
            }
        }));
    }

    private void doEnvironment(){
        // The environment selector is always hidden on this screen.
        mBinding.rgEnvironment.setVisibility(View.GONE);
    }

    public void setLogingBtn() {
        // Both fields are trimmed, so whitespace-only input counts as empty. For example, in code
        // mode with phone "138" and the box unchecked, the button is disabled; checking the box
        // enables it with the send-code label. Password mode also needs a non-empty password.
        String phone=mBinding.etPhone.getText().toString().trim();
        String psw=mBinding.etPassword.getText().toString().trim();
        if(currentLoginWay==0) {
            if (TextUtils.isEmpty(phone) || !isCheckAgreement) {
                mBinding.tvStart.setEnabled(false);
            } else {
                mBinding.tvStart.setEnabled(true);
            }
            mBinding.tvStart.setText("发送验证码");
        }else{
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(psw) || !isCheckAgreement) {
                mBinding.tvStart.setEnabled(false);
            } else {
                mBinding.tvStart.setEnabled(true);
            }
            mBinding.tvStart.setText("登录");
        }
    }

    private void setAgreeView() {
        // Both links build their page url the same way: article_full_text_h5_url with the article
        // id appended, so base B and id 12 give B12. An id of 0, a null configure or article, or
        // an empty base leaves the tap with no effect.
        final String login = getString(R.string.login_tips);
        List<TextClickParam> params = new ArrayList<>(2);
        params.add(new TextClickParam.Builder()
                .keyword(getString(R.string.login_user_agreement))
                .color(Color.parseColor("#2C3546"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppInitInfoBean appInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        if (appInfoBean != null && appInfoBean.getConfigure() != null && !TextUtils.isEmpty(appInfoBean.getConfigure().getArticle_full_text_h5_url()) && appInfoBean.getArticle() != null && appInfoBean.getArticle().getUser_agreement() != 0) {
                            WebActivity.startWebActivity(LoginActivity.this, appInfoBean.getConfigure().getArticle_full_text_h5_url()  + appInfoBean.getArticle().getUser_agreement(), getString(R.string.login_user_agreement));
                        }
                    }
                }).build());
        params.add(new TextClickParam.Builder()
                .keyword(getString(R.string.login_privacy_policy))
                .color(Color.parseColor("#2C3546"))
                .underline(false)
                .OnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppInitInfoBean appInfoBean = SaveBeanUtils.getInstance().getAppInitInfoBean();
                        if (appInfoBean != null && appInfoBean.getConfigure() != null && !TextUtils.isEmpty(appInfoBean.getConfigure().getArticle_full_text_h5_url()) && appInfoBean.getArticle() != null && appInfoBean.getArticle().getPrivacy_policy() != 0) {
                            WebActivity.startWebActivity(LoginActivity.this, appInfoBean.getConfigure().getArticle_full_text_h5_url() + appInfoBean.getArticle().getPrivacy_policy(), getString(R.string.login_privacy_policy));
                        }
                    }
                }).build());
        // Applies the colour and click listener to each keyword wherever it appears inside the
        // login_tips text shown in tvAgreement.
        StringUtil.textHighlight(mBinding.tvAgreement, login, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start:
                // When the agreement is not accepted, the keyboard is hidden before the centred
                // toast is shown.
                if(isCheckAgreement) {
                    if(currentLoginWay==0) {
                        // In code mode the button does not request an SMS itself. It opens the
                        // saved riddler url in a non-cancelable WebViewDialog, and if no riddler
                        // url is saved, the tap does nothing.
                        String riddler = SaveBeanUtils.getInstance().getRiddlerUrl();
                        if (!TextUtils.isEmpty(riddler)) {
                            showRiddlerDailog(riddler, "", false);
                        }
                    }else{
                        doLogin();
                    }

                }else{
                    InputUtils.hideSoftKeyboard(this);
                    ToastUtil.getInstance().showAsCenter("您还没阅读并同意《用户协议》和《隐私政策》");
                }
                break;
            case R.id.iv_clear:
                mBinding.etPhone.setText("");
                break;
            case R.id.iv_input_icon_show:
                // Flips between masked and plain text. The selection is reset to the end after
                // each transformation change so the cursor stays after the last character.
                if (passStatus == 0) {
                    mBinding.ivInputIconShow.setImageResource(R.mipmap.input_icon_show);
                    mBinding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.length());
                    passStatus = 1;
                } else {
                    mBinding.ivInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                    mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etPassword.setSelection(mBinding.etPassword.length());
                    passStatus = 0;
                }
                break;
            case R.id.iv_input_clear:
                // Clearing also re-masks the field and resets passStatus, so the next password
                // typed starts hidden whatever state the toggle was in.
                mBinding.ivInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                mBinding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.etPassword.setSelection(mBinding.etPassword.length());
                passStatus = 0;
                mBinding.etPassword.setText("");
                break;
            case R.id.view_bg:
                // Tapping the background view flips the checkbox, which fires onCheckedChanged and
                // so updates isCheckAgreement and the button.
                mBinding.cbAgreement.setChecked(!mBinding.cbAgreement.isChecked());
                break;
            case R.id.ll_switch_login:
                // The password row is visible only in mode 1. setLogingBtn must run afterwards
                // because the button's label and required fields depend on the mode.
                if(currentLoginWay==0){
                    currentLoginWay=1;
                    mBinding.tvDescription.setText("未注册/忘记密码,");
                    mBinding.tvLoginWay.setText("验证码登录");
                    mBinding.llyPassword.setVisibility(View.VISIBLE);

                }else{
                    currentLoginWay=0;
                    mBinding.tvDescription.setText("已有账号,");
                    mBinding.tvLoginWay.setText("密码登录");
                    mBinding.llyPassword.setVisibility(View.GONE);
                }
                setLogingBtn();
                break;
            case R.id.tv_skip:
                // Skip opens MainActivity without logging in and finishes this screen, so back
                // does not return here.
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    private void showRiddlerDailog(String url, String title, boolean isCancel) {
        // The transparent window background lets the dialog's own layout show without the default
        // dialog frame.
        WebViewDialog dialog = new WebViewDialog(this, title, url, isCancel);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    private void doLogin(){
        // These checks use the untrimmed text, while setLogingBtn uses trimmed text.
        String phone = mBinding.etPhone.getText().toString();
        String password = mBinding.etPassword.getText().toString();
        if(TextUtils.isEmpty(phone)){
            ToastUtil.getInstance().show("请输入手机号码");
            return;
        }
        if(TextUtils.isEmpty(password)){
            ToastUtil.getInstance().show("请输入登录密码");
            return;
        }

        // The password is never sent as a plain field. It is wrapped with a timestamp and the app
        // version, serialized to JSON, and encrypted into entry_str.
        PasswordLoginBean passwordLoginBean=new PasswordLoginBean();
        passwordLoginBean.setPassword(password);
        // Seconds, not milliseconds: 5000 ms gives 5.
        passwordLoginBean.setTime(System.currentTimeMillis() / 1000);
        passwordLoginBean.setVersion(AppUtils.getAppVersionName(this));

        String passwordLoginGson=new Gson().toJson(passwordLoginBean);
        encryptStr= AesUtil.slEncrypt(passwordLoginGson);
        LogUtils.i(TAG,"passwordLogin encrypted");

        // TreeMap keeps the keys in alphabetical order, both for HeadParamsUtils and for the JSON
        // body later built from this same map.
        SortedMap<String, Object> params=new TreeMap<String, Object>();
        params.put("mobile", phone);
        params.put("entry_str", encryptStr);

        // With no cached invite id, the request is sent only from inside the OpenInstall callback,
        // after the install data has been read. Every branch there calls setmParams and then
        // postLogin, so the login goes out whether or not the data is present or parses. If the
        // data lacks invite_member_id, the empty cached value is what gets sent.
        if(App.inviteMemberId.equals("")){
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    //获取绑定数据
                    String data = appData.getData();
                    if(!TextUtils.isEmpty(data)) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.has("channel_uid")) {
                                App.channelUid = jsonObject.getString("channel_uid");
                            }
                            if (jsonObject.has("invite_member_id")) {
                                App.inviteMemberId = jsonObject.getString("invite_member_id");
                            }
                            // This is put even when the key was absent, in which case it carries
                            // whatever App.inviteMemberId held before.
                            params.put("invite_member_id", App.inviteMemberId);
                            LogUtils.e("OpenInstall","login,getInstall : App.channelUid = " + App.channelUid + "，App.inviteMemberId" + App.inviteMemberId);
                            HeadParamsUtils.setmParams(params);
                            postLogin(params);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            HeadParamsUtils.setmParams(params);
                            postLogin(params);
                        }
                    }else{
                        HeadParamsUtils.setmParams(params);
                        postLogin(params);
                    }
                }
            });
        }else{
            params.put("invite_member_id", App.inviteMemberId);
            HeadParamsUtils.setmParams(params);
            postLogin(params);
        }
    }

    private void postLogin(SortedMap<String, Object> params){
        // The whole sorted map, including any invite_member_id added by doLogin, becomes the JSON
        // request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        // The endpoint is picked from currentLoginWay as it stands when postLogin runs, which may
        // be after an asynchronous OpenInstall callback.
        mDisposables.add(RxUtils.rx(this, 2,currentLoginWay==0?appApi.postLogin(requestBody):appApi.postPasswordLogin(requestBody), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "doLogin onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                LogUtils.e(TAG, "doLogin onNext :" + response.data);
                // On success, the raw data is saved and read back through UserInfoUtils. A member
                // gender of 0 is treated as a first login and reported to OpenInstall as a
                // registration. Both branches then open MainActivity and finish. Any other code
                // just shows the server message.
                if (response.code == 2000) {
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        UserInfoUtils.getInstance().saveUserInfoData(response.data.toString());
                    }
                    UserInfoBean userInfoBean=UserInfoUtils.getInstance().getUserInfoBean();
                    if(userInfoBean!=null&&userInfoBean.getMember()!=null&&userInfoBean.getMember().getGender()==0){
                        LogUtils.e(TAG,"doLogin onNext 说明用户第一次登陆，未注册过的:");
                        OpenInstall.reportRegister();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }else{
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    }
                    finish();
                }else{
                    ToastUtil.getInstance().show(response.getMsg());
                }

            }
        }));
    }

    public void getMsmCode(){
        String phone = mBinding.etPhone.getText().toString();
        // Validation order: empty input returns silently; otherwise the length must be exactly 11
        // before AppUtils.isPhoneNumber is consulted. For example, the 10-digit "1380013800" stops
        // at the length message. The text is untrimmed, so a trailing space makes an 11-digit
        // number fail the length check.
        if (TextUtils.isEmpty(phone)) {
            return;
        } else if (phone.length() != 11) {
            mBinding.llyPhoneError.setVisibility(View.VISIBLE);
            mBinding.llyPhoneError.setText("手机号码长度不对");
            return;
        } else if (!AppUtils.isPhoneNumber(phone)) {
            mBinding.llyPhoneError.setVisibility(View.VISIBLE);
            mBinding.llyPhoneError.setText("手机号码有误");
            return;
        }else{
            mBinding.llyPhoneError.setVisibility(View.GONE);
        }

        // scene LOGIN is sent alongside the mobile number, and the same map is handed to
        // HeadParamsUtils before the body is built.
        SortedMap<String, Object> params=new TreeMap<String, Object>();
        params.put("mobile", phone);
        params.put("scene", "LOGIN");
        HeadParamsUtils.setmParams(params);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        mDisposables.add(RxUtils.rx(this, 2,appApi.postSms(requestBody), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onError(Response response) {
                LogUtils.e(TAG, "getMsmCode onError :" + response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                LogUtils.e(TAG, "getMsmCode onNext :" + response.data);
                // The server message is shown for every response. Only code 2000 moves on to
                // InputCodeActivity with the +86 prefix and the entered phone.
                ToastUtil.getInstance().show(response.getMsg());
                if (response.code == 2000) {
                    InputCodeActivity.startInputCodeActivity(LoginActivity.this, "+86", phone);
                }
            }
        }));
    }

    /**
     * true means no host lookup is running. doDownloadHostUrl sets it to false before starting,
     * and it returns to true on each ending: download failure, empty file, empty or unparsable
     * list, a host answering "1", or the list running out. This stops overlapping lookups when
     * several events arrive.
     */
    private boolean isDownLoad = true;
    private void doDownloadHostUrl() {
        if (isDownLoad) {
            isDownLoad = false;
            DownloadUtil.get().download(new DownloadUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LogUtils.e(TAG, "下载成功");
                    // The downloaded file is read back and parsed as a JSON array of host strings.
                    // An empty result ends the lookup here.
                    String content = DownloadUtil.readTxtFile();
                    LogUtils.e(TAG, "content :" + content);
                    if(!TextUtils.isEmpty(content)){
                        List<String> hostList =GsonTools.getJsonList(content, String.class);
                        if(hostList!=null&&hostList.size()>0){
                            getUsefulHostUrl(hostList);
                        }else{
                            isDownLoad = true;
                        }
                    }else{
                        isDownLoad = true;
                    }
                }

                @Override
                public void onDownloading(int progress) {
                    LogUtils.i(TAG, progress + "%");
                }

                @Override
                public void onDownloadFailed() {
                    LogUtils.e(TAG, "下载失败");
                    isDownLoad = true;
                }
            });
        }
    }

    // 依次检测域名列表，首个返回 "1" 的域名作为可用域名
    public void getUsefulHostUrl(List<String> hostList){
        // Checks the head entry and, on failure, a non-empty reply other than "1", or an empty
        // reply, removes it and recurses on the shortened list. This changes the caller's list.
        // Example: with [A, B], if A fails it is removed and B plus host_txt is probed; if B
        // returns "1", the url becomes "B/". An empty list ends the chain.
        if (hostList != null &&hostList.size() > 0) {
            String urlFirst =  hostList.get(0) + HostUtils.getInstance().host_txt;
            LogUtils.e(TAG, "urlFirst :" + urlFirst);
            OkHttp3Utils.getInstance(this).doGet(urlFirst, null, new OkHttp3Utils.NetCallback() {
                @Override
                public void onFailure(final int code, final String msg) {
                    LogUtils.e(TAG, "onFailure code:" + code + "--msg :" + msg);
                    hostList.remove(0);
                    getUsefulHostUrl(hostList);
                }

                @Override
                public void onSuccess(final int code, String content) {
                    LogUtils.e(TAG, "onSuccess content:" + content);
                    if(!TextUtils.isEmpty(content)){
                        if(content.equals("1")){
                            // The trailing slash is added before the host is stored as the base
                            // url, and isDownLoad is then released.
                            String usefulHostUrl = hostList.get(0) + "/";
                            LogUtils.e(TAG, "usefulHostUrl:" + usefulHostUrl);
                            HostUtils.getInstance().setUrl(usefulHostUrl);
                            isDownLoad = true;
                        }else{
                            hostList.remove(0);
                            getUsefulHostUrl(hostList);
                        }
                    }else{
                        hostList.remove(0);
                        getUsefulHostUrl(hostList);
                    }
                }
            });
        } else {
            isDownLoad =true;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every toggle, including the one caused by tapping view_bg, refreshes the start button at
        // once.
        isCheckAgreement = isChecked;
        setLogingBtn();
    }

}
