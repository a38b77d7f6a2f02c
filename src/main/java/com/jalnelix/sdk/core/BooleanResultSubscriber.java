/*
 * Turns an HttpResponse into a yes/no answer for a JalnelixAPICallBack. A successful response
 * yields true. The special code 40018 yields false instead of a failure, whether it arrives in a
 * response or as an error. Any other failing response or error reaches onFailure as a
 * CustomerThrowable.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.api.HttpResponse;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

class BooleanResultSubscriber extends JalnelixAPIManagerV2Impl.TrackedObserver<HttpResponse> {
    final JalnelixAPIManagerV2Impl owner;

    final JalnelixAPICallBack callback;

    BooleanResultSubscriber(JalnelixAPIManagerV2Impl owner, JalnelixAPICallBack callback) {
        owner.super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onNext(HttpResponse httpResponse) {

        if (httpResponse.isSuccess()) {
            callback.onResponse(true);
        } else {
            // 处理特殊返回码
            if (40018 == httpResponse.getCode()) {
                callback.onResponse(false);
            } else {
                // The default 1000 is kept only if reading the code throws; otherwise the
                // response's own code and message are passed on.
                int errCode = 1000;
                try {
                    errCode = httpResponse.getCode();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                callback.onFailure(new CustomerThrowable(null, errCode, httpResponse.getMsg()));
            }
        }
    }

    @Override
    public void onError(CustomerThrowable customerThrowable) {
        // 处理特殊返回码
        if (40018 == customerThrowable.getCode()) {
            callback.onResponse(false);
        } else {
            callback.onFailure(customerThrowable);
        }
    }
}
