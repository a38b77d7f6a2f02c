/*
 * Handles a call result. It reads the current door call info from the shared call info singleton
 * and, when that info is present, sends a hang-up carrying the result and then an answer, both
 * with the same transaction ID. Nothing is sent when no door call info is stored.
 */
package com.jalnelix.sdk;

import com.jalnelix.sdk.contract.CallController;
import com.jalnelix.sdk.model.DoorCallInfo;

class TransactionResultCallback implements CallController.Listener {
    final JalneLixPhoneService service;

    TransactionResultCallback(JalneLixPhoneService service) {
        this.service = service;
    }

    @Override
    public void onResult(String phoneCallResult) {
        DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
        if (doorCallInfo != null) {
            String tid = doorCallInfo.getTransactionID();
            service.sendHangUp(doorCallInfo.getAppRoomId(), phoneCallResult, tid, doorCallInfo.getTopic());
            service.sendAnswer(tid);
        }
    }
}
