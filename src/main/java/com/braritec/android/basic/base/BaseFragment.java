package com.braritec.android.basic.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.braritec.android.basic.mvp.IPresenter;

/**
 * Fragment counterpart of BaseActivity: subclasses return a data-binding layout from initView and
 * set up data (and an optional presenter) in initData; this class owns the binding and presenter
 * lifecycles.
 */
public abstract class BaseFragment<B extends ViewDataBinding, P extends IPresenter> extends Fragment {
    protected final String TAG = this.getClass().getSimpleName();
    protected B mBinding;
    protected P mPresenter;
    /**
     * The host activity, so activities started from it get BaseActivity's transitions.
     */
    protected Context mContext;

    public abstract int initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    public abstract void setData(@Nullable Object data);

    /**
     * Kept for symmetry with BaseActivity; fragments draw their own title bars.
     */
    public abstract boolean needSuperTitle();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutResID = initView(inflater, container, savedInstanceState);
        // As in BaseActivity, 0 means no layout and no binding.
        if (layoutResID != 0) {
            mBinding = DataBindingUtil.inflate(inflater, layoutResID, container, false);
            return mBinding.getRoot();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
        if (mPresenter != null) {
            getLifecycle().addObserver(mPresenter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
            getLifecycle().removeObserver(mPresenter);
            mPresenter = null;
        }
        // Unbound here and not in onDestroyView: subclasses dispose their requests in onDestroy,
        // and late callbacks until then still reach mBinding.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
