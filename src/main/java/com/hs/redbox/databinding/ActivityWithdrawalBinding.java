/*
 * Binding type for the withdrawal layout, which has no views with ids, so it exposes no view
 * fields. Its static factories inflate activity_withdrawal or wrap an existing root. Each one goes
 * to DataBindingUtil or the base class bind with that fixed layout id, and the concrete binding
 * comes back as this type.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Binding of activity_withdrawal; the layout has no views with ids.
 */
public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
  /**
   * Only the base state is set up, because there are no views to store. _localFieldCount counts
   * watched observable fields.
   */
  protected ActivityWithdrawalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed, so this always produces a binding for activity_withdrawal.
    return DataBindingUtil.<ActivityWithdrawalBinding>inflate(inflater, R.layout.activity_withdrawal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWithdrawalBinding>inflate(inflater, R.layout.activity_withdrawal, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_withdrawal.
   */
  public static ActivityWithdrawalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds because the binding found for this layout id extends this class.
    return (ActivityWithdrawalBinding)bind(component, view, R.layout.activity_withdrawal);
  }
}
