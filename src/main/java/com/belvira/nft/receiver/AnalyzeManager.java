/*
 * Inspects push-related Intents. Callers such as the background service get a single shared
 * instance through getInstance and pass it a Context and an Intent. The instance pulls the
 * notification bundles out by their extra keys and logs the opened-notification bundle. When the
 * action is the notification-opened action, it logs again.
 */
package com.belvira.nft.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.PreconditionsUtil;

public class AnalyzeManager {

    private static final String TAG = "BOBOJpushReceiver";

    private static AnalyzeManager instance;

    private AnalyzeManager() {

    }

    public static AnalyzeManager getInstance() {


        // The class lock is held around the null check, so concurrent first callers end up sharing
        // one instance.
        synchronized (AnalyzeManager.class) {
            if (instance == null) {
                synchronized (AnalyzeManager.class) {
                    instance = new AnalyzeManager();
                }
            }
        }

        return instance;
    }


    public void analyze(Context context, Intent intent) {

        LogUtils.d(TAG, "postIntentService analyze: " + intent);
        // When PreconditionsUtil reports the Intent as empty, nothing is read or logged after the
        // first line.
        if (PreconditionsUtil.isNotEmpty(intent)) {

            Bundle registrationBundle = intent.getBundleExtra("cn.jpush.android.intent.REGISTRATION");
            Bundle messageBundle = intent.getBundleExtra("cn.jpush.android.intent.MESSAGE_RECEIVED");
            Bundle receivedBundle = intent.getBundleExtra("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
            Bundle openedBundle = intent.getBundleExtra("cn.jpush.android.intent.NOTIFICATION_OPENED");
            LogUtils.d(TAG, "postIntentService notificationBundleOpen : " + openedBundle);
            String action = intent.getAction();


            if (PreconditionsUtil.isNotEmpty(action) && action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
                LogUtils.d(TAG, "postIntentService notificationBundleOpen 22: ");
                //点击通知
                LogUtils.d(TAG, "处理点击通知消息");

            }
        }
    }


}
