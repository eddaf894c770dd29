/*
 * Drives the app's Retrofit AppApi against the local server. It requests an SMS code, checks that
 * a wrong code is refused with the expected message, and logs in with the right code. It then
 * stores that login and fetches the member's info with it. Every call waits through blockingFirst,
 * so the test needs no looper handling.
 */
package com.belvira.nft.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.utils.HeadParamsUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A code login through the app's own AppApi against the local server. */
@RunWith(RobolectricTestRunner.class)
public class AppApiLocalServerTest {

    /**
     * A fresh server per test means the only SMS code for the mobile is the one requested here.
     */
    @Rule public LocalServerRule local = new LocalServerRule();

    private final AppApi api = RetrofitHelper.getInstance().create(AppApi.class);

    private RequestBody body(SortedMap<String, Object> map) {
        // The sorted map goes to HeadParamsUtils as well as into the JSON, so the header code sees
        // exactly the parameters in the body.
        HeadParamsUtils.setmParams(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    private Response<JsonObject> login(String mobile, String code) {
        // TreeMap keeps the keys sorted, so the JSON and any parameter string built from the map
        // come out in the same order.
        SortedMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        map.put("sms_code", code);
        // blockingFirst waits on this thread for the first emitted reply.
        return api.postLogin(body(map)).blockingFirst();
    }

    @Test
    public void codeLoginThenMemberInfo_wrongCodeRefused() {
        SortedMap<String, Object> sms = new TreeMap<>();
        sms.put("mobile", "13800000001");
        sms.put("scene", "LOGIN");
        assertEquals(Integer.valueOf(2000), api.postSms(body(sms)).blockingFirst().code);
        String code = local.server.lastSmsCode("13800000001", "LOGIN");
        assertNotNull(code);

        // Picks a code that differs from the real one: "111111" if the sent code is "000000", else
        // "000000".
        Response<JsonObject> refused = login("13800000001", code.equals("000000") ? "111111" : "000000");
        assertNotEquals(Integer.valueOf(2000), refused.code);
        assertEquals("验证码错误", refused.getMsg());

        Response<JsonObject> ok = login("13800000001", code);
        assertEquals(Integer.valueOf(2000), ok.code);
        // Stored the way the app stores a login, so the getUserInfo call that follows is made as
        // this member.
        UserInfoUtils.getInstance().saveUserInfoData(ok.data.toString());
        int id = ok.data.getAsJsonObject("member").get("id").getAsInt();

        SortedMap<String, Object> q = new TreeMap<>();
        q.put("member_id", id);
        Response<JsonObject> info = api.getUserInfo(id, q).blockingFirst();
        assertEquals(Integer.valueOf(2000), info.code);
        assertEquals("13800000001", info.data.get("mobile").getAsString());
    }
}
