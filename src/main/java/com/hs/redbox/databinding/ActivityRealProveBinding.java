/*
 * Holds the input and action views of the activity_real_prove layout as final fields. These are
 * three edit texts, an agreement checkbox and four text views, among them a phone label, a
 * get-code button and a commit button. Every inflate and bind overload passes
 * R.layout.activity_real_prove to the library, which builds the concrete subclass and fills the
 * fields through the protected constructor. Reading the typed input and wiring click handling are
 * left to the callers.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_real_prove.
 */
public abstract class ActivityRealProveBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  /**
   * The eight view parameters follow the order in which the fields are declared. A subclass has to
   * line each view up with its field, because all three EditText parameters and all four TextView
   * parameters share a type and a swap would still compile.
   */
  protected ActivityRealProveBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, EditText etIdCard, EditText etName,
      EditText etSmsCode, TextView tvAgreement, TextView tvCommit, TextView tvGetCode,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etSmsCode = etSmsCode;
    this.tvAgreement = tvAgreement;
    this.tvCommit = tvCommit;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class for R.layout.activity_real_prove, so the root's tags
    // must come from that layout.
    return DataBindingUtil.<ActivityRealProveBinding>inflate(inflater, R.layout.activity_real_prove, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRealProveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller attaches or sets the root itself.
    return DataBindingUtil.<ActivityRealProveBinding>inflate(inflater, R.layout.activity_real_prove, null, false, component);
  }

  public static ActivityRealProveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRealProveBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view should be the inflated root of activity_real_prove. The cast narrows the untyped
    // result.
    return (ActivityRealProveBinding)bind(component, view, R.layout.activity_real_prove);
  }
}
