/*
 * Stand-in for the Alipay SDK com.alipay.sdk.app (not served by any registry): payment. There is no
 * Alipay on the host, so payV2 answers unpaid: resultStatus "6001" (the user cancelled). Only the
 * host (a test) can make it answer otherwise, by calling PayTask.setNextResultStatus("9000")
 * before the payment; that status is used by the next payV2 only and then falls back to "6001".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String UNPAID = "6001";

    private static String sNextResultStatus = UNPAID;

    public PayTask(Activity activity) {
    }

    /** For the host (a test): the resultStatus of the next payV2 call only. */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = sNextResultStatus;
        sNextResultStatus = UNPAID;
        return status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", UNPAID.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
