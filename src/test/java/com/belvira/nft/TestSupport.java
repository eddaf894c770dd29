package com.belvira.nft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belvira.nft.ui.MainActivity;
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
 * Support shared by the tests: logging a member in through the local server (LocalServerRule) and
 * storing the login the way the app does, plain calls to the server, waiting for replies on the
 * main looper, and reading the app's toasts.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Logs mobile in with the SMS code the server sent (code login) and stores the reply's data as
     * LoginActivity does (UserInfoUtils.saveUserInfoData); returns that data (token, member, ...).
     */
    public static JsonObject login(LocalServer server, String mobile) throws IOException {
        JsonObject data = loginOnServer(server, mobile);
        UserInfoUtils.getInstance().saveUserInfoData(data.toString());
        return data;
    }

    /** Logs mobile in on the server only, storing nothing in the app; returns the login's data. */
    public static JsonObject loginOnServer(LocalServer server, String mobile) throws IOException {
        callOk(server, "POST", "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"LOGIN\"}", null);
        return callOk(server, "POST", "api.php/v1/members/mobile", "{\"mobile\":\"" + mobile + "\",\"sms_code\":\""
                + server.lastSmsCode(mobile, "LOGIN") + "\"}", null);
    }

    /** Stores the member of a login's data as MainActivity does once it has read it. */
    public static void saveMember(JsonObject login) {
        UserInfoUtils.getInstance().saveMemberData(login.getAsJsonObject("member").toString());
    }

    /** Passes the real-name check on the server for the member of the token, with its SMS code. */
    public static void realName(LocalServer server, String mobile, String token) throws IOException {
        callOk(server, "POST", "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"REAL_NAME\"}", token);
        callOk(server, "POST", "api.php/v1/members/realname", "{\"idcard_number\":\"11010119900101123X\",\"realname\":\"张三\","
                + "\"sms_code\":\"" + server.lastSmsCode(mobile, "REAL_NAME") + "\"}", token);
    }

    /** Places an order for the activity as the member of the token; returns the order id. */
    public static String placeOrder(LocalServer server, String token, int activityId) throws IOException {
        return callOk(server, "POST", "api.php/v1/order/place-order", "{\"collection_activity_id\":" + activityId + "}", token)
                .get("order_id").getAsString();
    }

    /** The data of the reply, which must be a success (code 2000). */
    public static JsonObject callOk(LocalServer server, String method, String route, String body, String token) throws IOException {
        JsonObject reply = call(server, method, route, body, token);
        assertEquals(route + ": " + reply, 2000, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** The whole reply (code, msg, data) of a call to the server, whatever its HTTP status. */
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
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }

    /**
     * Lets network replies arrive on the main looper until the condition holds (at most 200 steps
     * of 50 ms); the looper's clock moves on with real time, so delayed work and layout frames run
     * too. Fails if the condition is not reached. The condition is asked once per step and not
     * again once it held, so it may take something (as getNextStartedActivity does).
     */
    public static void waitFor(BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 200 && !met; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            met = condition.getAsBoolean();
        }
        assertTrue("condition not reached", met);
    }

    /** The list of the home pager's page position (0 collections, 1 calendar). */
    public static RecyclerView homeList(MainActivity activity, int position) {
        return activity.main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position)
                .getView().findViewById(R.id.recyclerView);
    }

    /** Text of the latest toast (ToastUtil shows its own view), or null if none was shown. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
    }
}
