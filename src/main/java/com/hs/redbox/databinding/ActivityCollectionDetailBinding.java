/*
 * Gives typed access to the 17 views of the activity_collection_detail layout. These are two white
 * icons, a cover image and product texts such as tvProductName and tvProductId. There are also
 * three bottom groups, each made of a LinearLayout with a title TextView and a description
 * TextView numbered 1 to 3. Each view is stored once in a final field by the protected
 * constructor. Each inflate overload calls DataBindingUtil.inflate with this layout id and uses
 * the default component when none is given. bind wraps a tree that is already inflated. A concrete
 * subclass finds the views and passes them in.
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
import com.braritec.android.ui.layout.SSImageView;

public abstract class ActivityCollectionDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackWhite;

  /**
   * Typed as SSImageView, not ImageView, so the layout must declare this view with that class.
   * Otherwise the cast in the subclass fails when the tree is mapped.
   */
  @NonNull
  public final SSImageView ivCover;

  @NonNull
  public final ImageView ivShareWhite;

  /**
   * The three llBottomView layouts match tvBottomTitle1 to 3 and tvBottomDesc1 to 3 by their
   * number suffix.
   */
  @NonNull
  public final LinearLayout llBottomView1;

  @NonNull
  public final LinearLayout llBottomView2;

  @NonNull
  public final LinearLayout llBottomView3;

  @NonNull
  public final TextView tvBottomDesc1;

  @NonNull
  public final TextView tvBottomDesc2;

  @NonNull
  public final TextView tvBottomDesc3;

  @NonNull
  public final TextView tvBottomTitle1;

  @NonNull
  public final TextView tvBottomTitle2;

  @NonNull
  public final TextView tvBottomTitle3;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvProductId;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvUserName;

  /**
   * There are 17 views and 14 of them are TextViews, so the arguments must arrive in exactly this
   * order. A mistake in the order would still compile but would fill the wrong field. The order is
   * the same as the field declarations.
   */
  protected ActivityCollectionDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackWhite, SSImageView ivCover, ImageView ivShareWhite,
      LinearLayout llBottomView1, LinearLayout llBottomView2, LinearLayout llBottomView3,
      TextView tvBottomDesc1, TextView tvBottomDesc2, TextView tvBottomDesc3,
      TextView tvBottomTitle1, TextView tvBottomTitle2, TextView tvBottomTitle3, TextView tvGive,
      TextView tvProductId, TextView tvProductName, TextView tvShare, TextView tvUserName) {
    // _localFieldCount goes to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackWhite = ivBackWhite;
    this.ivCover = ivCover;
    this.ivShareWhite = ivShareWhite;
    this.llBottomView1 = llBottomView1;
    this.llBottomView2 = llBottomView2;
    this.llBottomView3 = llBottomView3;
    this.tvBottomDesc1 = tvBottomDesc1;
    this.tvBottomDesc2 = tvBottomDesc2;
    this.tvBottomDesc3 = tvBottomDesc3;
    this.tvBottomTitle1 = tvBottomTitle1;
    this.tvBottomTitle2 = tvBottomTitle2;
    this.tvBottomTitle3 = tvBottomTitle3;
    this.tvGive = tvGive;
    this.tvProductId = tvProductId;
    this.tvProductName = tvProductName;
    this.tvShare = tvShare;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The inflated tree is added to root only when attachToRoot is true and root is not null.
    return DataBindingUtil.<ActivityCollectionDetailBinding>inflate(inflater, R.layout.activity_collection_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, which inflates without a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityCollectionDetailBinding>inflate(inflater, R.layout.activity_collection_detail, null, false, component);
  }

  public static ActivityCollectionDetailBinding bind(@NonNull View view) {
    // Uses the default component for binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCollectionDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of an activity_collection_detail tree.
    return (ActivityCollectionDetailBinding)bind(component, view, R.layout.activity_collection_detail);
  }
}
