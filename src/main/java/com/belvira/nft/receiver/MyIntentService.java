/*
 * Runs push analysis off the main thread. IntentService queues each started Intent and hands them
 * one at a time to onHandleIntent on its worker thread. That method forwards each Intent to the
 * shared AnalyzeManager, and the service stops itself once the queue drains. The other lifecycle
 * overrides only log before or after delegating to the superclass.
 */
package com.belvira.nft.receiver;

import android.app.IntentService;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ThreadUtil;

public class MyIntentService extends IntentService {


    private static final String TAG = "MyIntentService";

    public MyIntentService() {
        // This string becomes the name of the worker thread.
        super("MyIntentServiceName");
    }


    //注意onCreate 方法回调的时机
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.d(TAG, "onCreate");
    }


    //注意onStartCommand 方法回调的时机

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        LogUtils.d(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public void onStart(@Nullable Intent intent, int startId) {

        super.onStart(intent, startId);
        LogUtils.d(TAG, "onStart");
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        LogUtils.d(TAG, "onHandleIntent mainThread:" + ThreadUtil.isMainThread());


        AnalyzeManager.getInstance().analyze(this, intent);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestory");
    }
}
