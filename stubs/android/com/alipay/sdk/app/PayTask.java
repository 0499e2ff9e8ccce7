/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk), which no registry serves. Billing is not
 * rebuilt here: every payment is answered as cancelled by the user (resultStatus 6001), never paid.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Alipay's answer to the order: resultStatus and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        return result;
    }
}
