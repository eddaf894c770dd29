/*
 * Holds direct references to the ten id-bearing views of the item_home_page layout: a cover image,
 * a level image, the RelativeLayout root and seven text views. Callers read these fields instead
 * of searching the tree. Every static factory passes R.layout.item_home_page down: the inflate
 * overloads build a new view tree, and the bind overloads wrap an existing one.
 * ItemHomePageBindingImpl supplies the views through the protected constructor, which is the only
 * place the final fields are set.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of item_home_page that carry an id; each is assigned once and never null.
 */
public abstract class ItemHomePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDrawLotsCount;

  @NonNull
  public final TextView tvDrawLotsCountText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTag;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * ItemHomePageBindingImpl passes 0. Each view argument is stored as passed, so the cast order in
   * the subclass decides which view lands in which field.
   */
  protected ItemHomePageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCover, ImageView ivLevel, RelativeLayout rootView,
      TextView tvCount, TextView tvDrawLotsCount, TextView tvDrawLotsCountText, TextView tvName,
      TextView tvPrice, TextView tvState, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLevel = ivLevel;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvDrawLotsCount = tvDrawLotsCount;
    this.tvDrawLotsCountText = tvDrawLotsCountText;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot true the new tree is added to root;
    // with false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which binding class to instantiate for the inflated
    // tree.
    return DataBindingUtil.<ItemHomePageBinding>inflate(inflater, R.layout.item_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attachment, so layout_ attributes on the layout's root
    // are not resolved against any container.
    return DataBindingUtil.<ItemHomePageBinding>inflate(inflater, R.layout.item_home_page, null, false, component);
  }

  public static ItemHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomePageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from item_home_page; the cast depends on the layout id mapping
    // to this class.
    return (ItemHomePageBinding)bind(component, view, R.layout.item_home_page);
  }
}
