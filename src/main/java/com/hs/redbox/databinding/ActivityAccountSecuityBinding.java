/*
 * Gives typed access to the views of the activity_account_secuity layout: the rows rlyRealProve,
 * rlySetPassword and rlyOutLogin, the image ivRealProve and the text tvStatus, each in a final
 * field. The fields are set once by the protected constructor. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout id, and the overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). bind wraps a view tree that is already inflated. The
 * class is abstract, so a concrete subclass finds the five views and passes them in.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

public abstract class ActivityAccountSecuityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRealProve;

  @NonNull
  public final RelativeLayout rlyOutLogin;

  @NonNull
  public final RelativeLayout rlyRealProve;

  @NonNull
  public final RelativeLayout rlySetPassword;

  @NonNull
  public final TextView tvStatus;

  /**
   * The parameters are taken in declaration order, and callers must pass the views in exactly that
   * order because they are not matched by type alone. Three of them share the type RelativeLayout.
   */
  protected ActivityAccountSecuityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRealProve, RelativeLayout rlyOutLogin,
      RelativeLayout rlyRealProve, RelativeLayout rlySetPassword, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRealProve = ivRealProve;
    this.rlyOutLogin = rlyOutLogin;
    this.rlyRealProve = rlyRealProve;
    this.rlySetPassword = rlySetPassword;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Goes through the given component. A null component passes null on to DataBindingUtil.
    return DataBindingUtil.<ActivityAccountSecuityBinding>inflate(inflater, R.layout.activity_account_secuity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSecuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityAccountSecuityBinding>inflate(inflater, R.layout.activity_account_secuity, null, false, component);
  }

  public static ActivityAccountSecuityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAccountSecuityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is valid only when view is the root of an activity_account_secuity tree.
    return (ActivityAccountSecuityBinding)bind(component, view, R.layout.activity_account_secuity);
  }
}
