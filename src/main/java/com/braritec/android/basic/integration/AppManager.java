package com.braritec.android.basic.integration;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of live activities, fed by BaseApplication (created: pushed, destroyed: removed).
 * It is read and popped from worker threads too (TokenInterceptor on an OkHttp thread), so the
 * list is guarded and activities are always finished on the main thread.
 */
public final class AppManager {

    private static final AppManager sInstance = new AppManager();

    /**
     * Oldest first; the last entry is the top.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivities) {
            if (!mActivities.contains(activity)) {
                mActivities.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivities) {
            mActivities.remove(activity);
        }
    }

    /**
     * The most recently created activity that is not finishing, or null.
     */
    public Activity getTopActivity() {
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity activity = mActivities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * The most recent live instance of cls, or null.
     */
    public Activity findActivity(Class<?> cls) {
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity activity = mActivities.get(i);
                if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * Finishes every instance of cls.
     */
    public void killActivity(Class<?> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (mActivities) {
            for (Activity activity : mActivities) {
                if (activity.getClass().equals(cls)) {
                    toFinish.add(activity);
                }
            }
        }
        finish(toFinish);
    }

    /**
     * Pops the stack from the top down to cls: every activity that is not an instance of cls
     * finishes, an instance of cls stays. The target has usually just been started and is not on
     * the stack yet (logout, token expiry), so everything else closes, including whatever lies
     * below a target that was created in the meantime.
     */
    public void popUntilActivity(Class<? extends Activity> cls) {
        List<Activity> toFinish = new ArrayList<>();
        synchronized (mActivities) {
            for (int i = mActivities.size() - 1; i >= 0; i--) {
                Activity activity = mActivities.get(i);
                if (!cls.isInstance(activity)) {
                    toFinish.add(activity);
                }
            }
        }
        finish(toFinish);
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void appExit() {
        List<Activity> toFinish;
        synchronized (mActivities) {
            toFinish = new ArrayList<>(mActivities);
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (int i = toFinish.size() - 1; i >= 0; i--) {
                    toFinish.get(i).finish();
                }
                Process.killProcess(Process.myPid());
            }
        });
    }

    private void finish(final List<Activity> activities) {
        if (activities.isEmpty()) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : activities) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
