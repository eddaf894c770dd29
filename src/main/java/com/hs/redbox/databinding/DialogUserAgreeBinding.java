/*
 * Gives typed access to the five text views of the dialog_user_agree layout: a title, two hint
 * content lines, and agree and decline labels. Callers get an instance from an inflate overload,
 * which inflates the layout, or from bind, which wraps a view already inflated from it. The
 * overloads that take no component fill in the data binding default component and forward to the
 * fuller form. The concrete subclass finds the views and passes them into the protected
 * constructor, and the fields stay fixed after that.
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

public abstract class DialogUserAgreeBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvAgree;

  @NonNull
  public final BaseTextView tvHintContentSecond;

  @NonNull
  public final BaseTextView tvHintContentThird;

  @NonNull
  public final BaseTextView tvNoAgree;

  @NonNull
  public final BaseTextView tvTitle;

  /**
   * Parameters arrive in field-name order, not layout order; the subclass must pass each view in
   * the matching position.
   */
  protected DialogUserAgreeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseTextView tvAgree, BaseTextView tvHintContentSecond,
      BaseTextView tvHintContentThird, BaseTextView tvNoAgree, BaseTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAgree = tvAgree;
    this.tvHintContentSecond = tvHintContentSecond;
    this.tvHintContentThird = tvHintContentThird;
    this.tvNoAgree = tvNoAgree;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // A non-null root lends its layout parameters, and an attachToRoot of true also adds the
    // inflated view to it.
    return DataBindingUtil.<DialogUserAgreeBinding>inflate(inflater, R.layout.dialog_user_agree, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogUserAgreeBinding>inflate(inflater, R.layout.dialog_user_agree, null, false, component);
  }

  public static DialogUserAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUserAgreeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DialogUserAgreeBinding)bind(component, view, R.layout.dialog_user_agree);
  }
}
