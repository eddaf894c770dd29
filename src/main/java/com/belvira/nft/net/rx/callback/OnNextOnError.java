/*
 * Adds an error callback, which QuietSubscriber feeds a built or parsed Response.
 */
package com.belvira.nft.net.rx.callback;

import com.belvira.nft.net.Response;

public interface OnNextOnError<T> extends OnNext<T> {

    void onError(Response errResponse);
}
