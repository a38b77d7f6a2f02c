/*
 * Holds a token and up to eight positional parameters p0 to p7, each kept as a key/value Bean by
 * its setter. getParamsList always returns exactly nine beans in a fixed order, filling every
 * unset field with a default so the receiving side always sees the same keys. toString prints that
 * same list.
 */
package com.sytenia.neighborhood.jsonthread;

import com.sytenia.neighborhood.model.Bean;

import java.util.ArrayList;
import java.util.List;

public class SzsyaParams {

	/**
	 * When no token is set, getParamsList falls back to a fixed default token string.
	 */
	private Bean strToken;
	private Bean param0;
	private Bean param1;
	private Bean param2;
	private Bean param3;
	private Bean param4;
	private Bean param5;
	private Bean param6;
	private Bean param7;

	/**
	 * Each setter replaces any earlier value. Passing null still stores a Bean, so that null value
	 * is sent instead of the default.
	 */
	public void setStrToken(String strToken){
		this.strToken = new Bean("strToken", strToken);
	}

	public void setP0(String p0){
		this.param0 = new Bean("p0", p0);
	}

	public void setP1(String p1){
		this.param1 = new Bean("p1", p1);
	}

	public void setP2(String p2){
		this.param2 = new Bean("p2", p2);
	}

	public void setP3(String p3){
		this.param3 = new Bean("p3", p3);
	}

	public void setP4(String p4){
		this.param4 = new Bean("p4", p4);
	}

	public void setP5(String p5){
		this.param5 = new Bean("p5", p5);
	}

	public void setP6(String p6){
		this.param6 = new Bean("p6", p6);
	}

	public void setP7(String p7){
		this.param7 = new Bean("p7", p7);
	}
	
	@Override
	public String toString() {
		String str = "";
		List<Bean> list = getParamsList();
		for (Bean bean : list) {
			str += bean.getKey() + " : " + bean.getValue()+" \n";
		}
		return str;
	}
	
	/**
	 * Order is strToken, then p0 to p7. An unset p gets an empty value and an unset token gets the
	 * fixed default, so the list always has exactly nine entries.
	 */
	public List<Bean> getParamsList() {
		List<Bean> list = new ArrayList<Bean>();
		if (strToken != null) {
			list.add(strToken);
		} else {
			list.add(new Bean("strToken", "STR_TOKEN_PLACEHOLDER"));
		}
		if (param0 != null) {
			list.add(param0);
		} else {
			list.add(new Bean("p0", ""));
		}
		if (param1 != null) {
			list.add(param1);
		} else {
			list.add(new Bean("p1", ""));
		}
		if (param2 != null) {
			list.add(param2);
		} else {
			list.add(new Bean("p2", ""));
		}
		if (param3 != null) {
			list.add(param3);
		} else {
			list.add(new Bean("p3", ""));
		}
		if (param4 != null) {
			list.add(param4);
		} else {
			list.add(new Bean("p4", ""));
		}
		if (param5 != null) {
			list.add(param5);
		} else {
			list.add(new Bean("p5", ""));
		}
		if (param6 != null) {
			list.add(param6);
		} else {
			list.add(new Bean("p6", ""));
		}
		if (param7 != null) {
			list.add(param7);
		} else {
			list.add(new Bean("p7", ""));
		}
		return list;

	}
}
