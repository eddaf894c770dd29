// Stand-in for the JPush Android client SDK (cn.jpush.android.service.JPushMessageReceiver). The
// push service that would send its broadcasts cannot run here, so nothing is dispatched; the
// callbacks the app overrides have empty default bodies.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
