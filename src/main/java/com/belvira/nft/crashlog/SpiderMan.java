package com.belvira.nft.crashlog;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.braritec.android.basic.util.LogUtil;
import com.braritec.android.basic.util.LogUtils;

/**
 * Records uncaught exceptions in the app log. The handler writes the crash with the app and
 * device details, flushes the log, and then hands the exception on to the handler that was
 * installed before, so the platform still ends the process as usual.
 */
public class SpiderMan implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "SpiderMan";

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    private SpiderMan(Context context, Thread.UncaughtExceptionHandler previousHandler) {
        this.context = context;
        this.previousHandler = previousHandler;
    }

    /**
     * Installs the handler once; a second call keeps the first one.
     */
    public static synchronized void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current instanceof SpiderMan) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Thread.setDefaultUncaughtExceptionHandler(new SpiderMan(appContext, current));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            LogUtils.e(TAG, "crash in thread " + thread.getName() + "\r\n" + getInfo(), throwable);
            LogUtil.flush(true);
        } catch (Throwable ignored) {
            // Recording must never hide the crash itself.
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        } else {
            // No handler before this one (a plain JVM): report it the way the JVM would.
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            throwable.printStackTrace();
        }
    }

    private String getInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            sb.append("app: ").append(context.getPackageName())
                    .append(" ").append(info.versionName)
                    .append(" (").append(info.versionCode).append(")\r\n");
        } catch (Exception e) {
            sb.append("app: ").append(context.getPackageName()).append("\r\n");
        }
        sb.append("device: ").append(Build.BRAND).append(" ").append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE)
                .append(" (API ").append(Build.VERSION.SDK_INT).append(")");
        return sb.toString();
    }
}
