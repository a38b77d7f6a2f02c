/*
 * Declares an empty class carrying no fields, methods or behavior.
 */
package com.sytenia.neighborhood.groupon.bean;

public class TimeOutOrder {
}
