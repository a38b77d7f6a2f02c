/*
 * Two-level bitmap cache keyed by URL. getBitmap tries memory first, then a disk file named by the
 * URL's MD5 hex, and puts a disk hit back into memory; putBitmap writes to both. Memory entries
 * are evicted least-recently-used once their byte total passes the limit; files are never deleted
 * here.
 */
package com.sytenia.neighborhood.volley.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Volley's image cache: an in-memory LRU (an eighth of the heap) backed by PNG files in the app's
 * cache dir, so images survive a restart.
 */
public class CombineCache implements ImageLoader.ImageCache {
    private final LruCache<String, Bitmap> memory;
    private final File dir;

    public CombineCache(Context context) {
        // Limit in bytes, because sizeOf counts bytes: a 256 MB heap gives 32 MB.
        int max = (int) (Runtime.getRuntime().maxMemory() / 8);
        memory = new LruCache<String, Bitmap>(max) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
    }

    @Override
    public Bitmap getBitmap(String url) {
        Bitmap bm = memory.get(url);
        if (bm == null) {
            File f = new File(dir, BaseImageCache.hashKeyForDisk(url));
            if (f.isFile()) {
                bm = BitmapFactory.decodeFile(f.getPath());
                if (bm != null) memory.put(url, bm);
            }
        }
        return bm;
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        memory.put(url, bitmap);
        try (FileOutputStream out = new FileOutputStream(new File(dir, BaseImageCache.hashKeyForDisk(url)))) {
            // PNG is lossless, so the quality value has no effect; any earlier file for the same
            // URL is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException ignored) {
            // the memory copy still serves this run
        }
    }
}
