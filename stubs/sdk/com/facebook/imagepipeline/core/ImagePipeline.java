// Stand-in for Facebook Fresco (com.facebook.imagepipeline.core.ImagePipeline), whose real decoders
// are native. fetchDecodedImage downloads the request's URL with OkHttp on a background thread and
// decodes the body with BitmapFactory; subscribers hear of the result on their executor.
package com.facebook.imagepipeline.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike Fresco, which keeps decoded images in memory and disk caches, this stub caches nothing,
 * so every call downloads and decodes the image again and hands out a new reference.
 */
public class ImagePipeline {

    private final OkHttpClient client = new OkHttpClient();

    /** The caller context is only a tag in Fresco and is not used here. */
    public DataSource<CloseableReference<CloseableImage>> fetchDecodedImage(ImageRequest imageRequest, Object callerContext) {
        final FetchDataSource dataSource = new FetchDataSource();
        Request request;
        try {
            // OkHttp accepts only http and https URLs, so file, content and resource URIs, which
            // Fresco can load, fail at once here and reach subscribers as onFailure.
            request = new Request.Builder().url(imageRequest.getSourceUri().toString()).build();
        } catch (IllegalArgumentException e) {
            dataSource.finish(null);
            return dataSource;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dataSource.finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap bitmap = null;
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        bitmap = BitmapFactory.decodeStream(body.byteStream());
                    }
                }
                dataSource.finish(bitmap != null ? CloseableReference.of(new CloseableImage(bitmap)) : null);
            }
        });
        return dataSource;
    }

    /** Ends once, with a result or (null) a failure, then tells every subscriber. */
    private static class FetchDataSource implements DataSource<CloseableReference<CloseableImage>> {
        private final List<DataSubscriber<CloseableReference<CloseableImage>>> subscribers = new ArrayList<>();
        private final List<Executor> executors = new ArrayList<>();
        private boolean finished;
        private CloseableReference<CloseableImage> result;

        @Override
        public synchronized CloseableReference<CloseableImage> getResult() {
            return result;
        }

        @Override
        public void subscribe(DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
            synchronized (this) {
                if (!finished) {
                    subscribers.add(subscriber);
                    executors.add(executor);
                    return;
                }
            }
            tell(subscriber, executor);
        }

        void finish(CloseableReference<CloseableImage> value) {
            List<DataSubscriber<CloseableReference<CloseableImage>>> toTell;
            List<Executor> on;
            synchronized (this) {
                finished = true;
                result = value;
                toTell = new ArrayList<>(subscribers);
                on = new ArrayList<>(executors);
                subscribers.clear();
                executors.clear();
            }
            for (int i = 0; i < toTell.size(); i++) {
                tell(toTell.get(i), on.get(i));
            }
        }

        private void tell(final DataSubscriber<CloseableReference<CloseableImage>> subscriber, Executor executor) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (getResult() != null) {
                        subscriber.onNewResult(FetchDataSource.this);
                    } else {
                        subscriber.onFailure(FetchDataSource.this);
                    }
                }
            });
        }
    }
}
