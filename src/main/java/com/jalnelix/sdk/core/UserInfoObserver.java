/*
 * Tracked observer that adapts a user-info response to a JalnelixAPICallBack, turning non-success
 * codes and stream errors into onFailure.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

class UserInfoObserver extends JalnelixAPIManagerV2Impl.TrackedObserver<HttpResponse<String>> {
    final JalnelixAPIManagerV2Impl owner;

    final JalnelixAPICallBack callback;

    UserInfoObserver(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(HttpResponse<String> result) {
        // The superclass tracking runs before the callback, whichever way the result goes.
        super.onNext(result);
        if (result.isSuccess()) {
            // String.valueOf turns a null object into the text "null" rather than passing null on.
            callback.onResponse(String.valueOf(result.getObject()));
        } else {
            CustomerThrowable throwable = new CustomerThrowable(result.getCode(),
                    result.getMsg());
            callback.onFailure(throwable);
        }
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        super.onError(throwable);
        callback.onFailure(throwable);
    }
}
