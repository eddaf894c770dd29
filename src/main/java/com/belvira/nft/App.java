/*
 * Application subclass that prepares the process at startup. attachBaseContext installs MultiDex
 * first; onCreate then stores the static application reference and calls initSDK, followed by
 * initJpush. initSDK does the heavy setup only in the main process, whose name equals the package
 * name: logging, crash capture, the X5 web core, launcher tasks, the channel, the network and the
 * RxJava error handler. Every other process only gets its own WebView data directory suffix. The
 * activity lifecycle callbacks share the static isForeground flag and the background timestamp,
 * and they post an event when the app returns to the foreground.
 */
package com.belvira.nft;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.awen.photo.photopick.bean.MessageEvent;
import com.hs.redbox.R;
import com.braritec.android.basic.BasicLibrary;
import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.smartzheng.launcherstarter.LauncherStarter;
import com.tencent.smtt.sdk.QbSdk;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.crashlog.SpiderMan;
import com.belvira.nft.utils.AppConfig;
import com.belvira.nft.utils.AppUtils;
import com.belvira.nft.utils.InitTask;
import com.belvira.nft.utils.SystemUtils;

public class App extends BaseApplication {

    /**
     * Wall-clock milliseconds set in onActivityStopped once the app is found to have left the
     * foreground; onActivityResumed subtracts it from the current time, so it stays 0 until the
     * first move to the background.
     */
    private long lastBackgroundAppTime;

    /**
     * Assigned in onCreate, so code that reads it earlier, such as during attachBaseContext, sees
     * null.
     */
    public static Application mApplicationContext;
    public static String channelUid = "";
    public static String inviteMemberId = "";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can be loaded on runtimes without native multidex support.
        MultiDex.install(this);
        SystemUtils.fixOppoAssetManager();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplicationContext = this;
        SharedPreferences shared = getSharedPreferences("sign_the_agreement", Context.MODE_PRIVATE);
        shared.getBoolean("already_sign_the_agreement", false);
        initSDK();
        initJpush(mApplicationContext);
    }

    public void initSDK() {
        // Each process of the app creates its own Application instance; comparing the process name
        // with the package name picks out the main process, so this setup runs once there.
        String processName = SystemUtils.getProcessName(this);
        String packageName = this.getPackageName();
        if (packageName.equals(processName)) {
            initLog();
            initCrashLog();
            initWebView();
            String channel = WalleChannelReader.getChannel(this);
            LauncherStarter.init(this);
            // InitTask receives the channel exactly as read from the package, before the fallback
            // below is applied.
            LauncherStarter.createInstance()
                    .addTask(new InitTask(channel))
                    .start();
            LogUtils.d("App", "----------channel: " + channel);
            // Fallback order: the Walle channel, then the UMENG_CHANNEL value from
            // AppUtils.getAppChannel, then the literal GuanWang when that value is null or equals
            // unknown in any letter case, e.g. Unknown becomes GuanWang.
            if (TextUtils.isEmpty(channel)) {
                channel = AppUtils.getAppChannel(this, "UMENG_CHANNEL");
                if (channel == null || "unknown".equals(channel.toLowerCase())) {
                    channel = "GuanWang";
                }
            }
            AppConfig.setChannel(channel);
            AppUtils.setNetwork();
            AppUtils.setRxJavaErrorHandler();
        } else {
            //解决Android P上使用webView时，不同进程WebView数据目录所带来的冲突（目前WebView仍是默认开启单进程模式的）
            if (Build.VERSION.SDK_INT >= 28) {
                // setDataDirectorySuffix has to run before any WebView is created in this process,
                // which is why it is done during Application.onCreate.
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }


    public void initJpush(Context context) {
        //初始化SDK
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
        // Keeps at most 20 JPush notifications shown at the same time.
        JPushInterface.setLatestNotificationNumber(context, 20);

        // If push was left stopped, it is resumed on every app start.
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
        // The value read at this moment is stored under registration_id in registration_id_mode,
        // replacing any earlier value; apply writes it asynchronously.
        String registrationID = JPushInterface.getRegistrationID(context);
        LogUtils.d("JPush", "---------Jpush:" + registrationID);
        SharedPreferences.Editor editor = getSharedPreferences("registration_id_mode", Context.MODE_PRIVATE).edit();
        editor.putString("registration_id", registrationID).apply();
    }


    //设置通知提示方式 - 状态栏
    public void setPushStyle(Context context) {
        //设置builder-style
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(context, R.layout.customer_notitfication_layout, R.id.icon, R.id.title, R.id.text);
        builder.statusBarDrawable = R.mipmap.app_logo; //设置状态栏小图标
        builder.layoutIconDrawable = R.mipmap.app_logo; //设置下拉菜单中大图标
        builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;//设置为点击状态栏消息后，该消息自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND;//设置为声音默认方式

        // Registers this style under builder ID 2, so it only affects pushes that select builder
        // 2.
        JPushInterface.setPushNotificationBuilder(2, builder);
    }

    private void initCrashLog() {
        //初始化,注意：只需要在主进程初始化！！！
        SpiderMan.init(this);
    }

    /**
     * X5 initialisation is asynchronous; onViewInitFinished reports whether the X5 core loaded,
     * while onCoreInitFinished does nothing.
     */
    public void initWebView() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                LogUtils.d("WebLibrary", " onViewInitFinished is " + isX5Core);//x5内核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            @Override
            public void onCoreInitFinished() {

            }
        };
        //x5內核初始化接口
        QbSdk.initX5Environment(BaseApplication.getAppContext(), cb);
    }


    /**
     * Chains BasicLibrary setup in order: bind this application, then MMKV, then the log file
     * named by the xlog_file_name string resource.
     */
    private void initLog() {
        BasicLibrary.getInstance()
                .init(this)
                .initMMKV()
                .initLog(this.getResources().getString(R.string.xlog_file_name), false, false);
    }

    /**
     * Shared by the lifecycle callbacks below: it becomes true on the first resume after a
     * background period, and false only when a stop finds the app no longer in the foreground.
     */
    public static boolean isForeground = false;

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        LogUtils.d("App", "onLowMemory 内存不足");
        System.gc();
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        super.onActivityResumed(activity);
        // Only the first resume after a background transition posts the event; resumes while
        // switching between activities find isForeground already true.
        if (!isForeground) {
            isForeground = true;
            //app回到前台
            EventBusManager.getInstance().post(new MessageEvent(EventBusConfig.ACTION_HOST_IP, 1));

            // Time spent in the background, only logged; on the very first resume
            // lastBackgroundAppTime is 0, so this equals the current epoch milliseconds.
            long time = System.currentTimeMillis() - lastBackgroundAppTime;
            LogUtils.d("currentTimeMillis :" + System.currentTimeMillis() + "--" + "lastBackgroundAppTime :" + lastBackgroundAppTime + "--" + "time :" + time);
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        super.onActivityPaused(activity);

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        super.onActivityStopped(activity);
        // Stopping one activity does not mean the app left the foreground, because another
        // activity may already be showing, so SystemUtils.isAppForeground is asked before the flag
        // is cleared.
        if (isForeground) {
            boolean isForegroundApp = SystemUtils.isAppForeground(this);
            if (!isForegroundApp) {
                isForeground = false;
                //app退到后台
                lastBackgroundAppTime = System.currentTimeMillis();
            }
        }
    }


}
