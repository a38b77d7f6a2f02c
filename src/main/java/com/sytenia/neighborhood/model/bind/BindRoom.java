package com.sytenia.neighborhood.model.bind;

import java.io.Serializable;

/**
 * A room to pick: i is its id, n its name.
 */
public class BindRoom implements Serializable {

	private static final long serialVersionUID = 1L;

	private String i;
	private String n;

	public String getI() {
		return i;
	}

	public void setI(String i) {
		this.i = i;
	}

	public String getN() {
		return n;
	}

	public void setN(String n) {
		this.n = n;
	}
}
