package com.braritec.android.ui.view.emptyView;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.TransitionManager;

import com.braritec.android.ui.R;

/**
 * A {@link ConstraintLayout} that allows showing info for
 * situations like content, error, empty and loading.
 */
public class EmptyView extends ConstraintLayout {
    /**
     * The builder must be created before inflate() below, because inflate calls addView, which
     * uses the builder.
     */
    private final EmptyViewBuilder builder;

    private LinearLayout container;
    private ImageView imageView;
    private TextView textView;
    private TextView button;
    private ImageView ivAnim;
    private ImageView ivLoadingImage;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        builder = new EmptyViewBuilder(this, attrs);
        // The builder tracks children as content. Such children are hidden in every state except
        // 1.
        inflate(context, R.layout.empty_view, this);
        // The child views are looked up right after they are inflated, so a view built in code
        // has them too; show() depends on these fields.
        container = findViewById(R.id.empty_layout);
        imageView = findViewById(R.id.empty_icon);
        textView = findViewById(R.id.empty_text);
        button = findViewById(R.id.empty_button);
        ivAnim = findViewById(R.id.iv_anim);
        ivLoadingImage = findViewById(R.id.iv_loading_image);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Only children that are visible when added are tracked as content and toggled by show().
        // Children added hidden are never touched.
        if (child.getVisibility() == View.VISIBLE) {
            builder.include(child);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // The listener is stored for the empty/error button (see setButton); it is not attached to
        // this view.
        builder.setOnClickListener(l);
    }

    /**
     * Returns a {@link EmptyViewBuilder} to configure how this view will look and behave.
     * This instance allows calling {@link EmptyViewBuilder#show()} as well.
     */
    public EmptyViewBuilder builder() {
        return builder;
    }

    /**
     * Returns a {@link EmptyViewBuilder} that will show the provided content and hide
     * the loading, error, and empty views.
     */
    public EmptyViewBuilder content() {
        return builder.setState(1);
    }

    /**
     * Returns a {@link EmptyViewBuilder} to display a loading view and hide the content,
     * error, and empty views.
     */
    public EmptyViewBuilder loading() {
        return builder.setState(2);
    }

    public EmptyViewBuilder loading2() {
        return builder.setState(5);
    }

    public EmptyViewBuilder loading3() {
        return builder.setState(6);
    }

    /**
     * Returns a {@link EmptyViewBuilder} to display an empty view and hide the content,
     * loading, and error views.
     */
    public EmptyViewBuilder empty() {
        return builder.setState(3);
    }

    /**
     * Returns a {@link EmptyViewBuilder} to display an error view and hide the content,
     * loading, and empty views.
     */
    public EmptyViewBuilder error() {
        return builder.setState(4);
    }

    /**
     * Returns a {@link EmptyViewBuilder} to show a formatted error view and hide the content,
     * loading, and empty views.
     */
    public EmptyViewBuilder error(Throwable throwable) {
        return error(Error.get(throwable));
    }

    /**
     * Returns a {@link EmptyViewBuilder} to show a formatted error view and hide the content,
     * loading, and empty views.
     */
    public EmptyViewBuilder error(Error error) {
        return error().setErrorText(error.getMessage(getContext()));
    }

    /**
     * Returns the current view state.
     */
    public int state() {
        // Returns the state last set through the builder, even if show() has not been called yet.
        return builder.state;
    }

    /**
     * Shows the content view. Shortcut for content().show().
     */
    public void showContent() {
        content().show();
    }

    /**
     * Shows the loading view. Shortcut for loading().show().
     */
    public void showLoading() {
        loading().show();
    }

    /**
     * Shows the loading2 view. Shortcut for loading2().show().
     */
    public void showLoading2() {
        loading2().show();
    }

    /**
     * Shows the loading3 view. Shortcut for loading3().show().
     */
    public void showLoading3() {
        loading3().show();
    }

    /**
     * Shows the empty view. Shortcut for empty().show().
     */
    public void showEmpty() {
        empty().show();
    }

    /**
     * Shows the error view. Shortcut for error().show().
     */
    public void showError() {
        error().show();
    }

