// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which is not served. There is no
// Alipay client here, so every payment answers the way the SDK does when the user backs out
// (resultStatus 6001): nothing is paid; only the server can mark a recharge order paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays an order string; answers resultStatus, result and memo as the SDK does. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
