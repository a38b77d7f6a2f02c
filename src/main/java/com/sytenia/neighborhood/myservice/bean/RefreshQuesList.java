/*
 * A serializable type with no fields or methods, so its instances carry no state.
 */
package com.sytenia.neighborhood.myservice.bean;

import java.io.Serializable;

public class RefreshQuesList implements Serializable{
}
