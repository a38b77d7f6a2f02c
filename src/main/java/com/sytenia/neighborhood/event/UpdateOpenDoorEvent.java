/*
 * Event object with no fields; only its type carries meaning.
 */
package com.sytenia.neighborhood.event;

public class UpdateOpenDoorEvent {

    public UpdateOpenDoorEvent(){

    }

}
