/*
 * Tracked observer for the SDK config request: each emitted DepartmentList is stored in
 * TransportConfig, and completion removes the "sdkConfig" request entry.
 */
package com.jalnelix.sdk.core;

import app.log.Logger2;

import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.api.DepartmentList;
import com.jalnelix.sdk.core.exception.CustomerThrowable;

class SdkConfigObserver extends JalnelixAPIManagerV2Impl.TrackedObserver<DepartmentList> {
    final JalnelixAPIManagerV2Impl owner;

    SdkConfigObserver(JalnelixAPIManagerV2Impl owner) {
        // owner.super() supplies the enclosing instance that the inner TrackedObserver class
        // needs.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(DepartmentList departmentList) {
        TransportConfig.getInstance().setConfig(departmentList);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        // Runs after the superclass onComplete and sets tlsEnabled to false on every completion.
        TransportConfig.tlsEnabled = false;
        this.owner.requestsByTag.remove("sdkConfig");
    }

    @Override
    public void onError(CustomerThrowable throwable) {
        Logger2.error(throwable.getMessage());
    }
}
