/*
 * Holds typed references to the two views with ids in activity_collection_record, a TabIndicator
 * and a ViewPager. It also offers static factories that inflate that layout or bind a view already
 * inflated from it. Every factory without a component argument uses DataBindingUtil's default
 * component.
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
 * Typed references to the views with ids of activity_collection_record.
 */
public abstract class ActivityCollectionRecordBinding extends ViewDataBinding {
  /**
   * Filled from the view with id indicator.
   */
  @NonNull
  public final TabIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only a subclass builds this; _localFieldCount is the number of observed fields, which is
   * passed on to ViewDataBinding.
   */
  protected ActivityCollectionRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCollectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root; root also supplies the layout
    // params.
    return DataBindingUtil.<ActivityCollectionRecordBinding>inflate(inflater, R.layout.activity_collection_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the layout is inflated detached and gets no layout params from a parent.
    return DataBindingUtil.<ActivityCollectionRecordBinding>inflate(inflater, R.layout.activity_collection_record, null, false, component);
  }

  public static ActivityCollectionRecordBinding bind(@NonNull View view) {
    // Uses the default component to bind the given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCollectionRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_collection_record; the cast relies on the view
    // coming from that layout.
    return (ActivityCollectionRecordBinding)bind(component, view, R.layout.activity_collection_record);
  }
}
