/*
 * Tests the app's network layer against a JDK HttpServer on a free loopback port. setUp points
 * NetworkConfig at that server under /base/. Each test sets the reply status and body with reply,
 * sends a request through RxUtils or OkHttp3Utils, and runs the main looper until a callback
 * arrives. The handler keeps the path, query, body and headers of the latest request in volatile
 * fields. The tests compare these with the expected URL rewrite, JSON body and MD5 signatures.
 */
package com.belvira.nft.net;

import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.braritec.android.basic.integration.AppManager;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;
import com.belvira.nft.App;
import com.belvira.nft.net.base.NetworkConfig;
import com.belvira.nft.net.rx.RxUtils;
import com.belvira.nft.net.rx.callback.OnNextOnError;
import com.belvira.nft.net.server.OriServer;
import com.belvira.nft.net.utils.OkHttp3Utils;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.MD5Utils;
import com.belvira.nft.utils.UserInfoUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * RetrofitHelper's API against a small HTTP server on loopback: the host rewrite and signing, the
 * result paths of RxUtils/QuietSubscriber, the forced logout of TokenInterceptor, and the plain
 * requests of OkHttp3Utils.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetLayerTest {

    /**
     * The assertions expect each signature to be the MD5 of its signed string followed by this
     * value.
     */
    private static final String SECRET = "YOUR_SIGN_SECRET";

    private HttpServer server;
    /**
     * Volatile because the handler writes on the server's thread while assertions read on the test
     * thread.
     */
    private volatile int replyStatus = 200;
    private volatile String replyBody;
    /**
     * Each request overwrites these, so an assertion always reads the most recent call.
     */
    private volatile String path, query, body;
    private volatile Headers headers;
    private AppApi api;

    @Before
    public void setUp() throws IOException {
        // With the plain Application from @Config, the app's static context and MMKV are set up by
        // hand before any stored value is touched.
        App.mApplicationContext = RuntimeEnvironment.getApplication();
        MMKV.initialize(App.mApplicationContext);
        // Starts logged out; in that state the first test expects a token-signature of "android".
        UserInfoUtils.getInstance().saveUserInfoData("");
        // Port 0 asks the system for a free port; a backlog of 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path = exchange.getRequestURI().getRawPath();
            query = exchange.getRequestURI().getRawQuery();
            headers = exchange.getRequestHeaders();
            body = read(exchange.getRequestBody());
            // replyBody has no default, so reply must run before any request reaches the server.
            byte[] out = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // The content length is sent up front, so the client reads exactly out.length bytes.
            exchange.sendResponseHeaders(replyStatus, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The extra /base/ segment shows in the recorded path that the base URL was prefixed, e.g.
        // /base/api.php/v1/sms.
        final String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/base/";
        // Every host type maps to the same base.
        NetworkConfig.getInstance().setServer(new OriServer() {
            @Override
            public String getUrl(int hostType) {
                return base;
            }
        });
        api = RetrofitHelper.getInstance().create(AppApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Clears the server setting so it does not carry into other tests.
        NetworkConfig.getInstance().setServer(null);
    }

    @Test
    public void requestsReachConfiguredBaseSignedAndSuccessReachesOnNext() {
        // now() gives the reply a timestamp in epoch seconds.
        reply(200, "{\"code\":2000,\"msg\":\"ok\",\"data\":{\"riddler_url\":\"x\"},\"timestamp\":" + now() + "}");
        Capture<Response> get = new Capture<>();
        RxUtils.rx(api.getInitInfo(), get);
        get.await();
        assertNotNull(get.next.get());
        assertEquals(Integer.valueOf(2000), get.next.get().code);
        assertEquals("/base/api.php/v1/system_initinfos", path);
        // The request reaches the server without a host_type header.
        assertNull(headers.getFirst("host_type"));
        assertTrue(query, query.matches("timestamp=\\d+"));
        // For a GET the signed string is the raw query itself.
        assertEquals(MD5Utils.digest(query + SECRET), headers.getFirst("param-signature"));
        // With no stored login the token signature is the fixed text "android".
        assertEquals("android", headers.getFirst("token-signature"));

        SortedMap<String, Object> params = new TreeMap<>();
        params.put("scene", "LOGIN");
        params.put("mobile", "13800000000");
        HeadParamsUtils.setmParams(params);
        Capture<Response<JsonObject>> post = new Capture<>();
        RxUtils.rx(api.postSms(RxUtils.createRequestBody(params)), post);
        post.await();
        assertEquals(Integer.valueOf(2000), post.next.get().code);
        assertEquals("/base/api.php/v1/sms", path);
        // TreeMap order puts mobile before scene in the JSON body.
        assertEquals("{\"mobile\":\"13800000000\",\"scene\":\"LOGIN\"}", body);
        // For a POST the signed string is key=value pairs joined by & in sorted key order, e.g.
        // mobile=13800000000&scene=LOGIN, followed by SECRET.
        assertEquals(MD5Utils.digest("mobile=13800000000&scene=LOGIN" + SECRET), headers.getFirst("param-signature"));
    }

    @Test
    public void businessErrorAndLostServerReachOnErrorWithTheirCodes() {
        // The error carries the body's business code 4479 and message, not the HTTP status 403.
        reply(403, "{\"code\":4479,\"msg\":\"realname\",\"data\":{},\"timestamp\":" + now() + "}");
        Capture<Response> business = new Capture<>();
        RxUtils.rx(api.getInitInfo(), business);
        business.await();
        assertNull(business.next.get());
        assertEquals(Integer.valueOf(4479), business.error.get().code);
        assertEquals("realname", business.error.get().getMsg());

        // A body that is not JSON has no business code; it reaches onError as its HTTP failure.
        reply(502, "<html>Bad Gateway</html>");
        Capture<Response> html = new Capture<>();
        RxUtils.rx(api.getInitInfo(), html);
        html.await();
        assertNull(html.next.get());
        assertEquals(Integer.valueOf(502), html.error.get().code);

        // With the server stopped, the request cannot connect, and RxUtils reports code 10001.
        server.stop(0);
        Capture<Response> lost = new Capture<>();
        RxUtils.rx(api.getInitInfo(), lost);
        lost.await();
        assertNull(lost.next.get());
        assertEquals(Integer.valueOf(10001), lost.error.get().code);
    }

    @Test
    public void expiredTokenSendsAppToLogin() {
        // A stored login with token t1, so the request carries a token signature and the 4300
        // reply has a login to end.
        UserInfoUtils.getInstance().saveUserInfoData("{\"token\":\"t1\",\"access_token\":\"a1\",\"member\":{\"id\":5}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Registered with AppManager, so the forced logout finishes this activity and starts
        // LoginActivity from it.
        AppManager.getAppManager().addActivity(activity);
        reply(200, "{\"code\":4300,\"msg\":\"expired\",\"data\":{},\"timestamp\":" + now() + "}");
        Capture<Response> capture = new Capture<>();
        RxUtils.rx(api.getInitInfo(), capture);
        capture.await();

        // The 4300 reply still reaches onNext; the logout happens as well.
        assertEquals(Integer.valueOf(4300), capture.next.get().code);
        String ts = headers.getFirst("timestamp");
        // token-signature is MD5(MD5(token + timestamp header) + SECRET), here with token "t1".
        assertEquals(MD5Utils.digest(MD5Utils.digest("t1" + ts) + SECRET), headers.getFirst("token-signature"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The forced logout leaves no stored login.
        assertNull(UserInfoUtils.getInstance().getUserInfoBean());
    }

    @Test
    public void okHttp3UtilsAnswersOnMainThreadAndBadUrlFails() {
        // The body "1" is not JSON; OkHttp3Utils passes it through as plain text.
        reply(200, "1");
        final AtomicReference<String> result = new AtomicReference<>();
        OkHttp3Utils.NetCallback callback = new OkHttp3Utils.NetCallback() {
            @Override
            public void onFailure(int code, String msg) {
                // Callbacks assert they run on the main looper.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result.set("failure " + code);
            }

            @Override
            public void onSuccess(int code, String content) {
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                result.set("success " + code + " " + content);
            }
        };
        OkHttp3Utils utils = OkHttp3Utils.getInstance(RuntimeEnvironment.getApplication());
        // An absolute URL goes straight to the server without the /base/ prefix.
        utils.doGet("http://127.0.0.1:" + server.getAddress().getPort() + "/host.txt", null, callback);
        waitFor(() -> result.get() != null);
        assertEquals("success 200 1", result.get());
        assertEquals("/host.txt", path);

        result.set(null);
        // A relative URL with no scheme or host; the callback reports code -1.
        utils.doGet("app_token.ys?sign=x", null, callback);
        waitFor(() -> result.get() != null);
        assertEquals("failure -1", result.get());
    }

    /**
     * Sets the next reply; the volatile fields make it visible to the server's thread.
     */
    private void reply(int status, String json) {
        replyStatus = status;
        replyBody = json;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String read(InputStream in) throws IOException {
        // Reads to end of stream and decodes as UTF-8; a request with no body gives an empty
        // string.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Records what RxUtils delivers; await runs the main looper (where results arrive) until one
     * comes.
     */
    private static class Capture<T> implements OnNextOnError<T> {
        /**
         * Each callback sets one of the two; await stops at whichever arrives first.
         */
        final AtomicReference<T> next = new AtomicReference<>();
        final AtomicReference<Response> error = new AtomicReference<>();

        @Override
        public void onNext(T t) {
            assertMainThread();
            next.set(t);
        }

        @Override
        public void onError(Response errResponse) {
            assertMainThread();
            error.set(errResponse);
        }

        /**
         * A failure here throws inside the looper's task, so a result delivered off the main
         * thread fails the test.
         */
        private static void assertMainThread() {
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
        }

        /**
         * Runs up to 200 steps of 50 ms through waitFor and fails if neither result has arrived by
         * then.
         */
        void await() {
            waitFor(() -> next.get() != null || error.get() != null);
        }
    }
}
