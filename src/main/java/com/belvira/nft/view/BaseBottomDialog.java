package com.belvira.nft.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog anchored to the bottom of the screen at full width. setContentView(int) inflates the
 * layout through data binding and leaves the binding in viewDataBinding for the subclass.
 */
public class BaseBottomDialog extends android.app.Dialog {
    protected ViewDataBinding viewDataBinding;

    public BaseBottomDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutResID, null, false);
        super.setContentView(viewDataBinding.getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
