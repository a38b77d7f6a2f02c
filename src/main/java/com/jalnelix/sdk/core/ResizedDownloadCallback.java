/*
 * Converts the SDK result of a resized image download into a DownloadListener call. The service
 * does the resizing through the x-oss-process value set in OssClientHelper, so this class only
 * reads the returned body in full, checks its size and decodes it into a Bitmap. A request
 * failure, a read error or a size mismatch gives a 1010 failure result without a bitmap. Results
 * are delivered on the SDK's callback thread, not through the main-thread handler.
 */
package com.jalnelix.sdk.core;

import app.base.oss.DownloadListener;
import app.base.oss.ImageResult;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ResizedDownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult> {

    final OssClientHelper client;
    final DownloadListener callback;

    ResizedDownloadCallback(OssClientHelper client, DownloadListener callback) {
        this.client = client;
        this.callback = callback;
    }


    @Override
    public void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult) {
        // 请求成功
        InputStream inputStream = getObjectResult.getObjectContent();

        // Length declared by the response, compared with the bytes actually read.
        long totalCount = getObjectResult.getContentLength();
        int total = 0;
        int len = 0;
        // Chunks of up to 1024 bytes are appended until read returns -1, so the whole resized
        // image is held in memory before decoding.
        byte[] bytes = new byte[1024];
// 输出流
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            while ((len = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, len);
                total = total + len;
            }
            // Success is reported when the bytes read equal the declared content length, or when
            // the content length is unknown (-1).
            if (totalCount == total || totalCount == -1) {
                byte[] data = outputStream.toByteArray();
                // A null Bitmap from a body that cannot be decoded is still reported through
                // onSuccess.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, total);
                callback.onSuccess(new ImageResult("00", "下载成功", bitmap));
            } else {
                callback.onFailure(new ImageResult("1010", "下载失败", null));
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFailure(new ImageResult("1010", "下载失败", null));
        } finally {
            try {
                // 关闭输出流
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure(new ImageResult("1010", "下载失败", null));
            }
        }
    }

    @Override
    public void onFailure(GetObjectRequest getObjectRequest, ClientException e, ServiceException e1) {
        // 请求异常
        callback.onFailure(new ImageResult("1010", "下载失败", null));
    }
}
