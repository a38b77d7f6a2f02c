/*
 * Reads image rows from the external MediaStore, newest added first, and keeps only rows whose
 * file exists on disk. The public methods return those pictures as UserImage objects, either all
 * or one bucket. getAlbumList makes one pass over every picture and groups them by bucket name,
 * counting each group and taking its first row as the cover. A synthetic 全部 entry with the total
 * count and the overall newest picture is put ahead of the buckets.
 */
package com.sytenia.neighborhood.view.album;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.sytenia.neighborhood.model.user.UserImage;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 读取手机相册（MediaStore 图片），新的在前。Runs a query on the calling thread: call it off the
 * main thread.
 */
public class AlbumController {
    /** Name of the album that holds every picture. */
    public static final String ALL = "全部";

    /**
     * Column order matters: rows are read by index, 0 for the file path and 1 for the bucket name.
     */
    private static final String[] COLUMNS = {
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

    /**
     * Only static methods, so it is never instantiated.
     */
    private AlbumController() {
    }

    /** Every picture of the phone. */
    public static List<UserImage> getAlbums(Context context) {
        return query(context, null);
    }

    /** The pictures of the album named album. */
    public static List<UserImage> getAlbums(Context context, String album) {
        return query(context, album);
    }

    private static List<UserImage> query(Context context, String album) {
        List<UserImage> images = new ArrayList<>();
        // Without an album the selection is null and every image row matches.
        String selection = album == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?";
        String[] args = album == null ? null : new String[]{album};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                selection, args, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty list rather than an exception.
        if (cursor == null) return images;
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file was deleted but remain in the index are skipped.
                if (path == null || !new File(path).exists()) continue;
                UserImage image = new UserImage();
                image.setPath(path);
                image.setThumb(path);
                images.add(image);
            }
        } finally {
            cursor.close();
        }
        return images;
    }

    /** The albums, "全部" first, each with its count and newest picture. */
    static List<AlbumModel> getAlbumList(Context context) {
        // Insertion order is kept, and rows arrive newest first, so buckets are ordered by their
        // newest picture and each one's first path is its newest.
        Map<String, AlbumModel> albums = new LinkedHashMap<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, COLUMNS,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        int total = 0;
        String newest = null;
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    String name = cursor.getString(1);
                    // Rows without a bucket name are left out of the total as well, so 全部 counts
                    // the same pictures the buckets do.
                    if (path == null || name == null || !new File(path).exists()) continue;
                    if (newest == null) newest = path;
                    total++;
                    AlbumModel model = albums.get(name);
                    if (model == null) albums.put(name, new AlbumModel(name, 1, path));
                    else model.increaseCount();
                }
            } finally {
                cursor.close();
            }
        }
        List<AlbumModel> list = new ArrayList<>();
        // With no pictures this entry has count 0 and a null cover path.
        list.add(new AlbumModel(ALL, total, newest));
        list.addAll(albums.values());
        return list;
    }
}
