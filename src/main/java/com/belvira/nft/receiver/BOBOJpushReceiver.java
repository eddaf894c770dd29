/*
 * Handles push broadcasts. onReceive logs the action and the title, alert and extra fields of the
 * extras. When the user opens a notification, it brings MainActivity forward, but only if user
 * info and a token are present. Any exception raised along this path is caught and logged, so it
 * does not escape onReceive.
 */
package com.belvira.nft.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.PreconditionsUtil;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.utils.UserInfoUtils;

public class BOBOJpushReceiver extends BroadcastReceiver {

    private static final String TAG = "BOBOJpushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle bundle;
        try {
            String action = intent.getAction();
            bundle = intent.getExtras();
            // Broadcasts without extras are ignored before any logging happens.
            if (bundle == null) {
                return;
            }
            printBundle(action, bundle);


            if (PreconditionsUtil.isNotEmpty(action) && action.equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
                //点击通知
                LogUtils.d(TAG, "处理点击通知消息");
                //判断是否登录，没有登录就不处理推送消息
                if (UserInfoUtils.getInstance().getUserInfoBean() != null && !TextUtils.isEmpty(UserInfoUtils.getInstance().getToken())) {
                    // The top activity is used as the launch context; if no activity is in front,
                    // nothing is started.
                    Activity activity = AppManager.getAppManager().getTopActivity();
                    if (activity != null) {
                        Intent intentEntrance = new Intent(activity, MainActivity.class);
                        // The flags start MainActivity in a new or existing task and let Android
                        // reset that task when it is brought to the front.
                        intentEntrance.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        activity.startActivity(intentEntrance);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "Exception :" + e);
        }
    }

    private void postIntentService(String jpushType, Context context, Intent intent) {

        LogUtils.d(TAG, "postIntentService jpushType: " + jpushType + "--intent :" + intent);


        AnalyzeManager.getInstance().analyze(context, intent);
    }


    private static void printBundle(String action, Bundle bundle) {

        // The next three lines pull out the JPush notification title, alert text and extra
        // payload; a missing key is logged as null.
        LogUtils.d(TAG, "action：[" + action + "],bundle：[" + bundle.toString() + "]");

        LogUtils.d(TAG, "title : " + bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE"));
        LogUtils.d(TAG, "message : " + bundle.getString("cn.jpush.android.ALERT"));
        LogUtils.d(TAG, "extra : " + bundle.getString("cn.jpush.android.EXTRA"));

    }


}
