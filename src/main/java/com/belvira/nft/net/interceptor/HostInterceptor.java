package com.belvira.nft.net.interceptor;

import com.belvira.nft.net.base.NetworkConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Retrofit builds every request on a placeholder base URL and marks it with a "host_type"
 * header. This interceptor puts the request on the server's base for that type
 * (NetworkConfig.getServer().getUrl(type)), keeping the relative path and query, and drops the
 * header. Requests without the header pass unchanged.
 */
public class HostInterceptor implements Interceptor {

    private static final String HOST_TYPE = "host_type";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String hostType = request.header(HOST_TYPE);
        if (hostType == null) {
            return chain.proceed(request);
        }
        int type;
        try {
            type = Integer.parseInt(hostType.trim());
        } catch (NumberFormatException e) {
            type = 1;
        }
        String base = NetworkConfig.getInstance().getServer().getUrl(type);
        HttpUrl url = request.url();
        // The placeholder base is the root, so the path after its leading "/" is the relative one.
        String query = url.encodedQuery();
        HttpUrl newUrl = HttpUrl.parse(base + url.encodedPath().substring(1) + (query != null ? "?" + query : ""));
        if (newUrl == null) {
            throw new IOException("Bad server base URL: " + base);
        }
        return chain.proceed(request.newBuilder().url(newUrl).removeHeader(HOST_TYPE).build());
    }
}
