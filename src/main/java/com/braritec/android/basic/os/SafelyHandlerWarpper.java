package com.braritec.android.basic.os;

import android.os.Handler;
import android.os.Message;

/**
 * Wraps the handler inside a Toast (its TN) and swallows what dispatching throws: on Android 7.1 a
 * toast whose window token is gone throws BadTokenException from there and would crash the app.
 */
public class SafelyHandlerWarpper extends Handler {

    private final Handler impl;

    public SafelyHandlerWarpper(Handler impl) {
        super(impl.getLooper());
        this.impl = impl;
    }

    @Override
    public void dispatchMessage(Message msg) {
        try {
            super.dispatchMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        impl.handleMessage(msg);
    }
}
