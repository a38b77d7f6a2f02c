/*
 * Parcelable record made of seven strings, three ints, three TypeEnumBean values and a list of
 * PropertyImageBean, passed between Android components through a Parcel. writeToParcel fixes the
 * field order. The Parcel constructor, used by CREATOR, and readFromParcel both read the fields
 * back in that same sequence, so all three must change together. The TypeEnumBean values travel as
 * Serializable objects and the list goes through writeList. The list's elements are rebuilt with
 * PropertyImageBean's class loader.
 */
package com.sytenia.neighborhood.model.adv;

import android.os.Parcel;
import android.os.Parcelable;

import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.util.ArrayList;
import java.util.List;

public class PropertyADBean implements Parcelable {
	private String id;
	private String title;
	private String content;
	private String url;
	private String orgid;//当前安家ID
	private String topid;//总店ID
	private String name;//安家名称
	/**
	 * Like countDown and toJump below, this is a plain int that stays 0 until set when the bean
	 * comes from the no-argument constructor.
	 */
	private int frequency;

	private int countDown;//倒计时时间
	private int toJump;//是否跳过
	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public int getToJump() {
		return toJump;
	}

	public void setToJump(int toJump) {
		this.toJump = toJump;
	}

	public int getCountDown() {
		return countDown;
	}

	public void setCountDown(int countDown) {
		this.countDown = countDown;
	}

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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public TypeEnumBean getType() {
		return type;
	}

	public void setType(TypeEnumBean type) {
		this.type = type;
	}

	public TypeEnumBean getStatus() {
		return status;
	}

	public void setStatus(TypeEnumBean status) {
		this.status = status;
	}

	public TypeEnumBean getLocation() {
		return location;
	}

	public void setLocation(TypeEnumBean location) {
		this.location = location;
	}

	/**
	 * These fields are declared after their accessors. Their position in the source has no effect
	 * on the parcel, whose order only writeToParcel decides.
	 */
	private TypeEnumBean type;
	private TypeEnumBean status;
	private TypeEnumBean location;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getOrgid() {
		return orgid;
	}

	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}

	public String getTopid() {
		return topid;
	}

	public void setTopid(String topid) {
		this.topid = topid;
	}

	public List<PropertyImageBean> getFileList() {
		return fileList;
	}

	public void setFileList(List<PropertyImageBean> fileList) {
		this.fileList = fileList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * May be null before parcelling. Both readers replace it with a new ArrayList, so a null list
	 * written with writeList comes back as an empty list after a round trip.
	 */
	private List<PropertyImageBean> fileList;

	/**
	 * Nothing here writes file descriptors, so the contents flag is 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Order: seven strings, then countDown, toJump and frequency, then type, status and location, then
		// fileList. Any change here must be mirrored in both readers.
		dest.writeString(this.id);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.url);

		dest.writeString(this.orgid);
		dest.writeString(this.topid);
		dest.writeString(this.name);

		dest.writeInt(countDown);
		dest.writeInt(toJump);
		dest.writeInt(frequency);

		// This compiles only because TypeEnumBean is Serializable. Each of the three values is
		// written as a serialized object and may be null.
		dest.writeSerializable(type);
		dest.writeSerializable(status);
		dest.writeSerializable(location);
		dest.writeList(fileList);
	}

	/**
	 * Refills this existing instance from a parcel positioned at a bean written by writeToParcel,
	 * reading in exactly that order; one mismatched read shifts every later field. Unlike CREATOR,
	 * it allocates no new bean.
	 */
	public void readFromParcel(Parcel source) {
		this.id = source.readString();
		this.title = source.readString();
		this.content = source.readString();
		this.url = source.readString();
		this.orgid = source.readString();
		this.topid = source.readString();
		this.name = source.readString();
		this.countDown = source.readInt();
		this.toJump = source.readInt();
		this.frequency = source.readInt();
		this.type = (TypeEnumBean) source.readSerializable();
		this.status = (TypeEnumBean) source.readSerializable();
		this.location = (TypeEnumBean) source.readSerializable();
		// A new list is created first because readList appends into the list it is given rather
		// than making one.
		this.fileList = new ArrayList<PropertyImageBean>();
		source.readList(this.fileList, PropertyImageBean.class.getClassLoader());
	}

	public PropertyADBean() {
	}

	/**
	 * Follows the same read sequence as readFromParcel and is called by CREATOR below.
	 */
	protected PropertyADBean(Parcel in) {
		this.id = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.url = in.readString();
		this.orgid = in.readString();
		this.topid = in.readString();
		this.name = in.readString();
		this.countDown = in.readInt();
		this.toJump = in.readInt();
		this.frequency = in.readInt();
		this.type = (TypeEnumBean) in.readSerializable();
		this.status = (TypeEnumBean) in.readSerializable();
		this.location = (TypeEnumBean) in.readSerializable();
		this.fileList = new ArrayList<PropertyImageBean>();
		in.readList(this.fileList, PropertyImageBean.class.getClassLoader());
	}

	/**
	 * Parcel uses this hook to rebuild beans. createFromParcel delegates to the Parcel
	 * constructor, and newArray returns an array of nulls of the given size.
	 */
	public static final Creator<PropertyADBean> CREATOR = new Creator<PropertyADBean>() {
		@Override
		public PropertyADBean createFromParcel(Parcel source) {
			return new PropertyADBean(source);
		}

		@Override
		public PropertyADBean[] newArray(int size) {
			return new PropertyADBean[size];
		}
	};
}
