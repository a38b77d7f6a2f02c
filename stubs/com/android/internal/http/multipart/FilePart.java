// Stand-in for com.android.internal.http.multipart (the multipart body classes once bundled with
// Android's Apache HTTP client), which android-all no longer ships: only the members this project
// calls.
package com.android.internal.http.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/** A file field; the file must exist when the part is made. */
public class FilePart extends Part {
    private final String name;
    private final File file;
    private final String contentType;
    private final String charset;

    public FilePart(String name, File file, String contentType, String charset) throws FileNotFoundException {
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        this.name = name;
        this.file = file;
        this.contentType = contentType;
        this.charset = charset;
    }

    @Override
    public void write(OutputStream out, String boundary) throws IOException {
        out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name
                + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: " + contentType
                + "\r\nContent-Transfer-Encoding: binary\r\n\r\n").getBytes(Charset.forName(charset)));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        out.write("\r\n".getBytes(Charset.forName(charset)));
    }
}
