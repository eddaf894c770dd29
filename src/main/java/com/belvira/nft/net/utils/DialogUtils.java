package com.belvira.nft.net.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The pages (keyed by their Activity's toString) that are showing the "busy" dialog, so it is shown
 * at most once per page.
 */
public class DialogUtils {

    private static final Set<String> mParams = new HashSet<>();

    public static synchronized boolean getParams(String key) {
        return mParams.contains(key);
    }

    public static synchronized void addParams(String key) {
        mParams.add(key);
    }

    public static synchronized void removeParams(String key) {
        mParams.remove(key);
    }
}
