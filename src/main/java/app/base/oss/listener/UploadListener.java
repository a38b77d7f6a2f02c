package app.base.oss.listener;

import com.jalnelix.sdk.modelv2.ResultInfo;

/**
 * Result of an OSS upload, delivered on the main thread: body holds the PutObjectResult on
 * success and the error text on failure.
 */
public abstract class UploadListener {
    public abstract void onSuccess(ResultInfo info);

    public abstract void onFailure(ResultInfo info);
}
