package app.lib.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Decodes reply bodies that arrive Base64-encoded instead of as plain JSON.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * The UTF-8 text carried by a Base64 string; throws IllegalArgumentException when it is not
     * Base64.
     */
    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
