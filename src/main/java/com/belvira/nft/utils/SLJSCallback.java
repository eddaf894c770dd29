/*
 * Bridges a game WebView's JavaScript calls to native work: it parses each JSON request, runs the
 * matching action (local data lookup, Retrofit call, raw OkHttp request or screen navigation),
 * then answers by running window.sl.callback with the caller's callback name and a JSON payload.
 * Results from the Rx-based helpers are kept in one CompositeDisposable created per instance. Each
 * Retrofit helper first stores its parameter map in HeadParamsUtils and then issues its request.
 * The class ends its host in one way: it dismisses the dialog when one was given, and otherwise
 * finishes the activity.
 */
package com.belvira.nft.utils;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.util.ToastUtil;
import com.tencent.smtt.sdk.WebView;
import com.belvira.nft.bean.ShareParamsBean;
import com.belvira.nft.net.AppApi;
import com.belvira.nft.net.Response;
import com.belvira.nft.net.RetrofitHelper;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.interceptor.HeaderInterceptor;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.net.utils.OkHttp3Utils;
import com.belvira.nft.ui.login.InputCodeActivity;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.ui.main.my.RealProveActivity;
import com.belvira.nft.ui.main.my.SetPasswordActivity;
import com.belvira.nft.ui.web.SlJavascriptInterface;
import com.belvira.nft.view.WebViewDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SLJSCallback implements SlJavascriptInterface.WebListener {
    private String TAG = getClass().getName();

    private Activity activity;
    private RelativeLayout rlyLoadingView;
    private WebView gameWebview;
    private CountDownTimer webCloseTimer;//webview加载超时，未收到initCompleted回调，强制关闭webview
    /**
     * Only the five-argument constructor sets this; when it is non-null, close and toView dismiss
     * it instead of finishing the activity.
     */
    WebViewDialog dialog;
    private AppApi appApi;
    private CompositeDisposable mDisposables;

    /**
     * Use this form when the WebView lives directly in an activity; with no dialog, closing always
     * finishes that activity.
     */
    public SLJSCallback(Activity activity, RelativeLayout rlyLoadingView, WebView gameWebview, CountDownTimer webCloseTimer) {
        this.activity = activity;
        this.rlyLoadingView = rlyLoadingView;
        this.gameWebview = gameWebview;
        this.webCloseTimer = webCloseTimer;
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
    }

    /**
     * Use this form when the WebView is hosted in a WebViewDialog, so closing dismisses the dialog
     * and leaves the activity running.
     */
    public SLJSCallback(WebViewDialog dialog, Activity activity, RelativeLayout rlyLoadingView, WebView gameWebview, CountDownTimer webCloseTimer) {
        this.dialog = dialog;
        this.activity = activity;
        this.rlyLoadingView = rlyLoadingView;
        this.gameWebview = gameWebview;
        this.webCloseTimer = webCloseTimer;
        mDisposables = new CompositeDisposable();
        appApi = RetrofitHelper.getInstance().create(AppApi.class);
    }

    @Override
    public void getData(int method, String body) {
        LogUtils.i(TAG, "getData,body" + method + "--" + body);
        String cbName = "";
        try {
            final JSONObject jsonObject = new JSONObject(body);
            // The callback name is escaped before use because every reply splices it into a
            // single-quoted JavaScript literal.
            cbName = escapeJsString(jsonObject.getString("cbName"));
            if (method == SlJavascriptInterface.GetToken) {//获取游戏Token
                // game_id is read with get and joined to an empty string, so a JSON number or a
                // string both end up as text.
                getToken(cbName, "" + jsonObject.get("game_id"));
            } else if (method == SlJavascriptInterface.StartGame) {//开始游戏
                startGame(cbName, "" + jsonObject.get("game_id"), jsonObject.getString("game_scene"), jsonObject.getString("num"));
            } else if (method == SlJavascriptInterface.GameRecord) {//下注记录
                gameRecord(cbName, "" + jsonObject.get("game_id"), jsonObject.getString("type"), "" + jsonObject.get("page"), "" + jsonObject.get("page_size"));
            } else if (method == SlJavascriptInterface.CommonMethod && jsonObject.has("methodType")) {
                String methodType = jsonObject.getString("methodType");
                if (methodType.equals(SlJavascriptInterface.PostGameRebates)) {//领取返利
                    postGameRebates(cbName, "" + jsonObject.get("game_id"), jsonObject.getString("game_scene"));
                } else if (methodType.equals(SlJavascriptInterface.GetGameRebates)) {//获取返利
                    getGameRebates(cbName, "" + jsonObject.get("game_id"), jsonObject.getString("game_scene"));
                } else if (methodType.equals(SlJavascriptInterface.GetGameRebatesProduct)) {//获取返利明细
                    getGameProduct(cbName, "" + jsonObject.get("game_id"), jsonObject.getString("type"), "" + jsonObject.get("page"), "" + jsonObject.get("page_size"));
                } else if (methodType.equals(SlJavascriptInterface.GetMember)) {//返回用户信息
                    // The name is copied to a final local so the posted Runnable can capture it,
                    // because cbName is reassigned above.
                    final String finalCbName = cbName;
                    // The reply is posted to the WebView so that loadUrl runs on the thread that
                    // owns the view.
                    gameWebview.post(new Runnable() {
                        @Override
                        public void run() {
                            String memberJson = GsonTools.toJson(UserInfoUtils.getInstance().getMemberInfoBean());
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + memberJson + ")");
                        }
                    });
                } else if (methodType.equals(SlJavascriptInterface.GetUserInfo)) {//返回用户信息
                    final String finalCbName = cbName;
                    gameWebview.post(new Runnable() {
                        @Override
                        public void run() {
                            String dataJson = GsonTools.toJson(UserInfoUtils.getInstance().getUserInfoBean());
                            LogUtils.i(TAG, "memberJson :" + dataJson);
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + dataJson + ")");
                        }
                    });
                } else if (methodType.equals(SlJavascriptInterface.GetDevice)) {//返回设备信息
                    final String finalCbName = cbName;
                    gameWebview.post(new Runnable() {
                        @Override
                        public void run() {
                            // The device reply is the header map HeaderInterceptor builds from an
                            // empty TreeMap, serialized as JSON.
                            String deviceJson = GsonTools.toJson(new HeaderInterceptor().getHeaders(new TreeMap<>(), true));
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + deviceJson + ")");
                        }
                    });
                } else if (methodType.equals(SlJavascriptInterface.GetInitInfo)) {//返回初始化信息
                    final String finalCbName = cbName;
                    gameWebview.post(new Runnable() {
                        @Override
                        public void run() {
                            String appInitJson = GsonTools.toJson(SaveBeanUtils.getInstance().getAppInitInfoBean());
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + appInitJson + ")");
                        }
                    });
                } else if (methodType.equals(SlJavascriptInterface.GetCaptcha)) {//获取验证码
                    // The code request goes only to the four screen types listed; any other host
                    // activity gets no call, but the host is still closed below.
                    if (activity != null) {
                        if (activity instanceof LoginActivity) {
                            ((LoginActivity) activity).getMsmCode();
                        } else if (activity instanceof InputCodeActivity) {
                            ((InputCodeActivity) activity).getCode();
                        } else if (activity instanceof RealProveActivity) {
                            ((RealProveActivity) activity).getMsmCode();
                        } else if (activity instanceof SetPasswordActivity) {
                            ((SetPasswordActivity) activity).getMsmCode();
                        }
                    }
                    // The host is closed right after the code request, whichever screen branch
                    // ran.
                    close();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any missing or mistyped field lands here. If cbName itself failed to parse, the
            // callback name stays empty.
            String response = "{ \"data\": {}, \"code\": 4304, \"msg\": \"客户端获取参数错误\", \"timestamp\": 1633709380 }";
            final String finalCbName = cbName;
            gameWebview.post(new Runnable() {
                @Override
                public void run() {
                    gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + response + ")");
                }
            });
        }
    }

    @Override
    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void initCompleted() {
        // The timer is cancelled and then nulled, so a repeated initCompleted call does nothing.
        if (webCloseTimer != null) {
            webCloseTimer.cancel();
            webCloseTimer = null;
        }
    }

    @Override
    public void toView(String body) {
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                JumpViewUtils.getInstance().toView(activity, type, jsonObject);
                if (dialog != null) {
                    dialog.dismiss();
                } else if (activity != null) {
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void share(String body) {
        getShareData();
    }

    @Override
    public void startRequest(String body) {
        String cbName = "";
        try {
            JSONObject jsonObject = new JSONObject(body);
            if (jsonObject.has("cbName") && jsonObject.has("route") && jsonObject.has("body") && jsonObject.has("type")) {
                cbName = escapeJsString(jsonObject.getString("cbName"));
                String route = jsonObject.getString("route");
                String jsonStr = jsonObject.getString("body");
                String type = jsonObject.getString("type");
                // body arrives as a JSON string, not an object, and is turned into a sorted map so
                // the header builder sees the keys in a fixed order.
                SortedMap<String, Object> paramsMap = StringUtils.jsonToSortedMap(jsonStr);
                long appTimeStamp = SPDeviceUtil.getInstance().getLong("appTimeStamp");
                long nowTime = (System.currentTimeMillis() / 1000);
                // The timestamp is the current epoch second minus the long stored under
                // appTimeStamp; for example, now 1700 and stored 200 give 1500.
                long finalTime = nowTime - appTimeStamp;
                paramsMap.put("timestamp", finalTime + "");

                final String finalCbName = cbName;
                if (type.equals("GET")) {//Get请求
                    // For GET, the query string comes from the raw body JSON, and the sorted map
                    // with the timestamp is passed to the header builder.
                    OkHttp3Utils.getInstance(activity).doGameGet(NetworkConfig.getInstance().getServer().getUrl(2)
                            + "api.php/v1/" + route + StringUtils.jsonToGetParam(jsonStr), new HeaderInterceptor().getHeaders(paramsMap, true), new OkHttp3Utils.NetCallback() {

                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtils.e(TAG, "startRequest onFailure code:" + code + "--msg :" + msg);
                            // msg goes through GsonTools.toJson before it is spliced in, unlike
                            // the Response-object replies elsewhere.
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + GsonTools.toJson(msg) + ")");
                        }

                        @Override
                        public void onSuccess(int code, String content) {
                            LogUtils.e(TAG, "startRequest onSuccess content:" + content);
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + GsonTools.toJson(content) + ")");
                        }
                    });
                } else if (type.equals("POST")) {//POST请求
                    // For POST, the timestamp is added to the shared map in HeadParamsUtils, and
                    // headers are built without the local map. The timestamp is stored here as a
                    // long, but as a string in the GET map.
                    SortedMap<String, Object> signParams = HeadParamsUtils.getmParams();
                    signParams.put("timestamp", finalTime);
                    HeadParamsUtils.setmParams(signParams);
                    OkHttp3Utils.getInstance(activity).doPost(NetworkConfig.getInstance().getServer().getUrl(2)
                            + "api.php/v1/" + route, new HeaderInterceptor().getHeaders(null, false), StringUtils.jsonToMap(jsonStr), new OkHttp3Utils.NetCallback() {
                        @Override
                        public void onFailure(int code, String msg) {
                            LogUtils.e(TAG, "startRequest onFailure code:" + code + "--msg :" + msg);
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + GsonTools.toJson(msg) + ")");
                        }

                        @Override
                        public void onSuccess(int code, String content) {
                            LogUtils.e(TAG, "startRequest onSuccess content:" + content);
                            gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + GsonTools.toJson(content) + ")");
                        }
                    });
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(TAG, "startRequest JSONException" + e);
            // The error text includes the original body and is serialized as JSON, so quotes in it
            // do not end the msg value.
            String response = "{ \"data\": {}, \"code\": 4304, \"msg\": " + GsonTools.toJson("客户端json参数解析错误 " + body) + ", \"timestamp\": 1633709380 }";
            final String finalCbName = cbName;
            gameWebview.post(new Runnable() {
                @Override
                public void run() {
                    // The whole error object is passed through GsonTools.toJson again before it
                    // goes to the page.
                    gameWebview.loadUrl("javascript:window.sl.callback('" + finalCbName + "'," + GsonTools.toJson(response) + ")");
                }
            });
        }
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == '_' || c == '.' || c == '$') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private void getToken(String cbName, String game_id) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        HeadParamsUtils.setmParams(paramsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The same sorted map is sent both to HeadParamsUtils and as the JSON body, so both carry
        // identical fields.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(paramsMap));
        LogUtils.i(TAG, "getToken,body :" + new Gson().toJson(paramsMap));
        mDisposables.add(RxUtils.rx(appApi.getWebGameUserInfo(body), new OnNextOnError<Response>() {

            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "getToken,onError :" + s.code + s.msg);
                // The loading overlay is hidden on both success and error, so it never stays up
                // after the token reply.
                goneLoadingView();
                String response = GsonTools.toJson(s);
                // The callback name was already escaped in getData, so it is inserted here without
                // further escaping.
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "getToken,onNext :" + GsonTools.toJson(t));
                goneLoadingView();
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }

    /**
     * Does nothing when no loading view was passed to the constructor.
     */
    public void goneLoadingView() {
        if (this.rlyLoadingView != null) {
            this.rlyLoadingView.setVisibility(View.GONE);
        }
    }

    private void startGame(String cbName, String game_id, String game_scene, String num) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("game_scene", game_scene);
        paramsMap.put("num", num);
        HeadParamsUtils.setmParams(paramsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(paramsMap));
        LogUtils.i(TAG, "startGame,body :" + new Gson().toJson(paramsMap));
        mDisposables.add(RxUtils.rx(appApi.getWebStartGame(body), new OnNextOnError<Response>() {

            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "startGame,onError :" + s.msg);
                String response = GsonTools.toJson(s);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "startGame,onNext.tostring :" + GsonTools.toJson(t));
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }

    private void gameRecord(String cbName, String game_id, String type, String page, String page_size) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("page_size", page_size);
        HeadParamsUtils.setmParams(paramsMap);
        // Unlike the POST-style helpers, this sends the map directly as request parameters rather
        // than as a JSON body.
        mDisposables.add(RxUtils.rx(appApi.getWebGameProduct(paramsMap), new OnNextOnError<Response>() {
            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "gameRecord,onError :" + s.msg);
                String response = GsonTools.toJson(s);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "gameRecord,onNext.tostring :" + GsonTools.toJson(t));
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }

    private void postGameRebates(String cbName, String game_id, String game_scene) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("game_scene", game_scene);
        HeadParamsUtils.setmParams(paramsMap);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(paramsMap));
        mDisposables.add(RxUtils.rx(appApi.postGameRebates(body), new OnNextOnError<Response>() {

            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "postGameRebates,onError :" + s.msg);
                String response = GsonTools.toJson(s);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "postGameRebates,onNext.tostring :" + GsonTools.toJson(t));
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }

    private void getGameRebates(String cbName, String game_id, String game_scene) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("game_scene", game_scene);
        HeadParamsUtils.setmParams(paramsMap);
        // Sends the parameters in the request itself, the same way as gameRecord, not as a JSON
        // body.
        mDisposables.add(RxUtils.rx(appApi.getGameRebates(paramsMap), new OnNextOnError<Response>() {

            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "getGameRebates,onError :" + s.msg);
                String response = GsonTools.toJson(s);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "getGameRebates,onNext.tostring :" + GsonTools.toJson(t));
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }

    private void getGameProduct(String cbName, String game_id, String type, String page, String page_size) {
        SortedMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("game_id", game_id);
        paramsMap.put("type", type);
        paramsMap.put("page", page);
        paramsMap.put("page_size", page_size);
        HeadParamsUtils.setmParams(paramsMap);
        mDisposables.add(RxUtils.rx(appApi.getGameProduct(paramsMap), new OnNextOnError<Response>() {

            @Override
            public void onError(Response s) {
                LogUtils.i(TAG, "getGameProduct,onError :" + s.msg);
                String response = GsonTools.toJson(s);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }

            @Override
            public void onNext(Response t) {
                LogUtils.i(TAG, cbName + "getGameProduct,onNext.tostring :" + GsonTools.toJson(t));
                String response = GsonTools.toJson(t);
                gameWebview.loadUrl("javascript:window.sl.callback('" + cbName + "'," + response + ")");
            }
        }));
    }


    private void getShareData() {
        // This passes the activity and an extra argument to RxUtils, unlike the other helpers, and
        // it builds a new AppApi instead of reusing the appApi field.
        mDisposables.add(RxUtils.rx(activity, 2, RetrofitHelper.getInstance().create(AppApi.class).getShareParams(), new OnNextOnError<Response>() {
            @Override
            public void onError(Response json) {
                ToastUtil.getInstance().showAsCenter(json.getMsg());
            }

            @Override
            public void onNext(Response response) {
                // Only code 2000 counts as success; any other code shows the server message as a
                // toast.
                if (response.code == 2000) {
                    // The data is re-serialized with Gson and then parsed into ShareParamsBean,
                    // which turns the generic data field into a typed object.
                    if (response.data != null && !TextUtils.isEmpty(response.data.toString())) {
                        String jsonStr = new Gson().toJson(response.data);
                        LogUtils.i(TAG, "onNext tojson:" + jsonStr);
                        ShareParamsBean shareParamsBean = GsonTools.fromJson(jsonStr, ShareParamsBean.class);
                    }
                } else {
                    ToastUtil.getInstance().show(response.getMsg());
                }
            }
        }));
    }
}
