/*
 * Exposes the back image and four text views of the activity_reset_young_mode_pass layout as final
 * fields. The inflate and bind overloads all pass R.layout.activity_reset_young_mode_pass to
 * DataBindingUtil or ViewDataBinding.bind, which creates the concrete subclass and fills the
 * fields through the protected constructor. Overloads without a component argument substitute
 * DataBindingUtil's default one. Callers set content and click handling on the fields themselves.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_reset_young_mode_pass.
 */
public abstract class ActivityResetYoungModePassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyWechat;

  @NonNull
  public final TextView tvOpenWechat;

  @NonNull
  public final TextView tvRule;

  /**
   * The parameters follow the order in which the fields are declared: the image first, then the
   * four text views. Passing two TextViews in the wrong positions would still compile but would
   * bind the wrong views.
   */
  protected ActivityResetYoungModePassBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvContent, TextView tvCopyWechat,
      TextView tvOpenWechat, TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvContent = tvContent;
    this.tvCopyWechat = tvCopyWechat;
    this.tvOpenWechat = tvOpenWechat;
    this.tvRule = tvRule;
  }

  @NonNull
  public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Both attachment choices go through the same DataBindingUtil call, which also builds the
    // binding object.
    return DataBindingUtil.<ActivityResetYoungModePassBinding>inflate(inflater, R.layout.activity_reset_young_mode_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResetYoungModePassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates the root with no parent and leaves it unattached.
    return DataBindingUtil.<ActivityResetYoungModePassBinding>inflate(inflater, R.layout.activity_reset_young_mode_pass, null, false, component);
  }

  public static ActivityResetYoungModePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResetYoungModePassBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view is expected to be the root of activity_reset_young_mode_pass. The cast narrows the
    // untyped result.
    return (ActivityResetYoungModePassBinding)bind(component, view, R.layout.activity_reset_young_mode_pass);
  }
}
