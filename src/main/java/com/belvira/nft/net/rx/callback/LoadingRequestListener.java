/*
 * Adds no-op loading hooks to RequestListener, so implementers override only the ones they need.
 */
package com.belvira.nft.net.rx.callback;

public interface LoadingRequestListener<S, F> extends RequestListener<S, F> {

    default void showLoading() {

    }

    default void dismissLoading() {

    }
}
