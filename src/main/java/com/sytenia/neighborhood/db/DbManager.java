/*
 * Holds the public database name constant, a private version number of 1, and a context field.
 */
package com.sytenia.neighborhood.db;

import android.content.Context;

public class DbManager {

    public static final String DB_NAME = "galvivik_XH_property";
    private static final int DB_VERSION = 1;
    private Context context;

}
