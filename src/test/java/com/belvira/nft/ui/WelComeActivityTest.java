/*
 * Runs the launch screen from first start to the next screen against the local server. Helpers
 * find dialog buttons by their exact text, click them and flush the main looper, and hand the
 * screen a refused permission result. Each test then walks one branch: the agreement link,
 * agreeing with refused permissions, opening settings, disagreeing and exiting, or a stored login
 * with permissions already granted.
 */
package com.belvira.nft.ui;

import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.view.UserAgreeDialog;
import com.braritec.android.basic.util.SPDeviceUtil;
import com.hs.redbox.R;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/**
 * The launch screen under the real App against the local server: the agreement on first launch,
 * agree / not agree, the permission dialog, and a later launch with a stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    /**
     * The three permissions the screen asks for; granting them up front lets a launch pass without
     * the permission dialog.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Rule
    public LocalServerRule local = new LocalServerRule();

    /**
     * Depth-first search of a view tree for the first TextView whose whole text equals the string;
     * matching is exact, not by substring, and null comes back when nothing matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view labelled with the text, then runs all work posted to the main looper so the
     * click's dialogs and starts are visible to the next assertion; a missing label ends in a
     * NullPointerException.
     */
    private static void click(Dialog dialog, String text) {
        findText(dialog.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** First launch until the agreement dialog is up. */
    private WelComeActivity launchToAgreement() throws InterruptedException {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // The dialog appears after a network answer, so this polls rather than idling once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UserAgreeDialog);
        return activity;
    }

    /** Refuses the permissions the screen asked for, which brings up the two-button dialog. */
    private static void denyRequestedPermissions(WelComeActivity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Drops the starts recorded so far, so a later getNextStartedActivity sees only what the
        // refusal causes.
        shadowOf(activity).clearNextStartedActivities();
        // One PERMISSION_DENIED for each requested permission, in the same order, answered with
        // the request's own code.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchShowsAgreementWithServerInitInfo() throws Exception {
        WelComeActivity activity = launchToAgreement();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The 《用户协议》 link opens the article address given by the server's init info.
        TextView hint = dialog.findViewById(R.id.tv_hint_content_second);
        Spanned text = (Spanned) hint.getText();
        String keyword = activity.getString(R.string.login_user_agreement);
        int start = text.toString().indexOf(keyword);
        // Clicks the span covering the first character of the keyword, as a tap on the link would.
        text.getSpans(start, start + 1, ClickableSpan.class)[0].onClick(hint);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The server's article address for the agreement: base URL plus h5/article/1.
        assertEquals(local.server.getBaseUrl() + "h5/article/1", web.getStringExtra("url"));
    }

    @Test
    public void agreeStoresFlagAndDeniedPermissionsStillContinueToLogin() throws Exception {
        WelComeActivity activity = launchToAgreement();
        click(ShadowDialog.getLatestDialog(), "同意");
        // The agreement flag is written before any permission is asked.
        assertTrue(SPDeviceUtil.getInstance().getBool("is_first_user_agree", false));

        // The permissions are asked for; refusing them brings up the two-button dialog.
        denyRequestedPermissions(activity);
        click(ShadowDialog.getLatestDialog(), "仍然继续");
        // Continuing anyway is remembered; then the login screen opens and this one finishes.
        assertTrue(SPDeviceUtil.getInstance().getBool("ignore_launch_permissions", false));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionsOpenTheAppsSettingsFromThisScreen() throws Exception {
        WelComeActivity activity = launchToAgreement();
        click(ShadowDialog.getLatestDialog(), "同意");
        denyRequestedPermissions(activity);
        click(ShadowDialog.getLatestDialog(), "去开启");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Started from the activity itself, so no NEW_TASK flag is set.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void disagreeShowsExplanationWhoseExitEndsTheApp() throws Exception {
        WelComeActivity activity = launchToAgreement();
        Dialog agreement = ShadowDialog.getLatestDialog();
        click(agreement, "不同意");
        Dialog explanation = ShadowDialog.getLatestDialog();
        // A second, distinct dialog explains the refusal while the agreement stays open.
        assertTrue(explanation != agreement && explanation.isShowing());

        click(explanation, "我知道了");
        // After 我知道了 the agreement is still showing, so the user can answer it again.
        assertTrue(agreement.isShowing());
        click(explanation, "退出App");
        // Exit dismisses the agreement, finishes the screen and kills the process, and the
        // agreement flag stays unset.
        assertFalse(agreement.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(SPDeviceUtil.getInstance().getBool("is_first_user_agree", false));
    }

    @Test
    public void launchWithStoredLoginOpensMain() throws Exception {
        // A login made on the server, stored the way the login screen stores it.
        login(local.server, "13800000001");
        // Agreement already given and permissions granted, so neither dialog should appear.
        SPDeviceUtil.getInstance().putBool("is_first_user_agree", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);

        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // The screen finishes itself once it has chosen the next screen.
        waitFor(activity::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(ShadowDialog.getLatestDialog() instanceof UserAgreeDialog);
    }
}
