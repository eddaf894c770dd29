package com.braritec.android.basic.base.delagate;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * What a BaseActivity subclass provides.
 */
public interface IActivity {

    /**
     * The layout of the screen; 0 means BaseActivity sets no content view and makes no binding.
     */
    int initView(@Nullable Bundle savedInstanceState);

    void initData(@Nullable Bundle savedInstanceState);

    /**
     * true puts the shared title bar (app_title) above the content.
     */
    boolean needSuperTitle();
}
