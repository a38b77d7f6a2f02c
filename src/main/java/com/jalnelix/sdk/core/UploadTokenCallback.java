/*
 * Continuation for an OSS token request that, on response, turns each local file path into a new
 * object key and uploads all of them as one sequential batch. Each key is the OssConfig prefix
 * plus engine.buildImageObjectKey() and is appended to urls, with its path appended to paths, so
 * index i of both lists refers to the same image. UploadCallback later reads urls, folder,
 * category, title and callback from this object to report the result.
 */
package com.jalnelix.sdk.core;

import app.base.oss.OssConfig;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.OssTokenData;

import java.util.List;

class UploadTokenCallback implements JalnelixAPICallBack<OssTokenData> {

    final JalnelixAPIManagerV2Impl engine;
    final String[] keys;
    final List urls;
    final List paths;
    final JalnelixAPICallBack callback;
    final String folder;
    final int category;
    final String title;

    UploadTokenCallback(JalnelixAPIManagerV2Impl engine, String[] keys, List urls, List paths,
                        JalnelixAPICallBack callback, String folder, int category, String title) {
        this.engine = engine;
        this.keys = keys;
        this.urls = urls;
        this.paths = paths;
        this.callback = callback;
        this.folder = folder;
        this.category = category;
        this.title = title;
    }

    @Override
    public void onResponse(OssTokenData ossTokenData) {
        // The lists are appended to, not cleared, so any entries already in them are uploaded too.
        for (String s : keys) {
            urls.add(OssConfig.getInstance().getObjectKeyPrefix() + engine.buildImageObjectKey());
            paths.add(s);
        }
        OssService.getInstance().uploadImages(urls, paths, new UploadCallback(this));
    }

    @Override
    public void onFailure(CustomerThrowable errorInfo) {
        // A token failure skips the upload and goes straight to the caller.
        callback.onFailure(errorInfo);
    }
}
