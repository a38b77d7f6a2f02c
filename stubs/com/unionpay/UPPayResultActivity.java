// Stand-in for the UnionPay payment plugin's own pay screen (com.unionpay): it takes no input and
// at once returns the result the calling screen reads from the extra "pay_result".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UPPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("pay_result", UPPayAssistEx.answerPaid ? "success" : "cancel"));
        finish();
    }
}
