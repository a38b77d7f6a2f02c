/*
 * Lets any data object supply the text a picker shows.
 */
package com.sytenia.neighborhood.groupon.cityseletor;

public interface IPickerViewData {
    /**
     * 获取显示的内容
     */
    String getPickerViewText();
}
