// Stand-in for com.android.internal.http.multipart (the multipart body classes once bundled with
// Android's Apache HTTP client), which android-all no longer ships: only the members this project
// calls.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;

/** One field of a multipart/form-data body. */
public abstract class Part {
    /** Writes this field, led by the "--boundary" line and its headers. */
    public abstract void write(OutputStream out, String boundary) throws IOException;
}
