package com.braritec.android.ui.view.emptyView;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.transition.Transition;

import com.braritec.android.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * State and look of an EmptyView: which state to show (1 content, 2 loading, 3 empty, 4 error,
 * 5 loading2, 6 loading3), the texts, images and colours of the empty and error states, and the
 * content children it hides. EmptyView reads the fields directly; show() applies them.
 */
public class EmptyViewBuilder {

    private final EmptyView view;

    int state = 1;
    Transition transition;
    int gravity = Gravity.CENTER;
    /**
     * 0: white container; a positive value: transparent container.
     */
    int backgroundColor;
    int mButtonStatus = View.GONE;

    Drawable emptyDrawable;
    Drawable errorDrawable;
    CharSequence emptyText;
    CharSequence errorText;
    CharSequence emptyButtonText;
    CharSequence errorButtonText;
    @ColorInt
    int emptyTextColor;
    @ColorInt
    int errorTextColor;
    @ColorInt
    int emptyButtonTextColor;
    @ColorInt
    int errorButtonTextColor;
    Typeface font;
    /**
     * In px; 0 leaves the layout's size.
     */
    float textSize;
    float buttonTextSize;
    View.OnClickListener onClickListener;

    final List<View> children = new ArrayList<>();

    EmptyViewBuilder(EmptyView view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
        emptyText = context.getString(R.string.ui_empty_text);
        errorText = context.getString(R.string.ui_error_text);
        emptyButtonText = context.getString(R.string.ui_empty_button);
        errorButtonText = emptyButtonText;
        emptyTextColor = ContextCompat.getColor(context, R.color.ui_empty_text);
        errorTextColor = emptyTextColor;
        emptyButtonTextColor = ContextCompat.getColor(context, R.color.ui_empty_button_text);
        errorButtonTextColor = emptyButtonTextColor;
    }

    /**
     * Records a child of the EmptyView as content (shown only in the content state).
     */
    void include(View child) {
        children.add(child);
    }

    EmptyViewBuilder setState(int state) {
        this.state = state;
        return this;
    }

    public EmptyViewBuilder setErrorText(CharSequence errorText) {
        this.errorText = errorText;
        return this;
    }

    /**
     * The listener of the empty/error button.
     */
    public EmptyViewBuilder setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public EmptyViewBuilder setEmptyDrawable(@DrawableRes int drawable) {
        this.emptyDrawable = ContextCompat.getDrawable(view.getContext(), drawable);
        return this;
    }

    public EmptyViewBuilder setEmptyText(CharSequence emptyText) {
        this.emptyText = emptyText;
        return this;
    }

    /**
     * Visibility of the empty/error button (View.VISIBLE or View.GONE).
     */
    public EmptyViewBuilder setButtonStatus(int buttonStatus) {
        this.mButtonStatus = buttonStatus;
        return this;
    }

    public void show() {
        view.show();
    }
}
