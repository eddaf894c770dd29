/*
 * Receives JPush SDK callbacks. onRegister saves a non-empty registration id to private shared
 * preferences. onAliasOperatorResult logs the outcome of alias requests, choosing the case by the
 * sequence number the request was sent with. Both methods call through to the JPushMessageReceiver
 * superclass.
 */
package com.belvira.nft.receiver;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.braritec.android.basic.util.LogUtils;

public class OfficialJpushReceiver extends JPushMessageReceiver {


    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);


        if (!TextUtils.isEmpty(registrationId)) {
            LogUtils.d("jpush", "OfficialJpushReceiver :" + registrationId);
            // The id is stored under the key registration_id in the registration_id_mode file.
            // apply updates memory at once and writes to disk in the background, and a later
            // registration overwrites the value.
            SharedPreferences sharedPreferences = context.getSharedPreferences("registration_id_mode", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("registration_id", registrationId).apply();
            LogUtils.i("JPush", "deviceUid :" + registrationId);
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        switch (jPushMessage.getSequence()) {
            // set alias
            case 1:
                // An error code of zero means success; any other code is logged as a failure
                // without further detail.
                if (jPushMessage.getErrorCode() == 0) {
                    LogUtils.d("jpush", "设置Alias成功");
                } else {
                    LogUtils.d("jpush", "设置Alias失败");
                }
                break;
            // delete alias
            case 2:
                if (jPushMessage.getErrorCode() == 0) {
                    LogUtils.d("jpush", "删除Alias成功");
                } else {
                    LogUtils.d("jpush", "删除Alias失败");
                }
                break;
            // get alias
            case 3:
                if (jPushMessage.getErrorCode() == 0) {
                    LogUtils.d("jpush", "Alias为：" + jPushMessage.getAlias());
                } else {
                    LogUtils.d("jpush", "获取Alias失败");
                }
                break;
        }
        // Sequence numbers other than 1 to 3 match no case and go straight to this superclass
        // call.
        super.onAliasOperatorResult(context, jPushMessage);
    }

}
