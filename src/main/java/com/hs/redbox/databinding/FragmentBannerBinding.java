/*
 * Exposes the tvContent TextView of the fragment_banner layout as a typed field, and creates or
 * attaches bindings for that layout. The inflate overloads build a new tree from the layout id.
 * The bind overloads wrap one that exists. Overloads missing a component use DataBindingUtil's
 * default and forward to the full forms. A subclass provides the TextView when constructed.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Views of fragment_banner that carry an id; each is assigned once and never null.
 */
public abstract class FragmentBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * Only subclasses call this. It forwards the root and observed-field count to ViewDataBinding
   * and stores the view found for tv_content.
   */
  protected FragmentBannerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the shorter call behaves like the four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the inflated tree is added to root. If false, root at most informs
    // layout parameters.
    return DataBindingUtil.<FragmentBannerBinding>inflate(inflater, R.layout.fragment_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent, so the caller must add the returned root somewhere itself.
    return DataBindingUtil.<FragmentBannerBinding>inflate(inflater, R.layout.fragment_banner, null, false, component);
  }

  public static FragmentBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBannerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only for a tree from fragment_banner, because the binding class is chosen by
    // that layout id.
    return (FragmentBannerBinding)bind(component, view, R.layout.fragment_banner);
  }
}
