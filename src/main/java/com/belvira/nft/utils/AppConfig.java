package com.belvira.nft.utils;

import android.text.TextUtils;

import com.braritec.android.basic.util.SPDeviceUtil;

import java.util.UUID;

/**
 * App-wide settings: the AES key setting, the install channel and a stable device id.
 */
public class AppConfig {

    /**
     * The AES key setting of AesUtil (a placeholder, like the app's other YOUR_ settings).
     */
    public static final String AES_KEY = "YOUR_AES_KEY";

    private static final String KEY_DEVICE_ID = "app_device_id";
    private static String channel;

    public static void setChannel(String channel) {
        AppConfig.channel = channel;
    }

    /**
     * A random id made on first use and kept in device storage; never null.
     */
    public static synchronized String getDeviceId() {
        String deviceId = SPDeviceUtil.getInstance().getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SPDeviceUtil.getInstance().putString(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }
}
