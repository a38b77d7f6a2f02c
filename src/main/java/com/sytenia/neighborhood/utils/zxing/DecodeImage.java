/*
 * Decodes a barcode from a bitmap. The pixels are copied into an ARGB array, turned into luminance
 * and binarized with local thresholds. The result goes to zxing's multi-format reader, and a
 * bitmap with no code gives null instead of an exception.
 */
package com.sytenia.neighborhood.utils.zxing;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Finds a QR (or other barcode) in a bitmap with zxing. */
public class DecodeImage {

    /** The decoded code, or null when the bitmap holds none. */
    public static Result handleQRCodeFormBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The array holds one int per pixel, so a 1000 x 1000 bitmap needs a million ints, about 4
        // MB.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // CHARACTER_SET names the encoding used for text inside the code, and TRY_HARDER gives up
        // speed for a more thorough search.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
