/*
 * Binds the collection-detail layout to its typed view fields. The static table gives each view
 * with an id a slot, and mapBindings fills an 18-slot array from the inflated tree, with the root
 * in slot 0. The constructor then hands the views to the parent class. No variables or observed
 * fields are tracked, so a rebind only clears the dirty flags.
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
import com.braritec.android.ui.layout.SSImageView;

public class ActivityCollectionDetailBindingImpl extends ActivityCollectionDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 17 are listed here, and
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_product_id, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.ll_bottom_view1, 5);
        sViewsWithIds.put(R.id.tv_bottom_title1, 6);
        sViewsWithIds.put(R.id.tv_bottom_desc1, 7);
        sViewsWithIds.put(R.id.ll_bottom_view2, 8);
        sViewsWithIds.put(R.id.tv_bottom_title2, 9);
        sViewsWithIds.put(R.id.tv_bottom_desc2, 10);
        sViewsWithIds.put(R.id.ll_bottom_view3, 11);
        sViewsWithIds.put(R.id.tv_bottom_title3, 12);
        sViewsWithIds.put(R.id.tv_bottom_desc3, 13);
        sViewsWithIds.put(R.id.tv_share, 14);
        sViewsWithIds.put(R.id.tv_give, 15);
        sViewsWithIds.put(R.id.iv_back_white, 16);
        sViewsWithIds.put(R.id.iv_share_white, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCollectionDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots go in the order of the parent constructor's parameters,
        // alphabetical by field name, not slot order; for example, slot 16 (iv_back_white) comes
        // first.
        super(bindingComponent, root, 0
            , (ImageView) bindings[16]
            , (SSImageView) bindings[1]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any set bits with the single bit 0x1, then schedules executeBindings
                // through requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock that invalidateAll uses; no view values
        // are set afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
