/*
 * An empty class with no fields or methods, so instances carry no data.
 */
package com.sytenia.neighborhood.bind.event;

public class UpdateApplyDataEvent {
}
