/*
 * Hands the result of an OSS token fetch to the owner's ossCallbacks through dispatchOssResult,
 * then clears the ossRequesting flag and the "getOssToken" request tag. Both outcomes run under
 * ossTokenLock, and any error is wrapped as a CustomerThrowable with code 1000.
 */
package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class OssTokenSingleObserver implements SingleObserver<OssTokenData> {
    final JalnelixAPIManagerV2Impl owner;

    OssTokenSingleObserver(JalnelixAPIManagerV2Impl owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(OssTokenData ossTokenData) {
        synchronized (JalnelixAPIManagerV2Impl.ossTokenLock) {
            owner.dispatchOssResult(ossTokenData, null, owner.ossCallbacks);

            // 更新标识
            owner.ossRequesting = false;

            owner.requestsByTag.remove("getOssToken");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        synchronized (JalnelixAPIManagerV2Impl.ossTokenLock) {
            owner.dispatchOssResult(null, new CustomerThrowable(throwable, 1000), owner.ossCallbacks);
            owner.ossRequesting = false;

            owner.requestsByTag.remove("getOssToken");
        }
    }
}
