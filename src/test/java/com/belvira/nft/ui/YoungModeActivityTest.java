/*
 * Exercises the teenager-mode page through its password dialog, with a logged-in member on the
 * local server. The page is opened from the intent its own start helper builds. The password is
 * typed into the dialog's code field, and after each step the test checks the server's member
 * record and the locally stored member. A second test follows the forgotten-password link to the
 * reset page and back out.
 */
package com.belvira.nft.ui;

import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.utils.UserInfoUtils;
import com.belvira.nft.view.InputPassDialog;
import com.hs.redbox.R;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Teenager mode switched on and off with its four-digit password through the real page and
 * InputPassDialog, against the local server that keeps the state.
 */
@RunWith(RobolectricTestRunner.class)
public class YoungModeActivityTest {
    private static final String MOBILE = "13800001616";

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void teenagerModeIsOpenedAndClosedWithThePassword() throws Exception {
        login(local.server, MOBILE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Mode 0 is the off state, matching member.teenagerMode after closing below.
        YoungModeActivity.startYoungModeActivity(host, 0);
        // The page is built from the intent startYoungModeActivity produced, so its extras are the
        // real ones.
        Intent started = shadowOf(host).getNextStartedActivity();
        YoungModeActivity activity = Robolectric.buildActivity(YoungModeActivity.class, started).setup().get();
        TextView button = activity.findViewById(R.id.tv_btn_mode);
        // The server's live record, read again after each step.
        LocalServer.Member member = local.server.memberByMobile(MOBILE);

        // Setting: the confirmation must repeat the first entry.
        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InputPassDialog);
        type(dialog, "1234");
        // A confirmation that differs is refused with a toast, but the first entry is kept, so
        // typing 1234 again completes the setting.
        type(dialog, "4321");
        assertEquals("输入密码和原先密码不一致，请重新输入", toastText());
        type(dialog, "1234");
        waitFor(() -> button.getText().toString().equals("关闭青少年模式"));
        // The server now holds mode 1, and the dialog is gone.
        assertEquals(1, member.teenagerMode);
        assertFalse(dialog.isShowing());

        // Closing: a wrong password is refused and the page stays; the right one closes the mode,
        // stores the re-read member and leaves the page.
        button.performClick();
        type(ShadowDialog.getLatestDialog(), "9999");
        waitFor(() -> "密码错误".equals(toastText()));
        assertEquals(1, member.teenagerMode);
        // A wrong password leaves mode 1 on the server and keeps the page open.
        assertFalse(activity.isFinishing());
        button.performClick();
        type(ShadowDialog.getLatestDialog(), "1234");
        waitFor(activity::isFinishing);
        assertEquals(0, member.teenagerMode);
        // After closing, the stored member is the one re-read from the server: mode 0, same id.
        assertEquals(0, UserInfoUtils.getInstance().getMemberInfoBean().getTeenager_mode());
        assertEquals(member.id, UserInfoUtils.getInstance().getMemberInfoBean().getId());
    }

    @Test
    public void forgottenPasswordOpensTheResetPage() throws Exception {
        login(local.server, MOBILE);
        Application app = RuntimeEnvironment.getApplication();
        // Opened directly with teenagerMode 1, so the button asks for the password to close the
        // mode.
        YoungModeActivity activity = Robolectric.buildActivity(YoungModeActivity.class,
                new Intent(app, YoungModeActivity.class).putExtra("teenagerMode", 1)).setup().get();
        activity.findViewById(R.id.tv_btn_mode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.lly_forget).performClick();
        // The forget link dismisses the dialog before starting the reset page.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetYoungModePassActivity.class.getName(), next.getComponent().getClassName());
        ResetYoungModePassActivity reset = Robolectric.buildActivity(ResetYoungModePassActivity.class, next).setup().get();
        reset.findViewById(R.id.iv_back).performClick();
        assertTrue(reset.isFinishing());
    }

    /** Types the code into the dialog's code entry, as the keyboard would. */
    private static void type(Dialog dialog, String code) {
        // The code entry is a container, and the EditText inside it takes the typing; if there are
        // several, the last one is used, and if there are none, edit stays null.
        ViewGroup entry = dialog.findViewById(R.id.ed_code);
        EditText edit = null;
        for (int i = 0; i < entry.getChildCount(); i++) {
            if (entry.getChildAt(i) instanceof EditText) {
                edit = (EditText) entry.getChildAt(i);
            }
        }
        // Cleared first so each call is a fresh entry; append then delivers all digits in one
        // edit.
        edit.setText("");
        edit.append(code);
    }
}
