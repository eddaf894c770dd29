/*
 * Static logging facade that forwards every call to LogUtil at the matching level. The int
 * argument on the three-argument overloads is ignored. e(tag, log) prefixes the message with a
 * heap summary. e(tag, Throwable) builds a message from the caller's stack frame and the error's
 * message.
 */
package com.braritec.android.basic.util;

import android.app.ActivityManager;

public class LogUtils {

    private static final String TAG = "_YIMO062810_";

    /**
     * The third argument is unused; the shorter overloads pass 2.
     */
    public static void d(String tag, String log, int i) {
        LogUtil.d(tag, log);
    }

    public static void d(String tag, String log) {
        d(tag, log, 2);
    }

    public static void d(String log) {
        d(TAG, log, 2);
    }

    public static void i(String tag, String log, int i) {
        LogUtil.i(tag, log);
    }

    public static void i(String tag, String log) {
        i(tag, log, 2);
    }

    public static void v(String tag, String log, int i) {
        LogUtil.v(tag, log);
    }

    public static void v(String tag, String log) {
        v(tag, log, 2);
    }

    public static void w(String tag, String log) {
        LogUtil.w(tag, log);
    }

    public static void e(String tag, Throwable error) {
        // Frame [0] is this method, where the Throwable is created, so [1] is its caller. With tag
        // "Net" and an error whose message is "timeout", the text is "[Net]<caller frame>:"
        // followed by a line break and "e:timeout". build gets an empty log, so nothing follows
        // the colon.
        LogUtil.e(tag, build(tag, "", new Throwable().getStackTrace()[1], error), error);
    }

    public static void e2(String tag, String log) {
        LogUtil.e(tag, log);
    }

    public static void e(String tag, String log) {
        LogUtil.e(tag, doMemoryLogs() + log);
    }

    private static Runtime runtime;
    private static long maxHeapSizeInMB;

    /**
     * The first call caches the Runtime and the maximum heap in MB. runtime is assigned before the
     * nested e calls, and those calls re-enter this method, so the non-null check is what stops
     * them from recursing forever.
     */
    private static String doMemoryLogs() {
        if (runtime == null) {
            runtime = Runtime.getRuntime();
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            maxHeapSizeInMB = runtime.maxMemory() / (1024 * 1024);
            e("Memory", "系统运行总内存:" + info.totalMem / (1024 * 1024) + "m");
            e("Memory", "系统运行内存剩余:" + info.availMem / (1024 * 1024) + "m");
            e("Memory", "app分配最大内存:" + maxHeapSizeInMB + "m");
        }
        // Values use integer MB division. With a 256 MB maximum, 64 MB total and 24 MB free, used
        // is 40 and avail is 216. The trailing spaces separate the prefix from the message.
        long allocatedMemoryInMB = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024);
        long availMemoryInMB = maxHeapSizeInMB - allocatedMemoryInMB;
        return "appMaxMemory:" + maxHeapSizeInMB + "m,availMemory:" + availMemoryInMB + "m      ";
    }

    public static void e(String tag, String log, Throwable error) {
        LogUtil.e(tag, log, error);
    }

    /**
     * Logs at info level.
     */
    public static void t(String tag, String log) {
        LogUtil.i(tag, log);
    }

    private static String build(String tag, String log, StackTraceElement caller, Throwable error) {
        StringBuilder sb = new StringBuilder();
        sb.append("[").append(tag).append("]").append(caller.toString()).append(":").append(log).append("\r\n")
        .append("e:").append(error.getMessage());
        return sb.toString();
    }
}
