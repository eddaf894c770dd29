/*
 * Connects the views of the goods-details layout to the fields of ActivityGoodsDetailsBinding,
 * with no data variables to bind. The static block gives each view id a slot from 1 to 26. The
 * public constructor has mapBindings walk the view tree into a 27-element array, and the private
 * constructor casts each slot into the parent's fields. Construction ends with invalidateAll,
 * which replaces the all-ones initial mDirtyFlags with 0x1 and requests a rebind that
 * executeBindings answers by clearing the flags. Every read and write of mDirtyFlags locks on
 * this.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.belvira.nft.view.MyScrollView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

public class ActivityGoodsDetailsBindingImpl extends ActivityGoodsDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings creates no nested bindings for this tree.
        sIncludes = null;
        // Maps a view id to its slot in the bindings array, so each id needs a distinct slot below
        // the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ptr_recycler_view_frame, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.rly_draw_lots_count_top, 4);
        sViewsWithIds.put(R.id.lly_draw_lots_count_top, 5);
        sViewsWithIds.put(R.id.lly_draw_lots_count_center, 6);
        sViewsWithIds.put(R.id.tv_draw_lots_count_center, 7);
        sViewsWithIds.put(R.id.tv_goods_name, 8);
        sViewsWithIds.put(R.id.iv_level, 9);
        sViewsWithIds.put(R.id.tv_tag_name, 10);
        sViewsWithIds.put(R.id.tv_user_name, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.tv_start_time, 14);
        sViewsWithIds.put(R.id.tv_end_time, 15);
        sViewsWithIds.put(R.id.tv_tips, 16);
        sViewsWithIds.put(R.id.tv_illustrate, 17);
        sViewsWithIds.put(R.id.lly_info_img, 18);
        sViewsWithIds.put(R.id.tv_next, 19);
        sViewsWithIds.put(R.id.cl_white_title, 20);
        sViewsWithIds.put(R.id.iv_back_white, 21);
        sViewsWithIds.put(R.id.iv_share_white, 22);
        sViewsWithIds.put(R.id.cl_title, 23);
        sViewsWithIds.put(R.id.iv_back, 24);
        sViewsWithIds.put(R.id.tv_title_name, 25);
        sViewsWithIds.put(R.id.iv_share_black, 26);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityGoodsDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 ids in the table; an id added to the table
        // without raising this count would get a slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the parent constructor's parameter order, not slot order, so the first one
     * is bindings[23], the cl_title slot. A cast that does not match the view's real class throws
     * ClassCastException here.
     */
    private ActivityGoodsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, which is why onFieldChange never has a
        // change to handle.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[23]
            , (RelativeLayout) bindings[20]
            , (ImageView) bindings[24]
            , (ImageView) bindings[21]
            , (ImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[26]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[18]
            , (PtrFrameLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (MyScrollView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            );
        // Slot 0 always holds the layout's root view, here a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Comes last, after every field is assigned, because it asks for a rebind of the finished
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with executeBindings, so a flag set here is not lost while the flags are
        // being taken and cleared.
        synchronized(this) {
                // Overwrites rather than ORs; with a single flag bit, 0x1 already marks everything
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No local fields are registered, so false is returned and no rebind is triggered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the pending flags under the lock, then writes nothing to any view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
