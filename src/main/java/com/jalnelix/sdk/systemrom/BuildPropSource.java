/*
 * Exposes the key/value pairs of build.prop in the Android system root directory as a
 * PropertySource. The file is parsed once by Properties.load in the private constructor, and later
 * lookups read only that in-memory copy.
 */
package com.jalnelix.sdk.systemrom;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class BuildPropSource implements PropertySource  {


    private final Properties properties = new Properties();

    /**
     * Throws IOException when the file is missing or unreadable, and create() passes it on so that
     * callers can fall back to other checks.
     */
    private BuildPropSource() throws IOException {
        properties.load(new FileInputStream(new File(Environment.getRootDirectory(), "build.prop")));
    }

    public static BuildPropSource create() throws IOException {
        return new BuildPropSource();
    }

    @Override
    public boolean containsKey(final String key) {
        return properties.containsKey(key);
    }

    @Override
    public String getValue(final String key) {
        // Returns null for a key that build.prop does not define.
        return properties.getProperty(key);
    }
}
