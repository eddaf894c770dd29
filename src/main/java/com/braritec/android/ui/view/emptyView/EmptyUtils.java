package com.braritec.android.ui.view.emptyView;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Helpers of EmptyView.
 */
final class EmptyUtils {

    private EmptyUtils() {
    }

    /**
     * Sets a text size given in px.
     */
    static void setTextSize(TextView textView, float size) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
