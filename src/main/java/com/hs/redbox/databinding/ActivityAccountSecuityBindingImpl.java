/*
 * Concrete binding for activity_account_secuity that finds its five views and tracks whether a
 * rebind is pending. sViewsWithIds gives each view id a slot from 1 to 5. mapBindings fills a
 * six-slot array with the root LinearLayout in slot 0. The private constructor then passes those
 * slots to the parent's fields. The layout has no variables or observable fields, so
 * executeBindings only clears the dirty flag.
 */
package com.hs.redbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

public class ActivityAccountSecuityBindingImpl extends ActivityAccountSecuityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers set where mapBindings stores each view, and they must match the indexes
        // read in the private constructor.
        sViewsWithIds.put(R.id.rly_real_prove, 1);
        sViewsWithIds.put(R.id.iv_real_prove, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.rly_set_password, 4);
        sViewsWithIds.put(R.id.rly_out_login, 5);
    }
    /**
     * Starts with every bit set, so a rebind counts as pending from the moment the object is
     * created.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAccountSecuityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 is slot 0 for the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecuityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: ivRealProve comes from slot 2,
        // rlyOutLogin from 5, rlyRealProve from 1, rlySetPassword from 4 and tvStatus from 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the only state is whether anything has changed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under one lock, so a concurrent invalidateAll is not
            // lost. There is nothing to bind afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
