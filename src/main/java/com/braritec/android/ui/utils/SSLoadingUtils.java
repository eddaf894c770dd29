/*
 * Shows one of three loading dialogs and hides them again, keeping each in its own static field so
 * repeated calls reuse the dialog already on screen instead of stacking new ones. The type
 * argument picks the dialog: a full-screen one with an animated icon and a back button, a framed
 * one from the CommonDialog builder's default setup, or a DefaultLoadingDialog for every other
 * value. Each show call installs a dismiss listener that clears the matching field, so after a
 * dismissal the next call builds a fresh dialog on the context it is given. hideLoading dismisses
 * whichever dialogs are showing and clears their fields too.
 */
package com.braritec.android.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.braritec.android.ui.R;
import com.braritec.android.ui.databinding.DialogLoadingBinding;
import com.braritec.android.ui.databinding.DialogLoadingFullBinding;
import com.braritec.android.ui.interfaces.ISSDisminssListener;
import com.braritec.android.ui.ui.dialog.CommonDialog;
import com.braritec.android.ui.ui.loading.DefaultLoadingDialog;

public class SSLoadingUtils {

    /**
     * Full-screen dialog for FULL; null until the first FULL call, and null again after it is
     * dismissed.
     */
    private static CommonDialog mCommonDialog;
    /**
     * Dialog for FRAME, built and cleared the same way as the full-screen one.
     */
    private static CommonDialog mFrameDialog;
    /**
     * Dialog used for DEFAULT and for any type value that is neither FULL nor FRAME.
     */
    private static DefaultLoadingDialog mDefaultLoadingDialog;

    /**
     * Type codes for showLoading; each selects one of the three dialog fields.
     */
    public static final int FULL = 1;
    public static final int FRAME = 2;
    public static final int DEFAULT = 3;

    /**
     * The context must be an Activity, since it is cast without a check. If that Activity is
     * finishing, nothing is built or shown. For example, a type of 0 or 7 matches neither FULL nor
     * FRAME, so it falls through to the DefaultLoadingDialog branch.
     */
    public static void showLoading(Context context, int type) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        if (type == FULL) {
            if (mCommonDialog == null) {
                // Built only once per dialog lifetime. The intercept callback receives the binding
                // of dialog_loading_full, so the icon animation and the back button are wired when
                // the view is created.
                mCommonDialog = new CommonDialog.Builder<>().layoutId(R.layout.dialog_loading_full)
                        .setCancelable(true)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.MATCH_PARENT)
                        .gravity(Gravity.CENTER)
                        .isFull(true)
                        .intercept(new CommonDialog.GeneralDialogEvent<DialogLoadingFullBinding>() {
                            @Override
                            public void getView(DialogLoadingFullBinding binding) {
                                // The animation drawable is set in code and then read back as an
                                // AnimationDrawable; it does not play until start is called.
                                binding.pbIcon.setImageResource(R.drawable.upload_anim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) binding.pbIcon.getDrawable();
                                if (animationDrawable != null) {
                                    animationDrawable.start();
                                }
                                binding.ivBack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Reads the static field when clicked, so it dismisses
                                        // whichever full-screen dialog is current; the dismiss
                                        // listener then clears the field.
                                        mCommonDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .Build(context);
                // Runs only right after building, so the full-screen flag is applied once to this
                // dialog's window and hides the status bar while it shows.
                mCommonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            // Set on every call, not only when building. It therefore replaces the listener from
            // any earlier call, including one from the three-argument version that would have
            // notified a caller.
            mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCommonDialog = null;
                }
            });
            // Keeps show from being called twice when showLoading runs again while the same dialog
            // is already visible.
            if (!mCommonDialog.isShowing()) {
                mCommonDialog.show();
            }
        } else if (type == FRAME) {
            if (mFrameDialog == null) {
                // The lambda is cast to the generic event type so the builder binds the
                // dialog_loading layout as DialogLoadingBinding and starts the same icon
                // animation.
                mFrameDialog = new CommonDialog.Builder<>().intercept((CommonDialog.GeneralDialogEvent<DialogLoadingBinding>) dialogLoadingBinding -> {
                    dialogLoadingBinding.pbIcon.setImageResource(R.drawable.upload_anim);
                    AnimationDrawable animationDrawable = (AnimationDrawable) dialogLoadingBinding.pbIcon.getDrawable();
                    if (animationDrawable != null) {
                        animationDrawable.start();
                    }
                })
                        .layoutId(R.layout.dialog_loading)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true).getDefault(context);
            }

            mFrameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mFrameDialog = null;
                }
            });

            if (!mFrameDialog.isShowing()) {
                mFrameDialog.show();
            }
        } else {
            // Unlike the two builder-based branches, this dialog is created directly from the
            // context.
            if (mDefaultLoadingDialog == null) {
                mDefaultLoadingDialog = new DefaultLoadingDialog(context);
            }

            mDefaultLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mDefaultLoadingDialog = null;
                }
            });
            if (!mDefaultLoadingDialog.isShowing()) {
                mDefaultLoadingDialog.show();
            }
        }
    }


    /**
     * Same as the two-argument version, but the caller, if it gives a listener, is told when the
     * dialog is dismissed. Either way a dismissal clears the field, so the next call builds a
     * fresh dialog.
     */
    public static void showLoading(Context context, int type, final ISSDisminssListener disminssListener) {
        if (((Activity)context).isFinishing()) {
            return;
        }
        if (type == FULL) {
            if (mCommonDialog == null) {
                mCommonDialog = new CommonDialog.Builder<>().layoutId(R.layout.dialog_loading_full)
                        .setCancelable(true)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.MATCH_PARENT)
                        .gravity(Gravity.CENTER)
                        .isFull(true)
                        .intercept(new CommonDialog.GeneralDialogEvent<DialogLoadingFullBinding>() {
                            @Override
                            public void getView(DialogLoadingFullBinding binding) {
                                binding.pbIcon.setImageResource(R.drawable.upload_anim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) binding.pbIcon.getDrawable();
                                if (animationDrawable != null) {
                                    animationDrawable.start();
                                }
                                binding.ivBack.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mCommonDialog.dismiss();
                                    }
                                });
                            }
                        })
                        .Build(context);
                mCommonDialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
            mCommonDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The caller's listener runs before the field is cleared, so during that
                    // callback the field still refers to the dismissed dialog.
                    if (disminssListener != null) {
                        disminssListener.onDismiss(dialog);
                    }
                    mCommonDialog = null;
                }
            });
            if (!mCommonDialog.isShowing()) {
                mCommonDialog.show();
            }
        } else if (type == FRAME) {
            // This build sets no intercept, so no icon animation is started here, unlike the FRAME
            // branch of the two-argument version.
            if (mFrameDialog == null) {
                mFrameDialog = new CommonDialog.Builder<>().layoutId(R.layout.dialog_loading)
                        .setCanceledOnTouchOutside(true)
                        .setCancelable(true).getDefault(context);
            }
            mFrameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (disminssListener != null) {
                        disminssListener.onDismiss(dialog);
                    }
                    mFrameDialog = null;
                }
            });
            if (!mFrameDialog.isShowing()) {
                mFrameDialog.show();
            }
        } else {
            if (mDefaultLoadingDialog == null) {
                mDefaultLoadingDialog = new DefaultLoadingDialog(context);
            }

            mDefaultLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (disminssListener != null) {
                        disminssListener.onDismiss(dialog);
                    }
                    mDefaultLoadingDialog = null;
                }
            });

            if (!mDefaultLoadingDialog.isShowing()) {
                mDefaultLoadingDialog.show();
            }
        }
    }


    /**
     * Each dialog is dismissed and its field cleared only if it is currently showing; a dialog
     * that exists but is not showing keeps its field. Clearing the field here, as well as in the
     * dismiss listener, means it is already null when this method returns.
     */
    public static void hideLoading() {
        if (mCommonDialog != null && mCommonDialog.isShowing()) {
            mCommonDialog.dismiss();
            mCommonDialog = null;
        }

        if (mFrameDialog != null && mFrameDialog.isShowing()) {
            mFrameDialog.dismiss();
            mFrameDialog = null;
        }

        if (mDefaultLoadingDialog != null && mDefaultLoadingDialog.isShowing()) {
            mDefaultLoadingDialog.dismiss();
            mDefaultLoadingDialog = null;
        }
    }


}
