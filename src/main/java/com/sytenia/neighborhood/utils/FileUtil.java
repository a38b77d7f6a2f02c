package com.sytenia.neighborhood.utils;

import com.sytenia.neighborhood.NeighborApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** Serialized caches kept per user and community in the app's files dir. */
public class FileUtil {

    /**
     * The cache file for one kind of data: 1 door list, 2 unsent BLE door-opening records,
     * 3 home functions. The name carries the user and community, so switching either reads its own
     * cache.
     */
    public static String getCachePath(int type) {
        NeighborApplication app = NeighborApplication.getInstance();
        String user = app.getUser() == null ? "none" : app.getUserId();
        File dir = new File(app.getFilesDir(), "cache");
        createOrExistsDir(dir);
        return new File(dir, "cache_" + type + "_" + user + "_" + app.getOrgid()).getAbsolutePath();
    }

    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    /** Writes a Serializable object; false if it could not be written. */
    public static boolean object2File(Object obj, String path) {
        if (path == null || !(obj instanceof Serializable)) return false;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(obj);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Reads back what object2File wrote; null when missing or unreadable. */
    public static Object file2Object(String path) {
        if (path == null || !new File(path).exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            return in.readObject();
        } catch (Exception e) {
            return null;
        }
    }
}
