/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.sytenia.neighborhood.model;

public class BillOrderPayEvent {
}
