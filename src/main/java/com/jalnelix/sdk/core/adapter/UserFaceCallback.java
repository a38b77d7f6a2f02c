/*
 * Adapts a single user-face result for a caller's callback. On success it converts the object with
 * DataConverter before delivering it. On failure it passes the CustomerThrowable through.
 */
package com.jalnelix.sdk.core.adapter;

import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.UserFaceInfo;

/**
 * 专用于处理回调过程中所需要的一些必要的操作
 */
class UserFaceCallback implements JalnelixAPICallBack<UserFaceInfo> {
    final JalnelixAPIManagerAdapter outer;
    final JalnelixAPICallBack callback;

    UserFaceCallback(JalnelixAPIManagerAdapter outer, JalnelixAPICallBack callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onResponse(UserFaceInfo response) {
        // Converts one object rather than a list; whatever convertUserFace does with a null
        // response decides the outcome here.
        callback.onResponse(DataConverter.convertUserFace(response));
    }

    @Override
    public void onFailure(CustomerThrowable throwable) {
        callback.onFailure(throwable);
    }
}
