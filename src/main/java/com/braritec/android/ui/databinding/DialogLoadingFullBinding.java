/*
 * Exposes the dialog_loading_full layout as a typed binding with two view fields, ivBack and
 * pbIcon. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.dialog_loading_full; when the caller leaves them out, the overloads fill in the default
 * component, or a null parent without attaching. bind wraps a view that is already inflated from
 * that layout, and the mapper creates DialogLoadingFullBindingImpl as the concrete class.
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
 * Binding for dialog_loading_full: the loading animation image and the back icon. No variables.
 */
public abstract class DialogLoadingFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView pbIcon;

  protected DialogLoadingFullBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView pbIcon) {
    // The Impl passes 0 for _localFieldCount, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.pbIcon = pbIcon;
  }

  @NonNull
  public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(), which stays null unless the app has
    // set a default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogLoadingFullBinding>inflate(inflater, R.layout.dialog_loading_full, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the root's layout_ attributes have nothing to resolve against.
    return DataBindingUtil.<DialogLoadingFullBinding>inflate(inflater, R.layout.dialog_loading_full, null, false, component);
  }

  public static DialogLoadingFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogLoadingFullBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view's tag decides the outcome: the mapper throws if the tag is missing or is not the
    // dialog_loading_full tag.
    return (DialogLoadingFullBinding)bind(component, view, R.layout.dialog_loading_full);
  }
}
