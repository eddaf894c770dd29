/*
 * Creates the item_order_page binding. mapBindings collects the root and twelve id-bearing views
 * into a 13-slot array. The constructor hands twelve of them to ItemOrderPageBinding and keeps the
 * root LinearLayout in mboundView0. A single dirty bit links invalidateAll, hasPendingBindings and
 * executeBindings: construction sets it, and the scheduled rebind clears it. No variables or
 * observable fields are involved.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

public class ItemOrderPageBindingImpl extends ItemOrderPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order, from iv_cover at 1 to tv_pay at 12; slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_order_name, 2);
        sViewsWithIds.put(R.id.tv_order_id, 3);
        sViewsWithIds.put(R.id.tv_order_state, 4);
        sViewsWithIds.put(R.id.tv_order_amount, 5);
        sViewsWithIds.put(R.id.ll_bottom_view1, 6);
        sViewsWithIds.put(R.id.tv_bottom_title1, 7);
        sViewsWithIds.put(R.id.tv_bottom_desc1, 8);
        sViewsWithIds.put(R.id.ll_bottom_view2, 9);
        sViewsWithIds.put(R.id.tv_bottom_title2, 10);
        sViewsWithIds.put(R.id.tv_bottom_desc2, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOrderPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0 plus the twelve ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemOrderPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts remap layout slots to the parent's alphabetical parameter order. For example,
        // slot 6 (ll_bottom_view1) goes second and slot 12 (tv_pay) goes last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            );
        // The root has no entry in sViewsWithIds, so it is held here rather than in a public
        // field.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root after the root's layout tag was cleared
        // above.
        setRootTag(root);
        // mDirtyFlags holds its all-ones initial value until this call sets it to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps an invalidateAll made from another thread from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
