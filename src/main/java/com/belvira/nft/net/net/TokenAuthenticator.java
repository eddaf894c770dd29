/*
 * Refreshes the session when OkHttp asks this authenticator to answer a challenge. It sends the
 * stored access_token header to the refresh endpoint in a blocking call. It saves any new token
 * and refresh token into the shared request headers and user storage, tells the reset listener,
 * and hands back the failed request rebuilt with the new token. Returning null makes OkHttp stop
 * and deliver the original response.
 */
package com.belvira.nft.net.net;

import android.text.TextUtils;

import com.braritec.android.basic.util.LogUtils;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.sample.UserPrivateSample;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {

    /**
     * token刷新器
     */

    private String TAG = "TokenAuthenticator";

    @Override
    public Request authenticate(Route route, okhttp3.Response response) throws IOException {
        String accessToken = NetworkConfig.getInstance().getHeader("access_token");
        Map<String, Object> params = new HashMap<>();
        params.put("access_token", accessToken);
        RequestBody requestBody = RxUtils.createRequestBody(params);
        LogUtils.i(TAG, "accessToken present :" + !TextUtils.isEmpty(accessToken));
        // execute() blocks this OkHttp thread until the refresh answers; an IOException from it
        // propagates out of authenticate.
        com.belvira.nft.net.Response<UserPrivateSample> refreshResponse =
                RefreshTokenApi.getInstance().getService().refreshToken(requestBody).execute().body();
        UserPrivateSample data = refreshResponse != null ? refreshResponse.data : null;

        String newToken = data != null ? data.getToken() : null;
        String newRefreshToken = data != null ? data.getRefreshToken() : null;
        LogUtils.i(TAG, "newToken present :" + !TextUtils.isEmpty(newToken)
                + "--newRefreshToken present :" + !TextUtils.isEmpty(newRefreshToken));

        if (!TextUtils.isEmpty(newToken)) {
            NetworkConfig.getInstance().header("token", newToken);
            UserInfoUtils.getInstance().saveToken(newToken);
        }
        if (!TextUtils.isEmpty(newRefreshToken)) {
            // The refresh token replaces the access_token header, so the next refresh sends it.
            NetworkConfig.getInstance().header("access_token", newRefreshToken);
            UserInfoUtils.getInstance().saveAccessToken(newRefreshToken);
        }
        // The listener is told even when both values are null, so it must cope with a failed
        // refresh.
        if (NetworkConfig.getInstance().getOnResetTokenListener() != null) {
            NetworkConfig.getInstance().getOnResetTokenListener().onResetToken(newToken, newRefreshToken);
        }
        return !TextUtils.isEmpty(newToken) ? response.request().newBuilder().header("token", newToken).build() : null;

    }
}
