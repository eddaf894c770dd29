/*
 * Holds typed, non-null references to five views of the activity_input_code layout and offers
 * static ways to obtain an instance. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate with a null root and
 * attachToRoot false. All four inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_input_code. The bind overloads wrap a view that is already inflated instead.
 * ActivityInputCodeBindingImpl fills the fields through the protected constructor.
 */
package com.hs.redbox.databinding;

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

import com.hs.redbox.R;
import com.belvira.nft.view.MsmCodeEditText;

/**
 * Typed references to the views with ids of activity_input_code.
 */
public abstract class ActivityInputCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeTip;

  /**
   * Typed with the project's MsmCodeEditText view class rather than a platform widget.
   */
  @NonNull
  public final MsmCodeEditText editCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as TextView, whatever its name prefix suggests.
   */
  @NonNull
  public final TextView llyCodeError;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The views arrive already cast by the subclass, and since the fields are final they are set
   * once here and never replaced.
   */
  protected ActivityInputCodeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView codeTip, MsmCodeEditText editCode, ImageView ivBack,
      TextView llyCodeError, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeTip = codeTip;
    this.editCode = editCode;
    this.ivBack = ivBack;
    this.llyCodeError = llyCodeError;
    this.tvGetCode = tvGetCode;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return DataBindingUtil.<ActivityInputCodeBinding>inflate(inflater, R.layout.activity_input_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null root with no attach leaves the inflated root without a parent or any parent-derived
    // layout parameters.
    return DataBindingUtil.<ActivityInputCodeBinding>inflate(inflater, R.layout.activity_input_code, null, false, component);
  }

  public static ActivityInputCodeBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInputCodeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Casts whatever binding the base bind returns for this layout id and view.
    return (ActivityInputCodeBinding)bind(component, view, R.layout.activity_input_code);
  }
}
