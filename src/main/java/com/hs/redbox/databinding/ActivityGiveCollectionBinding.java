/*
 * Holds typed references to the four views with ids in activity_give_collection: an EditText, two
 * TextViews and a plain View. It also offers static factories that inflate that layout or bind a
 * view already inflated from it. Factories without a component use DataBindingUtil's default
 * component.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;

/**
 * Typed references to the views with ids of activity_give_collection.
 */
public abstract class ActivityGiveCollectionBinding extends ViewDataBinding {
  @NonNull
  public final EditText editPhone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed only as View, so callers get no methods specific to a widget.
   */
  @NonNull
  public final View viewBlank;

  /**
   * Protected: instances come from the inflate and bind factories through a subclass; each view is
   * stored once in a final field.
   */
  protected ActivityGiveCollectionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText editPhone, TextView tvCancel, TextView tvConfirm,
      View viewBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPhone = editPhone;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.viewBlank = viewBlank;
  }

  @NonNull
  public static ActivityGiveCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiveCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated layout is added to root; root also supplies the layout
    // params.
    return DataBindingUtil.<ActivityGiveCollectionBinding>inflate(inflater, R.layout.activity_give_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGiveCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGiveCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the layout is inflated detached and gets no layout params from a parent.
    return DataBindingUtil.<ActivityGiveCollectionBinding>inflate(inflater, R.layout.activity_give_collection, null, false, component);
  }

  public static ActivityGiveCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGiveCollectionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_give_collection; the cast relies on the view
    // coming from that layout.
    return (ActivityGiveCollectionBinding)bind(component, view, R.layout.activity_give_collection);
  }
}
