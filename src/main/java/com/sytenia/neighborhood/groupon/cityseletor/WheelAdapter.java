package com.sytenia.neighborhood.groupon.cityseletor;

/**
 * WheelAdapter for item data,the item can be any Object.
 *
 */

public interface WheelAdapter<T> {
    /**
     * Valid indexes for getItem run from 0 to getItemsCount() - 1.
     */
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
