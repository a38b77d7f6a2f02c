/*
 * Event class with no fields; its only member is an empty public no-argument constructor.
 */
package com.sytenia.neighborhood.model.home;

public class ClearUnreadMessageEvent {
    public ClearUnreadMessageEvent() {
    }
}
