package app.base.oss;

import android.graphics.Bitmap;

/**
 * A downloaded image, or the failure to get it.
 */
public class ImageResult extends OssResult {
    public ImageResult(String code, String message, Bitmap bitmap) {
        super(code, message, bitmap);
    }
}
