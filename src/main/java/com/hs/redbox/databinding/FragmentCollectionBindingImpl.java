/*
 * Builds the concrete binding for fragment_collection. The public constructor walks the inflated
 * tree once through mapBindings, filling a 7-slot array: slot 0 is the root, and slots 1 to 6 are
 * looked up by id through sViewsWithIds. The private constructor then casts each slot into the
 * base-class fields. No variables or observable fields are bound, so the only mutable state is
 * mDirtyFlags, read and written under the instance lock. invalidateAll marks one pending pass,
 * requestRebind schedules it, and executeBindings clears the flag without touching any view.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

public class FragmentCollectionBindingImpl extends FragmentCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. For example, R.id.tv_count maps to 2,
     * so bindings[2] becomes tvCount.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.tv_count, 2);
        sViewsWithIds.put(R.id.tv_record, 3);
        sViewsWithIds.put(R.id.emptyview, 4);
        sViewsWithIds.put(R.id.ptr_recycler_view_frame, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root plus the six ids in sViewsWithIds; a smaller array would have no
        // slot for R.id.recyclerView at index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts take slots in the base constructor's
        // parameter order, not in slot order: tvCount is slot 2 but is passed fifth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (EmptyView) bindings[4]
            , (PtrFrameLayout) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit, overwriting the all-ones initial value, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending; the lock keeps this read consistent with
            // writes from invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (count 0), so there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under one lock makes each pass consume the pending
            // state exactly once. Nothing is then applied to the views.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
