/*
 * Holds typed references to the fifteen id-bearing views of fragment_my: a ConstraintLayout, an
 * ImageView, nine LinearLayouts and four TextViews. It provides static factories that inflate the
 * layout or bind to an already inflated tree. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_my, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Instances come only through a subclass, because the
 * constructor is protected. FragmentMyBindingImpl calls it once with views found by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of fragment_my that carry an id; each is assigned once and never null.
 */
public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAccountSafe;

  @NonNull
  public final LinearLayout llBottomCard;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llFillInviter;

  @NonNull
  public final LinearLayout llInviteFirend;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llTopCard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRedPoint;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserUrl;

  /**
   * Assigns each view as received. Nine parameters share the LinearLayout type and four share
   * TextView, so arguments in the wrong order still compile but point fields at the wrong views.
   */
  protected FragmentMyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitle, ImageView ivMessage, LinearLayout llAboutUs,
      LinearLayout llAccountSafe, LinearLayout llBottomCard, LinearLayout llCopy,
      LinearLayout llFillInviter, LinearLayout llInviteFirend, LinearLayout llOrder,
      LinearLayout llService, LinearLayout llTopCard, TextView tvName, TextView tvRedPoint,
      TextView tvUserId, TextView tvUserUrl) {
    // _localFieldCount is how many observable fields the base class tracks; FragmentMyBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitle = clTitle;
    this.ivMessage = ivMessage;
    this.llAboutUs = llAboutUs;
    this.llAccountSafe = llAccountSafe;
    this.llBottomCard = llBottomCard;
    this.llCopy = llCopy;
    this.llFillInviter = llFillInviter;
    this.llInviteFirend = llInviteFirend;
    this.llOrder = llOrder;
    this.llService = llService;
    this.llTopCard = llTopCard;
    this.tvName = tvName;
    this.tvRedPoint = tvRedPoint;
    this.tvUserId = tvUserId;
    this.tvUserUrl = tvUserUrl;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree joins root; otherwise root, if given, supplies the layout
    // params for the top view only.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and yields a parentless tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with false returns a detached root, which the caller must place in a
    // container.
    return DataBindingUtil.<FragmentMyBinding>inflate(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    // Uses the default component, consistent with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base lookup is cast to this type, so view must be the root of a fragment_my tree.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
