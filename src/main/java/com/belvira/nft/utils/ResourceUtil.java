/*
 * Resolves colour resource ids to colour ints through the application context. That context is
 * captured once, in a soft reference, when the class is first loaded.
 */
package com.belvira.nft.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.braritec.android.basic.base.BaseApplication;

import java.lang.ref.SoftReference;

public class ResourceUtil {

    private static SoftReference<Context> context;
    static {
        context = new SoftReference<>(BaseApplication.getAppContext());
    }



    /**
     * 通过应用上下文获取颜色值
     */
    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(context.get(), colorId);
    }

}
