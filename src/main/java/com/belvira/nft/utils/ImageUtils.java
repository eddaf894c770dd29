package com.belvira.nft.utils;

import android.content.Context;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Image helpers.
 */
public class ImageUtils {

    /**
     * Compresses one image with Luban into the app cache directory; files under 100 KB are passed
     * on as they are. The result reaches the listener.
     */
    public static void onLubanCompress(Context context, File file, OnCompressListener listener) {
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }
}
