package com.belvira.nft.ui.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object an H5 page calls as window.slBridge (JS_NAME). Each method forwards to the
 * WebListener on the UI thread, since the page calls in on a WebView background thread and the
 * listener works with views. Every body is a JSON text with at least "cbName"; answers go back
 * through window.sl.callback(cbName, json) on the page.
 *
 * getToken, startGame, gameRecord and commonMethod reach WebListener.getData with the matching
 * method code. commonMethod bodies carry a "methodType", one of the String constants below; for
 * example the slider-captcha page calls
 * slBridge.commonMethod('{"cbName":"cb","methodType":"getCaptcha"}') once it is solved, and
 * slBridge.initCompleted() as soon as it has loaded.
 */
public class SlJavascriptInterface {
    /**
     * Name the object is registered under in the page.
     */
    public static final String JS_NAME = "slBridge";

    public static final int GetToken = 1;
    public static final int StartGame = 2;
    public static final int GameRecord = 3;
    public static final int CommonMethod = 4;

    public static final String PostGameRebates = "postGameRebates";
    public static final String GetGameRebates = "getGameRebates";
    public static final String GetGameRebatesProduct = "getGameRebatesProduct";
    public static final String GetMember = "getMember";
    public static final String GetUserInfo = "getUserInfo";
    public static final String GetDevice = "getDevice";
    public static final String GetInitInfo = "getInitInfo";
    public static final String GetCaptcha = "getCaptcha";

    private final WebListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public SlJavascriptInterface(WebListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void getToken(final String body) {
        getData(GetToken, body);
    }

    @JavascriptInterface
    public void startGame(final String body) {
        getData(StartGame, body);
    }

    @JavascriptInterface
    public void gameRecord(final String body) {
        getData(GameRecord, body);
    }

    @JavascriptInterface
    public void commonMethod(final String body) {
        getData(CommonMethod, body);
    }

    @JavascriptInterface
    public void close() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.close();
            }
        });
    }

    @JavascriptInterface
    public void initCompleted() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.initCompleted();
            }
        });
    }

    @JavascriptInterface
    public void toView(final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.toView(body);
            }
        });
    }

    @JavascriptInterface
    public void share(final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.share(body);
            }
        });
    }

    @JavascriptInterface
    public void startRequest(final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.startRequest(body);
            }
        });
    }

    private void getData(final int method, final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.getData(method, body);
            }
        });
    }

    public interface WebListener {
        void getData(int method, String body);

        void close();

        void initCompleted();

        void toView(String body);

        void share(String body);

        void startRequest(String body);
    }
}
