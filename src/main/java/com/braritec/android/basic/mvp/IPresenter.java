package com.braritec.android.basic.mvp;

import androidx.lifecycle.LifecycleObserver;

/**
 * A screen's presenter. BaseActivity and BaseFragment add it as an observer of their lifecycle and
 * call onDestroy when the screen goes away.
 */
public interface IPresenter extends LifecycleObserver {

    void onDestroy();
}
