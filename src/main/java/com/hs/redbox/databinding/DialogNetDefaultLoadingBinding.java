/*
 * Provides the binding type for the dialog_net_default_loading layout. Its only view is the root,
 * so there is no typed field to read. The inflate overloads create the view tree and its binding.
 * The bind overloads attach a binding to a tree that was already inflated. Each overload without a
 * component argument uses DataBindingUtil's default component.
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

import com.hs.redbox.R;

/**
 * Binding of dialog_net_default_loading; it has no views with ids, only the root.
 */
public abstract class DialogNetDefaultLoadingBinding extends ViewDataBinding {
  /**
   * Only subclasses call this, passing their root and the number of observed fields they track.
   */
  protected DialogNetDefaultLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogNetDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so each path ends in one
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the tree is added to root. Otherwise root at most shapes the layout
    // parameters, following LayoutInflater's rules.
    return DataBindingUtil.<DialogNetDefaultLoadingBinding>inflate(inflater, R.layout.dialog_net_default_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return DataBindingUtil.<DialogNetDefaultLoadingBinding>inflate(inflater, R.layout.dialog_net_default_loading, null, false, component);
  }

  public static DialogNetDefaultLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNetDefaultLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view coming from dialog_net_default_loading, because the binding
    // class is chosen by that layout id.
    return (DialogNetDefaultLoadingBinding)bind(component, view, R.layout.dialog_net_default_loading);
  }
}
