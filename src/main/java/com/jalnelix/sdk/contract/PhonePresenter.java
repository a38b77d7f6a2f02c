/*
 * Presenter contract: binds an owner, exposes the call controller and SIP config, and reports call
 * and SDK readiness.
 */
package com.jalnelix.sdk.contract;

import com.jalnelix.sdk.SipRuntimeApi;

public interface PhonePresenter {
    void bind(Object owner);

    CallController getCallView();

    SipRuntimeApi getConfig();

    boolean isCalling();

    boolean isSdkReady();

    void onDestroy();
}
