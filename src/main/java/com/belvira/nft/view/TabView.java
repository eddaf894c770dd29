package com.belvira.nft.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the main screen's bottom bar: an icon above a label. The icon comes from android:src,
 * the label from android:text and its colour from android:textColor; state lists in those
 * resources give the selected and unselected looks.
 */
public class TabView extends LinearLayout {
    /** Framework attributes read from the layout, in ascending id order as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.src, android.R.attr.text};

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ColorStateList textColor = a.getColorStateList(0);
        ImageView icon = new ImageView(context);
        icon.setImageDrawable(a.getDrawable(1));
        TextView label = new TextView(context);
        label.setText(a.getText(2));
        a.recycle();

        if (textColor != null) {
            label.setTextColor(textColor);
        }
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        addView(label, labelParams);
    }

    /**
     * Shows the selected look; the selected state reaches the icon and the label too.
     */
    public void selected() {
        setSelected(true);
    }

    public void unSelected() {
        setSelected(false);
    }
}
