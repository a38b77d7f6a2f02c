/*
 * Reports a file's byte length, giving -1 for a null, missing or non-regular file. It also maps an
 * image file to its MediaStore content uri: it looks the uri up by path first and inserts a row
 * only when none exists and the file is on disk.
 */
package com.sytenia.neighborhood.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtils {

    public static long getFileLength(File file) {
        return file == null || !file.isFile() ? -1 : file.length();
    }

    /** The MediaStore content uri of an image file, inserting it when not yet indexed. */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?",
                new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        }
        // When there is no indexed row and no file on disk, returns null instead of inserting a
        // row for a path that holds nothing.
        if (!imageFile.exists()) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}
