/*
 * Offers typed access to the three text views of the item_system_notification layout (title,
 * content and time) in final fields set only by the protected constructor; the root view is not
 * exposed. All inflate and bind overloads name R.layout.item_system_notification. Those without a
 * component argument use DataBindingUtil.getDefaultComponent().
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
 * Views of item_system_notification that carry an id; each is assigned once and never null.
 */
public abstract class ItemSystemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * ItemSystemNotificationBindingImpl supplies 0 local fields and views from slots 2, 3 and 1. Its
   * slots follow layout order, while these parameters are alphabetical.
   */
  protected ItemSystemNotificationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; otherwise root only provides layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id determines which binding class DataBindingUtil builds.
    return DataBindingUtil.<ItemSystemNotificationBinding>inflate(inflater, R.layout.item_system_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and returns the tree unattached.
    return DataBindingUtil.<ItemSystemNotificationBinding>inflate(inflater, R.layout.item_system_notification, null, false, component);
  }

  public static ItemSystemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSystemNotificationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing item_system_notification tree; a view from another layout would not fit
    // this cast.
    return (ItemSystemNotificationBinding)bind(component, view, R.layout.item_system_notification);
  }
}
