/*
 * Exercises PaymentActivity for a freshly placed order on the local server. openNewOrder logs in,
 * real-names the member, places an order for activity 1 and waits until the amount and both
 * payment channels have loaded. It also stores the token that orderStatus needs to read the order
 * back. The tests drive the agreement box, the channel rows and the next button, and read toasts,
 * started intents and dialogs from Robolectric's shadows. They resume the activity to make it read
 * the order again. PayTask.PAID_FOR_TESTS switches Alipay to a paid answer and is reset in a
 * finally block.
 */
package com.belvira.nft.ui.main.my;

import static com.belvira.nft.TestSupport.toastText;
import static com.belvira.nft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.belvira.nft.LocalServerRule;
import com.belvira.nft.TestSupport;
import com.hs.redbox.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Paying an order against the local server through the Alipay stand-in and the web cashier. The
 * screen is a common phone's; Robolectric's default one leaves the channel list no height.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PaymentActivityTest {

    /**
     * Every test logs in this mobile, and realNameRequiredOpensRealProve changes this member's
     * real-name status on the server.
     */
    private static final String MOBILE = "13800000011";

    @Rule
    public LocalServerRule local = new LocalServerRule();

    /**
     * This field is set by openNewOrder and read by orderStatus, so orderStatus works only after
     * openNewOrder has run.
     */
    private String token;

    /** Logs in (real-named), places an order for activity 1 and opens its payment page. */
    private ActivityController<PaymentActivity> openNewOrder() throws Exception {
        token = TestSupport.login(local.server, MOBILE).get("token").getAsString();
        TestSupport.realName(local.server, MOBILE, token);
        String orderId = TestSupport.placeOrder(local.server, token, 1);
        // The order id is passed in the orderId extra.
        ActivityController<PaymentActivity> controller = Robolectric.buildActivity(PaymentActivity.class,
                new Intent().putExtra("orderId", orderId)).setup();
        TextView amount = controller.get().findViewById(R.id.tv_amount);
        RecyclerView channels = controller.get().findViewById(R.id.recyclerView);
        // A non-empty amount shows that the order detail has loaded, and two adapter items show
        // that both channels have arrived.
        waitFor(() -> amount.getText().length() > 0 && channels.getAdapter().getItemCount() == 2);
        return controller;
    }

    private String orderStatus(String orderId) throws Exception {
        // The order detail is read with the saved token, and its order_status field is returned.
        return TestSupport.callOk(local.server, "GET", "api.php/v1/order/detail/" + orderId, null, token)
                .get("order_status").getAsString();
    }

    private static ViewGroup row(RecyclerView channels, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait for position 1 first.
        return (ViewGroup) channels.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void clickInDialog(int id) {
        // The latest dialog is the confirmation that was just shown, so the click goes to that
        // dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    @Test
    public void showsOrderAndChannelsAndPaymentLeavesItUnpaid() throws Exception {
        ActivityController<PaymentActivity> controller = openNewOrder();
        PaymentActivity activity = controller.get();
        assertEquals("19.9", ((TextView) activity.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("晨光 · 山海", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        String time = ((TextView) activity.findViewById(R.id.tv_time)).getText().toString();
        // Only the prefix is checked, because the countdown keeps moving between loading and
        // reading.
        assertTrue(time, time.startsWith("剩余支付时间 00:1"));
        RecyclerView channels = activity.findViewById(R.id.recyclerView);
        waitFor(() -> channels.findViewHolderForAdapterPosition(1) != null);
        // In each channel row the second child is the label and the third is the radio button, and
        // position 0 starts out checked.
        assertEquals("支付宝", ((TextView) row(channels, 0).getChildAt(1)).getText().toString());
        assertEquals("网页支付", ((TextView) row(channels, 1).getChildAt(1)).getText().toString());
        assertTrue(((RadioButton) row(channels, 0).getChildAt(2)).isChecked());

        // Without the terms accepted nothing is paid.
        activity.findViewById(R.id.tv_next).performClick();
        // Without the terms accepted, pressing next only shows a toast asking for them.
        assertEquals("请同意《使用条款》", toastText());

        // The first channel (Alipay) is selected; the stand-in answers "user cancelled".
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.tv_next).performClick();
        // Alipay answers with a user cancel, which shows a failure toast while the page stays
        // open.
        waitFor(() -> "支付失败 用户中途取消".equals(toastText()));
        assertFalse(activity.isFinishing());
        // 1001 is read as this order's id on the server, and the cancelled payment leaves it
        // UNPAID.
        assertEquals("UNPAID", orderStatus("1001"));

        // The web channel opens the server's cashier in a browser; the order stays unpaid.
        row(channels, 1).performClick();
        activity.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser opens the server's h5/cashier page with an out_trade_no query.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith(local.server.getBaseUrl() + "h5/cashier?out_trade_no="));
        assertEquals("UNPAID", orderStatus("1001"));
        // Back from the browser the order is read again; its countdown replaces the earlier one.
        CountDownTimer first = ReflectionHelpers.getField(activity, "mTimer");
        // Pausing and then resuming imitates coming back from the browser, which makes the page
        // fetch the order again.
        controller.pause().resume();
        waitFor(() -> ReflectionHelpers.getField(activity, "mTimer") != first);
        // hasStarted being false shows that the old countdown was stopped, so two timers do not
        // tick at once.
        assertFalse(shadowOf(first).hasStarted());

        // Back asks first: "continue" stays, "give up" leaves.
        activity.onBackPressed();
        // In this dialog tv_sure keeps the page open, while tv_cancel below gives up and finishes
        // it.
        clickInDialog(R.id.tv_sure);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        clickInDialog(R.id.tv_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void testPaidPaymentReachesSuccessPage() throws Exception {
        ActivityController<PaymentActivity> controller = openNewOrder();
        PaymentActivity activity = controller.get();
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        // The flag is static, so the finally block resets it even if the wait fails, which keeps
        // the other tests on the cancel answer.
        PayTask.PAID_FOR_TESTS = true;
        try {
            activity.findViewById(R.id.tv_next).performClick();
            waitFor(() -> "支付成功".equals(toastText()));
        } finally {
            PayTask.PAID_FOR_TESTS = false;
        }
        // A paid answer finishes the activity right away.
        assertTrue(activity.isFinishing());
        // The payment's notice reaches the server; back from the payment screen the page reads the
        // order again: paid, so the success page opens.
        assertTrue(local.server.markOrderPaid(1001));
        // Resuming the finishing activity still reloads the order, which is now paid, so the
        // success page is started.
        controller.pause().resume();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaySuccessResultActivity.class.getName(), success.getComponent().getClassName());

        PaySuccessResultActivity page = Robolectric.buildActivity(PaySuccessResultActivity.class, success).setup().get();
        page.findViewById(R.id.tv_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void realNameRequiredOpensRealProve() throws Exception {
        ActivityController<PaymentActivity> controller = openNewOrder();
        PaymentActivity activity = controller.get();
        // The server withdraws the member's real-name status after the order was placed.
        synchronized (local.server) {
            // With realnameStatus 0 the server refuses the payment and asks for real-name
            // verification.
            local.server.memberByMobile(MOBILE).realnameStatus = 0;
        }
        ((CheckBox) activity.findViewById(R.id.cb_agreement)).setChecked(true);
        activity.findViewById(R.id.tv_next).performClick();
        // The refusal arrives asynchronously, so the test polls until a showing dialog has a title
        // that holds the real-name prompt.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null
                && "请先实名认证".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString()));
        clickInDialog(R.id.tv_sure);
        // Confirming the dialog starts RealProveActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RealProveActivity.class.getName(), started.getComponent().getClassName());
    }
}
