/*
 * Exposes the views of the set-password layout that carry ids as final typed fields, each set once
 * by the constructor. Static factories either inflate the layout or attach to an already inflated
 * root. Every factory ends in DataBindingUtil or the base class bind, which builds the concrete
 * binding for this layout, so callers only ever hold this abstract type.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_set_password.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical name order, not the order of the views in the layout, and the
   * constructor takes its parameters in the same order.
   */
  @NonNull
  public final EditText etAginPass;

  @NonNull
  public final EditText etNewPass;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivAginClear;

  @NonNull
  public final ImageView ivAginInputIconShow;

  @NonNull
  public final ImageView ivNewClear;

  @NonNull
  public final ImageView ivNewInputIconShow;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount is how many observable fields the binding watches. Each view is stored as
   * given with no checks, so a subclass must pass the views in exactly this parameter sequence or
   * the fields get swapped views.
   */
  protected ActivitySetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etAginPass, EditText etNewPass, EditText etSmsCode,
      ImageView ivAginClear, ImageView ivAginInputIconShow, ImageView ivNewClear,
      ImageView ivNewInputIconShow, TextView tvGetCode, TextView tvPhone, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAginPass = etAginPass;
    this.etNewPass = etNewPass;
    this.etSmsCode = etSmsCode;
    this.ivAginClear = ivAginClear;
    this.ivAginInputIconShow = ivAginInputIconShow;
    this.ivNewClear = ivNewClear;
    this.ivNewInputIconShow = ivNewInputIconShow;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. The app-wide default component is filled in here.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id is fixed, so the result is always a binding for activity_set_password.
   */
  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySetPasswordBinding>inflate(inflater, R.layout.activity_set_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_set_password, because the layout id passed
   * on is fixed.
   */
  public static ActivitySetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySetPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds because the lookup is keyed on this layout id, whose binding extends this
    // class.
    return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
  }
}
