/*
 * Gives typed access to the three id-carrying views of the fill-invite dialog layout: an input
 * field and two text buttons. Static factories inflate dialog_fill_invite, with or without a
 * parent, or bind an existing root view. Each one hands the fixed layout id to DataBindingUtil or
 * the base class bind, and the concrete binding comes back as this type.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of dialog_fill_invite that carry an id; each is assigned once and never null.
 */
public abstract class DialogFillInviteBinding extends ViewDataBinding {
  /**
   * Fields are in alphabetical order, which here also matches their order in the layout map.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * The three views are stored as passed, in this order, with no checks. _localFieldCount is the
   * number of observable fields watched.
   */
  protected DialogFillInviteBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, TextView tvCancel, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogFillInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFillInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed, so this always yields a dialog_fill_invite binding.
    return DataBindingUtil.<DialogFillInviteBinding>inflate(inflater, R.layout.dialog_fill_invite, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFillInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, as a dialog's own content view would be.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFillInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogFillInviteBinding>inflate(inflater, R.layout.dialog_fill_invite, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_fill_invite.
   */
  public static DialogFillInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogFillInviteBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds because the binding found for this layout id extends this class.
    return (DialogFillInviteBinding)bind(component, view, R.layout.dialog_fill_invite);
  }
}
