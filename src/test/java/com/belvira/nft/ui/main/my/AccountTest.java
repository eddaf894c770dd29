/*
 * Runs the account and security screens as a logged-in member, each test first storing the login
 * reply with saveMember. solveCaptcha gets past captcha-gated SMS codes by acting for the captcha
 * page through the JavaScript bridge, then waits until the server records a code for the purpose;
 * the test reads that code back from the server and types it in. Results are checked both on
 * screen and on the server: the member's real-name status, a password login with the new password,
 * and a token refused after logout.
 */
package com.belvira.nft.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.belvira.nft.bean.PasswordLoginBean;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.login.LoginActivity;
import com.belvira.nft.ui.web.SlJavascriptInterface;
import com.belvira.nft.utils.ActivityJumpUtils;
import com.belvira.nft.utils.AesUtil;
import com.belvira.nft.utils.UserInfoUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hs.redbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Account and security: real-name proof with its result page, setting a password, logging out.
 * The captcha page's part is played by calling the bridge registered on the dialog's WebView.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * All three tests use this one member.
     */
    private static final String MOBILE = "13800000020";

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void realNameProofIsAcceptedAndResultPageMasksIt() throws Exception {
        TestSupport.saveMember(TestSupport.login(local.server, MOBILE));
        // MainActivity refreshes the stored member when the proof succeeds
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AccountSecuityActivity account = Robolectric.buildActivity(AccountSecuityActivity.class).setup().get();
        assertEquals("未实名", text(account, R.id.tv_status));
        account.findViewById(R.id.rly_real_prove).performClick();
        Intent proveIntent = shadowOf(account).getNextStartedActivity();
        RealProveActivity prove = Robolectric.buildActivity(RealProveActivity.class, proveIntent).setup().get();

        // The purpose key REAL_NAME selects the code sent for this screen.
        solveCaptcha(prove, R.id.tv_get_code, () -> local.server.lastSmsCode(MOBILE, "REAL_NAME") != null);
        ((EditText) prove.findViewById(R.id.et_name)).setText("张三");
        ((EditText) prove.findViewById(R.id.et_id_card)).setText("11010119900101123X");
        ((EditText) prove.findViewById(R.id.et_sms_code)).setText(local.server.lastSmsCode(MOBILE, "REAL_NAME"));
        ((CheckBox) prove.findViewById(R.id.cb_agreement)).setChecked(true);
        // Commit sends the name, ID number and code with the agreement box ticked; on success the
        // screen finishes with RESULT_OK.
        prove.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(prove::isFinishing);
        assertTrue(prove.isFinishing());
        assertEquals(1, local.server.memberByMobile(MOBILE).realnameStatus);
        Intent result = shadowOf(prove).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(prove).getResultCode());

        // Robolectric does not deliver the result by itself, so the account screen is handed the
        // request intent, code and result directly.
        shadowOf(account).receiveResult(proveIntent, Activity.RESULT_OK, result);
        assertEquals("已实名", text(account, R.id.tv_status));
        // The stored member updates asynchronously, so the test waits for its status before it
        // taps the proof row again.
        TestSupport.waitFor(() -> UserInfoUtils.getInstance().getMemberInfoBean().getRealname_status() == 1);
        // Once verified, the row opens the result page, which masks all but the last character of
        // the name and all but the first three and last two of the ID number: 18 characters give 3
        // + 13 stars + 2.
        account.findViewById(R.id.rly_real_prove).performClick();
        ProveResultActivity shown = Robolectric.buildActivity(ProveResultActivity.class,
                shadowOf(account).getNextStartedActivity()).setup().get();
        assertEquals("*三", text(shown, R.id.tv_name));
        assertEquals("110*************3X", text(shown, R.id.tv_id_card));
        main.destroy();
    }

    @Test
    public void setPasswordThenPasswordLoginWorks() throws Exception {
        TestSupport.saveMember(TestSupport.login(local.server, MOBILE));
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        solveCaptcha(set, R.id.tv_get_code, () -> local.server.lastSmsCode(MOBILE, "SET_PASSWORD") != null);
        ((EditText) set.findViewById(R.id.et_sms_code)).setText(local.server.lastSmsCode(MOBILE, "SET_PASSWORD"));
        ((EditText) set.findViewById(R.id.et_new_pass)).setText("secret123");
        ((EditText) set.findViewById(R.id.et_agin_pass)).setText("secret124");
        // Mismatched passwords are caught with a toast before any request is sent.
        set.findViewById(R.id.tv_save).performClick();
        assertEquals("新密码与确认密码不一致，请重新输入", TestSupport.toastText());

        ((EditText) set.findViewById(R.id.et_agin_pass)).setText("secret123");
        set.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(set::isFinishing);
        assertTrue(set.isFinishing());

        PasswordLoginBean login = new PasswordLoginBean();
        login.setPassword("secret123");
        // time is in seconds.
        login.setTime(System.currentTimeMillis() / 1000);
        login.setVersion("1.0.0");
        // The bean is serialised with Gson and encrypted with slEncrypt, then sent as entry_str
        // beside the mobile, with no token.
        JsonObject reply = TestSupport.call(local.server, "POST", "api.php/v1/members/password", "{\"mobile\":\"" + MOBILE
                + "\",\"entry_str\":\"" + AesUtil.slEncrypt(new Gson().toJson(login)) + "\"}", null);
        // Reply code 2000 is what the test accepts from the password login.
        assertEquals(2000, reply.get("code").getAsInt());
    }

    @Test
    public void logoutRevokesTokenAndReturnsToLogin() throws Exception {
        JsonObject login = TestSupport.login(local.server, MOBILE);
        TestSupport.saveMember(login);
        String token = login.get("token").getAsString();
        AccountSecuityActivity account = Robolectric.buildActivity(AccountSecuityActivity.class).setup().get();
        account.findViewById(R.id.rly_out_login).performClick();
        // Logout asks for confirmation in a dialog, and its sure button goes ahead.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(account::isFinishing);

        assertTrue(account.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserInfoUtils.getInstance().getUserInfoBean());
        assertFalse(ActivityJumpUtils.checkIsLogin(null));
        int id = local.server.memberByMobile(MOBILE).id;
        JsonObject info = TestSupport.call(local.server, "GET", "api.php/v1/members/" + id, null, token);
        // The old token is sent to the member endpoint, and the test expects reply code 4301
        // instead of the member.
        assertEquals(4301, info.get("code").getAsInt());
    }

    /** Taps the code button and answers for the captcha page: getCaptcha through the bridge. */
    private static void solveCaptcha(Activity activity, int button, BooleanSupplier sent) {
        activity.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The bridge is taken from the dialog's WebView under its JS name; initCompleted and then
        // a getCaptcha call send what the page's script would send.
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf((android.webkit.WebView) dialog.findViewById(R.id.game_webview))
                .getJavascriptInterface(SlJavascriptInterface.JS_NAME);
        bridge.initCompleted();
        bridge.commonMethod("{\"cbName\":\"captcha\",\"methodType\":\"getCaptcha\"}");
        TestSupport.waitFor(sent);
        assertTrue(sent.getAsBoolean());
        // The dialog must be closed once the captcha is answered.
        assertTrue(!dialog.isShowing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
