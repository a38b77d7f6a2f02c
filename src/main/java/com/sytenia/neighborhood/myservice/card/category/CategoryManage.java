/*
 * Turns category codes into Category objects by asking CategoryDir for a string-array resource and
 * parsing each entry as "code,name". Name and object lookups search the parent's list, found by
 * dividing the code by 100, because an item's own code may have no array of its own. Every lookup
 * failure yields an empty string, null, an empty array or an empty list rather than an exception.
 */
package com.sytenia.neighborhood.myservice.card.category;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CategoryManage {

	public CategoryManage() {
		super();
	}
	
	public static int getRootDir() {
		return CategoryDir.getCategoryDir(0);
	}
	
	/**
	 * Searches the parent list: for 2416, 2416 / 100 = 24 selects list 24, which is scanned for an
	 * entry with code 2416; for a first-level code such as 19 the parent is 0, the root list.
	 */
	public static String getCategoryName(Context context, int categoryCode) {
		List<Category> list = listCategories(context, categoryCode / 100);
		
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCategoryCode() == categoryCode)
				return list.get(i).getCategoryName();
		}
		
		return "";
	}
	
	/**
	 * Same parent-list search as getCategoryName, but returns the MrjCategory object, or null when
	 * no entry matches.
	 */
	public static Category findCategory(Context context, int categoryCode) {
		List<Category> list = listCategories(context, categoryCode / 100);
		
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getCategoryCode() == categoryCode)
				return list.get(i);
		}
		
		return null;
	}

	public static int getCategoryResources(Context context, int categoryCode){
		return CategoryDir.getCategoryDir(categoryCode);
	}
	
	public static List<Category> listCategories(Context context, int categoryCode) {
		int resCode = CategoryDir.getCategoryDir(categoryCode);
		return getListCategories(context, resCode);
	}
	
	/**
	 * An unmapped code gives resource ID 0, which getStringArray rejects with an exception; the
	 * catch turns that into an empty array.
	 */
	public static String[] arrayCategories(Context context, int categoryCode) {
		try {
			int resCode = CategoryDir.getCategoryDir(categoryCode);
			String[] result = context.getResources().getStringArray(resCode);
			
			if (result == null)
				result = new String[0];
			
			return result;
		} catch (Exception e) {
			return new String[0];
		}
	}
	
	public static List<Category> getListCategories(Context context, int resCode) {
		List<Category> list = new ArrayList<>();
		
		// Only negative IDs are rejected here; an ID of 0 from an unmapped code reaches
		// getStringArray, throws, and ends in the catch with an empty list.
		if (resCode < 0)
			return list;
		
		try {
			String[] result = context.getResources().getStringArray(resCode);
			
			if (result == null)
				return list;
			
			for (int i = 0; i < result.length; i++) {
				// An entry without a comma or with a non-numeric code throws, so the returned list
				// holds only the entries parsed before it.
				String[] row = result[i].split(",");
				list.add(new MrjCategory(Integer.parseInt(row[0]), row[1]));
			}
			return list;
		} catch (Exception e) {
			return list;
		}
	}
}
