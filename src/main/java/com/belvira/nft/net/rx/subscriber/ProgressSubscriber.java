/*
 * Wraps QuietSubscriber so a request shows a loading dialog tied to an Activity while it runs. A
 * constructor builds one dialog chosen by loading type, onStart shows it, and onNext or onError
 * dismisses it before passing the result on. Dismissing a built dialog by any route disposes the
 * subscription and drops the Activity, so a user who cancels the dialog also cancels the request.
 * Results that reach an Activity which is already finishing are dropped. The Activity is held by
 * soft reference and cleared once a result arrives.
 */
package com.belvira.nft.net.rx.subscriber;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.hs.redbox.R;
import com.hs.redbox.databinding.DialogNetLoadingFullBinding;
import com.belvira.nft.net.dialog.CommonDialog;
import com.belvira.nft.net.rx.callback.IFDialog;
import com.belvira.nft.net.rx.callback.OnNext;
import com.belvira.nft.net.utils.DialogUtils;

import java.lang.ref.SoftReference;

/**
 * @description 具有进度圈的回调 并内存回收
 */

public class ProgressSubscriber<T> extends QuietSubscriber<T> {
    /**
     * Soft so a pending request does not keep the Activity alive by itself; null after a result,
     * after a dismiss, or with the IFDialog constructor.
     */
    private SoftReference<Activity> mContext;
    private boolean mCancelable = true;
    private int mLoadingType = 3; //1代表活动页样式 2代表普通页面样式 3代表没有动画只保留一个弹框效果
    private String key;
    /**
     * At most one of these is built per instance, by initLoading.
     */
    private CommonDialog mFullDialog, mFrameDialog, mDefaultDialog;
    /**
     * Only set by the deprecated constructor; shown and hidden alongside the built dialog.
     */
    private IFDialog dialogImp;
    /**
     * Text shown in the type 2 dialog; null unless given to the tip constructor.
     */
    private String mTips;

    private boolean isShowBusyDialog = true; //是否显示系统繁忙的弹窗

    /**
     * context must be non-null: its toString is read at once as the key, and the dialog is built
     * here, before any request starts.
     */
    public ProgressSubscriber(Activity context, int loadingType, boolean canCancel, OnNext<T> call) {
        super(call);
        mLoadingType = loadingType;
        mContext = new SoftReference<>(context);
        mCancelable = canCancel;
        key = mContext.get().toString();
        initLoading();
    }


    public ProgressSubscriber(Activity context, int loadingType, boolean canCancel, String dialogTip, OnNext<T> call) {
        super(call);
        mLoadingType = loadingType;
        mContext = new SoftReference<>(context);
        mCancelable = canCancel;
        mTips = dialogTip;
        key = mContext.get().toString();
        initLoading();
    }

    public ProgressSubscriber(Activity context, int loadingType, boolean canCancel, boolean isShowBusyDialog, OnNext<T> call) {
        super(call);
        mLoadingType = loadingType;
        mContext = new SoftReference<>(context);
        mCancelable = canCancel;
        this.isShowBusyDialog = isShowBusyDialog;
        key = mContext.get().toString();
        initLoading();
    }

    /**
     * Builds no dialog and keeps no Activity, so only fDialog signals loading and results are
     * never dropped for a finishing page.
     */
    @Deprecated
    public ProgressSubscriber(IFDialog fDialog, OnNext<T> call) {
        super(call);
        dialogImp = fDialog;
    }


    public ProgressSubscriber(Activity context, int loadingType, OnNext<T> call) {
        this(context, loadingType, true, call);
    }

    /**
     * Defaults to type 3, the plain dialog, cancelable.
     */
    public ProgressSubscriber(Activity context, OnNext<T> call) {
        this(context, 3, true, call);
    }

    public ProgressSubscriber(Activity context, boolean canCancel, OnNext<T> call) {
        this(context, 3, canCancel, call);
    }


