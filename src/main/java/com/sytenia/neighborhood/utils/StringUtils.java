/*
 * Compares character sequences by their text, so two nulls are equal and a null never equals a
 * non-null.
 */
package com.sytenia.neighborhood.utils;

public class StringUtils {

    /** Null-safe equality. */
    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        return a != null && b != null && a.toString().equals(b.toString());
    }
}
