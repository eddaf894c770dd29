/*
 * Builds the concrete binding for fragment_my. Its public constructor runs mapBindings once to
 * fill a 16-slot array: slot 0 is the root RelativeLayout, and slots 1 to 15 are located by the
 * ids in sViewsWithIds. The private constructor redistributes those slots to the base
 * constructor's parameters, whose order differs from slot order. No variables or observable fields
 * are bound. The only state is mDirtyFlags under the instance lock: invalidateAll sets one bit and
 * schedules a rebind, and executeBindings clears it without changing any view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

public class FragmentMyBindingImpl extends FragmentMyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table. For example, R.id.ll_about_us maps to 15, and R.id.ll_copy maps to 7.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.iv_message, 2);
        sViewsWithIds.put(R.id.tv_red_point, 3);
        sViewsWithIds.put(R.id.ll_top_card, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_user_id, 6);
        sViewsWithIds.put(R.id.ll_copy, 7);
        sViewsWithIds.put(R.id.tv_user_url, 8);
        sViewsWithIds.put(R.id.ll_bottom_card, 9);
        sViewsWithIds.put(R.id.ll_order, 10);
        sViewsWithIds.put(R.id.ll_service, 11);
        sViewsWithIds.put(R.id.ll_invite_firend, 12);
        sViewsWithIds.put(R.id.ll_account_safe, 13);
        sViewsWithIds.put(R.id.ll_fill_inviter, 14);
        sViewsWithIds.put(R.id.ll_about_us, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus fifteen ids; index 15 for R.id.ll_about_us is the highest, so
        // a smaller array would lack it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slot order and parameter order differ: slot 15
        // (ll_about_us) is the third argument, into llAboutUs, and slot 13 (ll_account_safe) is
        // the fourth.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        // Slot 0 is the root, held as a RelativeLayout rather than as a public field.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag, so setRootTag can then store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every assignment, so the first pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks one pending pass; this replaces the all-ones value set at field
                // initialization.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any non-zero flags, reading them under the same lock that
            // writes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so each pending pass is consumed
            // once. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
