/*
 * Lets the logged-in user set a password by typing it twice and entering an SMS code, then sends
 * the encrypted password with the code to the server. initData shows the masked phone number,
 * routes every button to onClick and attaches watchers. The watchers call setButtonSelectStatus so
 * Save is enabled only once the lengths are met. onClick handles the clear and show/hide icons,
 * opens a web dialog for the code button, and calls doSave. getMsmCode asks for a code and, on
 * success, starts a shared 60-second countdown on the code button. Pending requests and the
 * countdown are released in onDestroy.
 */
package com.belvira.nft.ui.main.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivitySetPasswordBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.utils.AesUtil;
import com.belvira.nft.utils.CodeInputUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.LifeCycleCountDown;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.WebViewDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity<ActivitySetPasswordBinding, IPresenter> implements View.OnClickListener {
    private AppApi appApi;// 请求工具类
    private CompositeDisposable mDisposables;// 请求监听，退出页面时取消
    /**
     * 0 means the confirm field is masked and 1 means it shows plain text; only onClick changes
     * it.
     */
    private int aginPassStatus;//确认密码默认隐藏
    private int newPassStatus;//新密码默认隐藏
    /**
     * Read once in initData; used both for the masked display and as the target number in
     * getMsmCode.
     */
    private String mobile;//用户手机号

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    /**
     * Starts the screen with no extras; the phone number comes from the stored member info, not
     * from the intent.
     */
    public static void startSetPasswordActivity(Context context) {
        Intent mIntent = new Intent(context,SetPasswordActivity.class);
        context.startActivity(mIntent);
    }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleBinding.tvTitle.setText("设置密码");

        // Both must be created here before any click, because doSave and getMsmCode use them
        // without null checks.
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();

        mobile =  UserInfoUtils.getInstance().getMemberInfoBean().getMobile();
        // Masks the middle digits, e.g. "13812345678" becomes "138" + "****" + "5678". The length
        // check keeps substring(7, 11) in range, and any characters after the eleventh are dropped
        // from the display.
        if (!mobile.equals("") && mobile.length() >= 11) {
            String text = mobile.substring(0, 3)
                          + "****"
                          + mobile.substring(7, 11);
            mBinding.tvPhone.setText(text);
        }

        // All six views share this activity as listener, and onClick tells them apart by view id.
        mBinding.tvGetCode.setOnClickListener(this);
        mBinding.ivNewClear.setOnClickListener(this);
        mBinding.ivNewInputIconShow.setOnClickListener(this);
        mBinding.ivAginClear.setOnClickListener(this);
        mBinding.ivAginInputIconShow.setOnClickListener(this);
        mBinding.tvSave.setOnClickListener(this);

        mBinding.etNewPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit rechecks whether Save can be enabled. The clear and show icons are
                // visible only while the field has text, so emptying it hides both.
                setButtonSelectStatus();
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBinding.ivNewClear.setVisibility(View.VISIBLE);
                    mBinding.ivNewInputIconShow.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivNewClear.setVisibility(View.INVISIBLE);
                    mBinding.ivNewInputIconShow.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etAginPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonSelectStatus();
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBinding.ivAginClear.setVisibility(View.VISIBLE);
                    mBinding.ivAginInputIconShow.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivAginClear.setVisibility(View.INVISIBLE);
                    mBinding.ivAginInputIconShow.setVisibility(View.INVISIBLE);
                }
            }
        });

        mBinding.etSmsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence,int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                setButtonSelectStatus();
            }
        });

        //设置新密码输入框焦点监听
        mBinding.etNewPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v,boolean hasFocus) {
                // When this field gains focus, the other field's icons are hidden so only the
                // focused field shows them. The text is trimmed here, so a field holding only
                // spaces does not bring its icons back on focus.
                if (hasFocus) {
                    mBinding.ivAginClear.setVisibility(View.INVISIBLE);
                    mBinding.ivAginInputIconShow.setVisibility(View.INVISIBLE);
                    String getText = mBinding.etNewPass.getText().toString().trim();
                    if (!TextUtils.isEmpty(getText)) {
                        mBinding.ivNewClear.setVisibility(View.VISIBLE);
                        mBinding.ivNewInputIconShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //设置确认密码输入框焦点监听
        mBinding.etAginPass.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v,boolean hasFocus) {
                if (hasFocus) {
                    mBinding.ivNewClear.setVisibility(View.INVISIBLE);
                    mBinding.ivNewInputIconShow.setVisibility(View.INVISIBLE);
                    String getText = mBinding.etAginPass.getText().toString().trim();
                    if (!TextUtils.isEmpty(getText)) {
                        mBinding.ivAginClear.setVisibility(View.VISIBLE);
                        mBinding.ivAginInputIconShow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    //判断是按钮是否可以点击
    private void setButtonSelectStatus() {
        // Untrimmed lengths are compared, e.g. "abc123" / "abc123" / "1234" enables Save, while a
        // 3-digit code or a 5-character password keeps it disabled.
        if (mBinding.etNewPass.length() >= 6 && mBinding.etAginPass.length() >= 6 && mBinding.etSmsCode.length() >= 4) {
            mBinding.tvSave.setEnabled(true);
        } else {
            mBinding.tvSave.setEnabled(false);
        }
    }

    @Override
    protected void
    onDestroy() {
        super.onDestroy();
        // Disposing the pending requests keeps their callbacks from touching views after the
        // screen is gone. The countdown is cancelled and nulled for the same reason.
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Resets the field to masked mode and status 0 before emptying it. The setText("")
            // then fires the watcher, which hides both icons and disables Save.
            case R.id.iv_agin_clear:
                mBinding.ivAginInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                mBinding.etAginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.etAginPass.setSelection(mBinding.etAginPass.length());
                aginPassStatus = 0;
                mBinding.etAginPass.setText("");
                break;
            case R.id.iv_agin_input_icon_show:
                // Toggles between masked and plain text and swaps the icon to match. The cursor is
                // moved to the end again after each change of transformation method.
                if (aginPassStatus == 0) {
                    mBinding.ivAginInputIconShow.setImageResource(R.mipmap.input_icon_show);
                    mBinding.etAginPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etAginPass.setSelection(mBinding.etAginPass.length());
                    aginPassStatus = 1;
                } else {
                    mBinding.ivAginInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                    mBinding.etAginPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etAginPass.setSelection(mBinding.etAginPass.length());
                    aginPassStatus = 0;
                }
                break;
            case R.id.iv_new_clear:
                mBinding.ivNewInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                mBinding.etNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mBinding.etNewPass.setSelection(mBinding.etNewPass.length());
                newPassStatus = 0;
                mBinding.etNewPass.setText("");
                break;
            case R.id.iv_new_input_icon_show:
                if (newPassStatus == 0) {
                    mBinding.ivNewInputIconShow.setImageResource(R.mipmap.input_icon_show);
                    mBinding.etNewPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mBinding.etNewPass.setSelection(mBinding.etNewPass.length());
                    newPassStatus = 1;
                } else {
                    mBinding.ivNewInputIconShow.setImageResource(R.mipmap.input_icon_show_password);
                    mBinding.etNewPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mBinding.etNewPass.setSelection(mBinding.etNewPass.length());
                    newPassStatus = 0;
                }
                break;
            case R.id.tv_get_code:
                // The code button opens a web dialog at the stored URL instead of requesting the
                // SMS directly; if no URL is stored, the click does nothing.
                String riddlerUrl = SaveBeanUtils.getInstance().getRiddlerUrl();
                if (!TextUtils.isEmpty(riddlerUrl)) {
                    showRiddlerDailog(riddlerUrl, "", false);
                }
                break;
            case R.id.tv_save:
                doSave();
                break;
        }
    }

    /**
     * The window background is set to transparent before showing, so only the dialog's own content
     * is visible.
     */
    private void showRiddlerDailog(String url, String str, boolean showCloseButton) {
        WebViewDialog dialog = new WebViewDialog(this, str, url, showCloseButton);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
    }

    private void doSave() {

        // The values are trimmed and checked in order: missing code first, then mismatch. Length
        // is not checked again here; only the enabled state of Save stands in for it.
        String newPassStr = mBinding.etNewPass.getText().toString().trim();
        String aginPassStr = mBinding.etAginPass.getText().toString().trim();
        String smsCode = mBinding.etSmsCode.getText().toString().trim();

        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.getInstance().showAsCenter("请输入验证码");
            return;
        }

        if (!newPassStr.equals(aginPassStr)) {
            ToastUtil.getInstance().showAsCenter("新密码与确认密码不一致，请重新输入");
            return;
        }

        // Every "=" in the encrypted string is removed before sending, wherever it occurs.
        String encryption = AesUtil.slEncrypt(newPassStr);
        encryption = encryption.replace("=", "");//去掉加密结果中的=
        // A TreeMap keeps the keys in sorted order, and the map is passed to
        // HeadParamsUtils.setmParams before it is sent.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("entry_str", encryption);
        map.put("sms_code", smsCode);

        HeadParamsUtils.setmParams(map);

        // Only response code 2000 closes the screen. Any other code, or an error, just shows the
        // server message and leaves the inputs as they are.
        mDisposables.add(RxUtils.rx(this,2,appApi.putMemberPassWord(map),new OnNextOnError<Response>() {
            @Override
            public void onNext(Response response) {

                ToastUtil.getInstance().showAsCenter(response.getMsg());
                if (response.code == 2000) {
                    finish();
                }

            }

            @Override
            public void onError(Response response) {
                ToastUtil.getInstance().showAsCenter(response.getMsg());
            }
        }));

    }

    /**
     * 获取验证码
     */
    public void getMsmCode() {
        // Returns silently when the phone number is null or empty, so no request is made and no
        // countdown starts.
        if (TextUtils.isEmpty(mobile))return;

        SortedMap<String, Object> map = new TreeMap<>();
         map.put("mobile", mobile);
         map.put("scene", "SET_PASSWORD");
        HeadParamsUtils.setmParams(map);

        // The sorted map, including whatever setmParams put into it, is sent as a JSON body rather
        // than as a query map.
        String param = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),param);

        mDisposables.add(RxUtils.rx(appApi.postSms(requestBody), new OnNextOnError<Response<JsonObject>>() {
            @Override
            public void onNext(Response<JsonObject> response) {
                LogUtils.e(TAG,"getMsmCode onNext :"+response.data);
                ToastUtil.getInstance().showAsCenter(response.getMsg());
                // The countdown starts only after a successful response; on error the code button
                // stays available.
                startCountDown();
            }

            @Override
            public void onError(Response response) {
                LogUtils.e(TAG,"getMsmCode onError :"+response.msg);
                ToastUtil.getInstance().show(response.getMsg());
            }
        }));
    }

    /**
     * Created lazily on the first countdown and reused afterwards; onDestroy cancels it.
     */
    private LifeCycleCountDown mCountDown;

    private void startCountDown() {
        // Runs for 60 000 ms with a 1 000 ms tick. On reuse, the duration is reset to 60 s before
        // start, so a new request restarts the full minute.
        if (mCountDown == null) {
            mCountDown = new LifeCycleCountDown(60 * 1000,1000,new LifeCycleCountDown.OnCountDownListener() {

                /**
                 * 心跳
                 */
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 59 400 ms gives 59, shown as "59s" plus the
                    // re-get text. The button stays disabled and grey on every tick, and the same
                    // seconds are stored in CodeInputUtils.
                    int seconds = (int) (millisUntilFinished / 1000);
                    mBinding.tvGetCode.setEnabled(false);
                    mBinding.tvGetCode.setText(seconds + "s" + getString(R.string.login_reget_code2));
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.grey_969696));

                    CodeInputUtils.getInstance().setCodeTickTime(seconds);
                }

                /**
                 * 心跳结束
                 */
                @Override
                public void onFinishCountDown() {
                    // Clears the tick state in CodeInputUtils, then re-enables the button with its
                    // original text and green colour.
                    CodeInputUtils.getInstance().setCodeTickTimeFinish();
                    mBinding.tvGetCode.setEnabled(true);
                    mBinding.tvGetCode.setText(getString(R.string.text_get_code));
                    mBinding.tvGetCode.setTextColor(getResources().getColor(R.color.green_8ce51c));
                }

            });
        } else {
            mCountDown.setMillisInFuture(60 * 1000);
        }
        mCountDown.start();
    }


    @Override
    public boolean needSuperTitle() {
        return true;
    }
}
