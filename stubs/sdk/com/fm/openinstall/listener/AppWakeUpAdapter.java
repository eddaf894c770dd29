// Stand-in for the OpenInstall SDK (com.fm.openinstall.listener.AppWakeUpAdapter): the callback that
// receives wake-up data.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
