/*
 * Adds a timestamp parameter and a set of device, user and signature headers to each outgoing
 * OkHttp request. intercept first adds the timestamp to form bodies or, for GET, PUT and DELETE,
 * to the query string, and gathers the parameters to sign into a sorted map shared through
 * HeadParamsUtils. getHeaders then builds the header map and derives a token signature and a
 * parameter signature from that map. It then resets the shared map to empty and hands the headers
 * to NetworkConfig. The interceptor keeps the last seen IP across calls and posts an event when it
 * changes.
 */
package com.belvira.nft.net.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.awen.photo.photopick.bean.MessageEvent;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.google.gson.Gson;
import com.braritec.android.basic.integration.EventBusManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.NetworkUtil;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.braritec.android.basic.util.SPUtil;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.mars.xlog.Log;
import com.belvira.nft.App;
import com.belvira.nft.config.EventBusConfig;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.utils.AppUtils;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.IpUtils;
import com.belvira.nft.utils.MD5Utils;
import com.belvira.nft.utils.MacUtils;
import com.belvira.nft.utils.SystemUtils;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Header拦截器
 */
public class HeaderInterceptor implements Interceptor {

    private String ioString = "YOUR_SIGN_SECRET";
    /**
     * Appended before the final digest of both the token signature and the parameter signature.
     */
    private String signSecret = "YOUR_SIGN_SECRET";
    private String TAG = "HeaderInterceptor";
    /**
     * IP sent with the previous request; it starts empty, so the first request only records the IP
     * and posts no change event.
     */
    private String lastIp = "";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request request = original.newBuilder().removeHeader("Accept-Encoding").build();
        Request.Builder builder = request.newBuilder();
        long appTimeStamp = SPDeviceUtil.getInstance().getLong("appTimeStamp");
        // Server-relative seconds: the stored offset is subtracted from the device clock in
        // seconds, e.g. a clock of 1000 s and a stored 40 give 960.
        long timestamp = System.currentTimeMillis() / 1000 - appTimeStamp;
        SortedMap<String, Object> signParams = new TreeMap<String, Object>();
        boolean isFormBody = request.body() instanceof FormBody;
        boolean isGet = false;
        // Form bodies are rebuilt with their encoded pairs copied unchanged plus a timestamp
        // field, and the timestamp is also added to the shared sign map that callers may have
        // filled beforehand.
        if (isFormBody) {//表单请求
            FormBody.Builder formBodyBuild = new FormBody.Builder();
            FormBody formBody = (FormBody) request.body();
            for (int i = 0; i < formBody.size(); i++) {
                formBodyBuild.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            formBodyBuild.add("timestamp", timestamp + "");
            builder.method(request.method(), formBodyBuild.build());
            signParams = HeadParamsUtils.getmParams();
            signParams.put("timestamp", timestamp);
            HeadParamsUtils.setmParams(signParams);
        }
        // For GET, PUT and DELETE the sign map is rebuilt from the query string, replacing any
        // shared map. A PUT or DELETE with a form body therefore carries the timestamp in both the
        // body and the query.
        if (request.method().equals("GET") || request.method().equals("PUT") || request.method().equals("DELETE")) {
            signParams = new TreeMap<String, Object>();
            HttpUrl url = request.url().newBuilder().addEncodedQueryParameter("timestamp", timestamp + "").build();
            builder.url(url);
            // request is rebuilt here so the URL read below already includes the timestamp; any
            // form body set above stays in the builder.
            request = builder.build();
            String rawUrl = URLDecoder.decode(request.url().toString());
            String[] params = splitQueryParams(rawUrl);
            for (int i = 0; i < params.length; i++) {
                // A pair without '=' maps to an empty string, and only the text between the first
                // and second '=' is kept, e.g. "a=b=c" gives a -> b; a repeated key keeps its last
                // value.
                String[] values = params[i].split("=");
                signParams.put(values[0], values.length > 1 ? values[1] : "");
            }
            // Replaces the timestamp string parsed from the query with the numeric value.
            signParams.put("timestamp", timestamp);
            HeadParamsUtils.setmParams(signParams);
            isGet = true;
        } else {
            // For other methods, such as POST, the shared map is used as callers or the form
            // branch left it.
            signParams = HeadParamsUtils.getmParams();
        }
        // Empty values are skipped, and builder.header replaces any existing header of the same
        // name.
        Map<String, String> headers = getHeaders(signParams, isGet);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue()))
                    builder.header(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(builder.build());
    }

    /**
     * Builds the full header map for one request; isGet chooses which HeadParamsUtils routine
     * turns signParams into the key string. Each call clears the shared sign map and updates
     * NetworkConfig's headers.
     */
    public Map<String, String> getHeaders(final SortedMap<String, Object> signParams, boolean isGet) {
        Context context = App.mApplicationContext;
        final Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Charset", "utf-8");
        headers.put("Charset", "utf-8");
        headers.put("Accept", "application/json");
        headers.put("platform", "ANDROID");
        headers.put("version-code", String.valueOf(1));
        headers.put("os-version", Build.VERSION.RELEASE);
        headers.put("model", "android " + Build.MODEL);
        headers.put("brand", Build.BRAND);
        headers.put("ip", IpUtils.getIP(App.mApplicationContext));
        LogUtils.i(TAG, "APP_Token ip :" + IpUtils.getIP(App.mApplicationContext));
        // The event fires only when a previous IP exists and differs from the current one.
        if (!TextUtils.isEmpty(lastIp) && !lastIp.equals(IpUtils.getIP(App.mApplicationContext))) {
            LogUtils.e(TAG, "APP_Token ip ACTION_HOST_IP :" + IpUtils.getIP(App.mApplicationContext));
            EventBusManager.getInstance().post(new MessageEvent(EventBusConfig.ACTION_HOST_IP, 0));
        }
        lastIp = IpUtils.getIP(App.mApplicationContext);

        // With no channel uid yet, OpenInstall is queried through a callback, and channel-uid is
        // put into the map only inside it, so this request carries it only if the callback has run
        // before intercept reads the map. An empty value put at 153 is dropped by intercept.
        if (App.channelUid.equals("")) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    //获取渠道数据
                    appData.getChannel();
                    //获取自定义数据
                    String bindData = appData.getData();
                    Log.d("OpenInstall", "getInstall : installData = " + appData.toString() + "，bindData" + bindData);
                    if (!TextUtils.isEmpty(bindData)) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(bindData);
                            if (jsonObject.has("channel_uid")) {
                                App.channelUid = jsonObject.getString("channel_uid");
                            }
                            if (jsonObject.has("invite_member_id")) {
                                App.inviteMemberId = jsonObject.getString("invite_member_id");
                            }
                            headers.put("channel-uid", App.channelUid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            headers.put("channel-uid", App.channelUid);
        }

        NetworkUtil.NetworkType networkType = NetworkUtil.getNetworkType();
        if (NetworkUtil.NetworkType.NETWORK_WIFI == networkType)
            headers.put("network", "wifi");
        else if (NetworkUtil.NetworkType.NETWORK_2G == networkType)
            headers.put("network", "2G");
        else if (NetworkUtil.NetworkType.NETWORK_3G == networkType)
            headers.put("network", "3G");
        else if (NetworkUtil.NetworkType.NETWORK_4G == networkType)
            headers.put("network", "4G");
        else
            headers.put("network", "unknown");
        headers.put("os", "android " + Build.VERSION.RELEASE);
        headers.put("operationSystem", "android");
        // Default value; it is replaced by a digest below when user info is present.
        headers.put("token-signature", "android");
        if (UserInfoUtils.getInstance().getUserInfoBean() != null) {
            //用户token
            headers.put("token", UserInfoUtils.getInstance().getToken());
            headers.put("access_token", UserInfoUtils.getInstance().getAccesToken());
        }
        String channel = WalleChannelReader.getChannel(context);
        LogUtils.i(TAG, "WalleChannelReader channel :" + channel);
        // Without a channel read from the package, app-id falls back to "2".
        if (!TextUtils.isEmpty(channel)) {
            headers.put("app-id", AppUtils.getAppId(channel));
        } else {
            headers.put("app-id", "2");
        }
        String deviceUid = context.getSharedPreferences("registration_id_mode", Context.MODE_PRIVATE)
                .getString("registration_id", "");
        LogUtils.i(TAG, "deviceUid :" + deviceUid);
        if (!TextUtils.isEmpty(deviceUid))
            headers.put("device-uid", deviceUid);
        headers.put("os-flag", "1");//Android:1
        //手机分辨率
        headers.put("resolution", SystemUtils.getWindowWidth(context) + "*" + SystemUtils.getWindowHeigh(context));

        SharedPreferences sharedPreferences = context.getSharedPreferences("sign_the_agreement", Context.MODE_PRIVATE);//存在手机里面的信息
        boolean agreementSigned = sharedPreferences.getBoolean("already_sign_the_agreement", false);//取出存在手机里面的是否同意条例的信息
        // Device identifiers are added only once the stored agreement flag is true; it defaults to
        // false.
        if (agreementSigned) {
            headers.put("MEID", MacUtils.getMeid(context));
            headers.put("imei", MacUtils.getImei(context));
            headers.put("imei1", MacUtils.getImei(context, 0));
            headers.put("ime2", MacUtils.getImei(context, 1));
            headers.put("MAC", MacUtils.getMobileMacAddress(context));
        }
        int isEmulator = SPUtil.getInstance().getInt("isEmulator");//判断是否为模拟器
        LogUtils.d("isEmulator :" + isEmulator);
        headers.put("isEmulator", String.valueOf(isEmulator));
        long appTimeStamp = SPDeviceUtil.getInstance().getLong("appTimeStamp");
        LogUtils.i(TAG, "appTimeStamp :" + appTimeStamp + "--currentTimeMillis :" + System.currentTimeMillis() / 1000);
        // Recomputed from the current clock the same way as in intercept rather than passed in.
        long timestamp = System.currentTimeMillis() / 1000 - appTimeStamp;
        LogUtils.i(TAG, "timestamp :" + timestamp);
        headers.put("timestamp", timestamp + "");
        if (UserInfoUtils.getInstance().getUserInfoBean() != null) {
            // Two nested digests are used. The token and timestamp are concatenated as text, e.g.
            // "abc" and 1000 give "abc1000". That is digested, signSecret is appended, and the
            // result is digested again.
            String tokenSignature = MD5Utils.digest(MD5Utils.digest(UserInfoUtils.getInstance().getToken() + timestamp) + signSecret);
            LogUtils.i(TAG, "tokenSignature :" + tokenSignature);
            headers.put("token-signature", tokenSignature);
        }

        String key = "";
        // The GET routine handles the query-derived map and the other handles body or shared maps;
        // an empty key leaves out the param-signature header.
        if (isGet) {
            LogUtils.i(TAG, "getParams get :" + new Gson().toJson(signParams));
            key = HeadParamsUtils.getRequestGetParamsKey(signParams);
        } else {
            LogUtils.i(TAG, "getParams post :" + new Gson().toJson(signParams));
            key = HeadParamsUtils.getRequestParamsKey(signParams);
        }
        LogUtils.i(TAG, "isGet :" + isGet + "--key :" + key);
        if (!TextUtils.isEmpty(key)) {
            // The last character of key is dropped before signSecret is appended. For a key ending
            // in '&', "a=1&b=2&" becomes "a=1&b=2".
            String stringB = key.substring(0, key.length() - 1);
            LogUtils.i(TAG, "stringB :" + stringB);
            String paramSignature = MD5Utils.digest(stringB + signSecret);
            LogUtils.i(TAG, "paramSignature :" + paramSignature);
            headers.put("param-signature", paramSignature);
        }

        // Resetting the shared map after each signing keeps this request's parameters out of the
        // next request's signature.
        HeadParamsUtils.setmParams(new TreeMap<String, Object>());

        // TokenInterceptor later reads token and access_token back from NetworkConfig.
        NetworkConfig.getInstance().headers(headers);
        return headers;
    }

    /**
     * Returns the text after the first '?' split on '&'; with no '?', indexOf gives -1, so the
     * whole URL is split.
     */
    private String[] splitQueryParams(String url) {
        // 截取?后面的参数字符串
        String params = url.substring(url.indexOf("?") + 1);
        // 转成数组
        String[] keyValue = params.split("\\&");
        Log.i("请求切割", "keyValue" + keyValue);
        return keyValue;
    }
}
