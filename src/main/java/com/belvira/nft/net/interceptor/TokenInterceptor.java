/*
 * Inspects the business code in each response after the request completes and reacts to session
 * errors. Codes 4300 and 4301 clear stored member and user data and move from the top activity to
 * the login screen; 20088 shows the server's message as a toast. The response is always returned
 * as received, with its body still readable because getResponseBody reads a buffered copy. The
 * class also holds a synchronous token refresh that stores new tokens in NetworkConfig and
 * UserInfoUtils and notifies the reset listener.
 */
package com.belvira.nft.net.interceptor;

import android.app.Activity;
import android.text.TextUtils;

import com.braritec.android.basic.integration.AppManager;
import com.braritec.android.basic.util.LogUtils;
import com.braritec.android.basic.util.ToastUtil;
import com.belvira.nft.ResposeResult;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.net.RefreshTokenApi;
import com.belvira.nft.net.net.RefreshTokenService;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.sample.UserPrivateSample;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";
    private Lock lock = new ReentrantLock();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // Every response body is parsed as a ResposeResult to check its business code. The body is
        // read from a clone, so callers can still read it. A body that is empty or not JSON has no
        // code and is returned unchanged.
        ResposeResult resposeResult = GsonTools.fromJson(getResponseBody(response), ResposeResult.class);
        // A null parse result becomes 0, which matches none of the handled codes.
        int responseCode = resposeResult == null ? 0 : resposeResult.getCode();
        if (responseCode == 4300 || responseCode == 4301) {
            //自动登录失败
            LogUtils.e(TAG, "TokenInterceptor ,Constant.HTTP_OUT_LOGIN,4301, 4300");
            Activity activity = AppManager.getAppManager().getTopActivity();
            // Logout runs only when a top activity exists and is not already the login screen, so
            // repeated 4300 or 4301 replies while on login do nothing.
            if (activity != null && !(activity instanceof LoginActivity)) {
                UserInfoUtils.getInstance().saveMemberData("");
                UserInfoUtils.getInstance().saveUserInfoData("");
                LoginActivity.startLoginActivity(activity);
                activity.finish();
                AppManager.getAppManager().popUntilActivity(LoginActivity.class);
            }
        } else if (responseCode == 20088) {
            LogUtils.e(TAG, "TokenInterceptor ,Constant.HTTP_EXPOTION,20088");
            // resposeResult is non-null here, since a null result yields code 0.
            ToastUtil.getInstance().showAsCenter(resposeResult.getMsg());
        }
        return response;
    }


    /**
     * Posts the stored access_token to the refresh service on the calling thread. A 4301 reply
     * logs out like intercept and returns; otherwise each non-empty new token is written to
     * NetworkConfig and UserInfoUtils, and the reset listener receives both values, either of
     * which may be null.
     */
    private void refreshTokenSync() throws IOException {
        String accessToken = NetworkConfig.getInstance().getHeader("access_token");
        Map<String, Object> mapParams = new HashMap<String, Object>();
        mapParams.put("access_token", accessToken);
        RequestBody requestBody = RxUtils.createRequestBody(mapParams);
        RefreshTokenService refreshTokenService = RefreshTokenApi.getInstance().getService();
        com.belvira.nft.net.Response<UserPrivateSample> resposeBody = refreshTokenService.refreshToken(requestBody).execute().body();
        LogUtils.i(TAG, "refreshTokenSync code:" + resposeBody.code);

        if (resposeBody.code == 4301) {
            //自动登录失败
            Activity activity = AppManager.getAppManager().getTopActivity();
            if (activity != null && !(activity instanceof LoginActivity)) {
                UserInfoUtils.getInstance().saveMemberData("");
                UserInfoUtils.getInstance().saveUserInfoData("");
                LoginActivity.startLoginActivity(activity);
                activity.finish();
                AppManager.getAppManager().popUntilActivity(LoginActivity.class);
            }
            return;
        }
        UserPrivateSample refreshToken = null;
        if (resposeBody != null)
            refreshToken = resposeBody.data;
        String newToken = null;
        if (refreshToken != null)
            newToken = refreshToken.getToken();
        String newRefreshToken = null;
        if (refreshToken != null)
            newRefreshToken = refreshToken.getRefreshToken();
        if (!TextUtils.isEmpty(newToken)) {
            NetworkConfig.getInstance().header("token", newToken);
            UserInfoUtils.getInstance().saveToken(newToken);
        }

        if (!TextUtils.isEmpty(newRefreshToken)) {
            NetworkConfig.getInstance().header("access_token", newRefreshToken);
            UserInfoUtils.getInstance().saveAccessToken(newRefreshToken);
        }

        if (NetworkConfig.getInstance().getOnResetTokenListener() != null)
            NetworkConfig.getInstance().getOnResetTokenListener().onResetToken(newToken, newRefreshToken);
    }

    /**
     * Copies the request with the token currently held in NetworkConfig; returns null when none is
     * stored.
     */
    private Request recreateRequestWithNewToken(Request originalRequest) {
        Request.Builder requestBuilder = originalRequest.newBuilder();
        String token = NetworkConfig.getInstance().getHeader("token");
        if (!TextUtils.isEmpty(token)) {
            return requestBuilder.header("token", token)
                    .build();
        } else
            return null;
    }


    /**
     * Notifies the reset listener with null for both tokens.
     */
    private void refreshTokenException() {
        if (NetworkConfig.getInstance().getOnResetTokenListener() != null)
            NetworkConfig.getInstance().getOnResetTokenListener().onResetToken(null, null);
    }

    /**
     * Asks the source to buffer the whole body, then reads a clone of that buffer, so the original
     * bytes remain unread for later consumers. If buffering fails, the exception is printed and
     * whatever was buffered is read.
     */
    public String getResponseBody(Response response) {
        Charset UTF8 = Charset.forName("UTF-8");
        ResponseBody responseBody = response.body();

        BufferedSource source = responseBody.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();

        Buffer clone = buffer.clone();
//解析response content

        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // Uses the Content-Type charset, or UTF-8 when it names none; an unsupported
                // charset leaves the UTF-8 default.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        return clone.readString(charset);
    }
}
