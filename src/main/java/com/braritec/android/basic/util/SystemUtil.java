/*
 * Reads the screen's size in pixels from the context's current display metrics; nothing is cached,
 * so each call gets the values at that moment.
 */
package com.braritec.android.basic.util;

import android.content.Context;

/**
 * Screen size in px.
 */
public class SystemUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
