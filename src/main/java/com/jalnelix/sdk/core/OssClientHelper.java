/*
 * Wraps an OSS SDK client for image uploads and downloads, authenticated with federation tokens
 * read from OssConfig. Download methods build a GetObjectRequest and hand the result to
 * DownloadCallback or ResizedDownloadCallback. Upload methods build a PutObjectRequest whose
 * completion goes to PutCallback, or to RetryPutCallback when a batch is sent one file after
 * another. Upload outcomes come back through notifySuccess and notifyFailure, which post to a
 * main-looper handler so UploadListener methods run on the main thread.
 */
package com.jalnelix.sdk.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import app.log.Logger2;
import app.base.oss.DownloadListener;
import app.base.oss.OssConfig;
import app.base.oss.listener.UploadListener;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.jalnelix.sdk.api.OssFileInfo;
import com.jalnelix.sdk.modelv2.OssTokenData;
import com.jalnelix.sdk.modelv2.ResultInfo;

import java.io.File;
import java.util.List;

class OssClientHelper {

    /**
     * Created during field initialisation, before the constructor body runs, and bound to the main
     * looper so notifications posted from SDK threads reach the main thread.
     */
    private Handler handler = new NotifyHandler(this, Looper.getMainLooper());
    private OSS ossClient;

    OssClientHelper(Context context) {
        // The provider keeps this helper and calls buildFederationToken, so the credentials follow
        // whatever OssConfig holds when a request is made.
        OSSCredentialProvider credentialProvider = new FederationTokenProvider(this);

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(60 * 1000); // 连接超时
        conf.setSocketTimeout(60 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        conf.setHttpDnsEnable(true);

        // The endpoint is read from OssConfig once, here; the requests built below set only
        // bucket, key and process, so this client endpoint applies to all of them.
        ossClient = new OSSClient(context, OssConfig.getInstance().getEndpoint(), credentialProvider, conf);

    }


    /**
     * Returns null without calling callback when objectInfo is null; otherwise the SDK runs the
     * request and later calls callback.
     */
    private OSSAsyncTask asyncGetImage(OssFileInfo objectInfo, OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        if (objectInfo == null) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        Log.d("GetImage", "Start");
        GetObjectRequest get = buildGetRequest(objectInfo);
        return ossClient.asyncGetObject(get, callback);
    }

    /**
     * Uses the record's bucket and key; an x-oss-process value parsed from the URL, if present,
     * asks the service to transform the image before returning it.
     */
    private GetObjectRequest buildGetRequest(OssFileInfo objectInfo) {
        GetObjectRequest get = new GetObjectRequest(objectInfo.bucket, objectInfo.objectKey);
        String ossProcess = objectInfo.ossProcess;
        if (ossProcess != null) {
            get.setxOssProcess(ossProcess);
        }
        return get;
    }

    private OSSAsyncTask asyncGetResizedImage(OssFileInfo objectInfo, int width, int height,
                                              OSSCompletedCallback<GetObjectRequest, GetObjectResult> callback) {
        if (objectInfo == null) {
            Log.w("AsyncGetImage", "ObjectNull");
            return null;
        }
        Log.d("GetImage", "Start");
        GetObjectRequest get = buildGetRequest(objectInfo);
        // The resize replaces any parsed process value, e.g. width 200 and height 100 give
        // image/resize,m_lfit,w_200,h_100.
        String process = "image/resize,m_lfit,w_" + width + ",h_" + height;
        Log.d("GetImage", "oss image : " + process);
        get.setxOssProcess(process);
        return ossClient.asyncGetObject(get, callback);
    }

    private OSSAsyncTask asyncPutImage(OssFileInfo objectInfo, String localFile,
                                       OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback,
                                       OSSProgressCallback<PutObjectRequest> progressCallback) {
        // Both early returns give null and never call callback, so the caller's listener gets no
        // result.
        if (objectInfo == null) {
            Log.w("AsyncPutImage", "ObjectNull");
            return null;
        }
        File file = new File(localFile);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFile);
            return null;
        }
        PutObjectRequest put = new PutObjectRequest(objectInfo.bucket, objectInfo.objectKey, localFile);
        // Progress reporting is optional; every caller here passes null.
        if (progressCallback != null) {
            put.setProgressCallback(progressCallback);
        }
        return ossClient.asyncPutObject(put, callback);
    }


    //====================================== 对外方法 ===============================================

    public void downloadImage(OssFileInfo objectInfo, final DownloadListener callback) {
        // Null input is only logged; the listener is not called.
        if (objectInfo == null || callback == null) {
            Logger2.error("Download error!  objName or downloadImageListener is null. ");
            return;
        }
        asyncGetImage(objectInfo, new DownloadCallback(this, callback));
    }

    public void downloadResizedImage(OssFileInfo objectInfo, int width, int height, final DownloadListener callback) {
        if (objectInfo == null || callback == null) {
            Logger2.error("Download error!  objName or downloadImageListener is null. ");
            return;
        }
        asyncGetResizedImage(objectInfo, width, height, new ResizedDownloadCallback(this, callback));
    }

    public void uploadImage(OssFileInfo objectInfo, String imgUrl, UploadListener callback) {
        // A single upload whose PutCallback forwards the outcome to notifySuccess or
        // notifyFailure.
        asyncPutImage(objectInfo, imgUrl, new PutCallback(this, callback), null);
    }

    public void uploadImages(List<OssFileInfo> objects, List<String> imgUrls, final UploadListener callback) {
        // The count comes from imgUrls, so objects needs at least as many entries, and both lists
        // must have an entry at index 0.
        uploadNext(objects, callback, imgUrls.size(), imgUrls, 0);
    }

    // 依次上传，每个完成后再上传下一个
    void uploadNext(List<OssFileInfo> objects, UploadListener callback, int total, List<String> imgUrls, int uploadIndex) {
        // Uploads entry uploadIndex. RetryPutCallback calls back here with the next index until
        // total is reached.
        asyncPutImage(objects.get(uploadIndex), imgUrls.get(uploadIndex),
                new RetryPutCallback(this, total, objects, callback, imgUrls, uploadIndex), null);
    }


    //================================= 消息通知 ==========================================

    void notifySuccess(UploadListener callback, PutObjectResult result) {
        // What 100 selects NotifyHandler's success branch; the ResultInfo body holds the SDK's
        // PutObjectResult.
        Message msg = handler.obtainMessage(100);
        ResultInfo resultInfo = new ResultInfo();
        resultInfo.body = result;
        msg.obj = new Object[]{callback, resultInfo};
        msg.sendToTarget();
    }

    void notifyFailure(UploadListener callback, ClientException clientException, ServiceException serviceException) {
        // What 1011 selects NotifyHandler's failure branch, which also sets stateCode to 1011.
        Message msg = handler.obtainMessage(1011);
        ResultInfo errorInfo = new ResultInfo();
        Log.e("OssServiceInstance", "notifyFail.");
        // The body is the client exception text if one is set, else the service exception text,
        // else a constant message.
        if (clientException != null) {
            Log.e("OssServiceInstance", clientException.toString());
            errorInfo.body = clientException.toString();
        } else if (serviceException != null) {
            Log.e("OssServiceInstance", serviceException.toString());
            errorInfo.body = serviceException.toString();
        } else {
            errorInfo.body = "未知错误";
        }
        msg.obj = new Object[]{callback, errorInfo};
        msg.sendToTarget();
    }


//============================ 手动构建 Token ================================

    final synchronized OSSFederationToken buildFederationToken() {
        // With no token data in OssConfig yet, null is returned and the provider hands that null
        // to the SDK.
        if (OssConfig.getInstance().getOssTokenData() == null) {
            return null;
        }
        // Key id, secret, security token and expiration all come from one credentials object; the
        // method is synchronized on this helper, so SDK threads that ask at the same time build
        // their tokens one after another.
        OssTokenData data = OssConfig.getInstance().getOssTokenData();

        String tempAK = data.getCredentials().getAccessKeySecret();
        String tempAKId = data.getCredentials().getAccessKeyId();
        String stsToken = data.getCredentials().getSecurityToken();
        String expiration = data.getCredentials().getExpiration();
        return new OSSFederationToken(tempAKId, tempAK, stsToken, expiration);
    }

}
