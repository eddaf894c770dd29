/*
 * Checks a logged-in member's home tab against the local server. The two home lists, found with
 * homeList by index, are filled from the server, paged by scrolling to the end and reset by
 * refresh, and the notice bar leads through the notice list to an article web page. count takes
 * the adapter's item count less its footer, and the footer size is 1 while more pages can load and
 * 0 after an empty page. name scrolls a position into view and runs the main looper before it
 * reads the bound row.
 */
package com.belvira.nft.ui.main.home;

import static com.belvira.nft.TestSupport.homeList;
import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.bean.ArticeListBean;
import com.belvira.nft.net.utils.GsonTools;
import com.belvira.nft.ui.MainActivity;
import com.belvira.nft.ui.web.WebActivity;
import com.belvira.nft.utils.SaveBeanUtils;
import com.belvira.nft.view.LuckyNoticeView;
import com.braritec.android.ui.view.refresh.recyclerview.RecyclerAdapterWithHF;
import com.braritec.android.ui.view.refresh.refresh.PullRefreshLayout;
import com.hs.redbox.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The home tab of a logged-in member against the local server: both list pages with paging and
 * refresh, and the notice bar leading through the notice list to the article page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void homePagesListTheServersActivitiesPageOnAndRefresh() throws Exception {
        // Each test logs in with its own mobile.
        login(local.server, "13800000021");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView collections = homeList(activity, 0);
        RecyclerView calendar = homeList(activity, 1);
        // Both lists load independently, and the wait covers both before any check.
        waitFor(() -> count(collections) == 10 && count(calendar) == 2);
        // type 1 has 11 activities in the seed: the first page of 10, in the server's order
        assertEquals(10, count(collections));
        assertEquals("晨光 · 山海", name(collections, 0));
        assertEquals(2, count(calendar));
        assertEquals("远山 · 晴雪", name(calendar, 0));

        // scrolling to the end loads page 2 (the 11th activity), then the empty page 3 ends loading
        collections.scrollBy(0, 100000);
        waitFor(() -> count(collections) == 11);
        assertEquals(11, count(collections));
        collections.scrollBy(0, 100000);
        waitFor(() -> footer(collections) == 0);
        assertEquals(0, footer(collections));
        assertEquals(11, count(collections));
        assertEquals("春山 · 新绿", name(collections, 10));

        // a refresh starts again at page 1 and turns loading more back on
        HomePage page = (HomePage) activity.main.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        page.refreshData();
        // scrolling while page 1 is on its way binds no row of the emptied list
        collections.scrollBy(0, -1500);
        // Waits for both the first page to return and the footer to be restored.
        waitFor(() -> count(collections) == 10 && footer(collections) == 1);
        assertEquals(10, count(collections));
        assertEquals(1, footer(collections));

        // logged in, the collection tab opens in place
        activity.findViewById(R.id.tab_view_collection).performClick();
        // No activity is started, which the test takes as the tab opening in place.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.FRAGMENT_COLLECT, activity.lastFragment);
    }

    /** Recreated (as on a rotation), the home tab's pull-to-refresh reloads the page on screen. */
    @Test
    public void recreatedHomeRefreshesThePageOnScreen() throws Exception {
        login(local.server, "13800000023");
        // recreate() rebuilds the activity and its fragments as a configuration change would, so
        // the lists are looked up only after it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        RecyclerView collections = homeList(activity, 0);
        waitFor(() -> count(collections) == 10);
        collections.scrollBy(0, 100000);
        waitFor(() -> count(collections) == 11);
        View frame = activity.main.getView().findViewById(R.id.home_ptr_recycler_view_frame);
        ((PullRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(frame, "mListener")).onRefresh();
        waitFor(() -> count(collections) == 10);
    }

    @Test
    public void noticeOpensItsArticlePage() throws Exception {
        login(local.server, "13800000022");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The notice bar is tapped only once the app init info is stored, since that info holds
        // the notice category.
        waitFor(() -> SaveBeanUtils.getInstance().getAppInitInfoBean() != null);
        activity.main.getView().findViewById(R.id.lly_notice_view).performClick();
        Intent notices = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoticeListActivity.class.getName(), notices.getComponent().getClassName());

        // the notice category of the init info (2) holds articles 5 and 4, newest first
        NoticeListActivity list = Robolectric.buildActivity(NoticeListActivity.class, notices).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> count(recycler) == 2);
        assertEquals(2, count(recycler));
        // The first row is article 5, the newer one.
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(list).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        assertEquals("「夜航 · 星河」抽签进行中", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // The article page loads the server's h5 article URL for id 5.
        assertEquals(local.server.getBaseUrl() + "h5/article/5",
                shadowOf((android.webkit.WebView) page.findViewById(R.id.game_webview)).getLastLoadedUrl());
    }

    @Test
    public void noticeBarBuiltInCodeShowsItsNotices() {
        // Built in code with a plain activity as context, without the server; its first child
        // holds the notice title.
        LuckyNoticeView bar = new LuckyNoticeView(Robolectric.buildActivity(Activity.class).setup().get());
        bar.addNotice(Collections.singletonList(GsonTools.fromJson("{\"title\":\"公告\"}", ArticeListBean.class)));
        assertEquals("公告", ((TextView) bar.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
    }

    private static int count(RecyclerView list) {
        // getItemCount includes the footer row, so the footer is taken away to count data rows
        // only.
        return list.getAdapter().getItemCount() - footer(list);
    }

    private static int footer(RecyclerView list) {
        return ((RecyclerAdapterWithHF) list.getAdapter()).getFootSize();
    }

    private static String name(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Runs the main looper for 50 ms so the scroll can bind the row; the holder is null if the
        // row was never laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return ((TextView) holder.itemView.findViewById(R.id.tv_name)).getText().toString();
    }
}
