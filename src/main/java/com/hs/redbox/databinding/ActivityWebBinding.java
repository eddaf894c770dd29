/*
 * Holds the two id-carrying views of the web-page layout: a WebView of the imported smtt sdk type,
 * not android.webkit's, and a RelativeLayout for loading. The static factories inflate
 * activity_web or bind its existing root, and all of them return this abstract type from
 * DataBindingUtil or the base class bind.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.tencent.smtt.sdk.WebView;

/**
 * Typed references to the views with ids of activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  /**
   * This is the imported com.tencent.smtt.sdk WebView, so calls on it follow that class, not
   * android.webkit.WebView.
   */
  @NonNull
  public final WebView gameWebview;

  @NonNull
  public final RelativeLayout rlyLoadingView;

  /**
   * gameWebview and rlyLoadingView are stored as given, in this order. _localFieldCount counts
   * watched observable fields.
   */
  protected ActivityWebBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView gameWebview, RelativeLayout rlyLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameWebview = gameWebview;
    this.rlyLoadingView = rlyLoadingView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The layout id is fixed, so the result always binds activity_web.
    return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityWebBinding>inflate(inflater, R.layout.activity_web, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_web.
   */
  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds because the binding found for this layout id extends this class.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
