/*
 * Gives typed access to the views of the activity_call_service layout: the input field edit, the
 * list recyclerView and the texts tvLength, tvStart and tvBottomTitle, each in a final field. The
 * protected constructor fills the fields once. Each inflate overload ends in
 * DataBindingUtil.inflate with this layout id, and the overloads without a component use the
 * default one. bind wraps an existing tree. A concrete subclass finds the five views and passes
 * them in.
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
import androidx.recyclerview.widget.RecyclerView;

import com.hs.redbox.R;

public abstract class ActivityCallServiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvStart;

  /**
   * Three of the parameters are TextView, so swapping tvBottomTitle, tvLength and tvStart would
   * still compile. The caller must keep this order.
   */
  protected ActivityCallServiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edit, RecyclerView recyclerView, TextView tvBottomTitle,
      TextView tvLength, TextView tvStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.recyclerView = recyclerView;
    this.tvBottomTitle = tvBottomTitle;
    this.tvLength = tvLength;
    this.tvStart = tvStart;
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root.
    return DataBindingUtil.<ActivityCallServiceBinding>inflate(inflater, R.layout.activity_call_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return DataBindingUtil.<ActivityCallServiceBinding>inflate(inflater, R.layout.activity_call_service, null, false, component);
  }

  public static ActivityCallServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCallServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an activity_call_service tree for the cast to hold.
    return (ActivityCallServiceBinding)bind(component, view, R.layout.activity_call_service);
  }
}