    public static void startAnimationDrawable(ImageView imageView) {
        imageView.setImageResource(R.drawable.upload_anim);
        // The cast requires upload_anim to be an AnimationDrawable.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    void show() {
        // Visibility changes are animated only when the builder has a transition.
        if (builder.transition != null) {
            TransitionManager.beginDelayedTransition(this, builder.transition);
        }

        // States: 1 content, 2 loading, 3 empty, 4 error, 5 loading2, 6 loading3.
        switch (builder.state) {
            case 1:
                container.setVisibility(GONE);
                ivLoadingImage.setVisibility(GONE);
                ivAnim.setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setVisibility(GONE);
                button.setVisibility(GONE);

                setChildVisibility(VISIBLE);
                setContainer();
                break;
            case 2:
                container.setVisibility(VISIBLE);
                ivLoadingImage.setVisibility(GONE);
                ivAnim.setVisibility(VISIBLE);
                startAnimationDrawable(ivAnim);
                imageView.setVisibility(GONE);
                textView.setVisibility(GONE);
                button.setVisibility(GONE);

                setChildVisibility(GONE);
                setContainer();
                break;
            case 5:
                container.setVisibility(VISIBLE);
                ivLoadingImage.setVisibility(GONE);
                ivAnim.setVisibility(VISIBLE);
                // State 5 shows a static logo in place of the animation.
                ivAnim.setImageResource(R.mipmap.ui_app_logo);
                imageView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText("加载中...");
                button.setVisibility(GONE);

                setChildVisibility(GONE);
                setContainer();
                break;
            case 6:
                container.setVisibility(VISIBLE);
                ivLoadingImage.setVisibility(VISIBLE);
                ivAnim.setVisibility(GONE);
                imageView.setVisibility(GONE);
                textView.setVisibility(VISIBLE);
                textView.setText("加载中");
                // This white text color stays for later empty/error states whose color is 0,
                // because setText applies only non-zero colors.
                textView.setTextColor(getContext().getResources().getColor(R.color.white));
                button.setVisibility(GONE);

                setChildVisibility(GONE);
                // Skips setContainer and uses its own background instead.
                container.setGravity(builder.gravity);
                container.setBackgroundColor(getContext().getResources().getColor(R.color.blue_301770));
                break;
            case 3:
                container.setVisibility(VISIBLE);
                ivLoadingImage.setVisibility(GONE);
                ivAnim.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                button.setVisibility(builder.mButtonStatus);

                setChildVisibility(GONE);
                setContainer();
                setIcon(builder.emptyDrawable);
                setText(builder.emptyText, builder.emptyTextColor);
                setButton(builder.emptyButtonText, builder.emptyButtonTextColor);
                break;
            case 4:
                container.setVisibility(VISIBLE);
                ivLoadingImage.setVisibility(GONE);
                ivAnim.setVisibility(GONE);
                imageView.setVisibility(VISIBLE);
                textView.setVisibility(VISIBLE);
                button.setVisibility(builder.mButtonStatus);

                setChildVisibility(GONE);
                setContainer();
                setIcon(builder.errorDrawable);
                setText(builder.errorText, builder.errorTextColor);
                setButton(builder.errorButtonText, builder.errorButtonTextColor);
                break;
            // An unknown state leaves every view unchanged.
            default:
                break;
        }
    }

    private void setChildVisibility(int visibility) {
        for (View child : builder.children) {
            child.setVisibility(visibility);
        }
    }

    private void setContainer() {
        container.setGravity(builder.gravity);
        // An opaque @ColorInt such as 0xFFFFFFFF is the negative int -1. Such a value fails this
        // test and gives white, just like 0.
        if (builder.backgroundColor > 0)
            container.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));
        else
            container.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }

    private void setIcon(Drawable icon) {
        if (imageView.getVisibility() != VISIBLE) {
            return;
        }

        // setIcon is reached only after the caller has made imageView visible. A null icon falls
        // back to the default image.
        imageView.setVisibility(VISIBLE);

        if (icon == null) {
            imageView.setImageResource(R.mipmap.icon_empty_goods);
        } else {
            imageView.setImageDrawable(icon);
        }
    }

    private void setText(CharSequence text, @ColorInt int color) {
        if (textView.getVisibility() != VISIBLE) {
            return;
        }

        // Empty or null text hides the text view instead of showing a blank line.
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
            return;
        }

        textView.setVisibility(VISIBLE);

        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }

        if (color != 0) {
            textView.setTextColor(color);
        }

        textView.setTypeface(builder.font);

        if (builder.textSize != 0) {
            EmptyUtils.setTextSize(textView, builder.textSize);
        }
    }

    private void setButton(CharSequence text, @ColorInt int color) {
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }

        // Applied even when 0, and color 0 is fully transparent, so the text becomes invisible.
        button.setTextColor(color);
        button.setTypeface(builder.font);

        if (builder.buttonTextSize != 0) {
            EmptyUtils.setTextSize(button, builder.buttonTextSize);
        }
        // A null listener clears any earlier one.
        button.setOnClickListener(builder.onClickListener);
    }
}
