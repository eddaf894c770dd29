/*
 * Single callback that QuietSubscriber hands each successful result to.
 */
package com.belvira.nft.net.rx.callback;

/**
 * @description 接收后台回调
 */
public interface OnNext<T> {
    void onNext(T t);
}
