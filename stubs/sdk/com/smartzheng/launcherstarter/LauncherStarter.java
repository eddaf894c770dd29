// Stand-in for the LauncherStarter start-up task runner (com.smartzheng.launcherstarter). init keeps
// the application context; start() hands it to each added task and runs the tasks in the order
// they were added, on the calling thread.
package com.smartzheng.launcherstarter;

import android.content.Context;

import com.smartzheng.launcherstarter.task.Task;

import java.util.ArrayList;
import java.util.List;

public class LauncherStarter {

    private static Context sContext;

    private final List<Task> tasks = new ArrayList<>();

    public static void init(Context context) {
        sContext = context;
    }

    public static LauncherStarter createInstance() {
        return new LauncherStarter();
    }

    public LauncherStarter addTask(Task task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        for (Task task : tasks) {
            task.setApplication(sContext);
            task.run();
        }
    }
}
