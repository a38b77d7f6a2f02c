/*
 * Empty event posted on the default EventBus after a visitor car appointment is submitted
 * successfully.
 */
package com.sytenia.neighborhood.parking.model;

public class UpdateAppointListEvent {
}
