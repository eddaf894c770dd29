/*
 * Gives typed access to the twelve id-bearing views of the item_order_page layout: a cover image,
 * two LinearLayout bottom sections and nine text views. The fields are final and set only by the
 * protected constructor, and ItemOrderPageBindingImpl must follow that constructor's argument
 * order when it casts its bindings array. The layout's root is not among these fields; the
 * subclass keeps it privately. All static factories name R.layout.item_order_page and use
 * DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of item_order_page that carry an id; each is assigned once and never null.
 */
public abstract class ItemOrderPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBottomView1;

  @NonNull
  public final LinearLayout llBottomView2;

  @NonNull
  public final TextView tvBottomDesc1;

  @NonNull
  public final TextView tvBottomDesc2;

  @NonNull
  public final TextView tvBottomTitle1;

  @NonNull
  public final TextView tvBottomTitle2;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPay;

  /**
   * Arguments arrive in alphabetical field order, not layout order, and each is matched only by
   * type and position. Swapping two TextView arguments would still compile but put the wrong view
   * in each field.
   */
  protected ItemOrderPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, LinearLayout llBottomView1,
      LinearLayout llBottomView2, TextView tvBottomDesc1, TextView tvBottomDesc2,
      TextView tvBottomTitle1, TextView tvBottomTitle2, TextView tvOrderAmount, TextView tvOrderId,
      TextView tvOrderName, TextView tvOrderState, TextView tvPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.llBottomView1 = llBottomView1;
    this.llBottomView2 = llBottomView2;
    this.tvBottomDesc1 = tvBottomDesc1;
    this.tvBottomDesc2 = tvBottomDesc2;
    this.tvBottomTitle1 = tvBottomTitle1;
    this.tvBottomTitle2 = tvBottomTitle2;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderState = tvOrderState;
    this.tvPay = tvPay;
  }

  @NonNull
  public static ItemOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true also adds the new tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id picks the binding class that DataBindingUtil instantiates for this tree.
    return DataBindingUtil.<ItemOrderPageBinding>inflate(inflater, R.layout.item_order_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses no parent and no attach, so root-level layout_ attributes are not applied against a
    // container.
    return DataBindingUtil.<ItemOrderPageBinding>inflate(inflater, R.layout.item_order_page, null, false, component);
  }

  public static ItemOrderPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemOrderPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an existing item_order_page tree; the cast depends on the view coming from that
    // layout.
    return (ItemOrderPageBinding)bind(component, view, R.layout.item_order_page);
  }
}
