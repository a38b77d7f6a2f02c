package com.sytenia.neighborhood.volley.cache;

import com.sytenia.neighborhood.utils.MD5;

public class BaseImageCache {

    /** A file-name-safe key for a cache entry: the MD5 hex of the key. */
    public static String hashKeyForDisk(String key) {
        return MD5.md5sumString(key);
    }
}
