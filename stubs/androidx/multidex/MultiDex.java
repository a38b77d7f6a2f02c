// Stand-in for androidx.multidex: only the members this project calls.
package androidx.multidex;

import android.content.Context;

/** On a JVM every class is already loadable, so there are no secondary dex files to install. */
public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
