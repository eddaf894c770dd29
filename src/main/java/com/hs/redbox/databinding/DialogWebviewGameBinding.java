/*
 * Gives typed access to three views of the dialog_webview_game layout: a WebView from the
 * com.tencent.smtt.sdk package rather than the platform one, a progress bar and a relative layout.
 * Instances come from an inflate overload, which inflates the layout, or from bind, which wraps a
 * view already inflated from it. Overloads without a component use the data binding default
 * component and forward to the fuller overload. The concrete subclass finds the views and hands
 * them to the protected constructor.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.tencent.smtt.sdk.WebView;

public abstract class DialogWebviewGameBinding extends ViewDataBinding {
  /**
   * Its type comes from com.tencent.smtt.sdk, so callers configure it through that library's API
   * rather than android.webkit.
   */
  @NonNull
  public final WebView gameWebview;

  @NonNull
  public final ProgressBar loadmoreDefaultFooterProgressbar;

  @NonNull
  public final RelativeLayout rlyLoadingView;

  protected DialogWebviewGameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView gameWebview, ProgressBar loadmoreDefaultFooterProgressbar,
      RelativeLayout rlyLoadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameWebview = gameWebview;
    this.loadmoreDefaultFooterProgressbar = loadmoreDefaultFooterProgressbar;
    this.rlyLoadingView = rlyLoadingView;
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWebviewGameBinding>inflate(inflater, R.layout.dialog_webview_game, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebviewGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogWebviewGameBinding>inflate(inflater, R.layout.dialog_webview_game, null, false, component);
  }

  public static DialogWebviewGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebviewGameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates the lookup to the base class by layout id and narrows the result to this type.
    return (DialogWebviewGameBinding)bind(component, view, R.layout.dialog_webview_game);
  }
}
