package app.base.oss;

/**
 * Result of an OSS image download.
 */
public interface DownloadListener {
    void onSuccess(OssResult result);

    void onFailure(OssResult result);
}
