/*
 * Delivers one result from an Rx request to an OnNext callback and turns every failure into a
 * Response with a status code. Successful items go through handle, which stores the gap between
 * device and server clocks before calling the listener. In onError the throwable's type picks a
 * fixed JSON body, or for HTTP errors the server's own body or its status code, and only an
 * OnNextOnError listener receives it. Connection, unknown-host and timeout failures also post an
 * event asking for a host switch.
 */
package com.belvira.nft.net.rx.subscriber;

import com.awen.photo.photopick.bean.MessageEvent;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.IFResult;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.rx.callback.OnNext;
import com.belvira.nft.net.rx.callback.OnNextOnError;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.apache.http.conn.ConnectTimeoutException;

public class QuietSubscriber<T> extends ResourceSubscriber<T> {
    private OnNext<T> mNextListener;

    /**
     * Templates parsed into a Response for the listener; the HTTP branch swaps in the real status
     * code by text replace.
     */
    private final String ERROR_RESPONSE = "{\"status\":404,\"msg\":\"网络异常，请检查网络\",\"data\":null}";
    private final String BUSY_RESPONSE = "{\"status\":500,\"msg\":\"网络异常，请检查网络\",\"data\":null}";
    private final String ERROR_NET_WORD = "{\"status\":10001,\"msg\":\"网络异常，请检查网络\",\"data\":null}";   //无网络
    private final String ERROR_JSON_DATA = "{\"status\":10002,\"msg\":\"网络异常，请检查网络\",\"data\":null}";   //json json转换错误
    private final String ERROR_CONNECT_TIMEOUT = "{\"status\":10003,\"msg\":\"网络异常，请检查网络\",\"data\":null}";   //ConnectTimeoutException 链接超时
    private final String ERROR_SOCKET_TIMEOUT = "{\"status\":10004,\"msg\":\"网络异常，请检查网络\",\"data\":null}";   //SocketTimeoutException 请求超时
    private final String ERROR_OTHER = "{\"status\":10005,\"msg\":\"网络异常，请检查网络\",\"data\":null}";   //其他网络问题

    public int socketTimeFailCount = 0;//请求超时的次数
    private int socketTimeFailMaxTime = 3;//最大超时次数


    public QuietSubscriber(OnNext<T> nextListener) {
        mNextListener = nextListener;
    }

    @Override
    protected void onStart() {
        // Only one item is requested, so the subscriber expects a single response per request.
        request(1);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        LogUtils.i("QuietSubscriber :", "onError :" + e.getMessage());

        if (e instanceof HttpException) {
            ResponseBody responseBody = ((HttpException) e).response().errorBody();
            try {
                String errorString = responseBody.string();
                // A JSON error body is passed through as parsed, except that codes of 500 and up
                // are replaced by BUSY_RESPONSE with status 500.
                if (isJson(errorString)) {
                    Response response = new Gson().fromJson(errorString, Response.class); //json形式就解析数据
                    if (response != null) {
                        if (((HttpException) e).response().code() >= 500) {
                            formJson(BUSY_RESPONSE);
                        } else if (mNextListener instanceof OnNextOnError) {
                            ((OnNextOnError) mNextListener).onError(response);
                        }
                        return;
                    }
                }
                // Non-JSON body: a code starting with 5 keeps the 404 template with its status set
                // to the code, so 502 gives status 502; any other code replaces 10001 in
                // ERROR_NET_WORD, so 403 gives status 403.
                String responseCode = String.valueOf(((HttpException) e).response().code());
                if (responseCode.indexOf("5", 0) == 0) { //5开头的http状态码
                    formJson(ERROR_RESPONSE.replace("404", responseCode));
                } else {
                    formJson(ERROR_NET_WORD.replace("10001", responseCode));
                }

            } catch (IOException e1) {
                // A failed read of the body is only printed; the listener gets no error.
                e1.printStackTrace();
            }
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            LogUtils.e("QuietSubscriber :", "onError UnknownHostException");
            formJson(ERROR_NET_WORD);
            // Network-level failures also ask event bus listeners to switch the server host; JSON
            // syntax errors and other exceptions do not.
            changeHostUrl();
        } else if (e instanceof JsonSyntaxException) {
            formJson(ERROR_JSON_DATA);
        } else if (e instanceof ConnectTimeoutException) {
            formJson(ERROR_CONNECT_TIMEOUT);
            changeHostUrl();
        } else if (e instanceof SocketTimeoutException) {
            formJson(ERROR_SOCKET_TIMEOUT);
            changeHostUrl();
        } else {
            formJson(ERROR_OTHER);
        }
    }

    /**
     * 通知切换服务器地址
     */
    public void changeHostUrl() {
        EventBusManager.getInstance().post(new MessageEvent(EventBusConfig.ACTION_HOST_URL));
    }

    /**
     * A parse failure means the body is treated as plain text and only its HTTP code is reported.
     */
    private boolean isJson(String string) {
        try {
            JsonParser jsonParser = new JsonParser();
            jsonParser.parse(string);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }

    /**
     * Listeners that are plain OnNext get nothing, so errors are silently dropped for them.
     */
    private void formJson(String string) {
        if (mNextListener instanceof OnNextOnError) {
            Response response = new Gson().fromJson(string, Response.class);
            ((OnNextOnError) mNextListener).onError(response);
        }
    }

    @Override
    public void onNext(T t) {
        handle(t);
    }

    /**
     * t must implement IFResult, as the cast throws ClassCastException otherwise. A null listener
     * ends in onError's catch-all branch and, with no listener to call, only a log line.
     */
    public void handle(T t) {
        if (mNextListener == null) {
            onError(new Exception("The call nextListener is null"));
            return;
        }
        long timestamp = ((IFResult) t).getTimestamp();//服务器时间
        LogUtils.i("HeaderInterceptor QuietSubscriber", "timestamp :" + timestamp);
        // Seconds the device clock is ahead of the server: a device at 1000 s and a server at 990
        // s saves 10.
        long appTimeStamp = System.currentTimeMillis() / 1000 - timestamp;//app与服务器的时差
        LogUtils.i("HeaderInterceptor QuietSubscriber", "appTimeStamp :" + appTimeStamp);
        //保存时间差值到本地,就会与服务端时间一致
        SPDeviceUtil.getInstance().putLong("appTimeStamp", appTimeStamp);

        mNextListener.onNext(t);
    }

}
