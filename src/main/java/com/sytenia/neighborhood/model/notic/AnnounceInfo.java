/*
 * Holds one announcement's title, type and time as strings. Gson binds each field to the JSON key
 * named in its annotation.
 */
package com.sytenia.neighborhood.model.notic;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnnounceInfo implements Serializable{
	@SerializedName("title1")
	public String title1;
	
	@SerializedName("type1")
	public String type1;
	
	@SerializedName("time1")
	public String time1;
	
}
