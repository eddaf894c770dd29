/*
 * Checks the MyOrderActivity tabs against the local server and checks how OrderAdapter binds a
 * row. The rows helper finds the tab fragment whose "type" argument matches and returns its bound
 * order rows, so each tab can be polled on its own. The first test places an order and finds it in
 * the unpaid tab. It opens PaymentActivity from that row, marks the order paid on the server, and
 * waits for the order to move to the paid tab. The second test binds one view holder twice with
 * orders of different status.
 */
package com.belvira.nft.ui.main.my;

import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.belvira.nft.adapter.OrderAdapter;
import com.belvira.nft.bean.OrderBean;
import com.hs.redbox.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My orders against the local server: each tab lists the orders of its state. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Rule
    public LocalServerRule local = new LocalServerRule();

    /** The order rows shown on the tab of the given type (none while its empty view is up). */
    private static List<View> rows(MyOrderActivity activity, String type) {
        // Only fragments the manager has added are seen, and those without a view yet are skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by the "type" argument, such as order_page_not_pay or
            // order_page_all.
            if (f.getView() != null && type.equals(f.getArguments().getString("type"))) {
                ViewGroup list = f.getView().findViewById(R.id.recyclerView);
                List<View> rows = new ArrayList<>();
                // isShown is false while the empty view is up, so the loop adds nothing even if
                // old children remain.
                for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                    // A child counts as an order row only if it holds the order state view.
                    if (list.getChildAt(i).findViewById(R.id.tv_order_state) != null) {
                        rows.add(list.getChildAt(i));
                    }
                }
                return rows;
            }
        }
        // If no tab of that type has a view yet, the result is an empty list, which the callers'
        // waits treat as not loaded.
        return Collections.emptyList();
    }

    private static String state(View row) {
        return ((TextView) row.findViewById(R.id.tv_order_state)).getText().toString();
    }

    @Test
    public void listsTheOrderUnderItsStateAndMovesItWhenPaid() throws Exception {
        String token = TestSupport.login(local.server, "13800000021").get("token").getAsString();
        // The member is real-named before placeOrder, and the last argument of placeOrder is
        // activity 1.
        TestSupport.realName(local.server, "13800000021", token);
        String orderId = TestSupport.placeOrder(local.server, token, 1);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The new order has to appear in both the unpaid tab and the all tab before any rows are
        // read.
        waitFor(() -> rows(activity, "order_page_not_pay").size() == 1 && rows(activity, "order_page_all").size() == 1);
        View unpaid = rows(activity, "order_page_not_pay").get(0);
        assertEquals("待支付", state(unpaid));
        assertEquals("晨光 · 山海", ((TextView) unpaid.findViewById(R.id.tv_order_name)).getText().toString());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_pay).getVisibility());
        assertTrue(rows(activity, "order_page_already_pay").isEmpty());

        // Paying from the list opens the payment of that order.
        unpaid.findViewById(R.id.tv_pay).performClick();
        // getNextStartedActivity takes the recorded intent, which is later used to build
        // PaymentActivity.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(orderId, pay.getStringExtra("orderId"));

        // Once the order is paid, the payment page tells the list, which moves it to the paid tab.
        local.server.markOrderPaid(Long.parseLong(orderId));
        // Building PaymentActivity with the recorded intent loads the now paid order, and the
        // page's notice then makes the already open list move the order.
        Robolectric.buildActivity(PaymentActivity.class, pay).setup();
        waitFor(() -> rows(activity, "order_page_already_pay").size() == 1 && rows(activity, "order_page_not_pay").isEmpty());
        assertEquals("已完成", state(rows(activity, "order_page_already_pay").get(0)));
        assertEquals("已完成", state(rows(activity, "order_page_all").get(0)));
    }

    /** A row recycled from an unpaid order to one of another status shows that order's number. */
    @Test
    public void recycledRowOfAnotherStatusShowsItsOwnNumber() {
        // A plain Activity is enough as context, since the adapter is used without the order
        // screen or the server.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<OrderBean> orders = new ArrayList<>();
        orders.add(order("UNPAID", "N1"));
        OrderAdapter adapter = new OrderAdapter(activity, orders, "order_page_my_get");
        // The FrameLayout only serves as the parent for inflation, and the view type is 0.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // Binding the same holder again after replacing position 0 imitates recycling a row from
        // the UNPAID order N1 to the DONE order N2.
        orders.set(0, order("DONE", "N2"));
        adapter.onBindViewHolder(holder, 0);
        // The DONE status is expected to show the trade-success label, and the number field should
        // show N2, not the old N1.
        assertEquals("交易成功", state(holder.itemView));
        assertEquals("N2", ((TextView) holder.itemView.findViewById(R.id.tv_bottom_desc1)).getText().toString());
    }

    /**
     * Only the status and the number are set, and the other fields stay at their defaults.
     */
    private static OrderBean order(String status, String number) {
        OrderBean order = new OrderBean();
        order.setOrder_status(status);
        order.setOrder_no(number);
        return order;
    }
}
