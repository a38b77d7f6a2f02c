/*
 * Completion callback for one step of a sequential batch upload started by
 * OssClientHelper.uploadImages. Each success at an index below total minus one starts the next
 * upload through uploadNext with a new callback, and the last success notifies the listener with
 * that final PutObjectResult. The first failure notifies the listener and ends the chain, so the
 * remaining files are not uploaded.
 */
package com.jalnelix.sdk.core;

import app.base.oss.listener.UploadListener;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.List;

class RetryPutCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final OssClientHelper client;
    final int total;
    final List keys;
    final UploadListener callback;
    final List urls;
    final int index;

    RetryPutCallback(OssClientHelper client, int total, List keys, UploadListener callback, List urls, int index) {
        this.client = client;
        this.total = total;
        this.keys = keys;
        this.callback = callback;
        this.urls = urls;
        this.index = index;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The index belongs to this batch, so batches running at once do not move each other's.
        if (index + 1 < total) {
            client.uploadNext(keys, callback, total, urls, index + 1);
        } else {
            client.notifySuccess(callback, result);
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        client.notifyFailure(callback, clientException, serviceException);
    }
}
