package com.belvira.nft.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.belvira.nft.utils.UserInfoUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.redbox.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import org.robolectric.shadows.ShadowToast;

/**
 * Logs a member in through the local server's HTTP API and stores the login the way the app does
 * (UserInfoUtils.saveUserInfoData with the login's data JSON); waits for network replies; reads
 * the app's toasts (ToastUtil shows its text in a custom view).
 */
public final class ServerLogin {

    private ServerLogin() {
    }

    /** Logs mobile in with its SMS code, real-names it if asked, and returns the token. */
    public static String login(LocalServer server, String mobile, boolean realName) throws IOException {
        call(server, "POST", "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"LOGIN\"}", null);
        JsonObject data = call(server, "POST", "api.php/v1/members/mobile", "{\"mobile\":\"" + mobile
                + "\",\"sms_code\":\"" + server.lastSmsCode(mobile, "LOGIN") + "\"}", null);
        String token = data.get("token").getAsString();
        if (realName) {
            call(server, "POST", "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"REAL_NAME\"}", token);
            call(server, "POST", "api.php/v1/members/realname", "{\"realname\":\"张三\",\"idcard_number\":\"11010519491231002X\","
                    + "\"sms_code\":\"" + server.lastSmsCode(mobile, "REAL_NAME") + "\"}", token);
        }
        UserInfoUtils.getInstance().saveUserInfoData(data.toString());
        return token;
    }

    /** Places an order for the activity as the member of the token; returns the order id. */
    public static String placeOrder(LocalServer server, String token, int activityId) throws IOException {
        return call(server, "POST", "api.php/v1/order/place-order", "{\"collection_activity_id\":" + activityId + "}", token)
                .get("order_id").getAsString();
    }

    /** The data of a successful (code 2000) reply. */
    public static JsonObject call(LocalServer server, String method, String route, String body, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + route).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        JsonObject reply = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
        assertTrue(route + ": " + reply, reply.get("code").getAsInt() == 2000);
        return reply.getAsJsonObject("data");
    }

    /**
     * Lets network replies arrive on the main looper until the condition holds (at most 5 s); the
     * looper's clock moves on with real time, so layout frames run too.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Text of the latest toast, or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }
}
