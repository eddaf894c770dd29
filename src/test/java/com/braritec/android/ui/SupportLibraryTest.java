/*
 * Robolectric checks on support-library UI. A recreated screen must keep a transparent status bar
 * with the light-status-bar flag. An EmptyView built in code must show the text it was given. A
 * cancelled loading dialog must be replaced by a new one. PlaneDrawable must cycle through its
 * frames when drawn repeatedly over time.
 */
package com.braritec.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvira.nft.ui.main.my.PaySuccessResultActivity;
import com.braritec.android.ui.utils.SSLoadingUtils;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.braritec.android.ui.view.refresh.refresh.PlaneDrawable;
import com.braritec.android.ui.view.refresh.refresh.PullRefreshLayout;
import com.hs.redbox.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The support library's screens and views: status bar, empty view, loading dialog, refresh art. */
@RunWith(RobolectricTestRunner.class)
public class SupportLibraryTest {

    @Test
    public void recreatedScreenKeepsItsStatusBarStyle() {
        // recreate() tears the activity down and rebuilds it as a configuration change would, and
        // get() returns the new instance, which is the one checked.
        Activity activity = Robolectric.buildActivity(PaySuccessResultActivity.class).setup().recreate().get();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        // The mask isolates the light-status-bar bit, so other system UI flags do not affect the
        // comparison.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR,
                activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Test
    public void emptyViewBuiltInCodeShowsItsText() {
        EmptyView empty = new EmptyView(Robolectric.buildActivity(Activity.class).setup().get());
        empty.empty().setEmptyText("暂无数据").show();
        assertEquals("暂无数据", ((TextView) empty.findViewById(R.id.empty_text)).getText().toString());
    }

    /** A loading dialog the user cancelled is not shown again for the next screen. */
    @Test
    public void cancelledLoadingIsBuiltAfreshForTheNextScreen() {
        SSLoadingUtils.showLoading(Robolectric.buildActivity(Activity.class).setup().get(), SSLoadingUtils.FRAME, null);
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        // The first dialog is cancelled as a user would, then the looper is idled so that anything
        // posted by the cancel runs before the next show.
        first.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        SSLoadingUtils.showLoading(next, SSLoadingUtils.FRAME, null);
        // A different instance shows that the cancelled dialog was not reused.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        // Closes the second dialog before the test ends.
        SSLoadingUtils.hideLoading();
    }

    /** Drawn every 50 ms for 2.4 s, the pull-to-refresh art shows each of its 24 frames. */
    @Test
    public void refreshArtPlaysAllItsFrames() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaneDrawable plane = new PlaneDrawable(activity, new PullRefreshLayout(activity));
        Set<Bitmap> drawn = new HashSet<>();
        // Only the drawBitmap(Bitmap, Rect, RectF, Paint) overload is captured, so the count
        // relies on PlaneDrawable drawing through it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
                drawn.add(bitmap);
            }
        };
        // 48 draws, each followed by a 50 ms sleep, span at least 2.4 s of real time.
        for (int i = 0; i < 48; i++) {
            plane.draw(canvas);
            Thread.sleep(50);
        }
        // The set keeps distinct bitmaps, so a frame drawn many times counts once. Exactly 24
        // means no frame was skipped and none extra appeared.
        assertEquals(24, drawn.size());
    }
}
