/*
 * Robolectric tests of SSPermission.requstPerminssion with a recording executor. requestAndAnswer
 * makes the request, checks that the system dialog was asked for and that no callback has fired
 * yet, then feeds back the answer. The tests then check which list received the permission. When
 * the permission is granted beforehand, the result must come at once with no dialog.
 */
package com.braritec.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A runtime permission request reaches onGranted or onDenied after the user's answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SSPermissionTest {

    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * JUnit builds a new test instance per test method, so these lists start empty in every test.
     */
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();
    private final RequestPermissionExecutor executor = new RequestPermissionExecutor() {
        @Override
        public void onGranted(List<String> grantedPermissions) {
            granted.addAll(grantedPermissions);
        }

        @Override
        public void onDenied(List<String> deniedPermissions) {
            denied.addAll(deniedPermissions);
        }
    };

    /**
     * Requests the permission and answers the system dialog.
     */
    private void requestAndAnswer(boolean allow) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SSPermission.requstPerminssion(activity, executor, STORAGE);
        // Runs anything the request posted to the main thread before the shadow is asked for the
        // recorded request.
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow activity records the last requestPermissions call, including its code and
        // permissions.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.requestedPermissions));
        // Before the answer, neither callback may have fired.
        assertEquals(Collections.emptyList(), granted);
        assertEquals(Collections.emptyList(), denied);

        if (allow) {
            // Granting on the application shadow makes later permission checks agree with the
            // GRANTED entry in the result array.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        }
        // The request code and permissions are echoed from the recorded request, so the answer
        // matches what was asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Lets any callback posted after the result run before the tests assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedAnswerReachesOnGranted() {
        requestAndAnswer(true);
        assertEquals(Collections.singletonList(STORAGE), granted);
        assertEquals(Collections.emptyList(), denied);
    }

    @Test
    public void deniedAnswerReachesOnDenied() {
        requestAndAnswer(false);
        assertEquals(Collections.emptyList(), granted);
        assertEquals(Collections.singletonList(STORAGE), denied);
    }

    @Test
    public void alreadyGrantedIsReportedWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SSPermission.requstPerminssion(activity, executor, STORAGE);
        // No looper idle comes before this check, so onGranted must be called within
        // requstPerminssion itself.
        assertEquals(Collections.singletonList(STORAGE), granted);
        // Null means no system permission dialog was requested.
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
