/*
 * Exposes the dialog_loading layout as a typed binding with one view field, pbIcon. Each inflate
 * overload ends in DataBindingUtil.inflate with R.layout.dialog_loading; when the caller omits
 * them, the overloads supply the default component, or a null parent with no attach. bind wraps a
 * view that is already inflated, and the concrete object comes from DialogLoadingBindingImpl
 * through the mapper.
 */
package com.braritec.android.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.ui.R;

/**
 * Binding for dialog_loading: the loading animation image. No variables.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pbIcon;

  /**
   * _localFieldCount is the number of observed fields; the Impl passes 0.
   */
  protected DialogLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView pbIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbIcon = pbIcon;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which stays null unless the app has
    // set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the root's layout_ attributes have no parent to be resolved
    // against.
    return DataBindingUtil.<DialogLoadingBinding>inflate(inflater, R.layout.dialog_loading, null, false, component);
  }

  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding.bind with this layout id, so the mapper checks the view's tag
    // and throws if it is missing or is not the dialog_loading tag.
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
