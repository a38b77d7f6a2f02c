/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.sytenia.neighborhood.groupon.bean;

public class OrderListPos {
}
