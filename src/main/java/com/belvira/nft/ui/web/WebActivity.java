/*
 * Opens the URL from the start intent in the layout's WebView with JavaScript and DOM storage
 * enabled. Once a page finishes it hides the loading view. The bridge is registered before
 * loadUrl, so the page's scripts can reach it from the first load. The back key steps through the
 * page history before leaving the screen, and onDestroy detaches the bridge and destroys the
 * WebView.
 */
package com.belvira.nft.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.hs.redbox.R;
import com.hs.redbox.databinding.ActivityWebBinding;
import com.braritec.android.basic.base.BaseActivity;
import com.braritec.android.basic.mvp.IPresenter;
import com.tencent.smtt.sdk.WebView;
import com.belvira.nft.utils.SLJSCallback;

/**
 * Shows one H5 page (agreements, notices, banners, the activity page) in the X5 WebView under the
 * app title bar. The page gets the app bridge (SlJavascriptInterface over SLJSCallback), so it can
 * close this screen or jump to another one. The page's own title is shown when no title is given.
 */
public class WebActivity extends BaseActivity<ActivityWebBinding, IPresenter> {
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private String title;

    /**
     * title may be null. initData then shows an empty title until the page reports one.
     */
    public static void startWebActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @Override
    public boolean needSuperTitle() {
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String url = getIntent().getStringExtra(EXTRA_URL);
        title = getIntent().getStringExtra(EXTRA_TITLE);
        titleBinding.tvTitle.setText(title == null ? "" : title);

        WebView webView = mBinding.gameWebview;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // The null check covers a page-finished callback that arrives when mBinding is no
                // longer set.
                if (mBinding != null) {
                    mBinding.rlyLoadingView.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // As long as the given title is null or empty, each title the page reports
                // replaces the previous one. This includes titles from pages reached by links.
                if (TextUtils.isEmpty(title) && titleBinding != null && pageTitle != null) {
                    titleBinding.tvTitle.setText(pageTitle);
                }
            }
        });
        // No load timer here: ordinary pages never report initCompleted.
        webView.addJavascriptInterface(new SlJavascriptInterface(new SLJSCallback(this, mBinding.rlyLoadingView, webView, null)),
                SlJavascriptInterface.JS_NAME);
        // A missing or empty URL loads nothing. onPageFinished is then never called, so the
        // loading view stays visible.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // While the WebView has history, back goes to the previous page. The screen closes only
        // from the first page.
        if (mBinding != null && mBinding.gameWebview.canGoBack()) {
            mBinding.gameWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBinding != null) {
            WebView webView = mBinding.gameWebview;
            // The bridge is removed and loading stopped before destroy, so no further page calls
            // reach the listener. super.onDestroy runs last.
            webView.removeJavascriptInterface(SlJavascriptInterface.JS_NAME);
            webView.stopLoading();
            webView.destroy();
        }
        super.onDestroy();
    }
}
