// Stand-in for the Alipay payment SDK (com.alipay.sdk.app.PayTask). Billing cannot happen here:
// pay() always answers unpaid, with Alipay's "user cancelled" result (resultStatus 6001).
// Only code among the tests may set PAID_FOR_TESTS, to make pay() answer success (9000); the app
// itself never sets it.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Test-only switch: when true, pay() answers 9000 (paid). Never set by the app's code. */
    public static volatile boolean PAID_FOR_TESTS = false;

    public PayTask(Activity activity) {
    }

    /** Returns an Alipay result string: resultStatus={..};memo={..};result={..}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (PAID_FOR_TESTS) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
