/*
 * Single callback that receives an item index as an int.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
