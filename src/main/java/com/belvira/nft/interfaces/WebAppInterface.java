/*
 * Forwards each string passed from WebView JavaScript to the listener supplied at construction.
 */
package com.belvira.nft.interfaces;

import android.webkit.JavascriptInterface;

public class WebAppInterface {

    private OnH5CallBackListener listener;

    public WebAppInterface(OnH5CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * The annotation exposes action to page script.
     */
    @JavascriptInterface
    public void action(String value) {
        listener.onH5CallBack(value);
    }
}
