package com.braritec.android.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braritec.android.ui.R;
import com.braritec.android.ui.view.refresh.loadmore.OnLoadMoreListener;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.braritec.android.ui.view.refresh.refresh.PullRefreshLayout;

import java.util.ArrayDeque;

/**
 * Pull-down-to-refresh plus load-more around a list. A pull asks the PtrHandler whether the
 * content is at its top and, when released far enough, calls onRefreshBegin until
 * refreshComplete(). With load-more enabled, reaching the end of the RecyclerView inside calls
 * the OnLoadMoreListener once until loadMoreComplete; the state shows in a footer row added to
 * the list's RecyclerAdapterWithHF.
 */
public class PtrFrameLayout extends PullRefreshLayout {

    private PtrHandler mPtrHandler;
    private boolean mMoveDown = true;

    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoadingMore;
    private boolean mHasMore = true;
    private RecyclerView mRecyclerView;
    private RecyclerAdapterWithHF mFooterAdapter;
    private View mFooterView;
    private TextView mFooterText;
    private View mFooterProgress;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public void setPtrHandler(final PtrHandler handler) {
        mPtrHandler = handler;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                handler.onRefreshBegin(PtrFrameLayout.this);
            }
        });
    }

    /**
     * Ends the refresh started by a pull.
     */
    public void refreshComplete() {
        setRefreshing(false);
    }

    /**
     * false: this frame does not start a pull-down (an outer frame, or none, refreshes).
     */
    public void setMoveDown(boolean moveDown) {
        mMoveDown = moveDown;
    }

    @Override
    protected boolean canChildScrollUp() {
        // Without a handler or with pulling switched off, a pull-down is left to the content.
        if (!mMoveDown || mPtrHandler == null) {
            return true;
        }
        return !mPtrHandler.checkCanDoRefresh(this, getContentView(), getRefreshView());
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        attachRecyclerView();
    }

    /**
     * Switches load-more (and its footer) on or off.
     */
    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (!enable) {
            mLoadingMore = false;
        }
        attachRecyclerView();
        updateFooter();
    }

    /**
     * Ends a load-more; hasMore false shows that the list is complete and stops further loads.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        if (mFooterView != null) {
            mFooterProgress.setVisibility(GONE);
            mFooterText.setText(hasMore ? "" : getContext().getString(R.string.ui_load_more_no_more));
        }
    }

    public void setFootText(String text) {
        ensureFooter();
        mFooterText.setText(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachRecyclerView();
        updateFooter();
    }

    private void attachRecyclerView() {
        if (mRecyclerView != null || (mOnLoadMoreListener == null && !mLoadMoreEnable)) {
            return;
        }
        mRecyclerView = findRecyclerView(this);
        if (mRecyclerView != null) {
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        checkLoadMore();
                    }
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkLoadMore();
                    }
                }
            });
        }
    }

    private void checkLoadMore() {
        if (mLoadMoreEnable && mHasMore && !mLoadingMore && !isRefreshing() && mOnLoadMoreListener != null
                && mRecyclerView != null && mRecyclerView.canScrollVertically(-1)
                && !mRecyclerView.canScrollVertically(1)) {
            mLoadingMore = true;
            ensureFooter();
            mFooterProgress.setVisibility(VISIBLE);
            mFooterText.setText(R.string.ui_load_more_loading);
            mOnLoadMoreListener.loadMore();
        }
    }

    private void ensureFooter() {
        if (mFooterView == null) {
            mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.ui_load_more_footer, this, false);
            mFooterText = mFooterView.findViewById(R.id.loadmore_default_footer_tv);
            mFooterProgress = mFooterView.findViewById(R.id.loadmore_default_footer_progressbar);
        }
    }

    /**
     * Puts the footer into the list's wrapper adapter while load-more is on, and takes it out
     * otherwise.
     */
    private void updateFooter() {
        RecyclerView.Adapter<?> adapter = mRecyclerView == null ? null : mRecyclerView.getAdapter();
        RecyclerAdapterWithHF target = mLoadMoreEnable && adapter instanceof RecyclerAdapterWithHF
                ? (RecyclerAdapterWithHF) adapter : null;
        if (mFooterAdapter != null && mFooterAdapter != target) {
            mFooterAdapter.removeFooter(mFooterView);
            mFooterAdapter = null;
        }
        if (target != null && mFooterAdapter == null) {
            ensureFooter();
            target.addFooter(mFooterView);
            mFooterAdapter = target;
        }
    }

    private static RecyclerView findRecyclerView(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView) {
                return (RecyclerView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }
}
