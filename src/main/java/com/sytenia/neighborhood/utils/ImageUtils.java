/*
 * Small bitmap helpers: decode a stream, scale or crop through the platform Bitmap factories, and
 * encode a bitmap as PNG in Base64 text.
 */
package com.sytenia.neighborhood.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtils {

    public static Bitmap getBitmap(InputStream is) {
        return is == null ? null : BitmapFactory.decodeStream(is);
    }

    public static Bitmap compressByScale(Bitmap src, int newWidth, int newHeight) {
        return scale(src, newWidth, newHeight);
    }

    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        // A null bitmap or a non-positive target size returns the input unchanged instead of
        // reaching createScaledBitmap, which rejects sizes of zero or less. compressByScale takes
        // this same path.
        if (src == null || newWidth <= 0 || newHeight <= 0) return src;
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    public static Bitmap clip(Bitmap src, int x, int y, int width, int height) {
        if (src == null) return null;
        return Bitmap.createBitmap(src, x, y, width, height);
    }

    /** PNG bytes in Base64 without line breaks. */
    public static String bitmapToBase64String(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. NO_WRAP keeps the whole Base64
        // string on one line.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
