// Stand-in for the UnionPay payment plugin (com.unionpay), a vendor jar no registry serves: only
// the members this project calls. startPay opens UPPayResultActivity, which hands the calling
// screen's onActivityResult the extra "pay_result" = "cancel", or "success" once a test has called
// setAnswerPaid(true). Nothing is ever charged.
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    static volatile boolean answerPaid;

    /** For tests only: make later payments answer paid. Default: cancelled. */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /** mode "00" is the production environment, "01" the test one; both answer the same here. */
    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        activity.startActivityForResult(new Intent(activity, UPPayResultActivity.class).putExtra("tn", tn), 10);
        return 0;
    }
}
