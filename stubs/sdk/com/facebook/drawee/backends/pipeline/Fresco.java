// Stand-in for Facebook Fresco (com.facebook.drawee.backends.pipeline.Fresco), whose image pipeline
// needs native libraries that cannot load here. initialize() sets up the replacement ImagePipeline,
// which fetches with OkHttp and decodes with BitmapFactory.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipeline;

public class Fresco {

    private static volatile ImagePipeline sImagePipeline;

    public static synchronized void initialize(Context context) {
        if (sImagePipeline == null) {
            sImagePipeline = new ImagePipeline();
        }
    }

    /** The pipeline set up by initialize(); null before that. */
    public static ImagePipeline getImagePipeline() {
        return sImagePipeline;
    }
}
