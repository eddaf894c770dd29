/*
 * Countdown timer driven by a Handler on the creating thread's looper that follows an observed
 * lifecycle. Resume starts or restarts it, pause saves the remaining time and stops messages, and
 * stop and destroy cancel it. Each tick reports the remaining milliseconds to an optional
 * OnCountDownListener, and finishing notifies whichever listener type was supplied. The control
 * methods and the handler body lock the same instance, so start, cancel and pause never interleave
 * with a tick.
 */
package com.belvira.nft.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.braritec.android.basic.util.LogUtil;

public class LifeCycleCountDown implements DefultLifecyceObserver {

    /**
     * Duration used by the next start; pause overwrites it with what is left, so a resume
     * continues rather than restarting from the full length.
     */
    private long mMillisInFuture;
    /**
     * Absolute end time on the elapsedRealtime clock, set only by start.
     */
    private long mStopTimeInFuture;
    private final long mCountdownInterval;
    private final String TAG = "LifeCycleCountDown";
    private OnFinishListener mListener;
    private OnCountDownListener mCountDownListener;
    /**
     * Set by onFinish and never cleared here, so onResume will not restart a countdown that has
     * already finished.
     */
    private boolean isFinish = false;

    public LifeCycleCountDown(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
    }

    public LifeCycleCountDown(long millisInFuture, long countDownInterval, OnCountDownListener listener) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
        this.mCountDownListener = listener;
    }

    public LifeCycleCountDown(long millisInFuture, long countDownInterval, OnFinishListener listener) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
        this.mListener = listener;
    }

    public void setMillisInFuture(long millisInFuture) {
        mMillisInFuture = millisInFuture;
    }

    /**
     * Checked inside handleMessage, so a message already being dispatched when cancel runs ends
     * without ticking.
     */
    private boolean mCancelled = false;

    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
    }

    public boolean isCancel() {
        return mCancelled;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public final synchronized LifeCycleCountDown start() {
        mCancelled = false;
        // A zero or negative duration finishes at once, synchronously, with no tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // The first message has no delay, so the first tick arrives immediately with the full
        // remaining time.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    public void onTick(long millisUntilFinished) {
        LogUtil.d(TAG, "倒计时:" + millisUntilFinished / 1000 + "秒");
        if (mCountDownListener != null) {
            mCountDownListener.onTick(millisUntilFinished);
        }
    }

    public void onFinish() {
        LogUtil.d(TAG, "onFinish()");
        isFinish = true;
        if (mListener != null) {
            mListener.onFinishCountDown();
        }
        if (mCountDownListener != null) {
            mCountDownListener.onFinishCountDown();
        }
    }

    //暂停---由生命周期获取
    public final synchronized void pause() {
        // Keeps the remaining time only while it is positive, e.g. end 10000 and now 7000 stores
        // 3000. If the end has passed, or start never ran and the end is still 0, the previous
        // duration is kept.
        mMillisInFuture = mStopTimeInFuture - SystemClock.elapsedRealtime() > 0 ? mStopTimeInFuture - SystemClock.elapsedRealtime() : mMillisInFuture;
        cancel();
    }


    private static final int MSG = 1;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            synchronized (LifeCycleCountDown.this) {
                if (mCancelled) {
                    return;
                }
                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // take into account user's onTick taking time to execute
                    long delay = millisLeft - (SystemClock.elapsedRealtime() - lastTickStart);

                    // special case: user's onTick took longer than the remaining time
                    if (delay < 0) delay = 0;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) delay += mCountdownInterval;
                    // Example: interval 1000 with a tick taking 2500 ms gives delay -1500, raised
                    // to 500, so the next tick lands back on the interval grid.
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

    @Override
    public void onCreate(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onCreate");
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onResume");
        // Restarts from mMillisInFuture, which the preceding pause updated.
        if (!isFinish) {
            start();
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onPause");
        pause();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onStop");
        // Stop only cancels; the remaining time saved by the earlier pause is kept for the next
        // resume.
        cancel();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LogUtil.d(TAG, "Activity onDestroy");
        cancel();
    }

    @Override
    public void onLifecycleChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    public interface OnFinishListener {
        void onFinishCountDown();
    }

    public interface OnCountDownListener {
        void onFinishCountDown();

        void onTick(long millisUntilFinished);
    }
}
