/*
 * Runs the launch sequence: it selects the server, gates first use behind an agreement dialog,
 * checks three runtime permissions, and then routes to the login or main screen. On first use
 * onCreate calls getInitInfo, which leads to the agreement dialog, and accepting it calls
 * checkPermissions; on later launches getUserInfo calls checkPermissions whatever the result.
 * checkPermissions either asks the system for the missing permissions, shows the explanation
 * dialog again, or calls goLoginOrMain, which always finishes this activity. The isJumpToSetting
 * flag, set in onStop or by the "go enable" button, makes onResume repeat the check when the user
 * comes back. Two device-preference flags, agreement accepted and permissions ignored, let later
 * launches skip those steps.
 */
package com.belvira.nft.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.azhon.appupdate.utils.ApkUtil;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogUserTwoOperateBinding;
import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.widget.GeneralDialog;
import com.braritec.android.ui.ui.dialog.ConfirmDialog;
import com.braritec.permission.RequestPermissionExecutor;
import com.braritec.permission.SSPermission;
import com.braritec.permission.util.PermissionPageUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mars.xlog.Log;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.interfaces.OnRoomMenuClickListener;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.server.OriServer;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.net.utils.OkHttp3Utils;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.HostUtils;
import com.belvira.nft.utils.MD5Utils;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.TimeUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.UserAgreeDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class WelComeActivity extends AppCompatActivity {

    private static final String TAG = "WelComeActivity";
    private AppApi appApi;
    private GeneralDialog mPermissionDialog;
    private CompositeDisposable mDisposables;
    private Activity context;

    /**
     * Receives install-attribution wake-up data and only logs its channel and bound data. It is
     * passed to getWakeUp in goLoginOrMain and onNewIntent, and set to null in onDestroy.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            String channelCode = appData.getChannel();
            String bindData = appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString()
                    + "---channelCode:" + channelCode
                    + "---bindData:" + bindData);
        }
    };

    /**
     * Main-looper handler whose pending callbacks and messages are all removed in onDestroy.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The server configuration is set first, before the API is created and before any request
        // in this method is made.
        setEnvironment();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
        mDisposables = new CompositeDisposable();
        //保证在任务栈中只会有一个实例
        if (!this.isTaskRoot() && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Fire-and-forget request: both of its callbacks only log, so the launch flow continues
        // without waiting for it.
        getSign();
        // This key is written as true only in the agree branch of showUserAgreeDialog; the default
        // of false means the agreement dialog path runs.
        boolean hasAcceptedAgreement = SPDeviceUtil.getInstance().getBool("is_first_user_agree", false);
        if (!hasAcceptedAgreement) {
            getInitInfo();
        } else {
            //非初次使用
            getUserInfo();
        }
    }


    /**
     * @ des 获取用户信息
     */
    private void getUserInfo() {
        // The TreeMap keeps the parameters sorted by key; the map goes to
        // HeadParamsUtils.setmParams and is then sent with the request.
        SortedMap<String, Object> map = new TreeMap<String, Object>();
        int memberId = UserInfoUtils.getInstance().getMemberId();
        map.put("member_id", memberId);
        HeadParamsUtils.setmParams(map);
        // Uses the short-timeout client. Both outcomes call checkPermissions and the response body
        // is ignored, so a failed request does not block the launch.
        mDisposables.add(RxUtils.rx(RetrofitHelper.getInstance().createShortTimeout(AppApi.class).getUserInfo(memberId, map), new OnNextOnError<Response<JsonObject>>() {

            @Override
            public void onError(Response response) {
                checkPermissions();
            }

            @Override
            public void onNext(Response<JsonObject> response) {
                checkPermissions();
            }
        }));
    }

    private void getSign() {
        // Does nothing when no host URL is stored.
        if (!TextUtils.isEmpty(HostUtils.getInstance().getUrl())) {
            String date = TimeUtils.getDayFormatTime3(System.currentTimeMillis());
            LogUtils.e(TAG, "APP_Token time :" + date);
            // The sign is the MD5 of the day-formatted current time followed by a fixed suffix, so
            // its value changes whenever the formatted date changes.
            String md5Value = MD5Utils.digest(date + "YOUR_APP_TOKEN_SALT");
            OkHttp3Utils.getInstance(WelComeActivity.this).doGet(HostUtils.getInstance().getUrl()+"app_token.ys?sign=" + md5Value, null, new OkHttp3Utils.NetCallback() {
                @Override
                public void onFailure(int code, String msg) {
                    LogUtils.e(TAG, "APP_Token onFailure code:" + code + "--msg :" + msg);
                }

                @Override
                public void onSuccess(int code, String content) {
                    LogUtils.e(TAG, "APP_Token onSuccess code:" + code);
                }
            });
        }
    }

    private void setEnvironment() {
        NetworkConfig.getInstance().setServer(new OriServer());
    }


    private void getInitInfo() {
        // Every path of this request ends in showUserAgreeDialog; only a response with code 2000
        // supplies a bean, while errors and other codes pass null.
        mDisposables.add(RxUtils.rx(appApi.getInitInfo(), new OnNextOnError<Response>() {

            @Override
            public void onError(Response response) {
                LogUtils.i(TAG, "init,onError :" + response.msg);
                showUserAgreeDialog(null);
            }

            @Override
            public void onNext(Response response) {
                LogUtils.i(TAG, "init,onNext :" + response.data);
                if (response.code == 2000) {
                    // response.data is serialised to JSON and parsed into the typed bean, and that
                    // same JSON string is stored together with the bean.
                    AppInitInfoBean bean = GsonTools.fromJson(new Gson().toJson(response.data), AppInitInfoBean.class);
                    LogUtils.i(TAG, "init,bean2 :" + bean);
                    SaveBeanUtils.getInstance().saveInitInfo(bean, new Gson().toJson(response.data));
                    showUserAgreeDialog(bean);
                } else {
                    showUserAgreeDialog(null);
                }
            }
        }));
    }

    private void showUserAgreeDialog(AppInitInfoBean bean) {
        UserAgreeDialog userAgreeDialog = new UserAgreeDialog(this, bean);
        userAgreeDialog.setMenuClickListener(new OnRoomMenuClickListener() {
            @Override
            public void clickMenu(View view) {
                // The agree view dismisses the dialog, starts the permission check and stores
                // acceptance in two places: the device-preference key that onCreate reads, and a
                // separate private SharedPreferences file. Any other view opens the refusal prompt
                // while the agreement dialog stays open underneath.
                if (view.getId() == R.id.tv_agree) {
                    userAgreeDialog.dismiss();
                    checkPermissions();
                    SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
                    SharedPreferences sharedPreferences
                            = getSharedPreferences("sign_the_agreement", Context.MODE_PRIVATE);
                    sharedPreferences.edit().putBoolean("already_sign_the_agreement",true).apply();
                } else {
                    showNoAgreeDialog(userAgreeDialog);
                }
            }
        });
        userAgreeDialog.show();
    }

    /**
     * The prompt cannot be cancelled. "Exit App" dismisses the agreement dialog and exits the
     * whole app, while the positive button's callback does nothing itself, leaving the agreement
     * dialog in place so the user can choose again.
     */
    public void showNoAgreeDialog(UserAgreeDialog userAgreeDialog) {
        ConfirmDialog dialog = new ConfirmDialog.Builder()
                .setCancelable(false)
                .setTitle("提示")
                .setContentVisibility(View.VISIBLE)
                .setContent("为了您正常、安全的使用" + ApkUtil.getAppName(this) + "APP，您需要阅读并同意我们的隐私政策、用户协议，如果不同意，则无法正常使用" + ApkUtil.getAppName(this) + "APP")
                .setNegativeButton("退出App", new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {
                        userAgreeDialog.dismiss();
                        AppManager.getAppManager().appExit();
                    }
                })
                .setPositiveButton("我知道了", new ConfirmDialog.OnClickCallback() {
                    @Override
                    public void onClick(ConfirmDialog dialog, View view) {

                    }
                })
                .setPositiveButtonColor(getResources().getColor(R.color.colorAccent))
                .getDefault(this);
        dialog.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // This is the only place the context field is assigned.
        if (context == null) {
            context = this;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // If the permission dialog is showing when this activity leaves the foreground, for
        // example while the system settings page is open, the flag is set so onResume checks
        // again.
        if (isNeedCheck()) {
            isJumpToSetting = true;
        }
    }

    private boolean isJumpToSetting = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Checks again only when the flag is set, and checkPermissions clears the flag first, so
        // each return triggers at most one check.
        if (isJumpToSetting) {
            checkPermissions();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, and disposing stops pending init or
        // user-info callbacks from reaching the destroyed activity.
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
            mPermissionDialog = null;
        }
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        wakeUpAdapter = null;
    }

    private void checkPermissions() {
        // Clearing the flag here means a later onResume repeats the check only if onStop or the
        // settings button sets it again.
        isJumpToSetting = false;
        if (needRequestPermissions()) {
            // Once the explanation dialog has been built, later checks rebuild and show it instead
            // of asking the system again. For example, if READ_PHONE_STATE is denied on the first
            // pass, the dialog is created; if it is still missing after returning from settings,
            // only the dialog appears.
            if (mPermissionDialog != null) {
                showPermissionDialog();
            } else {
                // Only permissions not yet granted are requested, in the order write storage,
                // phone state, read storage.
                List<String> permissions = new ArrayList<>();
                if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE);
                }

                if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }

                requestLackPermissions(permissions.toArray(new String[0]));
            }
        } else {
            goLoginOrMain();
        }
    }


    // 判断是否需要检测，防止不停的弹框
    private boolean needRequestPermissions() {
        // Set by the "continue anyway" button; once it is true, later launches skip the check even
        // if permissions are still missing.
        boolean ignore = SPDeviceUtil.getInstance().getBool("ignore_launch_permissions", false);
        if (ignore) {
            return false;
        }

        return !isAllAllowedPermissions();
    }

    private boolean isAllAllowedPermissions() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                hasPermission(Manifest.permission.READ_PHONE_STATE) &&
                hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestLackPermissions(String... permissions) {
        SSPermission.requstPerminssion(WelComeActivity.this, new RequestPermissionExecutor() {
            @Override
            public void onGranted(List<String> grantedList) {
                if (WelComeActivity.this.isFinishing()) {
                    return;
                }
                // The granted list may cover only part of the request, so all three permissions
                // are checked again before moving on.
                if (isAllAllowedPermissions()) { // 基础权限允许了，就相当于不需要检测了
                    goLoginOrMain();
                } else {
                    showPermissionDialog();
                }
            }

            @Override
            public void onDenied(List<String> deniedList) {
                // The result can arrive after the activity has started finishing, and no dialog
                // should be shown then.
                if (WelComeActivity.this.isFinishing()) {
                    return;
                }
                showPermissionDialog();
            }
        }, permissions);
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }


    // 显示缺失权限提示
    private void showPermissionDialog() {
        if (isFinishing()) {
            return;
        }

        // The earlier instance is dismissed before a new one replaces it, so at most one
        // explanation dialog is on screen.
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }

        // Builds HTML with an intro followed by one bold heading and one line for each missing
        // permission, in the order phone, write storage, read storage. For example, if only phone
        // is missing the text is the intro plus a single section.
        StringBuffer buffer = new StringBuffer();
        buffer.append("以下权限未启用，将导致APP无法正常提供服务。您可在设置应用-权限中开启：");

        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            buffer.append("<br><br><b>电话权限</b>");
            buffer.append("<br>用于读取设备信息、诊断问题、保障账号及交易安全等");
        }

        if (!hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            buffer.append("<br><br><b>存储权限</b>");
            buffer.append("<br>用于本地记录APP运行所需的必要数据等");
        }

        if (!hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            buffer.append("<br><br><b>文件权限</b>");
            buffer.append("<br>用于本地读取音乐文件");
        }

        mPermissionDialog = new GeneralDialog.Builder<>()
                .layoutId(R.layout.dialog_user_two_operate)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .intercept((GeneralDialog.GeneralDialogEvent<DialogUserTwoOperateBinding>) binding -> {
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setColor(Color.parseColor("#ffffff"));
                    drawable.setCornerRadius(getResources().getDimensionPixelOffset(R.dimen.x23));
                    binding.getRoot().setBackground(drawable);

                    binding.tvContent.setGravity(Gravity.LEFT | Gravity.CENTER);
                    binding.tvContent.setTypeface(null, Typeface.NORMAL);
                    binding.tvContent.invalidate();
                    binding.tvContent.setText(Html.fromHtml(buffer.toString()));
                    binding.tvCancel.setText("仍然继续");
                    binding.tvSure.setText("去开启");
                })
                .addClickViews(R.id.tv_cancel, R.id.tv_sure)
                .callbackClickOn((dialog, view) -> {
                    // "Continue anyway" stores the ignore flag and proceeds to routing. "Go
                    // enable" sets isJumpToSetting and opens the system permission page, so
                    // onResume checks again. The dialog is dismissed in both cases.
                    if (view.getId() == R.id.tv_cancel) { // 忽略后下次启动就不检测了
                        SPDeviceUtil.getInstance().putBool("ignore_launch_permissions", true);
                        WalleChannelReader.getChannel(WelComeActivity.this);
                        goLoginOrMain();
                    } else if (view.getId() == R.id.tv_sure) {
                        isJumpToSetting = true;
                        PermissionPageUtils utils = new PermissionPageUtils(WelComeActivity.this);
                        utils.jumpPermissionPage();
                    }
                    dialog.dismiss();
                })
                .getDefault(this);

        mPermissionDialog.show();
    }

    private boolean isNeedCheck() {
        // True only when the dialog has been built and is currently showing.
        return mPermissionDialog != null && mPermissionDialog.isShowing();
    }

    /**
     * 根据当前登入与否决定
     */
    private void goLoginOrMain() {
        // OpenInstall is initialised only here, after the agreement and permission steps, and the
        // launch intent's wake-up data is then passed to the adapter.
        OpenInstall.init(this);
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // A stored user bean plus a non-empty token counts as logged in. Otherwise LoginActivity
        // is started only when a top activity exists and is not already a LoginActivity, and this
        // activity finishes in every branch.
        if (UserInfoUtils.getInstance().getUserInfoBean() == null || TextUtils.isEmpty(UserInfoUtils.getInstance().getToken())) {
            Activity act = AppManager.getAppManager().getTopActivity();
            if (act != null && !(act instanceof LoginActivity)) {
                LoginActivity.startLoginActivity(this);
            }
            finish();
        } else {
            openMainActivity();
            finish();
        }
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered later to this existing instance also pass through the wake-up
        // callback.
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

}
