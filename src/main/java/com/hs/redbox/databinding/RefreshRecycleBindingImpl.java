/*
 * Data-binding class for a layout with a LinearLayout root holding an EmptyView, a PtrFrameLayout
 * and a RecyclerView. The layout has no variables or expressions, so binding only finds those
 * views once. The public constructor maps the root into a four-slot array using sViewsWithIds, and
 * the private one passes those views to the base class. The dirty-flag methods track whether a
 * rebind is pending, and executeBindings just clears that flag.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

public class RefreshRecycleBindingImpl extends RefreshRecycleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, cast to
        // LinearLayout in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyview, 1);
        sViewsWithIds.put(R.id.ptr_recycler_view_frame, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public RefreshRecycleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RefreshRecycleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmptyView) bindings[1]
            , (PtrFrameLayout) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayout) bindings[0]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough here: with no variables or observed fields, a single flag
                // stands for rebinding everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags; the field starts at all ones, so a new
            // instance counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, any id is reported as accepted and the value is dropped.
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
        synchronized(this) {
            // Reads and clears the flags under the same lock as invalidateAll; this layout has no
            // expressions to apply afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
