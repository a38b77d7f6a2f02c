/*
 * Empty event type whose class alone identifies the event; it carries no data.
 */
package com.sytenia.neighborhood.parking.model;

public class OrderPayEvent {

}
