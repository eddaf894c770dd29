/*
 * Builds the OkHttp client and Retrofit instance from which API interfaces such as AppApi are
 * created. The lazily created singleton takes timeouts from NetworkConfig and applies a chain of
 * Host, Header, Token and Log interceptors, Gson conversion and RxJava2 call adapters. create
 * reuses the shared Retrofit, while createShortTimeout differs only in a fixed connect timeout of
 * 3 units.
 */
package com.belvira.nft.net;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.interceptor.HeaderInterceptor;
import com.belvira.nft.net.interceptor.HostInterceptor;
import com.belvira.nft.net.interceptor.LogInterceptor;
import com.belvira.nft.net.interceptor.TokenInterceptor;

import java.net.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds one shared OkHttpClient and Retrofit; createShortTimeout builds a separate client on each
 * call.
 */
public final class RetrofitHelper {

    /**
     * HttpClient
     */
    private final OkHttpClient client;

    /**
     * Retrofit
     */
    private Retrofit retrofit;

    /**
     * 获取HttpClient
     *
     * @return OkHttpClient
     */
    public OkHttpClient getClient() {
        return client;
    }

    /**
     * 设置 retrofit
     */
    private RetrofitHelper() {
        //Http client
        client = createClient();
        //Retrofit
        retrofit = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * OkHttp runs application interceptors in the order added, so LogInterceptor, added last, sees
     * the request after Host, Header and Token have run.
     */
    private OkHttpClient createClient() {
        NetworkConfig networkConfig = NetworkConfig.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true)
                .connectTimeout(networkConfig.getConnectTimeout(), networkConfig.getTimeUnit())
                .readTimeout(networkConfig.getReadTimeout(), networkConfig.getTimeUnit())
                .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getTimeUnit())
                .addInterceptor(new HostInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor());
        // When the config flag is set, Proxy.NO_PROXY makes connections go direct and ignore any
        // system proxy; otherwise OkHttp's default proxy selection applies.
        if (networkConfig.getUseProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder.build();
    }

    /**
     * 获得 RetrofitHelper
     *
     * @return RetrofitHelper 单例
     */
    public static RetrofitHelper getInstance() {

        // Locks on every call, not just the first; the first caller constructs the client, and
        // later callers get the same instance.
        synchronized (RetrofitHelper.class) {
            if (mInstance == null) {
                mInstance = new RetrofitHelper();
            }
        }

        return mInstance;
    }

    /**
     * volatile, so the constructed instance is visible across threads.
     */
    private static volatile RetrofitHelper mInstance = null;

    /**
     * 创建一个请求 API
     *
     * @param service 定义有 Retrofit 注解 API
     * @param <T>     定义
     * @return API 实例
     */
    public <T> T create(Class<T> service) {
        // Services created here share the single client with its interceptors and timeouts.
        return retrofit.create(service);
    }

    public <T> T createShortTimeout(Class<T> service) {
        // Each call allocates a new client with its own connection pool; keeping the returned
        // service avoids repeating that.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.baidu.com/")
                .client(createShortTimeoutClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    private OkHttpClient createShortTimeoutClient() {
        NetworkConfig networkConfig = NetworkConfig.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connect timeout is a fixed 3 in NetworkConfig's time unit, e.g. 3 seconds if that
        // unit is SECONDS; read and write timeouts match the shared client.
        builder.retryOnConnectionFailure(true)
                .connectTimeout(3, networkConfig.getTimeUnit())
                .readTimeout(networkConfig.getReadTimeout(), networkConfig.getTimeUnit())
                .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getTimeUnit())
                .addInterceptor(new HostInterceptor())
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new TokenInterceptor());
        builder.addInterceptor(new LogInterceptor());
        if (networkConfig.getUseProxy()) {
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder.build();
    }

}
