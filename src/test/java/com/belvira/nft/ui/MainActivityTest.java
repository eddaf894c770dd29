/*
 * Drives MainActivity under Robolectric against the local server. One test enters as a guest
 * through the login screen's skip button and waits for both lists to load. It then checks that the
 * collection and mine tabs send a guest to login, and times the two-press exit. The other test
 * seeds a host list whose entries fail in different ways and checks which host the app settles on.
 */
package com.belvira.nft.ui;

import static com.belvira.nft.TestSupport.homeList;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.utils.HostUtils;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.hs.redbox.R;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen: a guest's start, the login gate of its tabs, the double back press, and the host fail-over.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void guestSkipsToTheHomeListLoggedOutTabsOpenLoginAndTwoBackPressesLeave() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_skip).performClick();
        Intent skipped = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), skipped.getComponent().getClassName());
        // Built from the intent the skip produced, so the main screen gets the same extras as in
        // the app.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, skipped).setup().get();
        // the collections tab asks for the member's list up front; a guest's answer shows it empty, no logout
        EmptyView collections = activity.collect.getView().findViewById(R.id.emptyview);
        RecyclerView home = homeList(activity, 0);
        // Both network answers must be in before any tab is touched.
        waitFor(() -> collections.state() == 3 && home.getAdapter().getItemCount() > 1);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        for (int tab : new int[]{R.id.tab_view_collection, R.id.tab_view_mine}) {
            activity.findViewById(tab).performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // The tap is refused: the shown fragment stays the main one.
            assertEquals(MainActivity.FRAGMENT_MAIN, activity.lastFragment);
        }

        // the app reads the real clock: a press more than 1.5 s after the last one only warns again
        activity.onBackPressed();
        // Longer than the 1.5 s window, so the next press counts as a first press again.
        Thread.sleep(1600);
        activity.onBackPressed();
        assertFalse(shadowOf(activity).isTaskMovedToBack());
        // Within the window of the previous press, so this one moves the task back.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void unreachableHostIsReplacedByTheFirstListedHostWhoseProbeAnswers1() throws Exception {
        // Port 0 takes a free ephemeral port; this server is the one expected to be chosen.
        LocalServer second = new LocalServer(0);
        second.start();
        // A probe target that answers with the single byte 0, so it is reachable but must be
        // skipped.
        HttpServer answers0 = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answers0.createContext("/host.txt", ex -> {
            ex.sendResponseHeaders(200, 1);
            try (OutputStream out = ex.getResponseBody()) {
                out.write('0');
            }
        });
        answers0.start();
        try {
            // A port that was free a moment ago and now has no listener, so connections to it
            // fail.
            String dead = "http://127.0.0.1:" + freePort();
            String main = local.server.getBaseUrl();
            // List order: unreachable, answers 0, the second server, then the main one. Trailing
            // slashes are stripped here, while the stored address compared below carries one, as
            // getBaseUrl does.
            local.server.setHostList(Arrays.asList(dead, "http://127.0.0.1:" + answers0.getAddress().getPort(),
                    second.getBaseUrl().replaceAll("/$", ""), main.replaceAll("/$", "")));
            // Stores the dead host as the current one, so the first request fails.
            HostUtils.getInstance().setUrl(dead + "/");

            // app_token.ys cannot reach the saved host: the list is fetched and probed in order
            Robolectric.buildActivity(MainActivity.class).setup();
            // The second server is picked although the main server follows it in the list.
            waitFor(() -> HostUtils.getInstance().getUrl().equals(second.getBaseUrl()));
            assertEquals(second.getBaseUrl(), HostUtils.getInstance().getUrl());
        } finally {
            // Both helper servers are stopped even when the wait fails.
            answers0.stop(0);
            second.stop();
        }
    }

    /**
     * Binds to port 0 to learn a free port, then closes the socket when the try block ends.
     */
    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
