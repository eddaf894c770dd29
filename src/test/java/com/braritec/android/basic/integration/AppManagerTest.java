/*
 * Robolectric tests of AppManager's activity stack. Each screen is created through open(), and the
 * BaseApplication set in @Config is what records it. Each test then calls popUntilActivity on the
 * manager from getAppManager(). It checks which activities are finishing and which one
 * getTopActivity or findActivity reports.
 */
package com.braritec.android.basic.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.braritec.android.basic.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * popUntilActivity as logout, token expiry and the tab jump back to the main screen use it; the
 * stack is fed by BaseApplication's lifecycle callbacks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AppManagerTest {

    /**
     * These empty activities serve only as distinct classes that can be stacked and popped by
     * type.
     */
    public static class MainPage extends Activity {
    }

    public static class DetailPage extends Activity {
    }

    public static class LoginPage extends Activity {
    }

    private static <T extends Activity> T open(Class<T> cls) {
        // setup() drives the activity through create, start and resume, so the lifecycle callbacks
        // have seen it before it is returned.
        return Robolectric.buildActivity(cls).setup().get();
    }

    @Test
    public void logoutClosesEveryScreenBeforeTheStartedLoginArrives() {
        Activity main = open(MainPage.class);
        Activity detail = open(DetailPage.class);
        // The activity opened last is the top, so the stack follows opening order.
        assertSame(detail, AppManager.getAppManager().getTopActivity());

        // The login screen was just started and is not on the stack yet.
        AppManager.getAppManager().popUntilActivity(LoginPage.class);
        // With LoginPage absent from the stack [main, detail], nothing stops the pop, so both
        // activities are finished.
        assertTrue(main.isFinishing());
        assertTrue(detail.isFinishing());

        Activity login = open(LoginPage.class);
        // A screen opened after the pop becomes top and is left running, so the pop does not close
        // later arrivals.
        assertSame(login, AppManager.getAppManager().getTopActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void tokenExpiryOnAWorkerThreadFinishesOnTheMainThread() throws Exception {
        Activity main = open(MainPage.class);
        Thread okHttp = new Thread(() -> {
            Activity top = AppManager.getAppManager().getTopActivity();
            assertSame(main, top);
            AppManager.getAppManager().popUntilActivity(LoginPage.class);
        });
        okHttp.start();
        // join makes sure the worker's pop has returned before the main looper is drained.
        okHttp.join();
        // Finishing is checked only after the main looper has run its queued tasks. This lets
        // popUntilActivity hand the finish calls to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void popUntilAScreenOnTheStackKeepsItAndClosesThoseAboveIt() {
        Activity main = open(MainPage.class);
        Activity detail = open(DetailPage.class);
        Activity login = open(LoginPage.class);

        // The stack is [main, detail, login] and MainPage is on it, so only detail and login,
        // which sit above it, are closed.
        AppManager.getAppManager().popUntilActivity(MainPage.class);
        assertFalse(main.isFinishing());
        assertTrue(detail.isFinishing());
        assertTrue(login.isFinishing());
        // Right after the pop, main is both found and top, so the closed screens no longer count
        // as stacked.
        assertSame(main, AppManager.getAppManager().findActivity(MainPage.class));
        assertSame(main, AppManager.getAppManager().getTopActivity());
    }
}
