/*
 * Listener for the batch upload started by UploadTokenCallback. Once every image is stored, it
 * builds the app URLs of the uploaded objects and passes them to the engine's
 * reportDoorOpenResult; on failure it reports CustomerThrowable 1011. Both methods run on the main
 * thread because the batch ends in OssClientHelper's notify methods.
 */
package com.jalnelix.sdk.core;

import app.base.oss.listener.UploadListener;

import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.modelv2.ResultInfo;

import java.util.List;

class UploadCallback extends UploadListener {

    final UploadTokenCallback parent;

    UploadCallback(UploadTokenCallback parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onSuccess(ResultInfo info) {
        StringBuilder stringBuilder = new StringBuilder();
        // Several keys become a comma-separated list, e.g. urls a and b give
        // buildAppUrl(a),buildAppUrl(b) once the trailing comma is deleted; a single key is
        // converted alone.
        if (parent.urls.size() > 1) {
            for (String str : (List<String>) parent.urls) {
                stringBuilder.append(JalnelixAPIManagerV2Impl.buildAppUrl(str)).append(",");
            }
            stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(","));
        } else {
            stringBuilder.append(JalnelixAPIManagerV2Impl.buildAppUrl((String) parent.urls.get(0)));
        }
        parent.engine.reportDoorOpenResult(parent.folder,
                stringBuilder.toString(), parent.category, parent.title, parent.callback);
    }

    @Override
    public void onFailure(ResultInfo info) {
        // The ResultInfo from the failed upload is not passed on.
        parent.callback.onFailure(new CustomerThrowable(1011, "图片上传失败"));
    }
}
