/*
 * Event object with a single public, untyped item reference that is set directly on the instance.
 */
package com.sytenia.neighborhood.model.doormaster;

public class ItemMovedEvent {
    public Object item;
}
