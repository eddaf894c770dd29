package com.braritec.android.basic.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Click helpers.
 */
public class ClickUtils {

    private static final long DEBOUNCING_WINDOW_MS = 500;

    /**
     * Passes a click on only if the previous accepted click of this listener is at least 500 ms
     * old, so a double tap does not run an action twice.
     */
    public abstract static class OnDebouncingClickListener implements View.OnClickListener {

        private long mLastClickTime;

        public OnDebouncingClickListener() {
        }

        @Override
        public final void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (mLastClickTime != 0 && now - mLastClickTime < DEBOUNCING_WINDOW_MS) {
                return;
            }
            mLastClickTime = now;
            onDebouncingClick(v);
        }

        public abstract void onDebouncingClick(View v);
    }
}
