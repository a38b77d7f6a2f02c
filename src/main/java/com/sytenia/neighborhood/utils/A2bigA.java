/*
 * Displays each lower-case letter a–z as its upper-case form; being a
 * ReplacementTransformationMethod, it changes only what is shown, not the stored text.
 */
package com.sytenia.neighborhood.utils;

import android.text.method.ReplacementTransformationMethod;

/** Shows typed lower-case letters as upper case (licence plates). */
public class A2bigA extends ReplacementTransformationMethod {
    /**
     * The two arrays are paired by index, so both must keep the same length and order; 'c' at
     * index 2 shows as 'C'.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
