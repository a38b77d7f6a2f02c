/*
 * Process-wide ImageStorageService that turns object URL strings into OssFileInfo records and
 * passes them to one OssClientHelper. init must run before getInstance, which throws until then;
 * later init calls keep the first instance and its Context. A full http or https URL takes bucket
 * and endpoint from its host name, while any other string keeps only its path and takes bucket and
 * endpoint from OssConfig.
 */
package com.jalnelix.sdk.core;

import app.base.oss.DownloadListener;
import app.base.oss.ImageStorageService;
import app.base.oss.OssConfig;
import app.base.oss.listener.UploadListener;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnelix.sdk.api.OssFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Oss服务类
 */
class OssService implements ImageStorageService {

    /**
     * Written only by the synchronized init; getInstance reads it without locking.
     */
    private static OssService instance = null;

    private OssClientHelper client;

    private OssService(Context context) {
        client = new OssClientHelper(context);
    }

    public static OssService getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new RuntimeException(" OssServiceInstance is not initialization!");
        }
    }

    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new OssService(context);
        }
    }


    //============================= 封装 OssClientHelper ===========================================

    @Override
    public void uploadImage(String objectUrl, String imgUrl, UploadListener callback) {
        OssFileInfo objectInfo = parseObjectUrl(objectUrl);
        client.uploadImage(objectInfo, imgUrl, callback);
    }

    @Override
    public void uploadImages(List<String> objectUrls, List<String> imgUrls, UploadListener callback) {
        // URLs are parsed in order, so objects entry i pairs with imgUrls entry i in the
        // sequential upload.
        List<OssFileInfo> objects = new ArrayList<>(objectUrls.size());
        for (int i = 0; i < objectUrls.size(); ++i) {
            objects.add(parseObjectUrl(objectUrls.get(i)));
        }
        client.uploadImages(objects, imgUrls, callback);
    }


    @Override
    public void downloadImage(String objectUrl, DownloadListener callback) {
        OssFileInfo o = parseObjectUrl(objectUrl);
        client.downloadImage(o, callback);
    }

    @Override
    public void downloadResizedImage(String objectUrl, int width, int height, DownloadListener callback) {
        OssFileInfo o = parseObjectUrl(objectUrl);
        client.downloadResizedImage(o, width, height, callback);
    }

    // 完整地址取主机名中的 bucket 和 endpoint，否则使用默认配置
    private static OssFileInfo parseObjectUrl(String objectUrl) {
        OssFileInfo o = new OssFileInfo();
        // The prefix check is case-sensitive.
        if (objectUrl != null && (objectUrl.startsWith("http://") || objectUrl.startsWith("https://"))) {
            Uri uri = Uri.parse(objectUrl);
            String host = uri.getHost();
            String objPath = uri.getPath();
            String bucketName = "", endpoint = "";
            if (!TextUtils.isEmpty(host)) {
                // The host is split at its first dot, so host bkt.region.host gives bucket bkt and
                // endpoint region.host; a host with no dot or a leading dot (pos 0) leaves the
                // bucket empty.
                int pos = host.indexOf(".");
                if (pos > 0) {
                    bucketName = host.substring(0, pos);
                    endpoint = host.substring(pos + 1);
                }
            }
            // Without a bucket in the host, only the path is kept and the x-oss-process query is
            // not read; bucket and endpoint then come from OssConfig at the end.
            if (TextUtils.isEmpty(bucketName)) {
                o.objectKey = trimLeadingChar(objPath, '/');
            } else {
                try {
                    o.bucket = bucketName;
                    o.endpoint = trimLeadingChar(endpoint, '.');
                    o.objectKey = trimLeadingChar(objPath, '/');
                    o.ossProcess = uri.getQueryParameter("x-oss-process");
                    // Returning here skips the OssConfig defaults, so the bucket and endpoint
                    // taken from the URL stay in the record.
                    return o;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                o.objectKey = trimLeadingChar(objPath, '/');
            }
        } else {
            try {
                Uri u = Uri.parse(objectUrl);
                String objPath = u.getPath();
                // A string with no parsable path is used whole as the key, minus its leading
                // slashes; otherwise the path becomes the key and x-oss-process is read from the
                // query, e.g. img/a.jpg?x-oss-process=image/resize gives the key img/a.jpg.
                if (TextUtils.isEmpty(objPath)) {
                    o.objectKey = trimLeadingChar(objectUrl, '/');
                } else {
                    o.ossProcess = u.getQueryParameter("x-oss-process");
                    o.objectKey = trimLeadingChar(objPath, '/');
                }
            } catch (Exception ignored) {
                o.objectKey = trimLeadingChar(objectUrl, '/');
            }
        }
        o.bucket = OssConfig.getInstance().getBucketName();
        o.endpoint = OssConfig.getInstance().getEndpoint();
        return o;
    }

    /**
     * Drops the leading run of c: pos ends at the index of the last leading c, e.g. //a/b gives
     * pos 1 and returns a/b. A string made only of c, such as ///, is returned unchanged, and null
     * or empty input comes back as given.
     */
    private static String trimLeadingChar(String str, char c) {
        if (str == null || str.isEmpty()) return str;
        int pos = -1;
        while (str.length() > pos + 1 && str.charAt(pos + 1) == c) {
            ++pos;
        }
        if (pos > -1 && pos + 1 < str.length()) {
            str = str.substring(pos + 1);
        }
        return str;
    }


}
