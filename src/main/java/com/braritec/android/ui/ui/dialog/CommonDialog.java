package com.braritec.android.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;

/**
 * A dialog showing a data-binding layout. The layout draws its own background (the window is
 * transparent); the intercept event receives the binding when the dialog is first shown, and
 * clicks on the addClickViews ids go to the callbackClickOn callback. A click does not dismiss the
 * dialog: the callback decides.
 */
public class CommonDialog extends Dialog {

    public interface GeneralDialogEvent<B extends ViewDataBinding> {
        void getView(B binding);
    }

    public interface OnClickCallback {
        void onClick(CommonDialog dialog, View view);
    }

    private final Builder<?> mBuilder;
    /**
     * true: size and gravity from the builder (Build); false: the default centred dialog.
     */
    private final boolean mUseBuilderSize;

    private CommonDialog(Context context, Builder<?> builder, boolean useBuilderSize) {
        super(context, builder.isFull ? R.style.BasicDialog_Full : R.style.BasicDialog);
        mBuilder = builder;
        mUseBuilderSize = useBuilderSize;
        // setCanceledOnTouchOutside(true) also makes the dialog cancelable, so it goes first.
        if (builder.canceledOnTouchOutside != null) {
            setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        }
        setCancelable(builder.cancelable);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against a parent (not attached) so the root keeps its XML layout params.
        FrameLayout parent = new FrameLayout(getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mBuilder.layoutId, parent, false);
        View root = binding != null ? binding.getRoot() : inflater.inflate(mBuilder.layoutId, parent, false);
        ViewGroup.LayoutParams rootParams = root.getLayoutParams();
        setContentView(root, rootParams);

        Window window = getWindow();
        if (window != null) {
            if (mBuilder.isFull) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(mUseBuilderSize ? mBuilder.gravity : Gravity.CENTER);
            } else if (mUseBuilderSize) {
                window.setLayout(mBuilder.width, mBuilder.height);
                window.setGravity(mBuilder.gravity);
            } else {
                // A root that fills its parent gets 4/5 of the screen width; a sized one keeps its size.
                int width = rootParams != null && rootParams.width == ViewGroup.LayoutParams.MATCH_PARENT
                        ? getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5
                        : ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }
        }

        for (int id : mBuilder.clickViewIds) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mBuilder.onClickCallback != null) {
                            mBuilder.onClickCallback.onClick(CommonDialog.this, v);
                        }
                    }
                });
            }
        }

        if (mBuilder.event != null && binding != null) {
            ((GeneralDialogEvent<ViewDataBinding>) mBuilder.event).getView(binding);
        }
    }

    public static class Builder<B extends ViewDataBinding> {
        @LayoutRes
        private int layoutId;
        private boolean cancelable = true;
        private Boolean canceledOnTouchOutside;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private boolean isFull;
        private GeneralDialogEvent<?> event;
        private int[] clickViewIds = new int[0];
        private OnClickCallback onClickCallback;

        public Builder() {
        }

        public Builder<B> layoutId(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder<B> setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder<B> setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Window width in px or a ViewGroup.LayoutParams constant (used by Build).
         */
        public Builder<B> width(int width) {
            this.width = width;
            return this;
        }

        public Builder<B> height(int height) {
            this.height = height;
            return this;
        }

        public Builder<B> gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        /**
         * A full-screen window over the status bar.
         */
        public Builder<B> isFull(boolean isFull) {
            this.isFull = isFull;
            return this;
        }

        /**
         * The event gets the layout's binding, typed by the caller.
         */
        @SuppressWarnings("unchecked")
        public <E extends ViewDataBinding> Builder<E> intercept(GeneralDialogEvent<E> event) {
            this.event = event;
            return (Builder<E>) this;
        }

        public Builder<B> addClickViews(@IdRes int... ids) {
            this.clickViewIds = ids == null ? new int[0] : ids;
            return this;
        }

        public Builder<B> callbackClickOn(OnClickCallback callback) {
            this.onClickCallback = callback;
            return this;
        }

        /**
         * A dialog with the builder's width, height and gravity.
         */
        public CommonDialog Build(Context context) {
            return new CommonDialog(context, this, true);
        }

        /**
         * A centred dialog of default width.
         */
        public CommonDialog getDefault(Context context) {
            return new CommonDialog(context, this, false);
        }
    }
}
