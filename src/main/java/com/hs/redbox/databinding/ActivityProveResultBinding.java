/*
 * Exposes the two text views of the activity_prove_result layout, the name and the id-card number,
 * as final fields. Instances are created through inflate or bind, and each overload resolves the
 * concrete subclass from R.layout.activity_prove_result via DataBindingUtil or
 * ViewDataBinding.bind. The fields are set once in the protected constructor and are read directly
 * by callers.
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
 * Typed references to the views with ids of activity_prove_result.
 */
public abstract class ActivityProveResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIdCard;

  @NonNull
  public final TextView tvName;

  /**
   * tvIdCard comes before tvName, following the order of the field declarations. A subclass must
   * pass the views in that order.
   */
  protected ActivityProveResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvIdCard, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdCard = tvIdCard;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, which is null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Returns the binding rather than the view; the root view itself is available from the base
    // class.
    return DataBindingUtil.<ActivityProveResultBinding>inflate(inflater, R.layout.activity_prove_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProveResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root is created detached, with no parent to attach it to.
    return DataBindingUtil.<ActivityProveResultBinding>inflate(inflater, R.layout.activity_prove_result, null, false, component);
  }

  public static ActivityProveResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProveResultBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding type to build for view. The cast then narrows
    // the result.
    return (ActivityProveResultBinding)bind(component, view, R.layout.activity_prove_result);
  }
}
