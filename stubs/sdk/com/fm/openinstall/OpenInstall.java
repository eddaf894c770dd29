// Stand-in for the OpenInstall install-attribution SDK (com.fm.openinstall.OpenInstall). There is no
// attribution service here, so every query answers at once with empty data (no channel, no bound
// parameters). The callbacks must always arrive: login posts only from inside getInstall's.
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void init(Context context) {
    }

    /** Answers on the calling thread with empty install data. */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData("", ""));
    }

    /** Answers on the calling thread with empty wake-up data. */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        adapter.onWakeUp(new AppData("", ""));
    }

    /** Registration statistics go nowhere here. */
    public static void reportRegister() {
    }
}
