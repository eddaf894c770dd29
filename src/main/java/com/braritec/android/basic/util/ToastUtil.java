/*
 * Shows text messages as toasts through one app-wide instance that reuses a single inflated layout
 * and cancels its previous toast before showing the next. Every text variant returns on empty
 * text, inflates the shared view on first use, cancels the prior toast, builds a new Toast with
 * the chosen duration and gravity, wraps its internal handler through hook, then shows it. Calls
 * made off the main thread run those same steps in a runnable posted to the main looper. Variants
 * that take a callback first check the app's notification switch and hand the text back instead of
 * showing it when the switch is off. Bottom-aligned variants use a platform y offset read once by
 * reflection, which can be lowered by the navigation bar height.
 */
package com.braritec.android.basic.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.core.app.NotificationManagerCompat;

import com.braritec.android.basic.BasicLibrary;
import com.braritec.android.basic.R;
import com.braritec.android.basic.os.SafelyHandlerWarpper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Manage the toast recommend to use this method
 */
public class ToastUtil {

    /**
     * The toast most recently built by any show method. The next call cancels it before replacing
     * it, so this instance keeps one live toast at a time. It is written on the main thread,
     * either directly or from a posted runnable.
     */
    private Toast mToast;
    private static volatile ToastUtil mInstance;
    //通过反射来获取toast的Y轴偏移量
    private static int mToastYOffset;

    /**
     * Inflated on the first text show and reused by every later text toast. Its tv_content text is
     * overwritten on each call before the toast is shown. showPersonalizedDressToast never touches
     * it.
     */
    private View view;

    //通过反射获取 Toast 内部的 TN 及其 Handler，供 hook 使用
    private static Field sField_TN;
    /**
     * Both fields stay null if the static lookup fails. In that case hook throws on the null field
     * inside its try block, and the toast is shown without the wrapper.
     */
    private static Field sField_TN_Handler;

    static {
        // Runs once when the class loads. It looks up the Toast field named mTN, then the field
        // named mHandler on that field's declared type. Any failure is swallowed, so whichever
        // fields were not yet assigned stay null.
        try {
            sField_TN = Toast.class.getDeclaredField("mTN");
            sField_TN.setAccessible(true);
            sField_TN_Handler = sField_TN.getType().getDeclaredField("mHandler");
            sField_TN_Handler.setAccessible(true);
        } catch (Exception e) {
        }
    }

    /**
     * Receives the exact text that was not shown because the app's notifications are off. It is
     * invoked on the calling thread, before any view or toast work, and never for empty text.
     */
    public interface OnToastShowResultCallback {
        void onToastShowFailure(String content);
    }

    /**
     * Source-only lint constraint on the duration parameters. Nothing checks it at run time, so
     * any int passed in reaches Toast.setDuration unchanged.
     */
    @IntDef({Toast.LENGTH_LONG, Toast.LENGTH_SHORT})
    @Retention(value = RetentionPolicy.SOURCE)
    private @interface Duration {
    }


