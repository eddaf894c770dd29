/*
 * Binds the nine id-carrying views of the activity_payment layout to public final fields. These
 * cover an agreement checkbox, a cover image, a list and several text views. Instances come from
 * one of four inflate overloads or two bind overloads, each of which ends in a library call keyed
 * by R.layout.activity_payment. That call builds the concrete subclass and fills the fields
 * through the protected constructor. No data or listeners are held here, so callers set text,
 * images and adapters on the fields themselves.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_payment.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  /**
   * The view parameters follow the order in which the fields are declared, not the order the views
   * appear in the layout. A subclass must pass each view in the position of the field that should
   * hold it.
   */
  protected ActivityPaymentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgreement, ImageView ivCover, RecyclerView recyclerView,
      TextView tvAgreement, TextView tvAmount, TextView tvName, TextView tvNext, TextView tvTag,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.ivCover = ivCover;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. It stays null unless the application has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflating through DataBindingUtil instead of a plain inflater is what produces the binding
    // object along with the view tree.
    return DataBindingUtil.<ActivityPaymentBinding>inflate(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller decides where the root goes.
    return DataBindingUtil.<ActivityPaymentBinding>inflate(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPaymentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of activity_payment. The cast is needed because the base
    // bind is untyped.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
