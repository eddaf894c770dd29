// Stand-in for the awen PhotoPick library (com.awen.photo.FrescoImageLoader): initialises the image
// pipeline (see the Fresco stand-in) and keeps the context as the library's context.
package com.awen.photo;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoImageLoader {

    public static void init(Context context) {
        Awen.sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Fresco.initialize(context);
    }
}
