/*
 * Gives typed access to the one view with an id in the dialog_net_busy layout, and static ways to
 * obtain it. The inflate overloads build a new view tree from the layout. The bind overloads wrap
 * a tree that already exists. Overloads taking no component pass on DataBindingUtil's default
 * component. A subclass supplies the TextView through the protected constructor.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of dialog_net_busy that carry an id; each is assigned once and never null.
 */
public abstract class DialogNetBusyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCommit;

  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields the subclass
   * tracks, and it is forwarded unchanged to ViewDataBinding.
   */
  protected DialogNetBusyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvCommit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCommit = tvCommit;
  }

  @NonNull
  public static DialogNetBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form, so every inflate path reaches a single DataBindingUtil
    // call with an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogNetBusyBinding>inflate(inflater, R.layout.dialog_net_busy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNetBusyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNetBusyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root belongs to no ViewGroup until
    // the caller adds it.
    return DataBindingUtil.<DialogNetBusyBinding>inflate(inflater, R.layout.dialog_net_busy, null, false, component);
  }

  public static DialogNetBusyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogNetBusyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast succeeds only for a view tree built from dialog_net_busy, because DataBindingUtil
    // picks the binding class by that layout id.
    return (DialogNetBusyBinding)bind(component, view, R.layout.dialog_net_busy);
  }
}
