/*
 * Holds one int status from the server, which reads as 0 when the answer carries none.
 */
package com.sytenia.neighborhood.model.user;

import java.io.Serializable;

/**
 * The account state after an update.
 */
public class UpdateUserStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
