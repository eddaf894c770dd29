// Stand-in for the JPush Android client SDK (cn.jpush.android.api.CustomPushNotificationBuilder):
// a notification style with a custom layout. No push notification is ever shown here.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {

    public int layoutIconDrawable;

    public CustomPushNotificationBuilder(Context context, int layoutId, int layoutIconId, int layoutTitleId, int layoutContentId) {
        super(context);
    }
}
