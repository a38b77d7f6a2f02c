/*
 * Callback for a call record request: it logs success at debug level through Logger2 and logs
 * failure together with the exception's message through the Android log.
 */
package com.jalnelix.sdk;

import android.util.Log;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

import app.log.Logger2;

class CallRecordCallback implements JalnelixAPICallBack<String> {
    final JalneLixPhoneService service;

    CallRecordCallback(JalneLixPhoneService service) {
        this.service = service;
    }

    @Override
    public void onResponse(String s) {
        Logger2.debug("JalneLix.PhoneService", "通话记录成功");
    }

    @Override
    public void onFailure(CustomerThrowable e) {
        Log.e("JalneLix.PhoneService", "通话记录失败 " + e.getMessage());
    }
}
