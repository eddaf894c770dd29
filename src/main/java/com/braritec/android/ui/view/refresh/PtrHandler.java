package com.braritec.android.ui.view.refresh;

import android.view.View;

/**
 * Decides when a PtrFrameLayout may start a pull-down and what a refresh does.
 */
public interface PtrHandler {

    /**
     * true when a pull-down on the frame now means "refresh" (the content is at its top).
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
