package com.belvira.nft.ui.main.my;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.redbox.R;

import java.io.IOException;
import java.util.concurrent.Callable;

import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.shadows.ShadowToast;

/**
 * Test login as the app stores it, plain calls to the local server, and waiting for replies on the
 * main looper.
 */
final class MySession {
    private static final OkHttpClient HTTP = new OkHttpClient();

    private MySession() {
    }

    /**
     * Logs the mobile in through the server's SMS login and stores the reply as LoginActivity and
     * MainActivity do, with the init info (riddler_url) as WelComeActivity stores it.
     */
    static JsonObject login(LocalServer server, String mobile) throws IOException {
        JsonObject init = get(server, "api.php/v1/system_initinfos", null).getAsJsonObject("data");
        SaveBeanUtils.getInstance().saveInitInfo(GsonTools.fromJson(init.toString(), AppInitInfoBean.class), init.toString());
        post(server, "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"LOGIN\"}", null);
        JsonObject data = post(server, "api.php/v1/members/mobile", "{\"mobile\":\"" + mobile + "\",\"sms_code\":\""
                + server.lastSmsCode(mobile, "LOGIN") + "\"}", null).getAsJsonObject("data");
        UserInfoUtils.getInstance().saveUserInfoData(data.toString());
        UserInfoUtils.getInstance().saveMemberData(data.getAsJsonObject("member").toString());
        return data;
    }

    static JsonObject post(LocalServer server, String path, String json, String token) throws IOException {
        return call(new Request.Builder().url(server.getBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)), token);
    }

    private static JsonObject call(Request.Builder request, String token) throws IOException {
        if (token != null) {
            request.header("token", token);
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    static JsonObject get(LocalServer server, String path, String token) throws IOException {
        return call(new Request.Builder().url(server.getBaseUrl() + path).get(), token);
    }

    /** Text of the latest toast (ToastUtil shows its own view). */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call()) || System.currentTimeMillis() > end) {
                return;
            }
            Thread.sleep(50);
        }
    }
}
