package com.braritec.android.ui.view.refresh;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * A PtrHandler that refreshes when no visible scrolling view of the content can scroll further
 * up; subclasses only say what a refresh does.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }

    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return content == null || !canChildScrollUp(content);
    }

    /**
     * Whether view, or a visible view inside it, can scroll up. Pages of a ViewPager that are off
     * screen are not visible, so only the shown page counts.
     */
    private static boolean canChildScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            Rect rect = new Rect();
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(rect)
                        && canChildScrollUp(child)) {
                    return true;
                }
            }
        }
        return false;
    }
}
