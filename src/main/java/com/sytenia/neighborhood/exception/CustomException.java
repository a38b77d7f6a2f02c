/*
 * Checked exception whose four constructors pass the message and cause straight to Exception, so
 * callers must catch or declare it.
 */
package com.sytenia.neighborhood.exception;

/**
 * 自定义异常
 */
public class CustomException extends Exception {

	private static final long serialVersionUID = 1L;

	public CustomException() {
		super();
	}

	public CustomException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public CustomException(String detailMessage) {
		super(detailMessage);
	}

	public CustomException(Throwable throwable) {
		super(throwable);
	}

}
