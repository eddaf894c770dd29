// Stand-in for the Tencent Bugly crash-reporting SDK (com.tencent.bugly.Bugly). Crash reports would
// go to Tencent's service, which is not reachable here, so init does nothing.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
    }
}
