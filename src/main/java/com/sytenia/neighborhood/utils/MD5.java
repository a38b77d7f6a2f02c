/*
 * Computes the MD5 of a string's UTF-8 bytes as lower-case hex; Md5 is another name for the same
 * method.
 */
package com.sytenia.neighborhood.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5sumString(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Masking with 0xff maps each byte to 0..255, so byte -1 prints as "ff", and %02x pads
            // 10 to "0a".
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String Md5(String s) {
        return md5sumString(s);
    }
}
