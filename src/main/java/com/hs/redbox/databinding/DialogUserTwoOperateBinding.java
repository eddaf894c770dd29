/*
 * Exposes the views of the dialog_user_two_operate layout as typed fields: title and content
 * labels, cancel and confirm labels, and a plain View named vLineH. An instance comes from an
 * inflate overload, which inflates the layout, or from bind, which wraps a view already inflated
 * from it. Overloads without a component use the data binding default component and forward to the
 * fuller overload. The concrete subclass passes the views it found by id to the protected
 * constructor.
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
import com.braritec.android.basic.widget.BaseTextView;

public abstract class DialogUserTwoOperateBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvCancel;

  @NonNull
  public final BaseTextView tvContent;

  @NonNull
  public final BaseTextView tvSure;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Typed as a plain View, so widget-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View vLineH;

  protected DialogUserTwoOperateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseTextView tvCancel, BaseTextView tvContent, BaseTextView tvSure,
      BaseTextView tvTitle, View vLineH) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.vLineH = vLineH;
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogUserTwoOperateBinding>inflate(inflater, R.layout.dialog_user_two_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserTwoOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent, so the root comes back detached and its layout parameters are not resolved
    // against any container.
    return DataBindingUtil.<DialogUserTwoOperateBinding>inflate(inflater, R.layout.dialog_user_two_operate, null, false, component);
  }

  public static DialogUserTwoOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserTwoOperateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogUserTwoOperateBinding)bind(component, view, R.layout.dialog_user_two_operate);
  }
}
