package com.belvira.nft.net.utils;

import java.util.HashSet;
import java.util.Set;

/**
 * The pages (keyed by their Activity's toString) that are showing the "busy" dialog, so it is shown
 * at most once per page.
 */
public class DialogUtils {

    private static final Set<String> busyPages = new HashSet<>();

    public static synchronized boolean isBusyShown(String key) {
        return busyPages.contains(key);
    }

    public static synchronized void addBusyPage(String key) {
        busyPages.add(key);
    }

    public static synchronized void removeBusyPage(String key) {
        busyPages.remove(key);
    }
}
