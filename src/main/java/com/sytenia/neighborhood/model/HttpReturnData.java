package com.sytenia.neighborhood.model;

/**
 * What JsonThread hands to its Handler (as Message.obj) or ICallBack: whether the request came
 * back and parsed (success), and the parsed response bean (obg, null when it failed).
 */
public class HttpReturnData<T> {

	private final boolean success;
	private final T obg;

	public HttpReturnData(boolean success, T obg) {
		this.success = success;
		this.obg = obg;
	}

	public boolean isSuccess() {
		return success;
	}

	public T getObg() {
		return obg;
	}
}
