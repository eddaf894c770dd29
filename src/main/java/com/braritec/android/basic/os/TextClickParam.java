/*
 * Immutable value for one keyword, filled through the nested Builder. StringUtil.textHighlight
 * reads it through the getters each time a span draws or is clicked.
 */
package com.braritec.android.basic.os;

import android.view.View;

import androidx.annotation.ColorInt;

/**
 * One clickable keyword for StringUtil.textHighlight: the keyword, its colour, whether it is
 * underlined, and what a click on it does.
 */
public class TextClickParam {

    private final String keyword;
    @ColorInt
    private final int color;
    private final boolean underline;
    private final View.OnClickListener onClickListener;

    private TextClickParam(Builder builder) {
        this.keyword = builder.keyword;
        this.color = builder.color;
        this.underline = builder.underline;
        this.onClickListener = builder.onClickListener;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getColor() {
        return color;
    }

    public boolean isUnderline() {
        return underline;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public static class Builder {
        private String keyword;
        @ColorInt
        private int color;
        /**
         * Underlined unless the builder is told otherwise; color stays 0, which is fully
         * transparent, when it is never set.
         */
        private boolean underline = true;
        private View.OnClickListener onClickListener;

        public Builder keyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public Builder color(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public Builder underline(boolean underline) {
            this.underline = underline;
            return this;
        }

        /**
         * The listener may stay null; textHighlight then styles the keyword, but a click on it
         * does nothing.
         */
        public Builder OnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public TextClickParam build() {
            // The builder's current values are copied, so changing the builder afterwards does not
            // alter a param that was already built.
            return new TextClickParam(this);
        }
    }
}
