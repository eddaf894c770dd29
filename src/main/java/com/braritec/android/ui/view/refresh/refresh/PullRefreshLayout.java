/*
 * Lets the user drag the content children down, once the content is at its scroll top, to start a
 * refresh. onInterceptTouchEvent and onTouchEvent decide when a pull begins. setTargetOffsetTop
 * then shifts every content child and the drawable by the same delta, while mCurrentOffsetTop
 * records the total so onLayout can add it back. On release, setRefreshing animates the offset
 * either to the refresh distance, starting the drawable and optionally telling the listener once
 * it arrives, or back to zero. One ValueAnimator at a time drives these moves; a new one cancels
 * the old, and a cancelled one skips its end action.
 */
package com.braritec.android.ui.view.refresh.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Pull-down-to-refresh container. Its content children move down with the finger while a
 * RefreshDrawable (by default the PlaneDrawable) is drawn above them; released beyond the refresh
 * distance, the content stays lowered and the listener is told until setRefreshing(false).
 */
public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATE_DURATION = 300;
    private static final int INVALID_POINTER = -1;

    private final ImageView mRefreshView;
    private RefreshDrawable mRefreshDrawable;
    private final int mTouchSlop;
    /**
     * How far the content must be pulled to refresh, and where it rests while refreshing.
     */
    private final int mRefreshDistance;

    /**
     * Current downward shift of the content in px, 0 when at rest.
     */
    private int mCurrentOffsetTop;
    private boolean mRefreshing;
    private boolean mIsBeingDragged;
    private int mActivePointerId = INVALID_POINTER;
    /**
     * Y of the touch a drag is measured from; raised by the touch slop when a drag is intercepted
     * so the content does not jump.
     */
    private float mInitialMotionY;
    private ValueAnimator mAnimator;
    private OnRefreshListener mListener;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 64 dp in px: density 3 gives 192.
        mRefreshDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        mRefreshView = new ImageView(context);
        mRefreshView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Index 0: drawn before (under) the content.
        addView(mRefreshView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A drawable is set here so mRefreshDrawable is never null for the later calls.
        setRefreshDrawable(new PlaneDrawable(context, this));
    }

    public void setRefreshDrawable(RefreshDrawable drawable) {
        // The old drawable is stopped before it is replaced.
        if (mRefreshDrawable != null) {
            mRefreshDrawable.stop();
        }
        mRefreshDrawable = drawable;
        mRefreshDrawable.setPercent(0);
        // The new drawable is shifted to the current offset so it lines up with the content.
        mRefreshDrawable.offsetTopAndBottom(mCurrentOffsetTop);
        mRefreshView.setImageDrawable(drawable);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows or ends the refreshing state without telling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        // Acts only on a change, and the listener is never told from here; only a released pull
        // notifies.
        if (mRefreshing != refreshing) {
            setRefreshing(refreshing, false);
        }
    }

    protected View getRefreshView() {
        return mRefreshView;
    }

    /**
     * The first content child, or null.
     */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mRefreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * true while the content can still scroll up, i.e. a pull-down belongs to the content.
     */
    protected boolean canChildScrollUp() {
        View content = getContentView();
        return content != null && content.canScrollVertically(-1);
    }

    /**
     * Sets the flag at once, before the animation, so a refresh counts as running while the
     * content is still moving down.
     */
    private void setRefreshing(boolean refreshing, final boolean notify) {
        mRefreshing = refreshing;
        if (refreshing) {
            mRefreshDrawable.setPercent(1f);
            // The drawable starts, and the listener hears, only when the content reaches the
            // refresh distance. If the animation is cancelled first, for example by
            // setRefreshing(false), neither happens.
            animateOffsetTo(mRefreshDistance, new Runnable() {
                @Override
                public void run() {
                    mRefreshDrawable.start();
                    if (notify && mListener != null) {
                        mListener.onRefresh();
                    }
                }
            });
        } else {
            // Stopped at once; its percent drops to 0 only after the content is back at the top.
            mRefreshDrawable.stop();
            animateOffsetTo(0, new Runnable() {
                @Override
                public void run() {
                    mRefreshDrawable.setPercent(0);
                }
            });
        }
    }

    private void animateOffsetTo(int target, final Runnable end) {
        // Cancelling here makes the old animation skip its end action, through mCancelled below.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mCurrentOffsetTop, target);
        mAnimator.setDuration(ANIMATE_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame moves by the difference from the last applied offset; the start value
                // equals mCurrentOffsetTop, so there is no jump.
                setTargetOffsetTop((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            // A per-animation flag, since onAnimationEnd also fires after a cancel.
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    end.run();
                }
            }
        });
        mAnimator.start();
    }

    private void setTargetOffsetTop(int offset) {
        int delta = offset - mCurrentOffsetTop;
        if (delta == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mRefreshView) {
                // offsetTopAndBottom moves views without a new layout; onLayout reapplies
                // mCurrentOffsetTop if one happens.
                child.offsetTopAndBottom(delta);
            }
        }
        mCurrentOffsetTop = offset;
        mRefreshDrawable.offsetTopAndBottom(delta);
        invalidate();
    }

    private boolean canStartDrag() {
        // No pull is allowed while disabled, while refreshing, or while the content can still
        // scroll up, which subclasses may redefine.
        return isEnabled() && !mRefreshing && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a pull cannot start, events are left to the children; this is checked again for
        // each event.
        if (!canStartDrag()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                mInitialMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                float dy = ev.getY(index) - mInitialMotionY;
                // Intercepts only a downward move beyond the touch slop, and the start point moves
                // by the slop so the pull begins from zero. For example, with slop 24 and a touch
                // down at 100, a move to 130 intercepts and is then measured from 124.
                if (dy > mTouchSlop && !mIsBeingDragged) {
                    mInitialMotionY += mTouchSlop;
                    mIsBeingDragged = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                break;
            default:
                break;
        }
        // Returning true sends the children a cancel and the rest of the gesture to onTouchEvent.
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch: follow it if a pull may start here.
                if (!canStartDrag()) {
                    return false;
                }
                mActivePointerId = ev.getPointerId(0);
                mInitialMotionY = ev.getY();
                mIsBeingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = ev.findPointerIndex(mActivePointerId);
                if (index < 0 || mRefreshing) {
                    return false;
                }
                float overscroll = (ev.getY(index) - mInitialMotionY) * DRAG_RATE;
                if (!mIsBeingDragged) {
                    // overscroll times 2 is the raw finger distance, so a drag starts once the
                    // finger has moved more than the slop.
                    if (overscroll * 2 <= mTouchSlop) {
                        return true;
                    }
                    mIsBeingDragged = true;
                }
                if (overscroll < 0) {
                    // Dragging back above the start point holds the content at the top.
                    overscroll = 0;
                }
                // The drawable's percent reaches 1 at the refresh distance and stays there.
                mRefreshDrawable.setPercent(Math.min(1f, overscroll / mRefreshDistance));
                // Past the refresh distance the content follows at half speed, up to twice it.
                int target = overscroll <= mRefreshDistance ? (int) overscroll
                        : (int) Math.min(2f * mRefreshDistance, mRefreshDistance + (overscroll - mRefreshDistance) / 2);
                // For example, with a distance of 192 px and the finger 500 px down, overscroll is
                // 250 and the target is min(384, 192 + 58 / 2) = 221.
                setTargetOffsetTop(target);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A release that never turned into a drag is not handled here.
                if (mActivePointerId == INVALID_POINTER || !mIsBeingDragged) {
                    mActivePointerId = INVALID_POINTER;
                    return false;
                }
                mIsBeingDragged = false;
                mActivePointerId = INVALID_POINTER;
                if (!mRefreshing) {
                    // Released at or past the distance, the content settles there and the listener
                    // is told; short of it, the content slides back to 0.
                    if (mCurrentOffsetTop >= mRefreshDistance) {
                        setRefreshing(true, true);
                    } else {
                        setRefreshing(false, false);
                    }
                }
                return false;
            }
            default:
                // Other actions, such as a second pointer, are consumed so the gesture stays here.
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The refresh view does not count toward the size; it is measured afterwards to fill
            // the area inside the padding.
            if (child == mRefreshView || child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        mRefreshView.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        mRefreshView.layout(left, top, left + mRefreshView.getMeasuredWidth(), top + mRefreshView.getMeasuredHeight());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mRefreshView || child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            // Children are placed at the current offset, so a layout during a pull or refresh
            // keeps them lowered.
            int childTop = top + lp.topMargin + mCurrentOffsetTop;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only MarginLayoutParams are accepted, so the casts in onMeasure and onLayout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
