/*
 * Typed data-binding entry point for the layout_dress_toast layout. Each inflate overload hands
 * the layout id to DataBindingUtil, using the default binding component unless one is supplied.
 * The bind overloads attach a binding to a view that was already inflated from this layout.
 * DataBindingUtil decides which concrete subclass is created.
 */
package com.braritec.android.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braritec.android.basic.R;

public abstract class LayoutDressToastBinding extends ViewDataBinding {
    protected LayoutDressToastBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static LayoutDressToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated views are added to root. When attachToRoot is
        // false, root only supplies layout params for the new view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDressToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutDressToastBinding>inflate(inflater, R.layout.layout_dress_toast, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDressToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDressToastBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root element's layout attributes have nothing to resolve
        // against.
        return DataBindingUtil.<LayoutDressToastBinding>inflate(inflater, R.layout.layout_dress_toast, null, false, bindingComponent);
    }

    public static LayoutDressToastBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutDressToastBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view must be the root of layout_dress_toast. The cast relies on DataBindingUtil
        // returning this layout's binding.
        return (LayoutDressToastBinding)bind(bindingComponent, view, R.layout.layout_dress_toast);
    }
}
