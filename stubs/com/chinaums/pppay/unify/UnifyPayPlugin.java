// Stand-in for the ChinaUMS unified pay plugin (com.chinaums.pppay.unify), a vendor AAR no registry
// serves: only the members this project calls. A pay request is answered as the pay app answers
// when it returns: the calling screen is brought back (single top, so onNewIntent) with a data
// uri carrying errCode/errStr. The answer is "user cancelled" (1000) unless a test has called
// setAnswerPaid(true), which makes it "0000". Nothing is ever charged.
package com.chinaums.pppay.unify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UnifyPayPlugin {
    private static volatile boolean answerPaid;

    private final Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context;
    }

    public static UnifyPayPlugin getInstance(Context context) {
        return new UnifyPayPlugin(context);
    }

    /** For tests only: make later payments answer paid. Default: cancelled. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        if (!(context instanceof Activity)) {
            return; // no screen to come back to
        }
        Uri result = new Uri.Builder().scheme("unifypay").authority("result")
                .appendQueryParameter("payChannel", request.payChannel)
                .appendQueryParameter("errCode", answerPaid ? "0000" : "1000")
                .appendQueryParameter("errStr", answerPaid ? "支付成功" : "用户取消支付")
                .build();
        Intent back = new Intent(context, context.getClass())
                .setData(result)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(back);
    }
}
