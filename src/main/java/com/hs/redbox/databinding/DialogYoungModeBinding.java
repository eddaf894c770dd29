/*
 * Gives the binding type for the dialog_young_mode layout. The layout records no views with ids,
 * so only the root is held. The inflate overloads build the tree from the layout id. The bind
 * overloads attach to a tree built already. Overloads missing a component substitute
 * DataBindingUtil's default component before forwarding.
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
 * Binding of dialog_young_mode; it has no views with ids, only the root.
 */
public abstract class DialogYoungModeBinding extends ViewDataBinding {
  /**
   * Only subclasses call this. It just passes the root and the observed-field count up to
   * ViewDataBinding.
   */
  protected DialogYoungModeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so every inflate path ends in a single DataBindingUtil
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates dialog_young_mode under root. It attaches the result only if
    // attachToRoot is true.
    return DataBindingUtil.<DialogYoungModeBinding>inflate(inflater, R.layout.dialog_young_mode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching: the caller gets a free-standing root.
    return DataBindingUtil.<DialogYoungModeBinding>inflate(inflater, R.layout.dialog_young_mode, null, false, component);
  }

  public static DialogYoungModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogYoungModeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from dialog_young_mode, because bind picks the binding class
    // by that layout id.
    return (DialogYoungModeBinding)bind(component, view, R.layout.dialog_young_mode);
  }
}
