// Stand-in for zhpan BannerViewPager 2.x (com.zhpan.bannerview.BannerViewPager): a FrameLayout
// holding a ViewPager whose pages are made by the holder creator, one per item of the list given to
// create(), with rounded corners, page margin and a row of indicator sliders along the bottom (the
// current page's slider in the checked colour and width). Taps are handled by the pages' own views,
// as the holders set them. The slide mode and reveal-width settings are only kept: the checked
// slider moves page by page and neighbouring pages are not revealed. No automatic paging.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhpan.bannerview.holder.HolderCreator;
import com.zhpan.bannerview.holder.ViewHolder;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library, whose banner loops endlessly by default, this stub's adapter holds exactly
 * one page per item and no more, so swiping stops at the first and last items.
 */
public class BannerViewPager<T, VH extends ViewHolder<T>> extends FrameLayout {

    /** Indicator styles and gravities, as numbered by the library. */
    private static final int STYLE_DASH = 2;
    private static final int GRAVITY_START = 2;
    private static final int GRAVITY_END = 4;

    private final ViewPager viewPager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final List<T> list = new ArrayList<>();
    private HolderCreator<VH> holderCreator;
    private int current;

    private int roundCorner;
    private int indicatorStyle;
    private int indicatorGravity;
    private int indicatorSlideMode;
    private boolean revealWidth;
    private int sliderGap = BannerUtils.dp2px(8);
    private int indicatorHeight = BannerUtils.dp2px(4);
    private int normalWidth = BannerUtils.dp2px(8);
    private int checkedWidth = BannerUtils.dp2px(8);
    private int normalColor = 0x88FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private final int indicatorMargin = BannerUtils.dp2px(10);

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        viewPager.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
    }

    public BannerViewPager<T, VH> setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public BannerViewPager<T, VH> setRoundCorner(int radius) {
        this.roundCorner = radius;
        viewPager.setClipToOutline(radius > 0);
        viewPager.invalidateOutline();
        return this;
    }

    public BannerViewPager<T, VH> setPageMargin(int pageMargin) {
        viewPager.setPageMargin(pageMargin);
        return this;
    }

    public BannerViewPager<T, VH> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T, VH> setSettRevealWidth(boolean revealWidth) {
        this.revealWidth = revealWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSlideMode(int slideMode) {
        this.indicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderGap(int gap) {
        this.sliderGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        this.indicatorHeight = height;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
        invalidate();
        return this;
    }

    /** Shows one page per item, starting at the first. */
    public void create(List<T> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        current = 0;
        viewPager.setAdapter(new BannerAdapter());
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = list.size();
        if (count <= 1) {
            return;
        }
        int total = (count - 1) * (normalWidth + sliderGap) + checkedWidth;
        float x;
        if (indicatorGravity == GRAVITY_START) {
            x = indicatorMargin;
        } else if (indicatorGravity == GRAVITY_END) {
            x = getWidth() - indicatorMargin - total;
        } else {
            x = (getWidth() - total) / 2f;
        }
        float bottom = getHeight() - indicatorMargin;
        float radius = indicatorStyle == STYLE_DASH ? 0 : indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            int width = i == current ? checkedWidth : normalWidth;
            paint.setColor(i == current ? checkedColor : normalColor);
            rect.set(x, bottom - indicatorHeight, x + width, bottom);
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += width + sliderGap;
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            VH holder = holderCreator.createViewHolder();
            View page = LayoutInflater.from(container.getContext()).inflate(holder.getLayoutId(), container, false);
            holder.onBind(page, list.get(position), position, list.size());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
