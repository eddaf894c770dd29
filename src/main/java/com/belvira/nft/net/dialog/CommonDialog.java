/*
 * Turns a data-binding layout into a title-less dialog. The nested Builder only stores settings,
 * and the private constructor reads them once, in this order: inflate the layout, hand the binding
 * to the intercept event, set the content, wire each registered click id to one shared click
 * callback, then adjust the window. The dialog keeps the root view for later text changes. It
 * keeps the dismiss callback so that dismiss can report only a real close.
 */
package com.belvira.nft.net.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog over a data-binding layout, made with its Builder: Build applies the given width,
 * height and gravity, getDefault keeps a centred, wrap-content window.
 */
public class CommonDialog extends Dialog {

    /**
     * Root of the inflated binding. It is kept so that setDialogTips can search the tree after the
     * dialog is built.
     */
    private final View contentView;
    private final DismissCallback dismissCallback;

    /**
     * applyWindowSize is true when called from Build and false from getDefault. Only the window
     * size and gravity depend on it.
     */
    private CommonDialog(Activity activity, final Builder<?> builder, boolean applyWindowSize) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding class comes from the layout. It must be the type the intercept event was
        // declared for, or the getView call below fails with a ClassCastException.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), builder.layoutId, null, false);
        contentView = binding.getRoot();
        // The event runs before setContentView, so it can fill in or restyle views before the
        // dialog uses them.
        if (builder.event != null) {
            builder.event.getView(binding);
        }
        setContentView(contentView);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        dismissCallback = builder.dismissCallback;
        // Ids are read only here, so an addClickView call made after building has no effect, and
        // an id not found in the layout is skipped silently. The listener reads
        // builder.clickCallback at click time, so a callback set later on the same builder is
        // still used.
        for (int id : builder.clickViewIds) {
            View view = contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.clickCallback != null) {
                            builder.clickCallback.onClick(CommonDialog.this, v);
                        }
                    }
                });
            }
        }
        Window window = getWindow();
        if (window != null) {
            // The layouts draw their own background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // isFull only removes the dimming. The transparent background above is set for every
            // dialog.
            if (builder.isFull) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            // This step is skipped for getDefault, which ignores any width, height or gravity set
            // on the builder.
            if (applyWindowSize) {
                window.setLayout(builder.width, builder.height);
                window.setGravity(builder.gravity);
            }
        }
    }

    /**
     * Shows tips in the layout's text view; null keeps the layout's own text.
     */
    public void setDialogTips(String tips) {
        if (tips == null) {
            return;
        }
        // The first TextView in depth-first child order gets the tips. Button extends TextView, so
        // a button placed before the message text would receive them instead.
        TextView textView = findTextView(contentView);
        if (textView != null) {
            textView.setText(tips);
        }
    }

    /**
     * Pre-order depth-first search: first the view itself, then each child subtree by index.
     * Returns null when the tree holds no TextView.
     */
    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss hides the window. A second dismiss, or one on a dialog that
        // was never shown, therefore does not call the callback.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }

    public interface GeneralDialogEvent<B extends ViewDataBinding> {
        void getView(B binding);
    }

    public interface OnClickCallback {
        void onClick(CommonDialog dialog, View view);
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Defaults are cancelable by back and by outside touch, wrap-content size, centre gravity and
     * a dimmed window. layoutId has no usable default, so it must be set before building.
     */
    public static class Builder<T extends ViewDataBinding> {
        private int layoutId;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean isFull;
        private GeneralDialogEvent<ViewDataBinding> event;
        private DismissCallback dismissCallback;
        private OnClickCallback clickCallback;
        private final List<Integer> clickViewIds = new ArrayList<>();

        public Builder() {
        }

        public Builder<T> layoutId(int layoutRes) {
            this.layoutId = layoutRes;
            return this;
        }

        public Builder<T> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<T> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder<T> width(int width) {
            this.width = width;
            return this;
        }

        public Builder<T> height(int height) {
            this.height = height;
            return this;
        }

        public Builder<T> gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * True: transparent, undimmed window.
         */
        public Builder<T> isFull(boolean isFull) {
            this.isFull = isFull;
            return this;
        }

        /**
         * Called with the inflated binding before the dialog's content is set.
         */
        @SuppressWarnings("unchecked")
        public <B extends ViewDataBinding> Builder<T> intercept(GeneralDialogEvent<B> event) {
            // The cast through a wildcard only silences the generic check. B is not compared with
            // the layout's binding class until the constructor calls getView.
            this.event = (GeneralDialogEvent<ViewDataBinding>) (GeneralDialogEvent<?>) event;
            return this;
        }

        public Builder<T> setDismissCallback(DismissCallback dismissCallback) {
            this.dismissCallback = dismissCallback;
            return this;
        }

        public Builder<T> callbackClickOn(OnClickCallback clickCallback) {
            this.clickCallback = clickCallback;
            return this;
        }

        public Builder<T> addClickView(int viewId) {
            clickViewIds.add(viewId);
            return this;
        }

        public CommonDialog Build(Activity activity) {
            return new CommonDialog(activity, this, true);
        }

        public CommonDialog getDefault(Activity activity) {
            return new CommonDialog(activity, this, false);
        }
    }
}
