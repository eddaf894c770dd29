package com.belvira.nft;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.belvira.nft.utils.UserInfoUtils;
import com.hs.redbox.R;

import java.util.function.BooleanSupplier;

import localserver.LocalServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowToast;

/**
 * Login, waiting and toast reading for the tests of the teenager, push, bridge and log-upload jobs.
 */
public final class MiscTestSupport {

    /** Text of the latest toast (ToastUtil shows its own view). */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** Logs in through the server's API and stores the login the way the app does. */
    public static void login(LocalServer server, String mobile) throws Exception {
        OkHttpClient client = new OkHttpClient();
        post(client, server.getBaseUrl() + "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"LOGIN\"}");
        String code = server.lastSmsCode(mobile, "LOGIN");
        JSONObject reply = new JSONObject(post(client, server.getBaseUrl() + "api.php/v1/members/mobile",
                "{\"mobile\":\"" + mobile + "\",\"sms_code\":\"" + code + "\"}"));
        UserInfoUtils.getInstance().saveUserInfoData(reply.getJSONObject("data").toString());
    }

    private static String post(OkHttpClient client, String url, String json) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        try (okhttp3.Response response = client.newCall(request).execute()) {
            return response.body().string();
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
