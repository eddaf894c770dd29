/*
 * Calls the SlJavascriptInterface registered on WebActivity's WebView directly, with the JSON
 * strings a page would pass, and reads each reply from the last URL the WebView loaded. Each call
 * carries a cbName. answer waits until the loaded URL starts with the callback call for that name
 * and cuts out the JSON argument. data also requires code 2000 and returns the data object. Only
 * the last loaded URL is inspected, so each reply is read before the next bridge call. openPage
 * starts WebActivity the way the app does, through the intent that a host activity starts.
 */
package com.belvira.nft.ui.web;

import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.utils.UserInfoUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hs.redbox.R;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The page bridge of WebActivity (SlJavascriptInterface over SLJSCallback), called as a page
 * would: answers come back through window.sl.callback(cbName, json).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /**
     * All three tests log in with this one mobile and compare the replies with this member's
     * server record.
     */
    private static final String MOBILE = "13800001717";

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void pageCallsAreAnsweredThroughTheCallback() throws Exception {
        login(local.server, MOBILE);
        WebView webView = openPage().findViewById(R.id.game_webview);
        // The bridge object is taken from the shadow's registry under JS_NAME, the name under
        // which it was added to the WebView.
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf(webView).getJavascriptInterface(SlJavascriptInterface.JS_NAME);
        LocalServer.Member member = local.server.memberByMobile(MOBILE);

        bridge.commonMethod("{\"cbName\":\"cb1\",\"methodType\":\"getUserInfo\"}");
        JsonObject user = JsonParser.parseString(answer(webView, "cb1")).getAsJsonObject();
        // The token in the reply is compared with the one that UserInfoUtils holds.
        assertEquals(UserInfoUtils.getInstance().getToken(), user.get("token").getAsString());
        assertEquals(member.id, user.getAsJsonObject("member").get("id").getAsInt());
        assertEquals(MOBILE, user.getAsJsonObject("member").get("mobile").getAsString());

        // A request the page routes through the app reaches the server and its reply is handed
        // back as text.
        bridge.startRequest("{\"cbName\":\"cb2\",\"route\":\"articles\",\"type\":\"GET\",\"body\":\"{\\\"page\\\":1}\"}");
        // The reply comes back as a JSON string, so it is parsed once to get the text and a second
        // time to get the envelope.
        String reply = JsonParser.parseString(answer(webView, "cb2")).getAsString();
        JsonObject envelope = JsonParser.parseString(reply).getAsJsonObject();
        // 2000 is the success code, the same one that data requires.
        assertEquals(2000, envelope.get("code").getAsInt());
        assertTrue(envelope.get("data").toString().contains("h5/article/"));
    }

    @Test
    public void gameCallsAreAnsweredByTheGameServerStandIn() throws Exception {
        login(local.server, MOBILE);
        WebView webView = openPage().findViewById(R.id.game_webview);
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf(webView).getJavascriptInterface(SlJavascriptInterface.JS_NAME);
        LocalServer.Member member = local.server.memberByMobile(MOBILE);

        // The token for game 7 is tied to this member's id and uid.
        bridge.getToken("{\"cbName\":\"t7\",\"game_id\":7}");
        JsonObject game7 = data(webView, "t7");
        assertEquals(member.id, game7.get("member_id").getAsInt());
        assertEquals(member.uid, game7.get("uid").getAsLong());
        assertEquals(7, game7.get("game_id").getAsInt());
        bridge.getToken("{\"cbName\":\"t8\",\"game_id\":8}");
        // A second game gets a different token.
        assertNotEquals(game7.get("game_token"), data(webView, "t8").get("game_token"));
        bridge.getToken("{\"cbName\":\"t9\",\"game_id\":99}");
        // The unknown game 99 answers with a message, which is read through answer because data
        // would fail its code check.
        assertEquals("游戏不存在", JsonParser.parseString(answer(webView, "t9")).getAsJsonObject().get("msg").getAsString());

        // Page 2 with page_size 2 holds a single record, so game 7 type 1 has three records in
        // all.
        bridge.gameRecord("{\"cbName\":\"p7\",\"game_id\":7,\"type\":\"1\",\"page\":2,\"page_size\":2}");
        JsonArray page2 = data(webView, "p7").getAsJsonArray("list");
        assertEquals(1, page2.size());
        assertEquals("能量 x300", page2.get(0).getAsJsonObject().get("name").getAsString());
        // The same records are also reachable through commonMethod with a methodType, and game 8
        // has two of them.
        bridge.commonMethod("{\"cbName\":\"p8\",\"methodType\":\"getGameRebatesProduct\",\"game_id\":8,\"type\":\"1\",\"page\":1,\"page_size\":10}");
        assertEquals(2, data(webView, "p8").getAsJsonArray("list").size());

        // The order answer carries the product object and the amount as a two-decimal string.
        bridge.startGame("{\"cbName\":\"o8\",\"game_id\":8,\"game_scene\":\"2\",\"num\":\"3\"}");
        JsonObject order = data(webView, "o8");
        assertEquals("提示卡 x30", order.getAsJsonObject("product").get("name").getAsString());
        assertEquals("36.00", order.get("amount").getAsString());

        // Posting a rebate returns its id, which the following query must list as the only rebate
        // for game 7 in scene 3.
        bridge.commonMethod("{\"cbName\":\"r1\",\"methodType\":\"postGameRebates\",\"game_id\":7,\"game_scene\":\"3\"}");
        int rebate = data(webView, "r1").get("id").getAsInt();
        bridge.commonMethod("{\"cbName\":\"r2\",\"methodType\":\"getGameRebates\",\"game_id\":7,\"game_scene\":\"3\"}");
        JsonArray rebates = data(webView, "r2").getAsJsonArray("list");
        assertEquals(1, rebates.size());
        assertEquals(rebate, rebates.get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void toViewMyShowsTheMyTabAndClosesThePage() throws Exception {
        login(local.server, MOBILE);
        // MainActivity is built first, so a main screen exists to switch to the My tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity page = openPage();
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf((WebView) page.findViewById(R.id.game_webview))
                .getJavascriptInterface(SlJavascriptInterface.JS_NAME);
        // As a precondition, the My tab is not selected before the call.
        assertFalse(main.findViewById(R.id.tab_view_mine).isSelected());

        bridge.toView("{\"type\":\"MY\"}");
        // The page's finish is polled because the bridge acts asynchronously.
        waitFor(page::isFinishing);
        assertTrue(main.findViewById(R.id.tab_view_mine).isSelected());
        assertFalse(main.findViewById(R.id.tab_view_main).isSelected());
        // The main screen stays open, and only the web page finishes.
        assertFalse(main.isFinishing());
    }

    private Activity openPage() {
        // A plain host activity is enough to call startWebActivity, and the intent it starts is
        // used to build the WebActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebActivity.startWebActivity(host, local.server.getBaseUrl() + "h5/activity", "活动");
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The data of the server's answer that the app handed to window.sl.callback for cbName. */
    private static JsonObject data(WebView webView, String cbName) throws InterruptedException {
        JsonObject envelope = JsonParser.parseString(answer(webView, cbName)).getAsJsonObject();
        assertEquals(2000, envelope.get("code").getAsInt());
        return envelope.getAsJsonObject("data");
    }

    /** The JSON the app handed to window.sl.callback for cbName. */
    private static String answer(WebView webView, String cbName) throws InterruptedException {
        String prefix = "javascript:window.sl.callback('" + cbName + "',";
        // String.valueOf turns a null URL into text, so polling before any load does not throw.
        waitFor(() -> String.valueOf(shadowOf(webView).getLastLoadedUrl()).startsWith(prefix));
        String url = shadowOf(webView).getLastLoadedUrl();
        // The last character is the closing parenthesis, so for
        // javascript:window.sl.callback('cb1',{...}) the result is {...}.
        return url.substring(prefix.length(), url.length() - 1);
    }
}
