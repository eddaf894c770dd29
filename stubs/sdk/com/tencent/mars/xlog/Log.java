// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog.Log), whose native log writer is not
// available here: every line goes to android.util.Log instead, which keeps no buffer to flush.
package com.tencent.mars.xlog;

public class Log {

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }

    /** android.util.Log writes each line at once, so there is nothing left to flush. */
    public static void appenderFlush(boolean isSync) {
    }
}
