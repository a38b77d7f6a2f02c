// Stand-in for the Alipay SDK (com.alipay.sdk.app), whose authV2 needs Alipay's app or servers:
// only the members this project calls. Authorisation always answers "user cancelled" (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    /** Answers with Alipay's result map: resultStatus, result, memo. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
