/*
 * Event whose only data is the public success flag, which stays false until the sender sets it.
 */
package com.sytenia.neighborhood.event;

public class UpdateUserInfoEvent {

    public boolean success;

    public UpdateUserInfoEvent(){

    }

}
