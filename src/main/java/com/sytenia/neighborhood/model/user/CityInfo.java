/*
 * Holds a city's id, name and cityid and can travel through an Android Parcel or through Java
 * serialization. The parcel constructor reads the three strings back in the order writeToParcel
 * writes them.
 */
package com.sytenia.neighborhood.model.user;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

/**
 * A city the app serves. Parcelable and Serializable: screens pass it both ways.
 */
public class CityInfo implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String cityname;
	/** The city's id as the house-recommendation screens name it. */
	private String cityid;

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public CityInfo() {
	}

	/**
	 * Must read id, cityname, cityid in the same order writeToParcel writes them; adding a field
	 * means changing both methods together, or values shift into the wrong fields.
	 */
	protected CityInfo(Parcel in) {
		id = in.readString();
		cityname = in.readString();
		cityid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(cityname);
		dest.writeString(cityid);
	}

	@Override
	public int describeContents() {
		// No file descriptors are written to the parcel, so no special content flags are reported.
		return 0;
	}

	/**
	 * Android calls this to rebuild CityInfo objects, and arrays of them, from a Parcel.
	 */
	public static final Creator<CityInfo> CREATOR = new Creator<CityInfo>() {
		@Override
		public CityInfo createFromParcel(Parcel in) {
			return new CityInfo(in);
		}

		@Override
		public CityInfo[] newArray(int size) {
			return new CityInfo[size];
		}
	};
}
