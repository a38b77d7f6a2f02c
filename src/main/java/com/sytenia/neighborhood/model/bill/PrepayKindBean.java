/*
 * Pairs a name with a checked flag; both fields are public and mutable, so the flag can be flipped
 * in place.
 */
package com.sytenia.neighborhood.model.bill;

import java.io.Serializable;

public class PrepayKindBean implements Serializable {
    public String name;
    public boolean checked;

    public PrepayKindBean(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
