package com.belvira.nft.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.server.OriServer;
import com.belvira.nft.ui.login.LoginActivity;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.regex.Pattern;

public class AppUtils {

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The manifest meta-data value of key, or null when it is absent.
     */
    public static String getAppChannel(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Points the network layer at the app's server.
     */
    public static void setNetwork() {
        NetworkConfig.getInstance().setServer(new OriServer());
    }

    /**
     * Errors RxJava cannot deliver (e.g. thrown inside an onNext) are logged instead of crashing
     * the app.
     */
    public static void setRxJavaErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LogUtils.e("RxJava", throwable);
            }
        });
    }

    /**
     * The app id sent in the "app-id" header; every channel uses the default id "2".
     */
    public static String getAppId(String channel) {
        return "2";
    }

    public static String getAppVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName != null ? versionName : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * Logs out: clears the stored member and user data and returns to the login screen.
     */
    public static void exitAppAndGoLogin(Activity activity) {
        UserInfoUtils.getInstance().saveMemberData("");
        UserInfoUtils.getInstance().saveUserInfoData("");
        LoginActivity.startLoginActivity(activity);
        AppManager.getAppManager().popUntilActivity(LoginActivity.class);
    }
}
