package com.braritec.android.ui.view.refresh.loadmore;

/**
 * Told when the list of a PtrFrameLayout reaches its end and load-more is enabled.
 */
public interface OnLoadMoreListener {

    void loadMore();
}
