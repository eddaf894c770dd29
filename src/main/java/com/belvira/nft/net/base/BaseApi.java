package com.belvira.nft.net.base;

import com.belvira.nft.net.interceptor.HeaderInterceptor;
import com.belvira.nft.net.interceptor.HostInterceptor;
import com.belvira.nft.net.interceptor.LogInterceptor;

import java.net.Proxy;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A Retrofit service of its own client, for calls that must not pass through TokenInterceptor
 * (the token refresh). Requests go through the host, header and log interceptors like
 * RetrofitHelper's.
 */
public abstract class BaseApi<T> {

    private T service;

    public abstract Class<T> getHttpServiceClass();

    public synchronized T getService() {
        if (service == null) {
            NetworkConfig networkConfig = NetworkConfig.getInstance();
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(networkConfig.getConnectTimeout(), networkConfig.getTimeUnit())
                    .readTimeout(networkConfig.getReadTimeout(), networkConfig.getTimeUnit())
                    .writeTimeout(networkConfig.getWriteTimeout(), networkConfig.getTimeUnit())
                    .addInterceptor(new HostInterceptor())
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new LogInterceptor());
            if (networkConfig.getUseProxy()) {
                builder.proxy(Proxy.NO_PROXY);
            }
            // The same placeholder base as RetrofitHelper; HostInterceptor replaces it.
            service = new Retrofit.Builder()
                    .baseUrl("https://www.baidu.com/")
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(getHttpServiceClass());
        }
        return service;
    }
}
