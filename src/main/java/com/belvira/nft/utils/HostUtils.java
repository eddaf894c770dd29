package com.belvira.nft.utils;

import android.text.TextUtils;

import com.braritec.android.basic.util.SPDeviceUtil;
import com.belvira.nft.net.server.OriServer;

/**
 * The working host for the app token and the host probe. It defaults to the server setting
 * (@string/server_url) until a probed host is saved.
 */
public class HostUtils {

    private static final String KEY_HOST_URL = "host_url";
    private static final HostUtils mInstance = new HostUtils();

    /**
     * Path probed on each candidate host (a host without the trailing "/"); a working host answers
     * "1".
     */
    public String host_txt = "/host.txt";

    public static HostUtils getInstance() {
        return mInstance;
    }

    /**
     * The working host, ending in "/".
     */
    public String getUrl() {
        String url = SPDeviceUtil.getInstance().getString(KEY_HOST_URL);
        return TextUtils.isEmpty(url) ? new OriServer().getUrl(1) : url;
    }

    public void setUrl(String url) {
        SPDeviceUtil.getInstance().putString(KEY_HOST_URL, url);
    }
}
