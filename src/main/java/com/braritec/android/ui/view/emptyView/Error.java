/*
 * Classifies a throwable as a network, timeout or unknown failure and maps each to a string
 * resource for display.
 */
package com.braritec.android.ui.view.emptyView;

import android.content.Context;

import com.braritec.android.ui.R;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * What kind of failure a throwable is, and the message EmptyView shows for it.
 */
public enum Error {
    NETWORK(R.string.ui_error_network),
    TIMEOUT(R.string.ui_error_timeout),
    UNKNOWN(R.string.ui_error_text);

    private final int message;

    Error(int message) {
        this.message = message;
    }

    public static Error get(Throwable throwable) {
        // Walks the cause chain from the outer throwable, and the first level that matches
        // decides. For example, an IOException caused by a SocketTimeoutException gives TIMEOUT.
        // Null input gives UNKNOWN.
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof SocketTimeoutException) {
                return TIMEOUT;
            }
            if (t instanceof UnknownHostException || t instanceof ConnectException) {
                return NETWORK;
            }
        }
        return UNKNOWN;
    }

    public CharSequence getMessage(Context context) {
        return context.getString(message);
    }
}
