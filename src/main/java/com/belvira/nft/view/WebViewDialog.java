package com.belvira.nft.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.hs.redbox.databinding.DialogWebviewGameBinding;
import com.tencent.smtt.sdk.WebView;
import com.belvira.nft.ui.web.SlJavascriptInterface;
import com.belvira.nft.utils.SLJSCallback;

/**
 * Full-window dialog showing an H5 page (slider captcha, advert page) in the X5 WebView, with the
 * page bridge (SlJavascriptInterface over SLJSCallback) registered. The page must call
 * initCompleted within INIT_TIMEOUT_MS of being shown, or the dialog closes itself.
 *
 * The page is loaded each time the dialog is shown, with a fresh bridge and timer, so a dialog
 * kept by its caller and shown again works like a new one.
 */
public class WebViewDialog extends Dialog {
    private static final long INIT_TIMEOUT_MS = 20 * 1000;

    private Activity activity;
    private DialogWebviewGameBinding mBinding;
    private String game_url;
    private CountDownTimer webCloseTimer;

    /**
     * @param activity   the screen behind the dialog; SLJSCallback hands the captcha result to it
     * @param title      title of the dialog window (the layout shows none)
     * @param url        page to show
     * @param cancelable whether back and a touch outside close the dialog; the captcha callers
     *                   pass false, so only the page can close it
     */
    public WebViewDialog(Activity activity, String title, String url, boolean cancelable) {
        super(activity);
        this.activity = activity;
        this.game_url = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mBinding = DialogWebviewGameBinding.inflate(LayoutInflater.from(activity));
        setContentView(mBinding.getRoot());
        setTitle(title);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        WebView webView = mBinding.gameWebview;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                mBinding.rlyLoadingView.setVisibility(View.GONE);
            }
        });
    }

    public String getGame_url() {
        return game_url;
    }

    @Override
    protected void onStart() {
        super.onStart();
        webCloseTimer = new CountDownTimer(INIT_TIMEOUT_MS, INIT_TIMEOUT_MS) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                // The page never reported initCompleted.
                dismiss();
            }
        };
        SLJSCallback callback = new SLJSCallback(this, activity, mBinding.rlyLoadingView, mBinding.gameWebview, webCloseTimer);
        mBinding.gameWebview.addJavascriptInterface(new SlJavascriptInterface(callback), SlJavascriptInterface.JS_NAME);
        mBinding.rlyLoadingView.setVisibility(View.VISIBLE);
        mBinding.gameWebview.loadUrl(game_url);
        webCloseTimer.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (webCloseTimer != null) {
            webCloseTimer.cancel();
            webCloseTimer = null;
        }
        mBinding.gameWebview.stopLoading();
        mBinding.gameWebview.loadUrl("about:blank");
    }
}
