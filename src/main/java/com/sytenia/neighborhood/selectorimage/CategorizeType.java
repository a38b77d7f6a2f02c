/*
 * Holds two integer category codes, one for a card occupation and one for a post type.
 */
package com.sytenia.neighborhood.selectorimage;

public class CategorizeType {
    /**名片-职业*/
    public static final int CARD_OCCUPATION = 75;
    /**动态类型*/
    public static final int MUNE_TYPE = 80;
}
