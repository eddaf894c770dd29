/*
 * Drives the collection screens against the server from LocalServerRule. Most tests log a member
 * in and call own(), which buys and pays for the seed's direct-sale item so that member holds one
 * collection entry. Robolectric builds each activity with setup(), clicks go through performClick,
 * and a started activity is read from the shadow and then built from that intent, because
 * Robolectric does not launch it. myItems lists the member's items straight from the server, so
 * screen and server state are checked side by side. waitFor bridges the asynchronous replies, and
 * each assertion after it relies on its condition having come true.
 */
package com.belvira.nft.ui.main.collection;

import static com.belvira.nft.TestSupport.callOk;
import static com.belvira.nft.TestSupport.login;
import static com.belvira.nft.TestSupport.loginOnServer;
import static com.belvira.nft.TestSupport.placeOrder;
import static com.belvira.nft.TestSupport.realName;
import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.awen.photo.photopick.util.FileUtil;
import com.belvira.nft.LocalServerRule;
import com.belvira.nft.ui.MainActivity;
import com.braritec.android.ui.view.emptyView.EmptyView;
import com.google.gson.JsonObject;
import com.hs.redbox.R;

import java.io.File;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * My collections against the local server: the list, the detail with its hash copy, the records,
 * giving an item away and sharing its poster.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionsTest {

    /**
     * The giver owns and gives away the item; the receiver is logged in on the server before any
     * gift so the lookup by phone number can find it.
     */
    private static final String GIVER = "13800000011", RECEIVER = "13800000012";

    /**
     * JUnit makes a new test instance, and so a new rule, for each test method; every call to the
     * server goes through this field's server.
     */
    @Rule
    public LocalServerRule local = new LocalServerRule();

    @Test
    public void listShowsTheMembersItemsAfterRetry() throws Exception {
        // login returns the server's login reply, and its token authorises own() and myItems.
        String token = login(local.server, GIVER).get("token").getAsString();
        // Main is built before the member owns anything, so the collection tab's first load finds
        // no items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_view_collection).performClick();
        View page = main.collect.getView();
        EmptyView empty = page.findViewById(R.id.emptyview);
        // Waits until the empty view reports state 3, which the count text pairs with zero items.
        waitFor(() -> empty.state() == 3);
        assertEquals("（0件）", text(page, R.id.tv_count));

        // The item is bought only after the empty page shows, so the list has to be reloaded
        // before it can appear.
        int id = own(GIVER, token);
        // The empty view's button reloads the list; state 1 then goes with a count of one.
        page.findViewById(R.id.empty_button).performClick();
        waitFor(() -> empty.state() == 1);
        assertEquals("（1件）", text(page, R.id.tv_count));
        // firstItem lays the list out so that its first row exists as a child view.
        View item = firstItem(page.findViewById(R.id.recyclerView));
        assertEquals("晨光 · 山海", text(item, R.id.tv_name));
        assertEquals("#0001/100", text(item, R.id.tv_tag));

        // Tapping the row starts the detail screen with the item id under the extra key
        // collcetionId, the same key the detail tests pass in.
        item.findViewById(R.id.root_view).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyCollectionDetailActivity.class.getName(), next.getComponent().getClassName());
        // A default of 0 makes a missing extra fail, since own() returns the id the server gave.
        assertEquals(id, next.getIntExtra("collcetionId", 0));
    }

    @Test
    public void detailShowsTheItemAndCopiesItsHash() throws Exception {
        String token = login(local.server, GIVER).get("token").getAsString();
        int id = own(GIVER, token);
        // The first listed item is the one just bought; its hash and create_time are what the
        // detail must show.
        JsonObject item = myItems(token).getAsJsonArray("list").get(0).getAsJsonObject();
        String hash = item.get("hash").getAsString();
        Activity detail = Robolectric.buildActivity(MyCollectionDetailActivity.class,
                new Intent().putExtra("collcetionId", id)).setup().get();
        // The detail loads asynchronously, so every field is checked only after the hash text has
        // arrived.
        waitFor(() -> !text(detail, R.id.tv_bottom_desc3).isEmpty());
        assertEquals("晨光 · 山海", text(detail, R.id.tv_product_name));
        assertEquals("#0001/100", text(detail, R.id.tv_product_id));
        assertEquals("作者：青岚工作室", text(detail, R.id.tv_user_name));
        assertEquals(item.get("create_time").getAsString(), text(detail, R.id.tv_bottom_desc2));
        assertEquals(hash, text(detail, R.id.tv_bottom_desc3));

        // Clicking the hash copies it, and both the clipboard's first item and the toast are
        // checked.
        detail.findViewById(R.id.tv_bottom_desc3).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(hash, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toastText());
    }

    @Test
    public void recordsShowPurchaseGiftAndReceipt() throws Exception {
        // The receiver uses loginOnServer and the giver uses login; the records screens later show
        // whoever last logged in with login.
        JsonObject receiver = loginOnServer(local.server, RECEIVER).getAsJsonObject("member");
        JsonObject giver = login(local.server, GIVER);
        String token = giver.get("token").getAsString();
        int id = own(GIVER, token);
        // The gift is made through the donation API directly, so this test checks only how the
        // records display it.
        callOk(local.server, "POST", "api.php/v1/member-collection/donation", "{\"collection_id\":" + id + ",\"donation_member_uid\":"
                + receiver.get("uid").getAsLong() + "}", token);

        // The records screen holds one page per record type; firstRecord picks a page by its type
        // argument.
        FragmentActivity records = Robolectric.buildActivity(CollectionRecordActivity.class).setup().get();
        // For the giver the purchase is on the get page, with its amount shown and the counterpart
        // row hidden.
        View bought = firstRecord(records, "order_page_my_get");
        assertEquals("购买", text(bought, R.id.tv_order_state));
        assertEquals("交易时间：", text(bought, R.id.tv_bottom_title1));
        assertEquals("19.90", text(bought, R.id.tv_order_amount));
        assertEquals(View.VISIBLE, bought.findViewById(R.id.lly_amount_view).getVisibility());
        assertEquals(View.GONE, bought.findViewById(R.id.ll_bottom_view0).getVisibility());
        // The gift is on the give page, naming the receiver as nickname(ID:uid) and showing no
        // amount.
        View given = firstRecord(records, "order_page_my_give");
        assertEquals("转赠", text(given, R.id.tv_order_state));
        assertEquals("转赠时间：", text(given, R.id.tv_bottom_title1));
        assertEquals("受赠人：", text(given, R.id.tv_bottom_title0));
        assertEquals(receiver.get("nickname").getAsString() + "(ID:" + receiver.get("uid").getAsLong() + ")",
                text(given, R.id.tv_bottom_desc0));
        assertEquals(View.GONE, given.findViewById(R.id.lly_amount_view).getVisibility());

        // Logging in as the receiver changes the app's member, so a newly built records screen
        // lists the receiver's records.
        login(local.server, RECEIVER);
        records = Robolectric.buildActivity(CollectionRecordActivity.class).setup().get();
        // For the receiver the same item is on the get page as a gift received, with the giver
        // named and the counterpart row shown.
        View received = firstRecord(records, "order_page_my_get");
        assertEquals("转赠获得", text(received, R.id.tv_order_state));
        assertEquals("赠送人：", text(received, R.id.tv_bottom_title0));
        JsonObject giverMember = giver.getAsJsonObject("member");
        assertEquals(giverMember.get("nickname").getAsString() + "(ID:" + giverMember.get("uid").getAsLong() + ")",
                text(received, R.id.tv_bottom_desc0));
        assertEquals(View.VISIBLE, received.findViewById(R.id.ll_bottom_view0).getVisibility());
    }

    @Test
    public void givingMovesTheItemToTheReceiver() throws Exception {
        // The whole reply is kept for its token, which is later used to list what the receiver
        // holds.
        JsonObject receiver = loginOnServer(local.server, RECEIVER);
        String token = login(local.server, GIVER).get("token").getAsString();
        int id = own(GIVER, token);
        // The collection tab is opened first so the test can see it reload after the gift; it
        // waits for the one bought item.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_view_collection).performClick();
        View page = main.collect.getView();
        EmptyView empty = page.findViewById(R.id.emptyview);
        waitFor(() -> text(page, R.id.tv_count).equals("（1件）"));

        Activity detail = Robolectric.buildActivity(MyCollectionDetailActivity.class,
                new Intent().putExtra("collcetionId", id)).setup().get();
        // The give screen is built from the intent that the detail started.
        detail.findViewById(R.id.tv_give).performClick();
        Activity give = Robolectric.buildActivity(GiveCollectionActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        EditText phone = give.findViewById(R.id.edit_phone);
        // An empty phone field is turned down with a toast before any request is sent.
        give.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入手机号码", toastText());
        // A number that matches no member gives the not-found toast, and no confirm dialog opens.
        phone.setText("13800000099");
        give.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> "查无此人".equals(toastText()));
        assertNull(ShadowDialog.getLatestDialog());

        // For the receiver's number the lookup succeeds, and a dialog shows the receiver's
        // nickname and ID for confirmation.
        phone.setText(RECEIVER);
        give.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        JsonObject member = receiver.getAsJsonObject("member");
        assertEquals(member.get("nickname").getAsString(), text(dialog.getWindow().getDecorView(), R.id.tv_user_name));
        assertEquals("ID:" + member.get("uid").getAsLong(), text(dialog.getWindow().getDecorView(), R.id.tv_user_id));
        dialog.findViewById(R.id.tv_sure).performClick();

        // On success both the give screen and the detail finish, and the tab opened earlier
        // reloads to state 3 with a count of zero.
        waitFor(give::isFinishing);
        assertEquals("转赠成功", toastText());
        assertTrue(detail.isFinishing());
        waitFor(() -> empty.state() == 3);
        assertEquals("（0件）", text(page, R.id.tv_count));
        // On the server the giver now has no items, and the receiver holds the same id.
        assertEquals(0, myItems(token).get("count").getAsInt());
        JsonObject received = myItems(receiver.get("token").getAsString());
        assertEquals(1, received.get("count").getAsInt());
        assertEquals(id, received.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void sharePageLoadsThePosterAndSavesIt() throws Exception {
        String token = login(local.server, GIVER).get("token").getAsString();
        int id = own(GIVER, token);
        Activity detail = Robolectric.buildActivity(MyCollectionDetailActivity.class,
                new Intent().putExtra("collcetionId", id)).setup().get();
        detail.findViewById(R.id.tv_share).performClick();
        Activity share = Robolectric.buildActivity(ShareCollectionActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        ImageView photo = share.findViewById(R.id.iv_photo);
        // the portrait poster (90x160, fitted to the view), not the square placeholder
        waitFor(() -> photo.getDrawable() != null && photo.getDrawable().getIntrinsicHeight() > photo.getDrawable().getIntrinsicWidth());

        // The storage permission is granted on the shadow application before the download tap,
        // which writes the poster to a file.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Posters are saved in a contact folder under the photo-pick library's image dir, and the
        // test counts the files there.
        File dir = new File(FileUtil.getImageDir(share), "contact");
        share.findViewById(R.id.iv_download).performClick();
        // Waits for one file, then for the toast that names its path.
        waitFor(() -> dir.list() != null && dir.list().length == 1);
        File saved = dir.listFiles()[0];
        waitFor(() -> share.getString(R.string.save_image_aready, saved.getPath()).equals(toastText()));
        // The saved file is the full 90x160 poster, not the size fitted to the view.
        Bitmap poster = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(90, poster.getWidth());
        assertEquals(160, poster.getHeight());
        // The last broadcast asks the media scanner to index the saved file.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());

        // While package com.tencent.mm is not installed, this button only shows a toast; after the
        // shadow package manager installs it, a second tap starts its launcher activity.
        share.findViewById(R.id.lly_weixin).performClick();
        assertEquals("未安装微信", toastText());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weixin);
        share.findViewById(R.id.lly_weixin).performClick();
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        // A second file shows that the share path saves its own copy of the poster before it opens
        // the package.
        assertEquals(2, dir.list().length);
        Intent chat = shadowOf(share).getNextStartedActivity();
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), chat.getComponent());
    }

    // ---------------------------------------------------------------- helpers

    private static String text(View root, int id) {
        // Finds a TextView by id under any root; a view that is missing or not a TextView fails
        // with an exception.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches from the window's decor view, so every view in the activity's window can be
        // found.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static View firstItem(RecyclerView list) {
        // Measures and lays out at a fixed 1080x1920 so the adapter binds rows as children;
        // without this, getChildAt(0) can be null even when data is present.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.getChildAt(0);
        assertNotNull(item);
        return item;
    }

    /** Waits for the records page of this type to load and lays out its first row. */
    private static View firstRecord(FragmentActivity records, String type) throws InterruptedException {
        // Each page carries its type in its arguments; the loop returns on the first match and
        // throws AssertionError if no page matches.
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (type.equals(f.getArguments().getString("type"))) {
                // Waits on the page's own data list first, because its RecyclerView has no rows to
                // lay out until the load arrives.
                waitFor(() -> ((CollectionRecordPage) f).dataList.size() > 0);
                return firstItem(f.getView().findViewById(R.id.recyclerView));
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Verifies the member's name, buys the seed's direct-sale item and has the order paid; returns the owned item's id. */
    private int own(String mobile, String token) throws IOException {
        // The steps run in order: name verified, order placed, then the server marks it paid, so
        // no payment screen takes part.
        realName(local.server, mobile, token);
        String orderId = placeOrder(local.server, token, 1);
        // markOrderPaid reports whether the server marked the order, so a failure stops the test
        // here rather than later at an empty list.
        assertTrue(local.server.markOrderPaid(Long.parseLong(orderId)));
        // Takes the first listed item's id; each test buys once per member, so this is the item
        // just bought.
        return myItems(token).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
    }

    private JsonObject myItems(String token) throws IOException {
        // Lists page 1 with up to 10 items; tests read count and list from the reply.
        return callOk(local.server, "GET", "api.php/v1/member-collection/lists?page=1&page_size=10", null, token);
    }
}
