/*
 * Sends JPush broadcasts through the application and checks what the receiver starts. The same
 * opened-notification intent is sent twice. The first time the user is logged out, and nothing may
 * start. The second time follows a login on the local server, and it must start the main screen
 * exactly once.
 */
package com.belvira.nft.receiver;

import static com.belvira.nft.TestSupport.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * JPush broadcasts reaching the manifest's BOBOJpushReceiver: an opened notification brings up the
 * main screen over the screen on top, for a logged-in member only.
 */
@RunWith(RobolectricTestRunner.class)
public class BOBOJpushReceiverTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void openedNotificationBringsUpTheMainScreenWhenLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        Intent opened = push("cn.jpush.android.intent.NOTIFICATION_OPENED");

        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        // Logged out, the opened notification starts nothing.
        assertNull(shadowOf(top).getNextStartedActivity());

        login(local.server, "13800001818");
        // A received notification on its own starts no screen; only the opened one below should.
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        app.sendBroadcast(opened);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The start comes from a receiver, not an activity, so it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Exactly one start happened: the received broadcast added none.
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    private static Intent push(String action) {
        // Category and package match the app so the broadcast reaches the manifest receiver; the
        // extras use JPush's keys for title, alert and the JSON payload.
        return new Intent(action).addCategory("com.hs.redbox").setPackage("com.hs.redbox")
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "购买成功")
                .putExtra("cn.jpush.android.ALERT", "订单已支付")
                .putExtra("cn.jpush.android.EXTRA", "{\"target_view\":\"MY\"}");
    }
}
