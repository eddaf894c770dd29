package com.braritec.android.basic;

import android.content.Context;

import com.braritec.android.basic.base.BaseApplication;
import com.braritec.android.basic.util.LogUtil;
import com.tencent.mmkv.MMKV;

/**
 * Entry point of the basic library: holds the application context and starts the key-value store
 * and the file logger. App does init(this).initMMKV().initLog(...) in its main process only.
 */
public final class BasicLibrary {

    private static volatile BasicLibrary sInstance;

    private Context mContext;

    private BasicLibrary() {
    }

    public static BasicLibrary getInstance() {
        if (sInstance == null) {
            synchronized (BasicLibrary.class) {
                if (sInstance == null) {
                    sInstance = new BasicLibrary();
                }
            }
        }
        return sInstance;
    }

    public BasicLibrary init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    /**
     * Must run before SPUtil or SPDeviceUtil is first used: both open their stores in static
     * initialisers.
     */
    public BasicLibrary initMMKV() {
        MMKV.initialize(getContext());
        return this;
    }

    /**
     * Starts writing day files named "&lt;logFileName&gt;_yyyyMMdd.log" besides logcat.
     *
     * @param debug     true also writes debug and verbose lines to the file (info and up otherwise)
     * @param syncWrite true writes every line through to the file at once, false buffers until
     *                  {@link LogUtil#flush(boolean)}
     */
    public BasicLibrary initLog(String logFileName, boolean debug, boolean syncWrite) {
        LogUtil.init(getContext(), logFileName, debug, syncWrite);
        return this;
    }

    /**
     * The application context; outside the main process (where init is never called) the one
     * BaseApplication keeps.
     */
    public Context getContext() {
        return mContext != null ? mContext : BaseApplication.getAppContext();
    }
}
