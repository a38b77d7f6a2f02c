/*
 * Empty class with no members, so an instance signals only through its type.
 */
package com.sytenia.neighborhood.model.groupon;

public class OrderAgainEvent {
}
