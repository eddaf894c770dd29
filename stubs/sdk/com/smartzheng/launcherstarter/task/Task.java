// Stand-in for the LauncherStarter start-up task runner (com.smartzheng.launcherstarter.task.Task):
// one start-up job, given the application context before it runs.
package com.smartzheng.launcherstarter.task;

import android.content.Context;

public abstract class Task {

    protected Context mApplication;

    /** Called by LauncherStarter before run(). */
    public void setApplication(Context application) {
        this.mApplication = application;
    }

    public abstract void run();
}
