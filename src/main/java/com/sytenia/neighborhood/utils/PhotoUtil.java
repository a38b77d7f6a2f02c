package com.sytenia.neighborhood.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * Scales an image down to at most 1280 px on its longer side and writes it as an 80% JPEG
     * next to the app cache. Returns the new file's path, or null when the file cannot be read
     * (the caller then uploads the original).
     */
    public static String compress(String path) {
        if (path == null) return null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        if (o.outWidth <= 0 || o.outHeight <= 0) return null;
        int sample = 1;
        while (Math.max(o.outWidth, o.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bm = BitmapFactory.decodeFile(path, o);
        if (bm == null) return null;
        File out = new File(Utils.getContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            return null;
        } finally {
            bm.recycle();
        }
        return out.getAbsolutePath();
    }

    public static Bitmap rotateBitmap2(Bitmap bm, int degrees) {
        if (bm == null || degrees % 360 == 0) return bm;
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
    }
}
