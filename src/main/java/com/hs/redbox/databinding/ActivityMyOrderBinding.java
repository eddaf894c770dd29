/*
 * Exposes the tab indicator and view pager of the activity_my_order layout as final fields, and
 * builds an instance either by inflating that layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.activity_my_order, and that call creates the concrete
 * subclass. Callers then read the two fields directly. Nothing here holds data or observes state.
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
import androidx.viewpager.widget.ViewPager;

import com.hs.redbox.R;
import com.belvira.nft.view.TabIndicator;

/**
 * Typed references to the views with ids of activity_my_order.
 */
public abstract class ActivityMyOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only subclasses call this, passing views they have already located. The fields are assigned
   * once here and cannot change afterwards.
   */
  protected ActivityMyOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless one has been set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent the new root is never attached to a container, which matches attachToRoot
    // being false.
    return DataBindingUtil.<ActivityMyOrderBinding>inflate(inflater, R.layout.activity_my_order, null, false, component);
  }

  public static ActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects view to be the root of an inflated activity_my_order layout. The cast narrows the
    // base method's untyped ViewDataBinding result.
    return (ActivityMyOrderBinding)bind(component, view, R.layout.activity_my_order);
  }
}
