// Stand-in for com.android.internal.http.multipart (the multipart body classes once bundled with
// Android's Apache HTTP client), which android-all no longer ships: only the members this project
// calls.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** A text field, sent as UTF-8. */
public class StringPart extends Part {
    private final String name;
    private final String value;

    public StringPart(String name, String value) {
        this.name = name;
        this.value = value == null ? "" : value;
    }

    @Override
    public void write(OutputStream out, String boundary) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
                + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n" + value + "\r\n")
                .getBytes(StandardCharsets.UTF_8));
    }
}
