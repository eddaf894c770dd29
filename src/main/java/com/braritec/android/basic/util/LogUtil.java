/*
 * Each level method logs to logcat first, then write appends a timestamped line to the current day
 * file, switching to a new file when the date changes. All file state lives in static fields
 * guarded by LOCK and shared by init, write, flushNow and closeWriter. Until init has run, sDir is
 * null and only logcat receives lines.
 */
package com.braritec.android.basic.util;

import android.content.Context;
import android.util.Log;

import com.braritec.android.basic.base.BaseApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The logger behind LogUtils: every line goes to logcat and, once {@link #init} has run
 * (BasicLibrary.initLog), to a day file "&lt;name&gt;_yyyyMMdd.log" in {@link #getLogPath} (or
 * {@link #getCachePath} when that cannot be created).
 */
public class LogUtil {

    private static final Object LOCK = new Object();

    private static Context sContext;
    private static String sLogFileName;
    private static boolean sDebug;
    private static boolean sSyncWrite;

    private static File sDir;
    private static String sDay;
    private static BufferedWriter sWriter;

    /**
     * Turns on the log files. debug: debug and verbose lines go to the file too (info and up
     * otherwise). syncWrite: every line is flushed at once (otherwise on {@link #flush}).
     */
    public static void init(Context context, String logFileName, boolean debug, boolean syncWrite) {
        synchronized (LOCK) {
            // Closes any writer left from an earlier init, so a second init can change the file
            // name or the directory.
            closeWriter();
            sContext = context;
            sLogFileName = logFileName;
            sDebug = debug;
            sSyncWrite = syncWrite;
            File dir = new File(getLogPath(logFileName));
            // The cache directory is used only if the external one neither exists nor can be
            // created; if that mkdirs fails too, FileWriter throws in write and the error goes to
            // logcat.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                dir = new File(getCachePath(context, logFileName));
                dir.mkdirs();
            }
            sDir = dir;
            // Clearing sDay makes the next write open a writer in the new directory.
            sDay = null;
        }
    }

    public static void v(String tag, String msg) {
        // String.valueOf turns a null msg into "null" for logcat; the file line gets the same text
        // through string concatenation.
        Log.v(tag, String.valueOf(msg));
        write("V", tag, msg, null);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
        write("D", tag, msg, null);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
        write("I", tag, msg, null);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
        write("W", tag, msg, null);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
        write("E", tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
        write("E", tag, msg, tr);
    }

    /**
     * Directory of the log files: "&lt;app external files&gt;/&lt;logFileName&gt;".
     */
    public static String getLogPath(String logFileName) {
        // Before init, sContext is null and the application context is used; with neither, the
        // path falls under the working directory.
        Context context = sContext != null ? sContext : BaseApplication.getAppContext();
        File base = context == null ? null : context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable, and the internal
        // files dir is used then.
        if (base == null) {
            base = context == null ? new File(".") : context.getFilesDir();
        }
        return new File(base, logFileName).getAbsolutePath();
    }

    /**
     * The directory used when the external one cannot be created: "&lt;cache&gt;/&lt;logFileName&gt;".
     */
    public static String getCachePath(Context context, String logFileName) {
        return new File(context.getCacheDir(), logFileName).getAbsolutePath();
    }

    /**
     * Writes buffered lines to the file: on this thread if isSync, else on a background thread.
     */
    public static void flush(boolean isSync) {
        if (isSync) {
            flushNow();
        } else {
            // Each call starts a new thread; flushNow takes LOCK, so it waits for any write in
            // progress.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    flushNow();
                }
            }, "LogUtil-flush").start();
        }
    }

    private static void flushNow() {
        synchronized (LOCK) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException e) {
                    Log.e("LogUtil", "flush failed", e);
                }
            }
        }
    }

    private static void write(String level, String tag, String msg, Throwable tr) {
        // The level filter runs before the lock, so dropped lines cost no locking; sDebug is read
        // without LOCK.
        if (!sDebug && ("V".equals(level) || "D".equals(level))) {
            return;
        }
        synchronized (LOCK) {
            if (sDir == null) {
                return;
            }
            Date now = new Date();
            String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
            try {
                // The writer is reopened when the formatted day differs from sDay, for example on
                // the first line after midnight. Append mode keeps earlier lines of the same day
                // across restarts.
                if (sWriter == null || !day.equals(sDay)) {
                    closeWriter();
                    sWriter = new BufferedWriter(new FileWriter(new File(sDir, sLogFileName + "_" + day + ".log"), true));
                    sDay = day;
                }
                sWriter.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                        + " " + level + "/" + tag + ": " + msg);
                sWriter.newLine();
                if (tr != null) {
                    StringWriter sw = new StringWriter();
                    tr.printStackTrace(new PrintWriter(sw));
                    // printStackTrace output already ends with a line separator, so no newLine
                    // follows it.
                    sWriter.write(sw.toString());
                }
                // Without syncWrite, lines wait in the BufferedWriter until it fills, flush is
                // called or the writer is closed.
                if (sSyncWrite) {
                    sWriter.flush();
                }
            } catch (IOException e) {
                Log.e("LogUtil", "write failed", e);
                // Dropping the writer makes the next line try to reopen the file.
                closeWriter();
            }
        }
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            // Nulled even when close throws, so the next write always opens a fresh writer.
            sWriter = null;
        }
    }
}
