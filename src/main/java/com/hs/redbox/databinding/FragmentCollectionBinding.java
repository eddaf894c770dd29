/*
 * Holds typed references to the id-bearing views of the fragment_collection layout and provides
 * static factories that return them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_collection, and the overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead. bind wraps a tree that was already inflated
 * rather than creating one. The constructor is protected, so instances come from a subclass such
 * as FragmentCollectionBindingImpl, which fills all six fields.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

/**
 * Views of fragment_collection that carry an id; each is assigned once and never null.
 */
public abstract class FragmentCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final EmptyView emptyview;

  @NonNull
  public final PtrFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRecord;

  /**
   * Stores each view exactly as passed, with no check on its type or origin. The caller must
   * therefore supply views from one inflated tree, in this parameter order.
   */
  protected FragmentCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, EmptyView emptyview,
      PtrFrameLayout ptrRecyclerViewFrame, RecyclerView recyclerView, TextView tvCount,
      TextView tvRecord) {
    // _localFieldCount sizes the base class's tracking of observable fields;
    // FragmentCollectionBindingImpl passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.emptyview = emptyview;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvRecord = tvRecord;
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload, supplying the process-wide default component, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the new tree is added under root. With root null, no parent is
    // available to resolve the top view's layout params.
    return DataBindingUtil.<FragmentCollectionBinding>inflate(inflater, R.layout.fragment_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the returned root is detached, so the caller must add
    // binding.getRoot() to a container itself.
    return DataBindingUtil.<FragmentCollectionBinding>inflate(inflater, R.layout.fragment_collection, null, false, component);
  }

  public static FragmentCollectionBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCollectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base-class lookup result is cast to this type, so view must be the root of a
    // fragment_collection tree.
    return (FragmentCollectionBinding)bind(component, view, R.layout.fragment_collection);
  }
}
