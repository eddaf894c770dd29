/*
 * Holds typed references to the seven id-bearing views of item_collection, including its root
 * RelativeLayout, which is exposed as rootView. Static factories inflate the layout or wrap an
 * existing tree. All inflate paths end in DataBindingUtil.inflate with R.layout.item_collection,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is the only place the final fields are set, and ItemCollectionBindingImpl calls it
 * once.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of item_collection that carry an id; each is assigned once and never null.
 */
public abstract class ItemCollectionBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RelativeLayout rlyStatus;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusText;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores views as given. Two RelativeLayout and three TextView parameters share types, so
   * argument order alone decides which view each field holds.
   */
  protected ItemCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardview, ImageView ivCover, RelativeLayout rlyStatus,
      RelativeLayout rootView, TextView tvName, TextView tvStatusText, TextView tvTag) {
    // _localFieldCount tells the base class how many observable fields exist; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.ivCover = ivCover;
    this.rlyStatus = rlyStatus;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvStatusText = tvStatusText;
    this.tvTag = tvTag;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // attachToRoot true adds the new tree to root. When the tree is built for a list, the usual
    // call passes the parent with false and leaves attaching to the list.
    return DataBindingUtil.<ItemCollectionBinding>inflate(inflater, R.layout.item_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, producing a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The null parent means the root's layout params are not resolved against any container.
    return DataBindingUtil.<ItemCollectionBinding>inflate(inflater, R.layout.item_collection, null, false, component);
  }

  public static ItemCollectionBinding bind(@NonNull View view) {
    // Uses the default component, consistent with inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCollectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast requires view to be the root of an item_collection tree.
    return (ItemCollectionBinding)bind(component, view, R.layout.item_collection);
  }
}
