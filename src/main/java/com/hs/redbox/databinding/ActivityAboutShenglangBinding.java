/*
 * Gives typed access to the views of the activity_about_shenglang layout: ivAppLogo, tvAppName,
 * tvVersion and the rlyCheckVersion row, each held in a final field. The fields are set once by
 * the constructor. Each inflate overload ends in DataBindingUtil.inflate with that layout id. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent(). bind wraps a view
 * tree that was already inflated from the same layout. The class is abstract, so a concrete
 * subclass finds the views and passes them to the constructor.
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

public abstract class ActivityAboutShenglangBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final RelativeLayout rlyCheckVersion;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvVersion;

  /**
   * The constructor is protected so that only a subclass can fill the fields, after it has found
   * each view in the inflated tree. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityAboutShenglangBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAppLogo, RelativeLayout rlyCheckVersion,
      TextView tvAppName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppLogo = ivAppLogo;
    this.rlyCheckVersion = rlyCheckVersion;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the new tree is added to root. With a null root it is attached
    // nowhere.
    return DataBindingUtil.<ActivityAboutShenglangBinding>inflate(inflater, R.layout.activity_about_shenglang, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutShenglangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityAboutShenglangBinding>inflate(inflater, R.layout.activity_about_shenglang, null, false, component);
  }

  public static ActivityAboutShenglangBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAboutShenglangBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_about_shenglang tree, because the cast to this type
    // depends on that layout id.
    return (ActivityAboutShenglangBinding)bind(component, view, R.layout.activity_about_shenglang);
  }
}
