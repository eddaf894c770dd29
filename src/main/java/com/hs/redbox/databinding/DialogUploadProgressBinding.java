/*
 * Exposes the single loading-title text view of the dialog_upload_progress layout as a typed
 * field. Instances come from the inflate overloads, which inflate the layout, or from bind, which
 * attaches to a view already inflated from it. Overloads without a component argument substitute
 * the data binding default component and forward to the fuller overload.
 */
package com.hs.redbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hs.redbox.R;
import com.braritec.android.basic.widget.BaseTextView;

public abstract class DialogUploadProgressBinding extends ViewDataBinding {
  @NonNull
  public final BaseTextView tvLoadingTitle;

  /**
   * Called by the concrete subclass with the view it found by id; the field is final and is set
   * only here.
   */
  protected DialogUploadProgressBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseTextView tvLoadingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLoadingTitle = tvLoadingTitle;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogUploadProgressBinding>inflate(inflater, R.layout.dialog_upload_progress, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view is returned detached and without parent layout
    // parameters.
    return DataBindingUtil.<DialogUploadProgressBinding>inflate(inflater, R.layout.dialog_upload_progress, null, false, component);
  }

  public static DialogUploadProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogUploadProgressBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates the lookup to the base class by layout id and narrows the result to this type.
    return (DialogUploadProgressBinding)bind(component, view, R.layout.dialog_upload_progress);
  }
}
