/*
 * A Category subclass that CategoryManage builds from "code,name" resource entries, plus static
 * helpers that forward to CategoryManage. The String overloads parse the code first and fall back
 * when parsing fails: an empty name, or code 0 for lists.
 */
package com.sytenia.neighborhood.myservice.card.category;

import android.content.Context;

import java.util.List;

public class MrjCategory extends Category {
	/**
	 * The name comes from the parent-list search in CategoryManage, so an unknown code produces a
	 * category with an empty name.
	 */
	public MrjCategory(Context context, int categoryCode) {
		this(categoryCode, getCategoryName(context, categoryCode));
	}
	
	public MrjCategory(int categoryCode, String categoryName) {
		super(categoryCode, categoryName);
	}

	public static String getCategoryName(Context context, int categoryCode) {
		return CategoryManage.getCategoryName(context, categoryCode);
	}
	
	/**
	 * A non-numeric string such as "abc" makes parseInt throw, and the catch returns an empty
	 * name.
	 */
	public static String getCategoryName(Context context, String categoryCode) {
		try {
			return CategoryManage.getCategoryName(context, Integer.parseInt(categoryCode));
		} catch (Exception e) {
			return "";
		}
	}

	public static int getCategoryResources(Context context, int categoryCode){
		return CategoryManage.getCategoryResources(context, categoryCode);
	}
	
	public static List<Category> getListCategories(Context context, String categoryCode) {
		// Stays 0 when parsing fails, so a bad string lists the root categories.
		int code = 0;
		try {
			code = Integer.parseInt(categoryCode);
		} catch (Exception e) {
			// ignore
		}
		return CategoryManage.listCategories(context, code);
	}
	
	public static List<Category> listCategories(Context context, int categoryCode) {
		return CategoryManage.listCategories(context, categoryCode);
	}

	/**
	 * The argument is used directly as a resource ID, skipping the CategoryDir lookup that
	 * listCategories does.
	 */
	public static List<Category> getListCategoriesResources(Context context, int resCode) {
		return CategoryManage.getListCategories(context, resCode);
	}
	
	public static String[] getArrayCategoriesResources(Context context, int resCode){
		return CategoryManage.arrayCategories(context, resCode);
	}
	
}
