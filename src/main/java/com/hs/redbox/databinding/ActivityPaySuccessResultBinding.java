/*
 * Gives typed access to the back text view of the activity_pay_success_result layout. It creates
 * the binding by inflating that layout or by wrapping a root view that is already inflated. The
 * overloads that take no component fill in DataBindingUtil's default one. All of them end in a
 * library call keyed by R.layout.activity_pay_success_result, which creates the concrete subclass.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_pay_success_result.
 */
public abstract class ActivityPaySuccessResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  /**
   * Subclasses pass in the view they have already found. The field is final, so the reference
   * stays fixed for the life of the binding.
   */
  protected ActivityPaySuccessResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
  }

  @NonNull
  public static ActivityPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which stays null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityPaySuccessResultBinding>inflate(inflater, R.layout.activity_pay_success_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaySuccessResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a container or set as content.
    return DataBindingUtil.<ActivityPaySuccessResultBinding>inflate(inflater, R.layout.activity_pay_success_result, null, false, component);
  }

  public static ActivityPaySuccessResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaySuccessResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the root of an inflated activity_pay_success_result. The cast turns the
    // untyped base result into this type.
    return (ActivityPaySuccessResultBinding)bind(component, view, R.layout.activity_pay_success_result);
  }
}
