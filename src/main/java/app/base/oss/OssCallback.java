package app.base.oss;

/**
 * A download listener handed out by the SDK's image API.
 */
public interface OssCallback extends DownloadListener {
}
