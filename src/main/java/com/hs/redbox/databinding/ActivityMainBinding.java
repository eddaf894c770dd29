/*
 * Holds non-null references to five views of the activity_main layout and the static factories
 * that create the binding. Component-less overloads use DataBindingUtil.getDefaultComponent().
 * Parent-less inflate overloads inflate detached, and bind wraps an existing view of this layout.
 * ActivityMainBindingImpl passes the views in through the protected constructor.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.belvira.nft.view.TabView;

/**
 * Typed references to the views with ids of activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlySkeleton;

  /**
   * TabView is the project's own view class; all three tab fields share it.
   */
  @NonNull
  public final TabView tabViewCollection;

  @NonNull
  public final TabView tabViewMain;

  @NonNull
  public final TabView tabViewMine;

  /**
   * The final fields are assigned once each; subclasses must pass views in this parameter order.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, RelativeLayout rlySkeleton,
      TabView tabViewCollection, TabView tabViewMain, TabView tabViewMine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.rlySkeleton = rlySkeleton;
    this.tabViewCollection = tabViewCollection;
    this.tabViewMain = tabViewMain;
    this.tabViewMine = tabViewMine;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the returned root view is detached.
    return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding the base bind returns for this view and the main layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
