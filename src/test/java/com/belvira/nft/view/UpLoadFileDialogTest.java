/*
 * Checks that an upload started from UpLoadFileDialog reports nothing to its listener when its
 * activity finishes before the upload completes. A small photo is written to the cache directory
 * and the upload starts. The activity finishes at once. Once the server holds the stored object,
 * the main looper is run for about 400 ms so that any late callback would be delivered before
 * results is checked.
 */
package com.belvira.nft.view;

import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.bean.ImageBean;
import com.belvira.nft.interfaces.OnUpLoadFileListener;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A photo upload to the object storage of the local server, as the dialog reports it. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadFileDialogTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void uploadStoredAfterItsScreenFinishesReachesNoCallback() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File photo = new File(activity.getCacheDir(), "photo.jpg");
        // Three bytes are enough, because the content is never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        List<String> results = new ArrayList<>();
        new UpLoadFileDialog(activity).upLoadPhoto("img/", photo, new OnUpLoadFileListener() {
            // Each callback only records a message, so any call at all leaves results non-empty.
            @Override
            public void onFailUploadFile(String message) {
                results.add(message);
            }

            @Override
            public void onComplete(List<ImageBean> images, String message) {
                results.add(message);
            }

            @Override
            public void onFilesEmpty() {
                results.add("empty");
            }
        });
        // Finishing right after the start means the upload completes after its screen is gone.
        activity.finish();
        // The server holding an object shows that the upload itself went through.
        waitFor(() -> !local.server.storedObjects().isEmpty());
        // Twenty rounds of 20 ms of real sleep plus 20 ms of looper time give a reply from a
        // background thread time to be posted to the main thread and run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The comparison is with an empty list, so a failure prints any recorded message.
        assertEquals(new ArrayList<String>(), results);
    }
}
