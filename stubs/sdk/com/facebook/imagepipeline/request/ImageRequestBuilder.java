// Stand-in for Facebook Fresco (com.facebook.imagepipeline.request.ImageRequestBuilder). This
// pipeline delivers only the fully decoded image, never progressive partial results, so the
// progressive-rendering setting has no effect.
package com.facebook.imagepipeline.request;

import android.net.Uri;

public class ImageRequestBuilder {

    private final Uri sourceUri;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setProgressiveRenderingEnabled(boolean enabled) {
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(sourceUri);
    }
}
