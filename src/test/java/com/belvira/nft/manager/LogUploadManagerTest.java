/*
 * Runs LogUploadManager.uploadLog end to end. A member is logged in through the local server and
 * stored, a marker line is logged through LogUtils, and the upload starts from a plain activity.
 * The test checks the progress dialog's first title and waits for the server to store an object.
 * Its key must hold today's date, the member's uid and id and today's log file name, and its bytes
 * must contain the marker. It then waits for the success toast, checks the final title and checks
 * that the dialog has closed.
 */
package com.belvira.nft.manager;

import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.saveMember;
import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.braritec.android.basic.util.LogUtil;
import com.braritec.android.basic.util.LogUtils;
import com.google.gson.JsonObject;
import com.hs.redbox.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import localserver.LocalServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * uploadLog sends today's file of the app's log to the object storage (the local server's
 * files/object route) and shows the progress dialog until it is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LogUploadManagerTest {

    /**
     * A fresh server per test means storedObjects starts empty, so its first entry is this upload.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void uploadLogStoresTodaysLogFile() throws Exception {
        JsonObject login = login(local.server, "13800001919");
        LocalServer.Member member = local.server.memberByMobile("13800001919");
        // The member as the main screen stores it once it has read it.
        saveMember(login);
        // Today in yyyyMMdd form, the form used in the log file names and in the stored key.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        File dir = new File(LogUtil.getLogPath("redbox_xlog"));
        // An older day's file in the same log directory; the key's end check shows today's file is
        // the one sent.
        Files.write(new File(dir, "redbox_xlog_20200101.log").toPath(), "old day".getBytes(StandardCharsets.UTF_8));
        // nanoTime makes the marker unique, so finding it in the stored bytes proves this run's
        // log was uploaded.
        String marker = "upload marker " + System.nanoTime();
        LogUtils.e("LogUploadManagerTest", marker);
        // A bare Activity is enough to host the upload's dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LogUploadManager.getInstance().uploadLog(activity);
        // Read right after the call, before the looper runs, so the title still holds its starting
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_loading_title);
        assertTrue(dialog.isShowing());
        assertEquals("正在上传  0%", title.getText().toString());

        // waitFor runs the looper, so the upload's replies and progress callbacks are handled.
        waitFor(() -> !local.server.storedObjects().isEmpty());
        Map.Entry<String, byte[]> stored = local.server.storedObjects().entrySet().iterator().next();
        // The key must read log/<today>/<uid>/<id>_ ... _redbox_xlog_<today>.log, checked by its
        // start and its end.
        assertTrue(stored.getKey(), stored.getKey().startsWith("log/" + today + "/" + member.uid + "/" + member.id + "_"));
        assertTrue(stored.getKey(), stored.getKey().endsWith("_redbox_xlog_" + today + ".log"));
        assertTrue(new String(stored.getValue(), StandardCharsets.UTF_8).contains(marker));

        waitFor(() -> "上传成功!!".equals(toastText()));
        assertEquals("上传完成", title.getText().toString());
        // Advancing the looper 200 ms lets delayed work after the success run before the dismissal
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}
