/*
 * Connects the activity_main views to the fields of ActivityMainBinding, with no variables to
 * bind. Five view ids get slots 1 to 5. mapBindings fills a 6-element array whose slot 0 is the
 * root LinearLayout, and the private constructor casts the slots into the parent's constructor.
 * invalidateAll then sets the single dirty bit and requests a rebind, which executeBindings
 * finishes by zeroing the flags.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.belvira.nft.view.TabView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to the slot mapBindings fills; slots must stay distinct and below 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.rly_skeleton, 2);
        sViewsWithIds.put(R.id.tab_view_main, 3);
        sViewsWithIds.put(R.id.tab_view_collection, 4);
        sViewsWithIds.put(R.id.tab_view_mine, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Follows the parent's parameter order, so tabViewCollection comes from bindings[4] and
        // tabViewMain from bindings[3]. Swapping them would still compile and cast, since both are
        // TabView.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TabView) bindings[4]
            , (TabView) bindings[3]
            , (TabView) bindings[5]
            );
        // Slot 0 is always the root view, cast here to LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every assignment because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used; the lock pairs with executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed local fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
