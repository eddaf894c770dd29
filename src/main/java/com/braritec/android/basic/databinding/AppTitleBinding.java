/*
 * Abstract binding for the app_title layout: it holds the two views as public fields and offers
 * static inflate and bind factories. In each pair of overloads the default-component variant
 * forwards to the one taking a DataBindingComponent, which passes R.layout.app_title to
 * DataBindingUtil. AppTitleBindingImpl fills the fields through the protected constructor.
 */
package com.braritec.android.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.basic.R;

/**
 * Binding for app_title, the shared title bar: back icon and title text. No variables.
 */
public abstract class AppTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; AppTitleBindingImpl passes
   * 0 because the layout has no variables.
   */
  protected AppTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated bar to root at once; false only uses root to resolve the
    // layout params, and the caller adds getRoot() itself.
    return DataBindingUtil.<AppTitleBinding>inflate(inflater, R.layout.app_title, root, attachToRoot, component);
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // until the caller adds getRoot() to one.
    return DataBindingUtil.<AppTitleBinding>inflate(inflater, R.layout.app_title, null, false, component);
  }

  public static AppTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that already shows app_title instead of inflating a new one; the cast relies on
    // the binding created for that layout.
    return (AppTitleBinding)bind(component, view, R.layout.app_title);
  }
}
