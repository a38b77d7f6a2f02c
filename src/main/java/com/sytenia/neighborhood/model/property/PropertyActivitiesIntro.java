/*
 * Serializable summary of one activity for list display, holding an id, text fields, two
 * TypeEnumBean values and a list of PropertyImageBean pictures. It has fewer fields than
 * PropertyActivitiesDetail and no dealActivityUserList step, and every accessor stores or returns
 * its value unchanged.
 */
package com.sytenia.neighborhood.model.property;

import com.sytenia.neighborhood.model.TypeEnumBean;
import java.io.Serializable;
import java.util.List;

/**
 * A community activity in a list.
 */
public class PropertyActivitiesIntro implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id is text, so equality checks need equals rather than ==.
	 */
	private String id;
	private String title;
	private String address;
	/**
	 * The dates, number and sum are strings and are never parsed here.
	 */
	private String startdate;
	private String enddate;
	private String number;
	private String sum;
	private String suggest;
	private TypeEnumBean category;
	private TypeEnumBean checkstatus;
	/**
	 * themeFile is null until set, so reading its first picture needs a null and empty check.
	 */
	private List<PropertyImageBean> themeFile;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStartdate() {
		return startdate;
	}

	public void setStartdate(String startdate) {
		this.startdate = startdate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getSum() {
		return sum;
	}

	public void setSum(String sum) {
		this.sum = sum;
	}

	public String getSuggest() {
		return suggest;
	}

	public void setSuggest(String suggest) {
		this.suggest = suggest;
	}

	public TypeEnumBean getCategory() {
		return category;
	}

	public void setCategory(TypeEnumBean category) {
		this.category = category;
	}

	public TypeEnumBean getCheckstatus() {
		return checkstatus;
	}

	public void setCheckstatus(TypeEnumBean checkstatus) {
		this.checkstatus = checkstatus;
	}

	public List<PropertyImageBean> getThemeFile() {
		return themeFile;
	}

	public void setThemeFile(List<PropertyImageBean> themeFile) {
		// Stores the caller's list itself, so later edits to it show through getThemeFile.
		this.themeFile = themeFile;
	}
}
