// Stand-in for the JPush Android client SDK (cn.jpush.android.api.BasicPushNotificationBuilder):
// the notification style settings the app fills in. No push notification is ever shown here.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
