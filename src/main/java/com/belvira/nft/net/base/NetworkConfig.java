package com.belvira.nft.net.base;

import com.belvira.nft.net.server.OriServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide network settings: the server, the timeouts (in seconds), the proxy switch, the
 * header set last published by HeaderInterceptor and the token-reset listener.
 */
public class NetworkConfig {

    private static final NetworkConfig mInstance = new NetworkConfig();

    private volatile OriServer server;
    private final long connectTimeout = 15;
    private final long readTimeout = 20;
    private final long writeTimeout = 20;
    /**
     * True makes RetrofitHelper use Proxy.NO_PROXY, so requests bypass any system proxy.
     */
    private final boolean useProxy = true;
    /**
     * A copy of the published headers; values may be null, so this is not a ConcurrentHashMap.
     */
    private final Map<String, String> headers = new HashMap<>();
    private OnResetTokenListener onResetTokenListener;

    private NetworkConfig() {
    }

    public static NetworkConfig getInstance() {
        return mInstance;
    }

    public void setServer(OriServer server) {
        this.server = server;
    }

    /**
     * Never null: falls back to an OriServer when none was set (e.g. a screen restored without
     * WelComeActivity having run).
     */
    public OriServer getServer() {
        if (server == null) {
            synchronized (this) {
                if (server == null) {
                    server = new OriServer();
                }
            }
        }
        return server;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public TimeUnit getTimeUnit() {
        return TimeUnit.SECONDS;
    }

    public boolean getUseProxy() {
        return useProxy;
    }

    /**
     * Replaces the published headers with a copy of the given map.
     */
    public NetworkConfig headers(Map<String, String> headers) {
        synchronized (this.headers) {
            this.headers.clear();
            if (headers != null) {
                this.headers.putAll(headers);
            }
        }
        return this;
    }

    public NetworkConfig header(String key, String value) {
        synchronized (headers) {
            headers.put(key, value);
        }
        return this;
    }

    public String getHeader(String key) {
        synchronized (headers) {
            return headers.get(key);
        }
    }

    /**
     * A copy of the published headers. The value type is left to the caller, which reads them
     * either as Strings or as Objects.
     */
    @SuppressWarnings("unchecked")
    public <V> Map<String, V> getHeaders() {
        synchronized (headers) {
            return (Map<String, V>) new HashMap<>(headers);
        }
    }

    public OnResetTokenListener getOnResetTokenListener() {
        return onResetTokenListener;
    }

    public void setOnResetTokenListener(OnResetTokenListener onResetTokenListener) {
        this.onResetTokenListener = onResetTokenListener;
    }

    public interface OnResetTokenListener {
        void onResetToken(String token, String refreshToken);
    }
}
