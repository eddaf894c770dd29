// Stand-in for Facebook Fresco (com.facebook.imagepipeline.image.CloseableImage): a decoded image.
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

public class CloseableImage {

    private final Bitmap bitmap;

    public CloseableImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }
}
