/*
 * headers builds the header block with the token values masked, and requestBody decodes the body
 * text. intercept joins them into one info entry before proceeding, then writes a second entry
 * when the reply arrives. A failed call gets an error entry instead, and the same IOException is
 * rethrown to the caller.
 */
package com.belvira.nft.net.interceptor;

import com.braritec.android.basic.util.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Logs each request (method, final URL, headers, body) and its response (code, time, body). The
 * response body is peeked, not consumed, and the response is returned unchanged. Token header
 * values are not logged.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtils.i(TAG, "--> " + request.method() + " " + request.url() + "\n" + headers(request) + requestBody(request));
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtils.e(TAG, "<-- HTTP FAILED " + request.url() + " : " + e);
            throw e;
        }
        // The nanosecond difference divided by 1,000,000 gives whole milliseconds, truncated. For
        // example, 2,750,000 ns is logged as 2ms.
        long ms = (System.nanoTime() - start) / 1000000L;
        // With a Long.MAX_VALUE limit, the whole body is copied into memory whatever its size, and
        // the caller can still read it afterwards.
        LogUtils.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms)\n"
                + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }

    /**
     * The request headers, with the values of the login tokens left out.
     */
    private String headers(Request request) {
        StringBuilder text = new StringBuilder();
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            String name = headers.name(i);
            // The name match ignores case, so "Token" or "ACCESS_TOKEN" are masked too. Only these
            // two names are hidden.
            boolean secret = name.equalsIgnoreCase("token") || name.equalsIgnoreCase("access_token");
            text.append(name).append(": ").append(secret ? "(hidden)" : headers.value(i)).append('\n');
        }
        return text.toString();
    }

    private String requestBody(Request request) throws IOException {
        RequestBody body = request.body();
        if (body == null) {
            return "";
        }
        Buffer buffer = new Buffer();
        // The body is copied into a separate buffer only to make the log text.
        body.writeTo(buffer);
        MediaType contentType = body.contentType();
        // charset(UTF8) gives the charset named by the content type, or UTF-8 when it names none.
        // The outer check covers a body with no content type at all.
        Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;
        return buffer.readString(charset != null ? charset : UTF8);
    }
}
