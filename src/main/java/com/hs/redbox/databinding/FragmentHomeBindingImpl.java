/*
 * Builds the concrete binding for fragment_home. The public constructor calls mapBindings once
 * over the inflated tree, producing an 11-slot array: slot 0 is the root LinearLayout, and slots 1
 * to 10 are looked up by id through sViewsWithIds. The private constructor hands those slots to
 * the base constructor in its own parameter order. No variables are bound. mDirtyFlags, guarded by
 * the instance lock, only records whether a pass is pending. invalidateAll sets it and requests a
 * rebind, and executeBindings consumes it without changing any view.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.hs.redbox.R;
import com.belvira.nft.view.LuckyNoticeView;
import com.belvira.nft.view.TabIndicator;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;
import com.zhpan.bannerview.BannerViewPager;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings. For example, R.id.indicator maps to 9, so bindings[9]
     * becomes the indicator field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.tv_red_point, 3);
        sViewsWithIds.put(R.id.home_ptr_recycler_view_frame, 4);
        sViewsWithIds.put(R.id.left_right_banner, 5);
        sViewsWithIds.put(R.id.lly_notice_view, 6);
        sViewsWithIds.put(R.id.top_bottom_banner, 7);
        sViewsWithIds.put(R.id.tv_not_notice, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root plus the ten ids above; the largest index used, 10 for
        // R.id.view_pager, needs at least this size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The slots are reordered to fit the base constructor:
        // indicator (slot 9) is the third view argument, and ivMessage (slot 2) the fourth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (PtrFrameLayout) bindings[4]
            , (TabIndicator) bindings[9]
            , (ImageView) bindings[2]
            , (BannerViewPager) bindings[5]
            , (LinearLayout) bindings[6]
            , (LuckyNoticeView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (ViewPager) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on it, so a later bind
        // on the same root can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled pass never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks exactly one pending pass and replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, and false once executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no change notification can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags atomically under the lock, so concurrent invalidations
            // are either consumed here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
