/*
 * Null-safe collection checks: a null collection counts as empty, with size 0.
 */
package com.sytenia.neighborhood.utils;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }
}
