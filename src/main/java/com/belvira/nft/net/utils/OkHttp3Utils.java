/*
 * Sends standalone GET and JSON POST requests through one lazily created OkHttpClient, whose
 * timeouts come from NetworkConfig. Each public call builds a request, copies the non-empty
 * headers and enqueues it. On the OkHttp callback thread the body is read and the response closed.
 * Then onSuccess or onFailure is posted through mainHandler, one of them for each request.
 */
package com.belvira.nft.net.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.belvira.nft.net.base.NetworkConfig;

import java.io.IOException;
import java.net.Proxy;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain requests to absolute URLs (app token, host probes, the H5 bridge), outside Retrofit and its
 * interceptors. Results come back on the main thread; a URL that cannot be parsed is an
 * onFailure(-1, ...).
 */
public class OkHttp3Utils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile, so the double-checked getInstance never hands another thread an instance that is
     * only partly built.
     */
    private static volatile OkHttp3Utils mInstance;

    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttp3Utils() {
        NetworkConfig networkConfig = NetworkConfig.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(networkConfig.getConnectTimeout(), networkConfig.getTimeUnit())
                .readTimeout(networkConfig.getReadTimeout(), networkConfig.getTimeUnit())
                .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getTimeUnit());
        if (networkConfig.getUseProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        client = builder.build();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads from both constructing it.
     */
    public static OkHttp3Utils getInstance(Context context) {
        if (mInstance == null) {
            synchronized (OkHttp3Utils.class) {
                if (mInstance == null) {
                    mInstance = new OkHttp3Utils();
                }
            }
        }
        return mInstance;
    }

    public void doGet(String url, Map<String, String> headers, NetCallback callback) {
        Request.Builder builder;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-http(s)
            // URL. The exception is caught and reported through the callback rather than thrown to
            // the caller.
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            failure(callback, -1, e.getMessage());
            return;
        }
        enqueue(addHeaders(builder, headers).get().build(), callback);
    }

    /**
     * A GET for the H5 game API; the caller supplies the signed headers.
     */
    public void doGameGet(String url, Map<String, String> headers, NetCallback callback) {
        doGet(url, headers, callback);
    }

    /**
     * Posts params as a JSON body.
     */
    public void doPost(String url, Map<String, String> headers, Map<String, Object> params, NetCallback callback) {
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            failure(callback, -1, e.getMessage());
            return;
        }
        // A null params map serializes to the JSON text null.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(params));
        enqueue(addHeaders(builder, headers).post(body).build(), callback);
    }

    private Request.Builder addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // Entries with a null or empty value are left out rather than sent empty. header()
                // replaces any earlier value under the same name.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private void enqueue(Request request, final NetCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failure(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String content;
                try {
                    // string() reads the whole body. The finally closes the response on every
                    // path, so the connection is released before any callback is posted.
                    content = response.body().string();
                } catch (IOException e) {
                    failure(callback, -1, e.getMessage());
                    return;
                } finally {
                    response.close();
                }
                // isSuccessful means a 2xx status. A 404, for example, posts onFailure(404, body
                // text), so msg carries the server's reply rather than an error description.
                if (response.isSuccessful()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(code, content);
                        }
                    });
                } else {
                    failure(callback, code, content);
                }
            }
        });
    }

    /**
     * Every failure path goes through here, so onFailure, like onSuccess, runs on the main looper
     * and not on the OkHttp thread.
     */
    private void failure(final NetCallback callback, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }

    public interface NetCallback {
        /**
         * code is the HTTP status of a non-2xx reply, or -1 when there was no reply.
         */
        void onFailure(int code, String msg);

        void onSuccess(int code, String content);
    }
}
