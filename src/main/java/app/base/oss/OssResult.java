package app.base.oss;

import android.graphics.Bitmap;

/**
 * Outcome of an OSS image download: a code ("00" is success), a message and the decoded image.
 */
public class OssResult {
    private final String code;
    private final String message;
    private final Bitmap bitmap;

    public OssResult(String code, String message, Bitmap bitmap) {
        this.code = code;
        this.message = message;
        this.bitmap = bitmap;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
