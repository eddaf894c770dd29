/*
 * Opens the My tab for a saved member and checks the nickname and ID fetched from the server. It
 * then binds an inviter through the invite dialog: an unknown code gets a toast, the inviter's
 * real code binds on the server, and after setCheckedFragment(2) the fill-inviter row hides.
 */
package com.belvira.nft.ui.main.my;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.belvira.nft.ui.MainActivity;
import com.google.gson.JsonObject;
import com.hs.redbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The My tab of MainActivity: the member fetched from the server, and binding an inviter by code
 * through dialog_fill_invite.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {
    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void showsMemberAndBindsInviterByCode() throws Exception {
        // The inviter logs in only so that it exists on the server, and its invite code and id are
        // read from the reply.
        JsonObject inviter = TestSupport.login(local.server, "13800000010").getAsJsonObject("member");
        JsonObject login = TestSupport.login(local.server, "13800000011");
        TestSupport.saveMember(login);
        JsonObject me = login.getAsJsonObject("member");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.tab_view_mine).performClick();
        View page = main.my.getView();
        TextView name = page.findViewById(R.id.tv_name);
        // The name arrives from the server asynchronously.
        TestSupport.waitFor(() -> name.getText().length() > 0);
        assertEquals(me.get("nickname").getAsString(), name.getText().toString());
        assertEquals("ID:" + me.get("uid").getAsLong(), ((TextView) page.findViewById(R.id.tv_user_id)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_fill_inviter).getVisibility());

        fillInviteCode(page, "ZZZZZZ");
        TestSupport.waitFor(() -> "邀请码不存在".equals(TestSupport.toastText()));
        assertEquals("邀请码不存在", TestSupport.toastText());

        fillInviteCode(page, inviter.get("invite_code").getAsString());
        TestSupport.waitFor(() -> "绑定成功".equals(TestSupport.toastText()));
        assertEquals("绑定成功", TestSupport.toastText());
        // The server records the binding as the inviter's member id.
        assertEquals(inviter.get("id").getAsInt(), local.server.memberByMobile("13800000011").inviteMemberId);

        // setCheckedFragment(2) selects a tab again, and the test waits for the fill-inviter row
        // to hide after the reload.
        main.setCheckedFragment(2);
        TestSupport.waitFor(() -> page.findViewById(R.id.ll_fill_inviter).getVisibility() == View.GONE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_fill_inviter).getVisibility());
        controller.destroy();
    }

    private static void fillInviteCode(View page, String code) {
        // Opens the dialog from the row, types the code and confirms; waiting for the reply is
        // left to the caller.
        page.findViewById(R.id.ll_fill_inviter).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(code);
        dialog.findViewById(R.id.tv_sure).performClick();
    }
}
