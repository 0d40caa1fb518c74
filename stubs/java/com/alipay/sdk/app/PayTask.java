// Stand-in for the Alipay SDK (com.alipay.sdk.app), a billing service: nothing is paid. payV2
// answers as if the user closed the cashier: resultStatus "6001", memo "用户取消", result "".
// Only a test can make it answer paid (resultStatus "9000"), through answerPaidForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once, on any thread. The real payV2 blocks its caller until the user leaves the
     * cashier.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户取消");
            result.put("result", "");
        }
        return result;
    }

    /**
     * For tests only: true makes every later payV2 answer paid ("9000"), false restores the
     * normal unpaid answer. A test that sets it must set it back to false.
     */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
