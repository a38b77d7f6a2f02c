/*
 * Contract for groupon list tiles: updateItem binds a MainGoodsInfo to the view, and getUiType
 * reports which ITEM_TYPE layout the tile represents.
 */
package com.sytenia.neighborhood.groupon.widget;

import com.sytenia.neighborhood.model.groupon.MainGoodsInfo;

public interface GrouponUI {

    public static enum ITEM_TYPE {
        TYPE_TUANGOU_SINGLE,
        TYPE_TUANGOU_MULTI,
        TYPE_GOODS_LIST,
        TYPE_INCREMENT_1,
        TYPE_INCREMENT_2,
        TYPE_INCREMENT_3,
    }

    /**
     * 更新ui上的value值
     */
    void updateItem(MainGoodsInfo item);

    /**
     * 获取ui的类型
     */
    ITEM_TYPE getUiType();

}
