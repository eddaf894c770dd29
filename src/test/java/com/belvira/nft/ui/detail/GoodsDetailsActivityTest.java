/*
 * Opens the goods detail screen for an activity id served by the local server and presses its
 * single action button. Each test first logs a member in, and the first two also verify the member
 * by real name. The tests then wait for the loaded text and check one outcome each: the payment
 * start for an order, the draw entry and its counter, or the refusal for an unverified member.
 */
package com.belvira.nft.ui.detail;

import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.belvira.nft.ui.main.my.PaymentActivity;
import com.hs.redbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The collection activity detail against the local server: order, draw, real-name required. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailsActivityTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    /**
     * The id travels as the collectionId extra; on the local server, 1 is an orderable item and 2
     * is a draw.
     */
    private static GoodsDetailsActivity open(int activityId) {
        Intent intent = new Intent().putExtra("collectionId", activityId);
        return Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
    }

    private static TextView text(GoodsDetailsActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void orderableItemPlacesOrderAndOpensItsPayment() throws Exception {
        // login returns the server's JSON answer, and its token authorizes the real-name call.
        String token = TestSupport.login(local.server, "13800000001").get("token").getAsString();
        TestSupport.realName(local.server, "13800000001", token);
        GoodsDetailsActivity activity = open(1);
        TextView next = text(activity, R.id.tv_next);
        // The name appears once the detail request has answered; only then are the price and the
        // button read.
        waitFor(() -> "晨光 · 山海".equals(text(activity, R.id.tv_goods_name).getText().toString()));
        assertEquals("19.90", text(activity, R.id.tv_price).getText().toString());
        assertTrue(next.isEnabled());

        next.performClick();
        // Once ordered, the button turns to 待支付 and the payment page opens for the new order.
        waitFor(() -> "待支付".equals(next.getText().toString()));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        // The server's first order id, exactly as it sent it.
        assertEquals("1001", started.getStringExtra("orderId"));

        // The detail now offers paying that order.
        next.performClick();
        // A second press reuses the pending order rather than placing another: same id 1001.
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("1001", started.getStringExtra("orderId"));
    }

    @Test
    public void joinsTheDraw() throws Exception {
        String token = TestSupport.login(local.server, "13800000002").get("token").getAsString();
        TestSupport.realName(local.server, "13800000002", token);
        GoodsDetailsActivity activity = open(2);
        TextView next = text(activity, R.id.tv_next);
        waitFor(() -> "参与抽签".equals(next.getText().toString()));

        next.performClick();
        waitFor(() -> "已参与".equals(next.getText().toString()));
        assertEquals("参与抽签成功", toastText());
        // After one join, the button is disabled.
        assertFalse(next.isEnabled());
        ViewGroup digits = activity.findViewById(R.id.lly_draw_lots_count_top);
        // The join count is laid out as five digit cells, and the last cell shows 1 after this
        // single join.
        assertEquals(5, digits.getChildCount());
        assertEquals("1", ((TextView) digits.getChildAt(4).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void orderWithoutRealNameIsRefused() throws Exception {
        // Logged in but not verified by real name.
        TestSupport.login(local.server, "13800000003");
        GoodsDetailsActivity activity = open(1);
        TextView next = text(activity, R.id.tv_next);
        waitFor(() -> "晨光 · 山海".equals(text(activity, R.id.tv_goods_name).getText().toString()));

        next.performClick();
        waitFor(() -> "请先完成实名认证".equals(toastText()));
        // Refused before any page is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