    /**
     * Builds the dialog for mLoadingType; any value other than 1 or 2 falls to the default layout,
     * so type 5 behaves like 3. Nothing is built if the Activity is already finishing, and
     * showLoading then shows nothing.
     */
    private void initLoading() {
        if (mContext != null && mContext.get() != null && mContext.get().isFinishing())
            return;

        if (mLoadingType == 1) {
            if (mFullDialog == null) {
                mFullDialog = new CommonDialog.Builder<>()
                        .layoutId(R.layout.dialog_net_loading_full)
                        .setCancelable(mCancelable)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.MATCH_PARENT)
                        .gravity(Gravity.CENTER)
                        .isFull(true)
                        .intercept(new CommonDialog.GeneralDialogEvent<DialogNetLoadingFullBinding>() {
                            @Override
                            public void getView(DialogNetLoadingFullBinding mViewBinding) {
                                // The back button finishes the Activity and dismisses the dialog,
                                // whose listener then disposes the request.
                                mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mContext.get().finish();
                                        mFullDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .Build(mContext.get());
                Window window = mFullDialog.getWindow();
                if (window != null) {
                    // Lets the full-screen dialog's layout extend under the status bar.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                }
            }
            // Dismissal, by back button, cancel or dismissLoading, disposes the upstream request
            // and drops the Activity.
            mFullDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mFullDialog = null;
                    dispose();
                    mContext = null;
                }
            });
        } else if (mLoadingType == 2) {
            if (mFrameDialog == null) {
                // Cancelable also controls cancel on touch outside here, unlike the type 1 dialog.
                mFrameDialog = new CommonDialog.Builder<>().layoutId(R.layout.dialog_net_loading).isFull(true)
                        .setCanceledOnTouchOutside(mCancelable)
                        .setCancelable(mCancelable)
                        .getDefault(mContext.get());
            }
            mFrameDialog.setDialogTips(mTips);
            mFrameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mFrameDialog = null;
                    dispose();
                    mContext = null;
                }
            });
        } else {
            if (mDefaultDialog == null) {
                mDefaultDialog = new CommonDialog.Builder<>().layoutId(R.layout.dialog_net_default_loading)
                        .isFull(true)
                        .setCanceledOnTouchOutside(mCancelable)
                        .setCancelable(mCancelable)
                        .getDefault(mContext.get());

            }
            mDefaultDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDefaultDialog = null;
                    dispose();
                    mContext = null;
                }
            });

        }
    }

    /**
     * Requests one item only, as the parent does, then shows the caller's indicator and the built
     * dialog.
     */
    @Override
    public void onStart() {
        request(1);
        if (dialogImp != null) {
            dialogImp.showLoading();
        }
        showLoading();
    }

    @Override
    public void onError(Throwable e) {
        if (dialogImp != null) {
            dialogImp.dismissLoading();
        }
        dismissLoading();
        // A finishing page gets no callback; the dialog is dismissed first, as in onNext.
        if (mContext != null && mContext.get() != null && mContext.get().isFinishing()) {
            mContext = null;
            return;
        }
        mContext = null;
        // QuietSubscriber turns the throwable into a Response for an OnNextOnError listener.
        super.onError(e);
    }

    @Override
    public void onNext(T t) {
        if (dialogImp != null) {
            dialogImp.dismissLoading();
        }
        dismissLoading();
        // Same finishing-page check as onError: the result is discarded and the callback never
        // runs.
        if (mContext != null && mContext.get() != null && mContext.get().isFinishing()) {
            mContext = null;
            return;
        }
        mContext = null;
        // Calls handle rather than super.onNext, but the parent's onNext also just calls handle,
        // so the outcome is the same.
        handle(t);
    }


    /**
     * Shows whichever dialog initLoading built; the isShowing checks keep a repeated call from
     * showing it twice.
     */
    public void showLoading() {
        if (mFullDialog != null && !mFullDialog.isShowing()) {
            mFullDialog.show();
        }

        if (mFrameDialog != null && !mFrameDialog.isShowing()) {
            mFrameDialog.show();
        }

        if (mDefaultDialog != null && !mDefaultDialog.isShowing()) {
            mDefaultDialog.show();
        }
    }

    /**
     * Only a showing dialog is dismissed and nulled; one built but never shown stays referenced.
     * Each dismiss fires that dialog's listener, which also disposes this subscriber.
     */
    public void dismissLoading() {
        if (mFullDialog != null && mFullDialog.isShowing()) {
            mFullDialog.dismiss();
            mFullDialog = null;
        }

        if (mFrameDialog != null && mFrameDialog.isShowing()) {
            mFrameDialog.dismiss();
            mFrameDialog = null;
        }

        if (mDefaultDialog != null && mDefaultDialog.isShowing()) {
            mDefaultDialog.dismiss();
            mDefaultDialog = null;
        }
    }


    /**
     * 显示系统繁忙的弹窗
     */
    private void showNetBusyDialog() {
        if (DialogUtils.isBusyShown(key)) {
            mContext = null;
            return;
        }

        DialogUtils.addBusyPage(key);
        new CommonDialog.Builder<>().isFull(false)
                .layoutId(R.layout.dialog_net_busy)
                .setCanceledOnTouchOutside(false)
                .setCancelable(true)
                .setDismissCallback(() -> {
                    DialogUtils.removeBusyPage(key);
                    mContext = null;
                })
                .callbackClickOn((dialog, view) -> dialog.dismiss())
                .addClickView(R.id.tv_commit)
                .getDefault(mContext.get()).show();
    }

}
