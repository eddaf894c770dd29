/*
 * Gives typed access to the three id-carrying views of the input-pass dialog layout: a
 * Code4EditText entry view, a LinearLayout and a title TextView. Static factories inflate
 * dialog_input_pass, with or without a parent, or wrap an existing root. All of them pass that
 * fixed layout id to DataBindingUtil or the base class bind, and the concrete binding is returned
 * as this abstract type.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.belvira.nft.view.Code4EditText;

/**
 * Views of dialog_input_pass that carry an id; each is assigned once and never null.
 */
public abstract class DialogInputPassBinding extends ViewDataBinding {
  /**
   * edCode is declared as the imported Code4EditText, so code using it gets that class's own
   * methods without a cast.
   */
  @NonNull
  public final Code4EditText edCode;

  /**
   * Fields are in alphabetical name order, and the constructor parameters follow the same order.
   */
  @NonNull
  public final LinearLayout llyForget;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * The three views are stored as passed, with no checks, so an implementation must keep the
   * edCode, llyForget, tvDialogTitle order. _localFieldCount counts watched observable fields.
   */
  protected DialogInputPassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Code4EditText edCode, LinearLayout llyForget, TextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edCode = edCode;
    this.llyForget = llyForget;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only provides layout
    // parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed, so the result always binds dialog_input_pass.
    return DataBindingUtil.<DialogInputPassBinding>inflate(inflater, R.layout.dialog_input_pass, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInputPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogInputPassBinding>inflate(inflater, R.layout.dialog_input_pass, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_input_pass, because the layout id passed on is
   * fixed.
   */
  public static DialogInputPassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogInputPassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds because the binding found for this layout id extends this class.
    return (DialogInputPassBinding)bind(component, view, R.layout.dialog_input_pass);
  }
}
