/*
 * Exposes the ivBack ImageView of the dialog_net_loading_full layout as a typed field, and offers
 * ways to create or attach the binding. Calls to inflate build the tree from the layout id. Calls
 * to bind wrap a tree that is already inflated. Overloads without a component pass
 * DataBindingUtil's default component to the full forms. A subclass provides the ImageView through
 * the protected constructor.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of dialog_net_loading_full that carry an id; each is assigned once and never null.
 */
public abstract class DialogNetLoadingFullBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Only subclasses call this. _localFieldCount goes straight to ViewDataBinding, and ivBack is
   * stored in the final field.
   */
  protected DialogNetLoadingFullBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both reach the same
    // DataBindingUtil call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil inflates dialog_net_loading_full and returns the binding it makes for that
    // layout. If attachToRoot is true, the tree is added to root.
    return DataBindingUtil.<DialogNetLoadingFullBinding>inflate(inflater, R.layout.dialog_net_loading_full, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetLoadingFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attaching, so the returned root stands alone until the
    // caller places it.
    return DataBindingUtil.<DialogNetLoadingFullBinding>inflate(inflater, R.layout.dialog_net_loading_full, null, false, component);
  }

  public static DialogNetLoadingFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNetLoadingFullBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast needs a view from dialog_net_loading_full, because the binding class is chosen by
    // that layout id.
    return (DialogNetLoadingFullBinding)bind(component, view, R.layout.dialog_net_loading_full);
  }
}
