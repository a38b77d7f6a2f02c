package com.sytenia.neighborhood.model.doormaster;

import java.io.Serializable;

/**
 * The state of the resident's face photo for face-recognition doors (-2: none uploaded).
 */
public class FaceInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int status;
	private String content;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
