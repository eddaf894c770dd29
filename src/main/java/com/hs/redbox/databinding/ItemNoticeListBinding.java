/*
 * Exposes the three id-bearing views of the item_notice_list layout, a LinearLayout root and two
 * text views, as final fields filled once by the protected constructor. The static inflate
 * overloads create a new tree from R.layout.item_notice_list, and the bind overloads wrap a tree
 * already built from it. Overloads without a component argument fall back to
 * DataBindingUtil.getDefaultComponent().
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

/**
 * Views of item_notice_list that carry an id; each is assigned once and never null.
 */
public abstract class ItemNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * ItemNoticeListBindingImpl calls this with a local field count of 0 and the views from slots 0,
   * 1 and 2 of its bindings array.
   */
  protected ItemNoticeListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootView, TextView tvContent, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only shapes the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id decides which binding class DataBindingUtil creates.
    return DataBindingUtil.<ItemNoticeListBinding>inflate(inflater, R.layout.item_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Parentless inflate with a null root and no attach, so the tree is returned unattached.
    return DataBindingUtil.<ItemNoticeListBinding>inflate(inflater, R.layout.item_notice_list, null, false, component);
  }

  public static ItemNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNoticeListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from item_notice_list, since the result is cast to this type.
    return (ItemNoticeListBinding)bind(component, view, R.layout.item_notice_list);
  }
}
