/*
 * Builds a row of TextView tabs inside a horizontal scroller from a ViewPager's adapter titles,
 * then tracks the pager through a page-change listener. onPageScrolled stores the position and
 * fraction, scrolls the strip, and triggers a redraw; onPageSelected recolours the titles. onDraw
 * reads the stored position and fraction to place the underline, and its width comes from either
 * the tab or its title text. Both layout flags can be changed before or after setViewPager.
 */
package com.belvira.nft.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tab strip for a ViewPager: one tab per page title of the pager's adapter, an underline under the
 * current tab that follows the pager while it scrolls, and a tap on a tab selects its page.
 */
public class TabIndicator extends HorizontalScrollView {
    private static final int TEXT_COLOR = 0xFF969696;
    private static final int TEXT_COLOR_SELECTED = 0xFF222222;
    private static final int LINE_COLOR = 0xFFD32F2F;

    /**
     * The only child of the scroller, holding one TextView per page in adapter order.
     */
    private final LinearLayout tabsContainer;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int lineHeight;
    private final int tabPadding;

    private ViewPager viewPager;
    private boolean shouldExpand;
    private boolean lineWidthOfText;
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way from currentPosition towards the next page, as reported by
     * onPageScrolled.
     */
    private float currentPositionOffset;

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the strip's width when the tabs are narrower, which the
        // weighted tabs need when shouldExpand is set.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the underline is drawn there.
        setWillNotDraw(false);
        lineHeight = dp(2);
        tabPadding = dp(16);
        linePaint.setColor(LINE_COLOR);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * true: the tabs share the strip's width equally; false: each tab is as wide as its title.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // Existing tabs get new params here; tabs added later read the flag through
            // tabLayoutParams.
            tabsContainer.getChildAt(i).setLayoutParams(tabLayoutParams());
        }
    }

    /**
     * true: the underline is as wide as the current tab's title; false: as wide as the whole tab.
     */
    public void setSetLineWidth(boolean lineWidthOfText) {
        this.lineWidthOfText = lineWidthOfText;
        invalidate();
    }

    /**
     * Builds one tab per page of the pager's adapter (which must be set already) and follows the
     * pager from now on.
     */
    public void setViewPager(ViewPager pager) {
        // Titles are read from the adapter once here, so the adapter must be set and filled before
        // this call.
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter");
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the left page of the visible pair, so position plus offset
                // traces the scroll continuously.
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToTab(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                // Only the text colour changes on selection; the underline position comes from the
                // scroll callbacks.
                updateTabStyles(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Clearing first lets a later call rebuild the tabs rather than append to them.
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        // Places the underline and the highlighted title on the pager's current page before any
        // scroll event arrives.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles(currentPosition);
        invalidate();
    }

    private void addTab(final int position, CharSequence title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(position);
            }
        });
        tabsContainer.addView(tab, tabLayoutParams());
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        // Width 0 with weight 1 splits the container's width equally among all tabs.
        return shouldExpand
                ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == selected ? TEXT_COLOR_SELECTED : TEXT_COLOR);
        }
    }

    /**
     * Keeps the current tab in view, centred where the strip is wider than the screen.
     */
    private void scrollToTab(int position, float offset) {
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(position);
        int x = tab.getLeft() + (int) (offset * tab.getWidth());
        // With a tab at left 300 and width 100, offset 0.5, and strip width 400, x is 350 and the
        // scroll is 200, which puts the moving point in the middle; HorizontalScrollView clamps
        // values past either end.
        scrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0 || currentPosition >= count) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = lineLeft(tab);
        float right = lineRight(tab);
        // Between two pages the line slides and stretches from one tab towards the next.
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Both edges move linearly: a line at 0..100 heading to 100..220 at offset 0.25 is
            // drawn at 25..130.
            left = left + currentPositionOffset * (lineLeft(next) - left);
            right = right + currentPositionOffset * (lineRight(next) - right);
        }
        int height = getHeight();
        canvas.drawRect(left, height - lineHeight, right, height, linePaint);
    }

    private float lineLeft(View tab) {
        // Centres the line under the tab; when the line is as wide as the tab, this is just the
        // tab's left edge.
        return tab.getLeft() + (tab.getWidth() - lineWidth(tab)) / 2f;
    }

    private float lineRight(View tab) {
        return lineLeft(tab) + lineWidth(tab);
    }

    private float lineWidth(View tab) {
        if (lineWidthOfText) {
            TextView text = (TextView) tab;
            // The cast holds because addTab only adds TextViews, and the measured width excludes
            // the tab's padding.
            return text.getPaint().measureText(text.getText().toString());
        }
        return tab.getWidth();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