    /**
     * return a instance of ToastUtil
     *
     * @return ToastUtil
     */
    public static ToastUtil getInstance() {
        // Double-checked locking: the first null check skips the lock once the instance exists,
        // and the second stops two racing threads from both constructing it. Because mInstance is
        // volatile, a thread that reads it as non-null also sees the mToastYOffset value written
        // before it.
        if (mInstance == null) {
            synchronized (ToastUtil.class) {
                if (mInstance == null) {
                    // The default y offset is computed once, before the singleton is published,
                    // and reused by every bottom-aligned toast afterwards. It is 0 if the
                    // reflective lookup failed.
                    mToastYOffset = getToastYOffset(BasicLibrary.getInstance().getContext());
                    mInstance = new ToastUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * @param content the content shown on Toast
     */
    public synchronized void show(final String content) {
        // Null or zero-length text returns at once without cancelling the previous toast, so a
        // toast already on screen keeps showing.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Inflated with a null parent because the view becomes the toast's root. Inflation happens
        // on the calling thread even when the rest of the work is posted to the main thread.
        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        // When already on the main looper, the toast is built and shown inline. Otherwise the same
        // steps are posted. Posted runnables run one at a time in post order, outside this
        // method's lock, and read mToast and view at the moment they run.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                // Cancelling the earlier toast means a rapid series of calls ends with only the
                // latest text visible, instead of each message waiting its turn.
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            // Bottom-center at the platform default offset. If that offset could not be read it is
            // 0, and the toast sits on the bottom edge.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            // The handler is wrapped after the toast is configured and before show(), so the
            // wrapper is in place before the toast is enqueued.
            hook(mToast);
            mToast.show();
        } else {
            // A new main-looper Handler is created per call. content is final, so the runnable
            // keeps the text from this call even if later calls change the shared view first.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content  the content shown on Toast
     * @param duration length of duration
     */
    public synchronized void show(final String content, @Duration final int duration) {
        // Same flow as show(String) but with a caller-chosen duration.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            // The duration is passed through as given; only lint restricts it to the two Toast
            // constants.
            mToast.setDuration(duration);//show time
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            // Off the main thread, the captured duration travels with the posted runnable.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content               the content shown on Toast
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void show(final String content, final OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Checked before inflating or cancelling, so a refused call leaves the current toast
        // untouched. The test is the app-wide switch reported by NotificationManagerCompat.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                // The callback gets the original text so the caller can present it another way.
                // With a null callback the refusal is silent.
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            // Reached only when notifications are enabled; from here on it matches show(String).
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content               the content shown on Toast
     * @param duration              length of duration
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void show(final String content, @Duration final int duration, final OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Same gate as the other callback variants: nothing is inflated, cancelled or posted when
        // the switch is off.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            // The caller's duration is combined with the bottom-center default placement.
            mToast.setDuration(duration);//show time
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset);
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content    the content shown on Toast
     * @param virtualKey 为 false 时按虚拟按钮高度调整偏移
     */
    public synchronized void show(final String content, final boolean virtualKey) {
        // Same flow as show(String), but virtualKey chooses whether the navigation bar height
        // lowers the offset.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            // When virtualKey is false, the bar height is subtracted from the default offset. For
            // example, an offset of 64 px and a bar of 48 px give 16 px, while true keeps 64. A
            // default of 0 gives -48.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    // In the posted path, the bar height is read when the runnable runs, not when
                    // show was called.
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content    the content shown on Toast
     * @param duration   length of duration
     * @param virtualKey 为 false 时按虚拟按钮高度调整偏移
     */
    public synchronized void show(final String content, @Duration final int duration, final boolean virtualKey) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(duration);//show time
            // Duration and the virtualKey adjustment are applied together; the offset arithmetic
            // is the same as in show(String, boolean).
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content               the content shown on Toast
     * @param virtualKey            为 false 时按虚拟按钮高度调整偏移
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void show(final String content, final boolean virtualKey, final OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Refusal happens before the offset is computed, so getNavigationBarHeight is not called
        // for refused text.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            // Offset is the default minus the bar height unless virtualKey is true.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content               the content shown on Toast
     * @param duration              length of duration
     * @param virtualKey            为 false 时按虚拟按钮高度调整偏移
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void show(final String content, @Duration final int duration, final boolean virtualKey, final OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Combines all options: the notification gate first, then duration and the virtualKey
        // offset, in the same order as the narrower variants.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(duration);//show time
            // With virtualKey false and no navigation bar detected, the subtraction is 0 and the
            // default offset is kept.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
            mToast.setView(view);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, mToastYOffset - (virtualKey ? 0 : getNavigationBarHeight(BasicLibrary.getInstance().getContext())));
                    mToast.setView(view);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content the content shown on Toast
     */
    public synchronized void showAsCenter(final String content) {
        // Same flow as show(String), but centered on both axes with no offset, so neither
        // mToastYOffset nor the navigation bar is used.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            mToast.setView(view);
            // Zero x and y offsets mean the toast sits exactly at the screen center.
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setView(view);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * 实名装扮 显示toast
     */
    public synchronized void showPersonalizedDressToast() {
        // Inflates a fresh layout on every call instead of using the shared view. It takes no
        // text, so there is no empty check. The final local lets the posted runnable capture this
        // call's layout.
        final View dress = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_dress_toast, null);

        // Like the text variants, it cancels whatever toast this instance showed last, including a
        // text toast.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            // The dress layout becomes the toast's view. The shared text view is left alone, so
            // the next text toast still uses it.
            mToast.setView(dress);
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setView(dress);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }


    /**
     * @param content  the content shown on Toast
     * @param duration length of duration
     */
    public synchronized void showAsCenter(final String content, @Duration final int duration) {
        // Centered variant with a caller-chosen duration; otherwise identical to
        // showAsCenter(String).
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            // Duration is used as given, as in the bottom-aligned variants.
            mToast.setDuration(duration);//show time
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setView(view);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }


    /**
     * @param content               the content shown on Toast
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void showAsCenter(final String content, OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Same notification gate as the bottom-aligned callback variants, applied before any view
        // or toast work.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                // The centered variants report refusals the same way: the original text goes to a
                // non-null callback.
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            mToast.setDuration(Toast.LENGTH_SHORT);//show time
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(Toast.LENGTH_SHORT);//show time
                    mToast.setView(view);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    /**
     * @param content               the content shown on Toast
     * @param duration              length of duration
     * @param onToastShowResultCallback if the app can't show Toast,will call onToastShowFailure
     */
    public synchronized void showAsCenter(final String content, @Duration final int duration, OnToastShowResultCallback onToastShowResultCallback) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The gate runs before inflation and cancellation, in the same order as the other callback
        // variants.
        if (!isNotificationEnabled(BasicLibrary.getInstance().getContext())) {
            if (onToastShowResultCallback != null) {
                onToastShowResultCallback.onToastShowFailure(content);
            }
            return;
        }

        if (view == null) {
            view = LayoutInflater.from(BasicLibrary.getInstance().getContext()).inflate(R.layout.layout_custom_toast, null);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = new Toast(BasicLibrary.getInstance().getContext());
            // Caller duration, centered with no offset.
            mToast.setDuration(duration);//show time
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(content);
            hook(mToast);
            mToast.show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (mToast != null) {
                        mToast.cancel();
                    }
                    mToast = new Toast(BasicLibrary.getInstance().getContext());
                    mToast.setDuration(duration);//show time
                    mToast.setView(view);
                    mToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setText(content);
                    hook(mToast);
                    mToast.show();
                }
            });
        }
    }

    //get the value of navigation bar height
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 both when no bar is detected and when the platform dimension is missing.
        // getIdentifier yields 0 for an unknown name, so the > 0 test guards
        // getDimensionPixelSize.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                // Converts the system dimension to whole pixels for this context. For example,
                // 48dp at density 2.0 gives 96 px.
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    //Check whether the phone has a navigation bar
    //result: true ==yes  false ==no
    public static boolean hasNavBar(Context context) {
        // Reads the platform boolean resource when it exists; the override check below can then
        // flip it.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            String sNavBarOverride = getNavBarOverride();
            // The override applies only for exactly "1", which forces no bar, or "0", which forces
            // a bar. Null, empty or any other value keeps the resource value.
            if (!TextUtils.isEmpty(sNavBarOverride)) {
                if ("1".equals(sNavBarOverride)) {
                    hasNav = false;
                } else if ("0".equals(sNavBarOverride)) {
                    hasNav = true;
                }
            }
            return hasNav;
        } else { // fallback
            // Without the resource, a device that lacks a permanent menu key is assumed to show a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    //get mainkeys value
    private static String getNavBarOverride() {
        // Returns null below KitKat, or whenever the SystemProperties lookup fails. hasNavBar
        // treats null as having no override.
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // SystemProperties is reached by reflection through its get(String) method.
                // Catching Throwable turns missing classes, missing methods and access errors into
                // a null result.
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                // The method is static, so null is passed as the receiver. The property value
                // comes back as a String.
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    //get the Toast default Y offset
    private static int getToastYOffset(Context context) {
        // Starts at 0 so any failure in the chain below yields no offset.
        int the_value = 0;
        try {

            final String TOAST_Y_OFFSET_RESOURCE_NAME = "toast_y_offset";
            // Reflectively loads the internal dimen class and reads the named field, which holds a
            // resource id.
            Class<?> cls = Class.forName("com.android.internal.R$dimen");
            // An instance is created and passed to Field.get. If creating it throws, the whole
            // lookup falls back to 0.
            Object r = cls.newInstance();
            Field y_offset_id = cls.getField(TOAST_Y_OFFSET_RESOURCE_NAME);
            // The field value is turned into an int through toString and parseInt, then resolved
            // to pixels with this app's Resources.
            String fields_id = y_offset_id.get(r).toString();
            int id = Integer.parseInt(fields_id);
            Resources resources = context.getResources();
            the_value = resources.getDimensionPixelSize(id);
        } catch (Exception e) {
            // Any exception is printed and swallowed, and the method returns 0.
            e.printStackTrace();
        }
        return the_value;
    }

    /**
     * Whether toast is allowed or not
     */
    private static boolean isNotificationEnabled(Context context) {
        // Reads the app-level notification switch. Only the callback variants consult it, so the
        // plain show methods still try to show when it is off.
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }


    /**
     * 用 SafelyHandlerWarpper 包装 Toast 内部 TN 的 Handler
     */
    private static void hook(Toast toast) {
        // Reads the toast's TN object and its current Handler, then stores a SafelyHandlerWarpper
        // built around that handler in its place. It must run before show(). Any reflection
        // failure, including null fields left by the static block, is swallowed and the toast
        // proceeds unwrapped.
        try {
            Object tn = sField_TN.get(toast);
            Handler preHandler = (Handler) sField_TN_Handler.get(tn);
            // The previous handler is passed into the wrapper instead of being discarded, and the
            // wrapper replaces it on this toast's TN only.
            sField_TN_Handler.set(tn, new SafelyHandlerWarpper(preHandler));
        } catch (Exception e) {
        }
    }
}
