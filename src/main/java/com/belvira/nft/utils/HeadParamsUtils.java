package com.belvira.nft.utils;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The parameters of the request about to be sent, shared with HeaderInterceptor, and the strings it
 * signs: "k1=v1&k2=v2&...&" in ascending key order (HeaderInterceptor drops the last '&').
 */
public class HeadParamsUtils {

    private static SortedMap<String, Object> mParams = new TreeMap<String, Object>();

    public static synchronized SortedMap<String, Object> getmParams() {
        return mParams;
    }

    public static synchronized void setmParams(SortedMap<String, Object> params) {
        mParams = params;
    }

    /**
     * The string to sign for a body request; "" for null or no parameters.
     */
    public static String getRequestParamsKey(SortedMap<String, Object> params) {
        return buildKey(params);
    }

    /**
     * The string to sign for a GET, PUT or DELETE request; "" for null or no parameters.
     */
    public static String getRequestGetParamsKey(SortedMap<String, Object> params) {
        return buildKey(params);
    }

    private static String buildKey(SortedMap<String, Object> params) {
        if (params == null) {
            return "";
        }
        StringBuilder key = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            key.append(entry.getKey()).append('=').append(String.valueOf(entry.getValue())).append('&');
        }
        return key.toString();
    }
}
