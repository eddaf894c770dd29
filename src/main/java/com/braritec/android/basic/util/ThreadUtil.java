/*
 * Moves work between threads: runOnUiThread and runOnUiThreadDelayed hand runnables to the main
 * looper, and executeByCached runs a Task on a shared cached pool that is created on first use. A
 * Task computes its value off the main thread, then posts onSuccess or onFail back through the
 * same main-thread handler, so these callbacks may touch views.
 */
package com.braritec.android.basic.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work and main-thread posting.
 */
public final class ThreadUtil {

    /**
     * Bound to the main looper, so anything posted here runs on the main thread, whichever thread
     * posts it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    /**
     * Created on the first executeByCached call and then reused; volatile so a thread that sees it
     * non-null also sees the fully built pool.
     */
    private static volatile ExecutorService sCachedPool;

    private ThreadUtil() {
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; on any other
        // thread it is queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        // Always queued, even when called from the main thread, so it never runs inline.
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * Runs the task on a cached thread pool; its result or failure is delivered on the main thread.
     */
    public static <T> void executeByCached(Task<T> task) {
        if (sCachedPool == null) {
            synchronized (ThreadUtil.class) {
                // Checked again under the lock so two racing first calls build only one pool.
                if (sCachedPool == null) {
                    sCachedPool = Executors.newCachedThreadPool();
                }
            }
        }
        sCachedPool.execute(task);
    }

    /**
     * Work for executeByCached: doInBackground on the pool, then onSuccess or onFail on the main
     * thread.
     */
    public abstract static class Task<T> implements Runnable {

        public abstract T doInBackground() throws Throwable;

        public abstract void onSuccess(T result);

        public abstract void onFail(Throwable t);

        @Override
        public final void run() {
            // Any Throwable from doInBackground, Errors included, goes to onFail. An exception
            // thrown later inside onSuccess is not caught here, because onSuccess runs in a
            // separately posted runnable.
            try {
                final T result = doInBackground();
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onSuccess(result);
                    }
                });
            } catch (final Throwable t) {
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onFail(t);
                    }
                });
            }
        }
    }

    /**
     * A Task whose failure is only logged.
     */
    public abstract static class SimpleTask<T> extends Task<T> {

        @Override
        public void onFail(Throwable t) {
            LogUtil.e("ThreadUtil", "task failed", t);
        }
    }
}
