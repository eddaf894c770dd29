package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocalServerTest {
    private LocalServer server;

    @Before
    public void setUp() throws IOException {
        server = new LocalServer(0);
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void smsCodeLogsInAndWrongCodeIsRefused() throws IOException {
        JsonObject sent = call("POST", "api.php/v1/sms", "{\"mobile\":\"13800000001\",\"scene\":\"LOGIN\"}", null);
        assertEquals(2000, sent.get("code").getAsInt());
        String code = server.lastSmsCode("13800000001", "LOGIN");
        assertNotNull(code);

        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = call("POST", "api.php/v1/members/mobile", "{\"mobile\":\"13800000001\",\"sms_code\":\"" + wrong + "\"}", null);
        assertTrue(refused.get("code").getAsInt() != 2000);
        assertTrue(refused.get("data").isJsonObject());

        JsonObject login = call("POST", "api.php/v1/members/mobile", "{\"mobile\":\"13800000001\",\"sms_code\":\"" + code + "\"}", null);
        assertEquals(2000, login.get("code").getAsInt());
        String token = login.getAsJsonObject("data").get("token").getAsString();
        int id = login.getAsJsonObject("data").getAsJsonObject("member").get("id").getAsInt();
        assertEquals(server.memberByMobile("13800000001").id, id);

        JsonObject info = call("GET", "api.php/v1/members/" + id + "?member_id=" + id, null, token);
        assertEquals(2000, info.get("code").getAsInt());
        assertEquals("13800000001", info.getAsJsonObject("data").get("mobile").getAsString());
        // the code was used up; an unknown token is refused
        assertTrue(call("POST", "api.php/v1/members/mobile", "{\"mobile\":\"13800000001\",\"sms_code\":\"" + code + "\"}", null)
                .get("code").getAsInt() != 2000);
        assertEquals(4301, call("GET", "api.php/v1/members/" + id, null, "nope").get("code").getAsInt());
    }

    @Test
    public void orderIsPaidOnlyWhenMarkedAndThenGivesACollection() throws IOException {
        call("POST", "api.php/v1/sms", "{\"mobile\":\"13800000002\",\"scene\":\"LOGIN\"}", null);
        String token = call("POST", "api.php/v1/members/mobile", "{\"mobile\":\"13800000002\",\"sms_code\":\""
                + server.lastSmsCode("13800000002", "LOGIN") + "\"}", null).getAsJsonObject("data").get("token").getAsString();
        // activity 1 (seed) is on direct sale; buying needs real name first
        assertEquals(4479, call("POST", "api.php/v1/order/place-order", "{\"collection_activity_id\":1}", token).get("code").getAsInt());
        call("POST", "api.php/v1/sms", "{\"mobile\":\"13800000002\",\"scene\":\"REAL_NAME\"}", token);
        assertEquals(2000, call("POST", "api.php/v1/members/realname", "{\"idcard_number\":\"11010119900101123X\",\"realname\":\"张三\",\"sms_code\":\""
                + server.lastSmsCode("13800000002", "REAL_NAME") + "\"}", token).get("code").getAsInt());

        JsonObject placed = call("POST", "api.php/v1/order/place-order", "{\"collection_activity_id\":1}", token);
        String orderId = placed.getAsJsonObject("data").get("order_id").getAsString();
        JsonObject pay = call("POST", "api.php/v1/pay", "{\"order_id\":\"" + orderId + "\",\"payment_channel_id\":1}", token);
        assertEquals("ALI_APP", pay.getAsJsonObject("data").get("sdk_code").getAsString());
        assertTrue(LocalServer.aesDecrypt(pay.getAsJsonObject("data").get("request_url").getAsString()).contains("out_trade_no"));
        JsonObject detail = call("GET", "api.php/v1/order/detail/" + orderId + "?order_id=" + orderId, null, token);
        assertEquals("UNPAID", detail.getAsJsonObject("data").get("order_status").getAsString());
        assertEquals(0, call("GET", "api.php/v1/member-collection/lists?page=1&page_size=10", null, token)
                .getAsJsonObject("data").get("count").getAsInt());

        assertTrue(server.markOrderPaid(Long.parseLong(orderId)));
        assertFalse(server.markOrderPaid(Long.parseLong(orderId)));
        detail = call("GET", "api.php/v1/order/detail/" + orderId, null, token);
        assertEquals("PAID", detail.getAsJsonObject("data").get("order_status").getAsString());
        assertEquals(1, call("GET", "api.php/v1/member-collection/lists?page=1&page_size=10", null, token)
                .getAsJsonObject("data").get("count").getAsInt());
        assertEquals(404, call("GET", "api.php/v1/nothing", null, token).get("code").getAsInt());
    }

    private JsonObject call(String method, String path, String json, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
    }
}
