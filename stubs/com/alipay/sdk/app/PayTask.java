// Stand-in for the Alipay SDK (com.alipay.sdk.app), whose payV2 needs Alipay's app or servers:
// only the members this project calls. A payment answers "user cancelled" (6001) unless a test has
// called setAnswerPaid(true); nothing is ever charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: make later payments answer paid (9000). Default: cancelled. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** Blocks like the SDK would and answers with Alipay's result map: resultStatus, result, memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (answerPaid) {
            result.put("resultStatus", "9000");
            result.put("result", orderInfo == null ? "" : orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
