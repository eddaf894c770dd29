/*
 * Generic success and failure callbacks, typed by the success and failure payloads.
 */
package com.belvira.nft.net.rx.callback;

public interface RequestListener<S, F> {

    void onSuccess(S s);

    void onFail(F f);
}
