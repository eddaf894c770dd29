/*
 * Gives typed access to the seven views of the dialog_pay_cancel layout that carry ids: an avatar
 * image, a user row container, title, user name and user id labels, and cancel and confirm labels.
 * A caller gets an instance from an inflate overload, which inflates the layout, or from bind,
 * which wraps a view already inflated from it. Each overload without a component argument fills in
 * the data binding default component and forwards to its fuller sibling. The concrete subclass
 * finds the views and passes them into the protected constructor, and the public fields never
 * change after that.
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
import com.braritec.android.ui.layout.SSImageView;

public abstract class DialogPayCancelBinding extends ViewDataBinding {
  @NonNull
  public final SSImageView ivAvatar;

  @NonNull
  public final LinearLayout llUserView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives views the subclass has already found; _localFieldCount tells the base class how many
   * observable fields it must track.
   */
  protected DialogPayCancelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SSImageView ivAvatar, LinearLayout llUserView, TextView tvCancel,
      TextView tvSure, TextView tvTitle, TextView tvUserId, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llUserView = llUserView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates by layout id. A non-null root supplies layout parameters, and attachToRoot decides
    // whether the new view is also added to root.
    return DataBindingUtil.<DialogPayCancelBinding>inflate(inflater, R.layout.dialog_pay_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPayCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent, so the returned root view is detached and has no parent layout
    // parameters until a caller adds it to a container.
    return DataBindingUtil.<DialogPayCancelBinding>inflate(inflater, R.layout.dialog_pay_cancel, null, false, component);
  }

  public static DialogPayCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPayCancelBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogPayCancelBinding)bind(component, view, R.layout.dialog_pay_cancel);
  }
}
