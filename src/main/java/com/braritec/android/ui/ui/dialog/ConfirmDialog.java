/*
 * Builds a confirm dialog from a Builder and lays it out on first show. onCreate inflates the
 * layout, sizes the window, and fills the title, content and two buttons from the builder's
 * fields. The dialog holds the builder itself rather than copies of its values, so setters called
 * before the first show still take effect. Each button either hides, when its text is null, or
 * runs its optional callback and then dismisses the dialog. The divider between the buttons shows
 * only when both are visible.
 */
package com.braritec.android.ui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.braritec.android.ui.R;

/**
 * A title, a content text and up to two buttons. A button click runs its callback and then
 * dismisses the dialog.
 */
public class ConfirmDialog extends Dialog {

    public interface OnClickCallback {
        void onClick(ConfirmDialog dialog, View view);
    }

    private final Builder mBuilder;

    /**
     * Cancelable comes from the builder and governs the back key; touches outside never cancel.
     */
    private ConfirmDialog(Context context, Builder builder) {
        super(context, R.style.BasicDialog);
        mBuilder = builder;
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_dialog_confirm);
        Window window = getWindow();
        if (window != null) {
            // Width is four fifths of the screen, integer-divided after the multiply: a 1080 px
            // wide display gives 864 px. Height wraps the content.
            window.setLayout(getContext().getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        TextView title = findViewById(R.id.tv_title);
        TextView content = findViewById(R.id.tv_content);
        TextView negative = findViewById(R.id.tv_cancel);
        TextView positive = findViewById(R.id.tv_sure);
        View line = findViewById(R.id.v_line_h);

        title.setText(mBuilder.title);
        // Hidden for a null or empty title, so no blank row remains.
        title.setVisibility(TextUtils.isEmpty(mBuilder.title) ? View.GONE : View.VISIBLE);
        content.setText(mBuilder.content);
        // The builder's raw visibility int is applied as given; it defaults to View.VISIBLE.
        content.setVisibility(mBuilder.contentVisibility);

        bindButton(negative, mBuilder.negativeText, mBuilder.negativeCallback);
        bindButton(positive, mBuilder.positiveText, mBuilder.positiveCallback);
        // Null means no colour was set, so the layout's own text colour stays.
        if (mBuilder.positiveColor != null) {
            positive.setTextColor(mBuilder.positiveColor);
        }
        // Runs after both bindButton calls so it sees their final visibility.
        line.setVisibility(negative.getVisibility() == View.VISIBLE && positive.getVisibility() == View.VISIBLE
                ? View.VISIBLE : View.GONE);
    }

    private void bindButton(TextView button, String text, final OnClickCallback callback) {
        // Only null hides the button; an empty string still shows a blank, clickable button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClick(ConfirmDialog.this, v);
                }
                // Dismisses after the callback, whether or not a callback was given.
                dismiss();
            }
        });
    }

    public static class Builder {
        private boolean cancelable = true;
        private String title;
        private String content;
        private int contentVisibility = View.VISIBLE;
        private String negativeText;
        private OnClickCallback negativeCallback;
        private String positiveText;
        private OnClickCallback positiveCallback;
        @ColorInt
        private Integer positiveColor;

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentVisibility(int visibility) {
            this.contentVisibility = visibility;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickCallback callback) {
            this.negativeText = text;
            this.negativeCallback = callback;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickCallback callback) {
            this.positiveText = text;
            this.positiveCallback = callback;
            return this;
        }

        public Builder setPositiveButtonColor(@ColorInt int color) {
            this.positiveColor = color;
            return this;
        }

        /**
         * Creates the dialog without showing it; the caller calls show().
         */
        public ConfirmDialog getDefault(Context context) {
            return new ConfirmDialog(context, this);
        }
    }
}
