/*
 * Handler bound to the looper it is given (the main looper in OssClientHelper) that delivers
 * upload outcomes to an UploadListener. Each message carries an Object array holding the listener
 * and then a ResultInfo; what 100 calls onSuccess and what 1011 calls onFailure.
 */
package com.jalnelix.sdk.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.base.oss.listener.UploadListener;

import com.jalnelix.sdk.modelv2.ResultInfo;

class NotifyHandler extends Handler {

    final OssClientHelper client;

    NotifyHandler(OssClientHelper client, Looper looper) {
        super(looper);
        this.client = client;
    }

    @Override
    public void handleMessage(Message msg) {
        Object[] _msg ;
        switch (msg.what) {
            case 100:
                _msg = (Object[]) msg.obj;
                // A message without at least two entries is dropped, and the listener is not
                // called.
                if(_msg !=null && _msg.length>1){
                    UploadListener listener = (UploadListener) _msg[0];
                    ResultInfo resultInfo = (ResultInfo) _msg[1];
                    listener.onSuccess(resultInfo);
                }
                break;
            case 1011:
                _msg = (Object[]) msg.obj;
                if(_msg !=null && _msg.length>1){
                    UploadListener listener = (UploadListener) _msg[0];
                    ResultInfo resultInfo = (ResultInfo) _msg[1];
                    // Failure results are stamped with 1011, the same value as the message code.
                    resultInfo.stateCode = 1011;
                    listener.onFailure(resultInfo);
                }
                break;
            default:
                break;
        }
    }
}
