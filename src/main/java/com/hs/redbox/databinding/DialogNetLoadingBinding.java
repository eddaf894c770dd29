/*
 * Exposes the tv_tips TextView of the dialog_net_loading layout as a typed field, and creates
 * bindings for that layout. The inflate overloads build the view tree from the layout id. The bind
 * overloads wrap a tree built elsewhere. The shorter overloads fill in DataBindingUtil's default
 * component and forward to the longer ones. A subclass supplies the TextView when it is
 * constructed.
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
 * Views of dialog_net_loading that carry an id; each is assigned once and never null.
 */
public abstract class DialogNetLoadingBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTips;

  /**
   * Only a subclass can call this. It passes its observed-field count to ViewDataBinding and the
   * view it found for tv_tips.
   */
  protected DialogNetLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTips = tvTips;
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so all three-argument calls behave like the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root may still be used for layout parameters, but the tree is
    // not added to it.
    return DataBindingUtil.<DialogNetLoadingBinding>inflate(inflater, R.layout.dialog_net_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, leaving the caller to place the returned root.
    return DataBindingUtil.<DialogNetLoadingBinding>inflate(inflater, R.layout.dialog_net_loading, null, false, component);
  }

  public static DialogNetLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNetLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // bind fails the cast for a view tree from another layout, because the binding class is looked
    // up by dialog_net_loading's id.
    return (DialogNetLoadingBinding)bind(component, view, R.layout.dialog_net_loading);
  }
}
