/*
 * Holds typed references to the 26 views with ids in activity_goods_details. Among them are a
 * PtrFrameLayout, a MyScrollView, three RelativeLayouts, three LinearLayouts, six ImageViews and
 * twelve TextViews. Each reference is final and set once by the protected constructor. Static
 * factories inflate the layout or bind a view already inflated from it, and those without a
 * component use DataBindingUtil's default component.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.belvira.nft.view.MyScrollView;
import com.braritec.android.ui.view.refresh.PtrFrameLayout;

/**
 * Typed references to the views with ids of activity_goods_details.
 */
public abstract class ActivityGoodsDetailsBinding extends ViewDataBinding {
  /**
   * clTitle and clWhiteTitle are both typed RelativeLayout.
   */
  @NonNull
  public final RelativeLayout clTitle;

  @NonNull
  public final RelativeLayout clWhiteTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackWhite;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivShareBlack;

  @NonNull
  public final ImageView ivShareWhite;

  @NonNull
  public final LinearLayout llyDrawLotsCountCenter;

  @NonNull
  public final LinearLayout llyDrawLotsCountTop;

  @NonNull
  public final LinearLayout llyInfoImg;

  /**
   * Typed as PtrFrameLayout, so callers reach its own methods without a cast.
   */
  @NonNull
  public final PtrFrameLayout ptrRecyclerViewFrame;

  @NonNull
  public final RelativeLayout rlyDrawLotsCountTop;

  /**
   * Typed as MyScrollView rather than a framework class, so its own methods are reachable without
   * a cast.
   */
  @NonNull
  public final MyScrollView scrollview;

  @NonNull
  public final TextView tvDrawLotsCountCenter;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvIllustrate;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTagName;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass the views in this
   * same order; adding a view with an id to the layout changes this signature.
   */
  protected ActivityGoodsDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout clTitle, RelativeLayout clWhiteTitle, ImageView ivBack,
      ImageView ivBackWhite, ImageView ivCover, ImageView ivLevel, ImageView ivShareBlack,
      ImageView ivShareWhite, LinearLayout llyDrawLotsCountCenter, LinearLayout llyDrawLotsCountTop,
      LinearLayout llyInfoImg, PtrFrameLayout ptrRecyclerViewFrame,
      RelativeLayout rlyDrawLotsCountTop, MyScrollView scrollview, TextView tvDrawLotsCountCenter,
      TextView tvEndTime, TextView tvGoodsName, TextView tvIllustrate, TextView tvNext,
      TextView tvNum, TextView tvPrice, TextView tvStartTime, TextView tvTagName, TextView tvTips,
      TextView tvTitleName, TextView tvUserName) {
    // Passes the number of observed fields on to ViewDataBinding before the view fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.clWhiteTitle = clWhiteTitle;
    this.ivBack = ivBack;
    this.ivBackWhite = ivBackWhite;
    this.ivCover = ivCover;
    this.ivLevel = ivLevel;
    this.ivShareBlack = ivShareBlack;
    this.ivShareWhite = ivShareWhite;
    this.llyDrawLotsCountCenter = llyDrawLotsCountCenter;
    this.llyDrawLotsCountTop = llyDrawLotsCountTop;
    this.llyInfoImg = llyInfoImg;
    this.ptrRecyclerViewFrame = ptrRecyclerViewFrame;
    this.rlyDrawLotsCountTop = rlyDrawLotsCountTop;
    this.scrollview = scrollview;
    this.tvDrawLotsCountCenter = tvDrawLotsCountCenter;
    this.tvEndTime = tvEndTime;
    this.tvGoodsName = tvGoodsName;
    this.tvIllustrate = tvIllustrate;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvStartTime = tvStartTime;
    this.tvTagName = tvTagName;
    this.tvTips = tvTips;
    this.tvTitleName = tvTitleName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root; root also supplies the layout
    // params.
    return DataBindingUtil.<ActivityGoodsDetailsBinding>inflate(inflater, R.layout.activity_goods_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the layout is inflated detached and gets no layout params from a parent.
    return DataBindingUtil.<ActivityGoodsDetailsBinding>inflate(inflater, R.layout.activity_goods_details, null, false, component);
  }

  public static ActivityGoodsDetailsBinding bind(@NonNull View view) {
    // Uses the default component to bind the given view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_goods_details; the cast relies on the view
    // coming from that layout.
    return (ActivityGoodsDetailsBinding)bind(component, view, R.layout.activity_goods_details);
  }
}
