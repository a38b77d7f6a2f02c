package app.base.oss;

import app.base.oss.listener.UploadListener;

import java.util.List;

/**
 * Image upload and download by object key or full OSS URL.
 */
public interface ImageStorageService {
    void uploadImage(String objectUrl, String imgUrl, UploadListener callback);

    void uploadImages(List<String> objectUrls, List<String> imgUrls, UploadListener callback);

    void downloadImage(String objectUrl, DownloadListener callback);

    void downloadResizedImage(String objectUrl, int width, int height, DownloadListener callback);
}
