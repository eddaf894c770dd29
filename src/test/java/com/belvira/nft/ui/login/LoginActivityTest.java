/*
 * Logs in through the real login screens against the local server. Code login fills in the mobile
 * and plays the captcha page by calling its JavaScript bridge from a background thread. It then
 * reads the SMS code the server issued and types a wrong code, then the right one. Password login
 * first sets a password through the server's own routes, and other tests check mobile validation
 * and the agreement line's links. Helpers wait for started intents and flush the main looper so
 * asynchronous answers are seen in order.
 */
package com.belvira.nft.ui.login;

import static com.belvira.nft.TestSupport.callOk;
import static com.belvira.nft.TestSupport.loginOnServer;
import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.bean.AppInitInfoBean;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.ui.web.SlJavascriptInterface;
import com.belvira.nft.utils.AesUtil;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.WebViewDialog;
import com.hs.redbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Login by SMS code (captcha page -> SMS -> InputCodeActivity) and by password, through the real
 * screens against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static final String MOBILE = "13800138000";

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void codeLoginPassesCaptchaRefusesWrongCodeAndStoresUser() {
        LoginActivity login = openLogin();
        this.<EditText>view(login, R.id.et_phone).setText(MOBILE);
        solveCaptcha(login);
        // The solved captcha sends the code and opens the code-entry page.
        Intent next = awaitStarted(login);
        assertEquals(InputCodeActivity.class.getName(), next.getComponent().getClassName());
        // The server records the code it sent for this mobile and scene.
        String code = local.server.lastSmsCode(MOBILE, "LOGIN");
        assertNotNull(code);

        InputCodeActivity input = Robolectric.buildActivity(InputCodeActivity.class, next).setup().get();
        EditText edit = view(input, R.id.edit_code);
        TextView error = view(input, R.id.lly_code_error);
        // A wrong code sure to differ from the real one: 000000, or 111111 when the real code is
        // 000000.
        edit.setText(code.equals("000000") ? "111111" : "000000");
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(input.getString(R.string.login_code_error), error.getText().toString());
        // A refused code clears the field and stores no user.
        assertEquals("", edit.getText().toString());
        assertNull(UserInfoUtils.getInstance().getUserInfoBean());

        // The right code logs in: the main screen opens, this page finishes, and the user, token
        // and server member all exist.
        edit.setText(code);
        next = awaitStarted(input);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(input.isFinishing());
        assertEquals(MOBILE, UserInfoUtils.getInstance().getUserInfoBean().getMember().getMobile());
        assertFalse(UserInfoUtils.getInstance().getToken().isEmpty());
        assertNotNull(local.server.memberByMobile(MOBILE));
    }

    @Test
    public void malformedMobileShowsErrorAndSendsNoCode() {
        LoginActivity login = openLogin();
        TextView error = view(login, R.id.lly_phone_error);
        // Ten digits fail the length check; eleven digits starting with 12 fail the number check.
        String[][] cases = {{"1380013800", "手机号码长度不对"}, {"12345678901", "手机号码有误"}};
        for (String[] c : cases) {
            this.<EditText>view(login, R.id.et_phone).setText(c[0]);
            solveCaptcha(login);
            assertEquals(View.VISIBLE, error.getVisibility());
            assertEquals(c[1], error.getText().toString());
            // Gives any stray request time and runs posted work before checking that no code was
            // sent and no page opened.
            sleepAndIdle();
            assertNull(local.server.lastSmsCode(c[0], "LOGIN"));
            assertNull(shadowOf(login).getNextStartedActivity());
        }
    }

    @Test
    public void passwordLoginPromptsForEmptyFieldsAndLogsInWithRightPassword() throws Exception {
        // The member needs a password on the server before this screen can log in with it.
        setServerPassword(MOBILE, "secret123");
        LoginActivity login = openLogin();
        // Switches to password mode and ticks the agreement.
        view(login, R.id.ll_switch_login).performClick();
        view(login, R.id.view_bg).performClick();
        TextView start = view(login, R.id.tv_start);

        // The button is disabled while a field is empty; performClick reaches doLogin's own checks.
        start.performClick();
        assertEquals("请输入手机号码", toastText());
        this.<EditText>view(login, R.id.et_phone).setText(MOBILE);
        // The password is still empty, so the button stays disabled.
        assertFalse(start.isEnabled());
        start.performClick();
        assertEquals("请输入登录密码", toastText());

        this.<EditText>view(login, R.id.et_password).setText("secret123");
        assertTrue(start.isEnabled());
        start.performClick();
        Intent next = awaitStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(MOBILE, UserInfoUtils.getInstance().getUserInfoBean().getMember().getMobile());
        assertFalse(UserInfoUtils.getInstance().getToken().isEmpty());
    }

    @Test
    public void agreementLineShowsBesideCheckboxAndItsLinksOpenTheArticles() {
        LoginActivity login = openLogin();
        TextView agreement = view(login, R.id.tv_agreement);
        // A positive width shows the line was laid out beside the checkbox rather than collapsed.
        assertTrue(agreement.getWidth() > 0);
        assertEquals(login.getString(R.string.login_tips), agreement.getText().toString());
        AppInitInfoBean info = SaveBeanUtils.getInstance().getAppInitInfoBean();
        String base = info.getConfigure().getArticle_full_text_h5_url();
        // Pairs each link's label with the article path from the stored init info.
        Object[][] links = {{R.string.login_user_agreement, info.getArticle().getUser_agreement()},
                {R.string.login_privacy_policy, info.getArticle().getPrivacy_policy()}};
        for (Object[] link : links) {
            String keyword = login.getString((Integer) link[0]);
            int at = agreement.getText().toString().indexOf(keyword);
            ((Spanned) agreement.getText()).getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreement);
            Intent web = shadowOf(login).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // The address is the configured base followed by the article path, and the page title
            // is the label.
            assertEquals(base + link[1], web.getStringExtra("url"));
            assertEquals(keyword, web.getStringExtra("title"));
        }
        view(login, R.id.view_bg).performClick();
        // Tapping the background ticks the checkbox.
        assertTrue(this.<CheckBox>view(login, R.id.cb_agreement).isChecked());
    }

    private LoginActivity openLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits until the riddler address from the init info is stored, because the captcha dialog
        // loads it.
        waitFor(() -> !SaveBeanUtils.getInstance().getRiddlerUrl().isEmpty());
        return login;
    }

    /** Taps the start button in code mode and plays the riddler page: loaded, then solved. */
    private void solveCaptcha(LoginActivity login) {
        // Taps the background only while the button is disabled, so a box already ticked by an
        // earlier call is left as it is.
        if (!this.<TextView>view(login, R.id.tv_start).isEnabled()) {
            view(login, R.id.view_bg).performClick();
        }
        view(login, R.id.tv_start).performClick();
        WebViewDialog dialog = (WebViewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.game_webview);
        // The dialog loaded the server's riddler page.
        assertEquals(local.server.getBaseUrl() + "h5/riddler.html", shadowOf(web).getLastLoadedUrl());
        // The bridge object the page would call, registered under its JavaScript name.
        SlJavascriptInterface bridge = (SlJavascriptInterface) shadowOf(web).getJavascriptInterface(SlJavascriptInterface.JS_NAME);
        // The page calls in on a WebView thread, not the main one.
        Thread page = new Thread(() -> {
            bridge.initCompleted();
            // The solved-captcha callback, as the page would send it.
            bridge.commonMethod("{\"cbName\":\"captcha\",\"methodType\":\"" + SlJavascriptInterface.GetCaptcha + "\"}");
        });
        page.start();
        try {
            // join makes both bridge calls finish before the main looper is flushed.
            page.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Runs what the bridge posted to the main thread; the solved captcha closes the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** Sets a password through the server's own routes: code login, then set-password with an SMS code. */
    private void setServerPassword(String mobile, String password) throws Exception {
        // A code login on the server alone, giving the token for the two calls below.
        String token = loginOnServer(local.server, mobile).get("token").getAsString();
        callOk(local.server, "POST", "api.php/v1/sms", "{\"mobile\":\"" + mobile + "\",\"scene\":\"SET_PASSWORD\"}", null);
        // The password is sent encrypted with AesUtil.slEncrypt, together with the SMS code issued
        // for SET_PASSWORD.
        callOk(local.server, "PUT", "api.php/v1/members/password", "{\"entry_str\":\"" + AesUtil.slEncrypt(password)
                + "\",\"sms_code\":\"" + local.server.lastSmsCode(mobile, "SET_PASSWORD") + "\"}", token);
    }

    private static Intent awaitStarted(Activity activity) {
        // A one-slot array, because the lambda cannot assign a local. getNextStartedActivity
        // consumes each intent it returns, so the one found must be kept.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    private static void sleepAndIdle() {
        try {
            // A short pause for background threads before the main looper is idled.
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
