/*
 * Exposes the four id-carrying views of the young-mode layout: a content LinearLayout and three
 * TextViews, as final fields set once by the constructor. The static factories inflate
 * activity_young_mode, with or without a parent, or attach to an existing root. All of them return
 * this abstract type from DataBindingUtil or the base class bind, which creates the concrete
 * binding for that layout.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_young_mode.
 */
public abstract class ActivityYoungModeBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical name order. The constructor takes the same order, so llyContent2
   * comes first even though it is third in the layout map.
   */
  @NonNull
  public final LinearLayout llyContent2;

  @NonNull
  public final TextView tvBtnMode;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvModeTitle;

  /**
   * Views are stored exactly as passed, with no checks, so a wrong argument order silently swaps
   * fields. _localFieldCount counts watched observable fields.
   */
  protected ActivityYoungModeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyContent2, TextView tvBtnMode, TextView tvContent1,
      TextView tvModeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyContent2 = llyContent2;
    this.tvBtnMode = tvBtnMode;
    this.tvContent1 = tvContent1;
    this.tvModeTitle = tvModeTitle;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed, so the result always binds activity_young_mode.
    return DataBindingUtil.<ActivityYoungModeBinding>inflate(inflater, R.layout.activity_young_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityYoungModeBinding>inflate(inflater, R.layout.activity_young_mode, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_young_mode.
   */
  public static ActivityYoungModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityYoungModeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is sound because the binding found for this layout id extends this class.
    return (ActivityYoungModeBinding)bind(component, view, R.layout.activity_young_mode);
  }
}
