/*
 * Wraps Glide so that callers pass one array for both the loading image and the failure image; the
 * single shared instance holds no state of its own.
 */
package com.braritec.android.basic.util.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views through Glide.
 */
public class ImageLoader {

    private static final ImageLoader sInstance = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        return sInstance;
    }

    /**
     * @param placeholderAndErrorRes [0] shown while loading, [1] (or [0] if absent) when the url
     *                               is missing or fails
     */
    public void load(Context context, String url, ImageView target, int[] placeholderAndErrorRes) {
        RequestOptions options = new RequestOptions();
        // With a null or empty array, no placeholder, error or fallback is set. For example, {a}
        // uses a for all three, while {a, b, c} shows a while loading and b on failure or a null
        // url, and ignores c.
        if (placeholderAndErrorRes != null && placeholderAndErrorRes.length > 0) {
            int placeholder = placeholderAndErrorRes[0];
            int error = placeholderAndErrorRes.length > 1 ? placeholderAndErrorRes[1] : placeholder;
            options = options.placeholder(placeholder).error(error).fallback(error);
        }
        // Glide.with(context) ties the request to that context's lifecycle, and into an ImageView
        // is expected on the main thread.
        Glide.with(context).load(url).apply(options).into(target);
    }
}
