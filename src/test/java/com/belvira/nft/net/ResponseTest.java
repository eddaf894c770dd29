/*
 * Checks how Gson fills the server's Response envelope: the code, the message taken from msg or
 * message, and the timestamp, including the values read back when a field is absent or not a
 * string.
 */
package com.belvira.nft.net;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResponseTest {

    private final Gson gson = new Gson();

    @Test
    public void envelopeReadsCodeAndPrefersMsgOverMessage() {
        // Pins the emulated API level, so the run stops here if Robolectric is set to another SDK.
        assertEquals(35, Build.VERSION.SDK_INT);
        // Both msg and message are present, and msg wins: getMsg reads ok, not other.
        Response<?> r = gson.fromJson("{\"code\":2000,\"msg\":\"ok\",\"message\":\"other\",\"timestamp\":7}", Response.class);
        assertEquals(Integer.valueOf(2000), r.getCode());
        assertEquals("ok", r.getMsg());
        assertEquals(7L, r.getTimestamp());
    }

    @Test
    public void missingCodeReadsMinusOneAndNonStringMessageIsEmpty() {
        // An absent code reads -1, and a message that is an object rather than a string reads as
        // empty; a lone string message is used when msg is absent.
        Response<?> r = gson.fromJson("{\"message\":{\"a\":1}}", Response.class);
        assertEquals(Integer.valueOf(-1), r.getCode());
        assertEquals("", r.getMsg());
        r = gson.fromJson("{\"message\":\"fallback\"}", Response.class);
        assertEquals("fallback", r.getMsg());
    }
}
