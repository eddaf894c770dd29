package com.belvira.nft.net.rx;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvira.nft.net.rx.callback.OnNext;
import com.belvira.nft.net.rx.subscriber.ProgressSubscriber;
import com.belvira.nft.net.rx.subscriber.QuietSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Runs a request on the io scheduler and delivers its result or error on the main thread. The
 * returned subscriber is the Disposable that cancels it.
 */
public class RxUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * No UI; errors reach OnNextOnError listeners through QuietSubscriber.
     */
    public static <T> Disposable rx(Flowable<T> flowable, OnNext<T> onNext) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new QuietSubscriber<T>(onNext));
    }

    /**
     * With a loading dialog of the given type (see ProgressSubscriber) shown until the result.
     * Must be called on the main thread.
     */
    public static <T> Disposable rx(Activity activity, int loadingType, Flowable<T> flowable, OnNext<T> onNext) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber<T>(activity, loadingType, onNext));
    }

    /**
     * A JSON request body of the given parameters.
     */
    public static RequestBody createRequestBody(Map<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
