// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), whose native log writer is not
// available here: every line goes to android.util.Log instead.
package com.tencent.mars.xlog;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
