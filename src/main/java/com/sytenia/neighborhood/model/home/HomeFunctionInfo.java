package com.sytenia.neighborhood.model.home;

import java.io.Serializable;
import java.util.List;

/**
 * A function icon of the home page; code picks the icon and the screen it opens.
 */
public class HomeFunctionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String code;
	private String name;
	private String url;
	private List<Integer> funcs;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<Integer> getFuncs() {
		return funcs;
	}

	public void setFuncs(List<Integer> funcs) {
		this.funcs = funcs;
	}
}
