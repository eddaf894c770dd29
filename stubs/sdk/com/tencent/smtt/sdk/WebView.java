// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.smtt.sdk.WebView): without the X5 core the
// real class falls back to the system WebView, which is what this one is.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
