// Stand-in for GsonFactory (com.hjq.gson.factory), which no registry serves: only the members this project calls.
package com.hjq.gson.factory;

import com.google.gson.Gson;

/** One shared Gson instance. */
public final class GsonFactory {
    private static volatile Gson sGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (sGson == null) {
            synchronized (GsonFactory.class) {
                if (sGson == null) sGson = new Gson();
            }
        }
        return sGson;
    }
}
