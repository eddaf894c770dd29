// Stand-in for the JPush Android client SDK (cn.jpush.android.api.JPushInterface). The push service
// cannot run here (no JPush core, no server connection), so the app's calls do nothing and no
// registration id is ever issued.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    /** Push is never stopped by this stand-in. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    /** No registration with the push server takes place, so the id is always empty. */
    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    /** No alias result is ever reported back, as there is no push server to confirm it. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
