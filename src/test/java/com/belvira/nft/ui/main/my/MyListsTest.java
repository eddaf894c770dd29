/*
 * Drives the My page screens under Robolectric against the local server held by the rule. Each
 * test logs a member in through TestSupport, saves that member, builds the activity and then polls
 * with waitFor until the asynchronous load shows before it asserts on the views. The texts helper
 * forces a layout pass so that a RecyclerView has child rows to read. The update test reads the
 * shared DownloadManager that both MainActivity and AboutUsActivity fill, so each setLatestVersion
 * call has to come before the screen that checks for updates.
 */
package com.belvira.nft.ui.main.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.azhon.appupdate.manager.DownloadManager;
import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.belvira.nft.ui.MainActivity;
import com.google.gson.JsonObject;
import com.hs.redbox.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The lists behind the My page entries: customer service, system notifications, invited friends,
 * and the about page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void serviceMessageIsSentAndListedAndNotificationsAreListed() throws Exception {
        // The member is saved before the activity is built, because setup() runs onCreate through
        // onResume, and the screen may start loading there.
        TestSupport.saveMember(TestSupport.login(local.server, "13800000030"));
        CallSerivceActivity service = Robolectric.buildActivity(CallSerivceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.edit)).setText("藏品什么时候到账？");
        // Sending is asynchronous, so the history list fills only after the server replies, which
        // is why the next line waits.
        service.findViewById(R.id.tv_start).performClick();
        RecyclerView history = service.findViewById(R.id.recyclerView);
        // Each poll calls texts, which lays the list out again so that newly bound rows become
        // children.
        TestSupport.waitFor(() -> !texts(history, R.id.tv_msg).isEmpty());
        assertEquals("提交成功", TestSupport.toastText());
        assertEquals(Arrays.asList("藏品什么时候到账？"), texts(history, R.id.tv_msg));
        // After a successful send the input box is expected to be cleared to an empty string.
        assertEquals("", ((EditText) service.findViewById(R.id.edit)).getText().toString());

        SystemNotificationActivity notices = Robolectric.buildActivity(SystemNotificationActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        TestSupport.waitFor(() -> !texts(list, R.id.tv_title).isEmpty());
        assertEquals(Arrays.asList("欢迎加入"), texts(list, R.id.tv_title));
        // Only the first notice's content is checked, and only for containing the real-name
        // phrase, so the rest of that text may change.
        assertTrue(texts(list, R.id.tv_content).get(0).contains("实名认证"));
    }

    @Test
    public void inviteListShowsInvitedFriend() throws Exception {
        // Member 0032 logs in only to get a token: it is the invitee and is never saved as the
        // app's user.
        String token = TestSupport.login(local.server, "13800000032").get("token").getAsString();
        JsonObject login = TestSupport.login(local.server, "13800000031");
        // Member 0031 is the user the screen shows, so its login is saved and its invite code is
        // used.
        TestSupport.saveMember(login);
        JsonObject me = login.getAsJsonObject("member");
        // The invitee posts the inviter's code with its own token, so the inviter has exactly one
        // invited friend before the screen opens.
        TestSupport.call(local.server, "POST", "api.php/v1/invite", "{\"invite_code\":\"" + me.get("invite_code").getAsString() + "\"}", token);

        InviteFirendsActivity invite = Robolectric.buildActivity(InviteFirendsActivity.class).setup().get();
        ViewGroup rows = invite.findViewById(R.id.lly_invite_view);
        // The rows container turning visible is the sign that the invite list has loaded.
        TestSupport.waitFor(() -> rows.getVisibility() == View.VISIBLE);
        assertEquals(me.get("invite_code").getAsString(), text(invite, R.id.tv_invite_code));
        assertEquals("- 您已邀请1人 -", text(invite, R.id.tv_invite_count));
        // The last child of the container is read as the invited friend's row.
        View row = rows.getChildAt(rows.getChildCount() - 1);
        assertEquals("用户0032", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The ID line is "ID:" followed by the uid that the server holds for mobile 13800000032.
        assertEquals("ID:" + local.server.memberByMobile("13800000032").uid, ((TextView) row.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("未实名", ((TextView) row.findViewById(R.id.tv_approve)).getText().toString());
    }

    @Test
    public void aboutPageShowsVersionAndChecksIt() throws Exception {
        TestSupport.saveMember(TestSupport.login(local.server, "13800000033"));
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        assertEquals(about.getString(R.string.app_name), text(about, R.id.tv_app_name));
        // The server has no newer version configured, so the asynchronous check should end in the
        // up-to-date toast that is polled for next.
        about.findViewById(R.id.rly_check_version).performClick();
        TestSupport.waitFor(() -> "已经是最新版本了~".equals(TestSupport.toastText()));
        assertEquals("已经是最新版本了~", TestSupport.toastText());
    }

    @Test
    public void newerVersionIsHandedToTheUpdaterOnStartAndFromAbout() throws Exception {
        // The arguments are name, code, description and the forced flag. Here 1.1.0 with code 2 is
        // forced, which the startup check of MainActivity should pass to the updater.
        local.server.setLatestVersion("1.1.0", 2, "修复问题", true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The updater is read through its shared instance, the same one the app configures.
        DownloadManager updater = DownloadManager.getInstance(null);
        // Version code 2 appearing shows that the startup check has filled the updater.
        TestSupport.waitFor(() -> updater.getApkVersionCode() == 2);
        // The APK URL is the server base URL plus files/app/redbox-<name>.apk, so 1.1.0 gives
        // .../files/app/redbox-1.1.0.apk.
        assertEquals(local.server.getBaseUrl() + "files/app/redbox-1.1.0.apk", updater.getApkUrl());
        assertEquals("1.1.0", updater.getApkVersionName());
        assertEquals("修复问题", updater.getApkDescription());
        assertTrue(updater.getConfiguration().isForcedUpgrade());

        // In the second round the version has code 3, an empty description and no forced flag, and
        // it is checked from the About page instead of at startup.
        local.server.setLatestVersion("1.2.0", 3, "", false);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        about.findViewById(R.id.rly_check_version).performClick();
        TestSupport.waitFor(() -> updater.getApkVersionCode() == 3);
        assertEquals(local.server.getBaseUrl() + "files/app/redbox-1.2.0.apk", updater.getApkUrl());
        // The server's empty description is replaced by the app's default text, which is asserted
        // here.
        assertEquals("一如既往的优化～", updater.getApkDescription());
        assertFalse(updater.getConfiguration().isForcedUpgrade());
    }

    /** The texts of view id in the laid-out rows (footer rows have none). */
    private static List<String> texts(RecyclerView list, int id) {
        // Robolectric does not lay views out on its own, so the list is measured and laid out at
        // 1080x1920 on every call. Only then are the bound rows attached as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows without the view, such as footers, are skipped, so an empty result means no
            // data row is bound yet.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
