package com.belvira.nft.utils;

import android.os.Handler;
import android.os.Looper;

import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.net.base.NetworkConfig;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Stores a file under an object key. The app's object storage is the app server itself: the file
 * is sent as the raw body of
 *
 *     PUT {server}api.php/v1/files/object/{objectKey}
 *
 * (server = OriServer.getUrl(1); each "/"-separated part of the key is one URL path segment). The
 * server answers with the usual envelope, code 2000 meaning stored.
 *
 * The upload runs on an OkHttp thread, so UploadFile may be called from any thread. Progress
 * (whole percent, only when it changes) and success (with the object key) are delivered on the
 * main thread. A failure is only logged: the view has no failure callback.
 */
public class HuaweiyunUploadFile {
    private static final String TAG = "HuaweiyunUploadFile";

    /**
     * Key prefix of log-file uploads.
     */
    public static final String PATH_NAME_LOG = "log/";

    private static final String UPLOAD_PATH = "api.php/v1/files/object";
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private static OkHttpClient client;

    private final HuaweiYunUploadView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HuaweiyunUploadFile(HuaweiYunUploadView view) {
        this.view = view;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            NetworkConfig config = NetworkConfig.getInstance();
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.getConnectTimeout(), config.getTimeUnit())
                    .readTimeout(config.getReadTimeout(), config.getTimeUnit())
                    .writeTimeout(config.getWriteTimeout(), config.getTimeUnit())
                    .build();
        }
        return client;
    }

    public void UploadFile(final String objectKey, File file) {
        if (file == null || !file.isFile()) {
            LogUtils.e(TAG, "upload failed, no file: " + file);
            return;
        }
        HttpUrl base = HttpUrl.parse(NetworkConfig.getInstance().getServer().getUrl(1));
        if (base == null || objectKey == null || objectKey.isEmpty()) {
            LogUtils.e(TAG, "upload failed, bad server url or key: " + objectKey);
            return;
        }
        HttpUrl url = base.newBuilder()
                .addPathSegments(UPLOAD_PATH)
                .addPathSegments(objectKey)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .put(new ProgressRequestBody(file))
                .build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG, "upload failed: " + objectKey, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                if (!response.isSuccessful() || !isCodeSuccess(body)) {
                    LogUtils.e(TAG, "upload failed: " + objectKey + ", http " + response.code() + ", " + body);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        view.uploadSuccess(objectKey);
                    }
                });
            }
        });
    }

    private static boolean isCodeSuccess(String body) {
        try {
            return new JSONObject(body).optInt("code", -1) == 2000;
        } catch (Exception e) {
            return false;
        }
    }

    private void postProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.uploadOnProgress(progress);
            }
        });
    }

    /**
     * The file as the request body, reporting the share written so far.
     */
    private class ProgressRequestBody extends RequestBody {
        private final File file;

        ProgressRequestBody(File file) {
            this.file = file;
        }

        @Override
        public MediaType contentType() {
            return OCTET_STREAM;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = contentLength();
            long written = 0;
            int lastPercent = -1;
            Buffer buffer = new Buffer();
            try (Source source = Okio.source(file)) {
                long read;
                while ((read = source.read(buffer, 8192)) != -1) {
                    sink.write(buffer, read);
                    written += read;
                    int percent = total > 0 ? (int) (written * 100 / total) : 100;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(percent);
                    }
                }
            }
        }
    }

    public interface HuaweiYunUploadView {
        void uploadSuccess(String path);

        void uploadOnProgress(int progress);
    }
}
