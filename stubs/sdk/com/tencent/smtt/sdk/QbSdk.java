// Stand-in for the Tencent X5 (TBS) web SDK (com.tencent.smtt.sdk.QbSdk). The X5 core is
// downloaded at run time by the real SDK; here it is never loaded, so initialisation reports at
// once that the system WebView is used (onViewInitFinished(false)).
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
