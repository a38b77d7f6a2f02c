/*
 * Completion callback for a single OSS upload that forwards the outcome to OssClientHelper, which
 * posts it to the main-thread handler so the UploadListener is called there. Success passes the
 * SDK's PutObjectResult; failure passes whichever of the client or service exception is set.
 */
package com.jalnelix.sdk.core;

import app.base.oss.listener.UploadListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class PutCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final OssClientHelper client;
    final UploadListener callback;

    PutCallback(OssClientHelper client, UploadListener callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        client.notifySuccess(callback, result);
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        client.notifyFailure(callback, clientException, serviceException);
    }
}
