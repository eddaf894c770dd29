/*
 * Gives typed access to the six id-carrying views of the share-collection layout through final
 * fields, each set once by the constructor. Static factories either inflate the layout, with or
 * without a parent, or wrap an existing root view. Each one passes the fixed layout id
 * activity_share_collection on to DataBindingUtil or the base class bind, which returns the
 * concrete binding as this type.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_share_collection.
 */
public abstract class ActivityShareCollectionBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical name order, and so do the constructor parameters. An implementation
   * must supply cardview first and tvCancel last.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llyQq;

  @NonNull
  public final LinearLayout llyWeixin;

  @NonNull
  public final TextView tvCancel;

  /**
   * Views are stored as passed, with no check, so the argument order decides which field gets
   * which view. _localFieldCount is the number of observable fields watched.
   */
  protected ActivityShareCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ImageView ivDownload, ImageView ivPhoto,
      LinearLayout llyQq, LinearLayout llyWeixin, TextView tvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.ivDownload = ivDownload;
    this.ivPhoto = ivPhoto;
    this.llyQq = llyQq;
    this.llyWeixin = llyWeixin;
    this.tvCancel = tvCancel;
  }

  /**
   * Fills in the default component. With attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload reaches DataBindingUtil through here or the next-but-one method, always
   * with this layout id.
   */
  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShareCollectionBinding>inflate(inflater, R.layout.activity_share_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityShareCollectionBinding>inflate(inflater, R.layout.activity_share_collection, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_share_collection, since the layout id is
   * fixed.
   */
  public static ActivityShareCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareCollectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is sound because the binding found for this layout id extends this class.
    return (ActivityShareCollectionBinding)bind(component, view, R.layout.activity_share_collection);
  }
}
