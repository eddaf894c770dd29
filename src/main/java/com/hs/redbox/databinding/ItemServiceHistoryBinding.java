/*
 * Exposes the three text views of the item_service_history layout as final fields set once through
 * the protected constructor; the layout root is not among them. Inflate overloads build a fresh
 * tree from R.layout.item_service_history, and bind overloads wrap an existing one. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Views of item_service_history that carry an id; each is assigned once and never null.
 */
public abstract class ItemServiceHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * ItemServiceHistoryBindingImpl passes 0 local fields and the views from slots 2, 3 and 1. Its
   * slots follow layout order (time, msg, reply), while these parameters are alphabetical.
   */
  protected ItemServiceHistoryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvMsg, TextView tvReply, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMsg = tvMsg;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id selects the binding class DataBindingUtil returns.
    return DataBindingUtil.<ItemServiceHistoryBinding>inflate(inflater, R.layout.item_service_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemServiceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflate; the tree is returned unattached.
    return DataBindingUtil.<ItemServiceHistoryBinding>inflate(inflater, R.layout.item_service_history, null, false, component);
  }

  public static ItemServiceHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemServiceHistoryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from item_service_history for the cast to hold.
    return (ItemServiceHistoryBinding)bind(component, view, R.layout.item_service_history);
  }
}
