/*
 * Caller-supplied loading indicator that ProgressSubscriber shows on start and hides on result or
 * error.
 */
package com.belvira.nft.net.rx.callback;

/**
 * @description LoadingEvent
 */
public interface IFDialog {

    void showLoading();

    void dismissLoading();
}
