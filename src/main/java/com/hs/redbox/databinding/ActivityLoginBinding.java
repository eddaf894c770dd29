/*
 * Holds non-null references to sixteen views of the activity_login layout and the static factories
 * for the binding. As in the other bindings, overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Those without a parent inflate detached, and bind wraps
 * an already inflated view. The protected constructor receives all sixteen views from
 * ActivityLoginBindingImpl in the parameter order shown.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_login.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * CheckBox, so callers can read or set its checked state directly.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivInputClear;

  @NonNull
  public final ImageView ivInputIconShow;

  @NonNull
  public final LinearLayout llSwitchLogin;

  @NonNull
  public final LinearLayout llyPassword;

  /**
   * Typed as TextView, whatever its name prefix suggests.
   */
  @NonNull
  public final TextView llyPhoneError;

  /**
   * A RadioGroup, so its checked child can be read through the group.
   */
  @NonNull
  public final RadioGroup rgEnvironment;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLoginWay;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  /**
   * Typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View viewBg;

  /**
   * Each parameter is assigned to the final field of the same name; the order here fixes the order
   * in which the subclass must pass views.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, EditText etPassword, EditText etPhone,
      ImageView ivClear, ImageView ivInputClear, ImageView ivInputIconShow,
      LinearLayout llSwitchLogin, LinearLayout llyPassword, TextView llyPhoneError,
      RadioGroup rgEnvironment, TextView tvAgreement, TextView tvDescription, TextView tvLoginWay,
      TextView tvSkip, TextView tvStart, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.ivClear = ivClear;
    this.ivInputClear = ivInputClear;
    this.ivInputIconShow = ivInputIconShow;
    this.llSwitchLogin = llSwitchLogin;
    this.llyPassword = llyPassword;
    this.llyPhoneError = llyPhoneError;
    this.rgEnvironment = rgEnvironment;
    this.tvAgreement = tvAgreement;
    this.tvDescription = tvDescription;
    this.tvLoginWay = tvLoginWay;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.viewBg = viewBg;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the layout is added to root; otherwise root only provides layout
    // parameters.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Null root and no attach: the returned root view is detached.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts the binding that the base bind yields for this view and the login layout.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
