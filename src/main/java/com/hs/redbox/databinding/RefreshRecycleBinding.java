/*
 * Holds the four id-bearing views of the refresh_recycle layout: an EmptyView, a PtrFrameLayout, a
 * RecyclerView and a LinearLayout root. The fields are final and set once by the protected
 * constructor, so a subclass must pass every view in parameter order. Inflate overloads build a
 * new tree from R.layout.refresh_recycle, and bind overloads wrap an existing one. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

/**
 * Views of refresh_recycle that carry an id; each is assigned once and never null.
 */
public abstract class RefreshRecycleBinding extends ViewDataBinding {
  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final PtrFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  /**
   * _localFieldCount is the number of observable fields the parent will track. The four views are
   * stored exactly as passed, so argument order decides each field.
   */
  protected RefreshRecycleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EmptyView emptyview, PtrFrameLayout ptrRecyclerViewFrame,
      RecyclerView recyclerView, LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyview = emptyview;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @NonNull
  public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id selects which binding class DataBindingUtil returns for this tree.
    return DataBindingUtil.<RefreshRecycleBinding>inflate(inflater, R.layout.refresh_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless, unattached inflate, so root-level layout_ attributes are not resolved against a
    // container.
    return DataBindingUtil.<RefreshRecycleBinding>inflate(inflater, R.layout.refresh_recycle, null, false, component);
  }

  public static RefreshRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RefreshRecycleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from refresh_recycle.
    return (RefreshRecycleBinding)bind(component, view, R.layout.refresh_recycle);
  }
}
