/*
 * Models one community the user belongs to, together with its rooms and house members, and makes
 * the whole tree Parcelable. An instance writes its scalar fields, then roomInfoList, then
 * houseAndMembers. Each MyCommunityRoomInfo in turn writes its CusTypeBean, its strings and its
 * own AppCusMember list, so unparceling a community rebuilds rooms and members recursively through
 * their CREATOR fields. The parcel order differs from declaration order (cmtyid comes before
 * cityId), and the writer, the constructor and readFromParcel must all agree on it.
 */
package com.sytenia.neighborhood.model.usercommunity;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.model.CusTypeBean;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityInfo implements Parcelable {
	private static final long serialVersionUID = 1L;
	public String cityId;
	public String cmtyid;
	public String userid;
	public int isdefault;
	public String cmtyname;
	public int communitytype;

	/**
	 * Elements are written with their class names and restored using MyCommunityRoomInfo's class
	 * loader.
	 */
	public List<MyCommunityRoomInfo> roomInfoList;
	public List<AppCusMember> houseAndMembers;
	public int xsc_status;//0-未开通小store  1-已经开通
	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCmtyid() {
		return this.cmtyid;
	}

	public void setCmtyid(String cmtyid) {
		this.cmtyid = cmtyid;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public int getIsdefault() {
		return this.isdefault;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}

	public String getCmtyname() {
		return this.cmtyname;
	}

	public void setCmtyname(String cmtyname) {
		this.cmtyname = cmtyname;
	}

	public int getCommunitytype() {
		return this.communitytype;
	}

	public void setCommunitytype(int communitytype) {
		this.communitytype = communitytype;
	}

	/**
	 * Exposes xsc_status under a camel-case name; the public field can also be read directly.
	 */
	public int getXscStatus() {
		return xsc_status;
	}

	public void setXscStatus(int isxsc) {
		this.xsc_status = isxsc;
	}

	public List<MyCommunityRoomInfo> getRoomInfoList() {
		return roomInfoList;
	}

	public void setRoomInfoList(List<MyCommunityRoomInfo> roomInfoList) {
		this.roomInfoList = roomInfoList;
	}

	public List<AppCusMember> getHouseAndMembers() {
		return houseAndMembers;
	}

	public void setHouseAndMembers(List<AppCusMember> houseAndMembers) {
		this.houseAndMembers = houseAndMembers;
	}

	/**
	 * Describes one room with its unit, building and org ids and names, the customer type and the
	 * room's members, and is parcelled on its own terms inside the outer list.
	 */
	public static class MyCommunityRoomInfo implements Parcelable {

		private static final long serialVersionUID = 1L;
		private String roomname;
		private String roomid;
		private String bunitid;
		private String bunitname;
		private String buidingid;
		private String buidingname;
		private String orgid;
		private String orgname;
		/**
		 * Sent with writeSerializable, so CusTypeBean must implement Serializable; it is the only
		 * field not written as a string or list.
		 */
		private CusTypeBean custype;
		private List<AppCusMember> appCusMember;

		public CusTypeBean getCustype() {
			return custype;
		}

		public void setCustype(CusTypeBean custype) {
			this.custype = custype;
		}

		public String getRoomname() {
			return this.roomname;
		}

		public void setRoomname(String roomname) {
			this.roomname = roomname;
		}

		/**
		 * Returns an empty string both when no unit name is set and when the name equals the app's
		 * default unit name resource, so a stored value equal to that resource yields "". The
		 * resource is looked up through NeighborApplication.getInstance() on each call.
		 * writeToParcel sends the raw field, not this result.
		 */
		public String getBunitname() {
			if (bunitname == null
					|| bunitname.equals(NeighborApplication.getInstance()
							.getString(R.string.defalut_unitname))) {
				return "";
			} else
				return this.bunitname;
		}

		public void setBunitname(String bunitname) {
			this.bunitname = bunitname;
		}

		public String getBuidingname() {
			return this.buidingname;
		}

		public void setBuidingname(String buidingname) {
			this.buidingname = buidingname;
		}

		public String getOrgid() {
			return this.orgid;
		}

		public void setOrgid(String orgid) {
			this.orgid = orgid;
		}

		public String getOrgname() {
			return this.orgname;
		}

		public void setOrgname(String orgname) {
			this.orgname = orgname;
		}

		public String getRoomid() {
			return this.roomid;
		}

		public void setRoomid(String roomid) {
			this.roomid = roomid;
		}

		public String getBunitid() {
			return this.bunitid;
		}

		public void setBunitid(String bunitid) {
			this.bunitid = bunitid;
		}

		public String getBuidingid() {
			return this.buidingid;
		}

		public void setBuidingid(String buidingid) {
			this.buidingid = buidingid;
		}

		public List<AppCusMember> getAppCusMember() {
			return appCusMember;
		}

		public void setAppCusMember(List<AppCusMember> appCusMember) {
			this.appCusMember = appCusMember;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeSerializable(this.custype);
			dest.writeString(this.roomname);
			dest.writeString(this.roomid);
			dest.writeString(this.bunitid);
			dest.writeString(this.bunitname);
			dest.writeString(this.buidingid);
			dest.writeString(this.buidingname);
			dest.writeString(this.orgid);
			dest.writeString(this.orgname);
			dest.writeList(this.appCusMember);
		}

		/**
		 * A new list is created before readList because readList appends into the list passed in
		 * rather than returning one. This also discards any members held before the call.
		 */
		public void readFromParcel(Parcel source) {
			this.custype = (CusTypeBean) source.readSerializable();
			this.roomname = source.readString();
			this.roomid = source.readString();
			this.bunitid = source.readString();
			this.bunitname = source.readString();
			this.buidingid = source.readString();
			this.buidingname = source.readString();
			this.orgid = source.readString();
			this.orgname = source.readString();
			this.appCusMember = new ArrayList<AppCusMember>();
			source.readList(this.appCusMember,
					AppCusMember.class.getClassLoader());
		}

		public MyCommunityRoomInfo() {
		}

		/**
		 * Mirrors readFromParcel, so after unparceling appCusMember is never null.
		 */
		protected MyCommunityRoomInfo(Parcel in) {
			this.custype = (CusTypeBean) in.readSerializable();
			this.roomname = in.readString();
			this.roomid = in.readString();
			this.bunitid = in.readString();
			this.bunitname = in.readString();
			this.buidingid = in.readString();
			this.buidingname = in.readString();
			this.orgid = in.readString();
			this.orgname = in.readString();
			this.appCusMember = new ArrayList<AppCusMember>();
			in.readList(this.appCusMember,
					AppCusMember.class.getClassLoader());
		}

		/**
		 * Used when the outer class reads roomInfoList, since each element there is rebuilt
		 * through this field.
		 */
		public static final Creator<MyCommunityRoomInfo> CREATOR = new Creator<MyCommunityRoomInfo>() {
			@Override
			public MyCommunityRoomInfo createFromParcel(Parcel source) {
				return new MyCommunityRoomInfo(source);
			}

			@Override
			public MyCommunityRoomInfo[] newArray(int size) {
				return new MyCommunityRoomInfo[size];
			}
		};
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.cmtyid);
		dest.writeString(this.cityId);
		dest.writeString(this.userid);
		dest.writeInt(this.isdefault);
		dest.writeString(this.cmtyname);
		dest.writeInt(this.communitytype);
		dest.writeInt(this.xsc_status);
		dest.writeList(this.roomInfoList);
		dest.writeList(this.houseAndMembers);
	}

	/**
	 * Repopulates this instance in the writer's order and replaces both lists with new ones filled
	 * from the parcel.
	 */
	public void readFromParcel(Parcel source) {
		this.cmtyid = source.readString();
		this.cityId = source.readString();
		this.userid = source.readString();
		this.isdefault = source.readInt();
		this.cmtyname = source.readString();
		this.communitytype = source.readInt();
		this.xsc_status = source.readInt();
		this.roomInfoList = new ArrayList<MyCommunityRoomInfo>();
		// Passing MyCommunityRoomInfo's class loader lets the parcel resolve the nested class by
		// name.
		source.readList(this.roomInfoList,
				MyCommunityRoomInfo.class.getClassLoader());
		this.houseAndMembers = new ArrayList<AppCusMember>();
		source.readList(this.houseAndMembers,
				AppCusMember.class.getClassLoader());
	}

	public MyCommunityInfo() {
	}

	/**
	 * Invoked by CREATOR; its reads must stay identical to readFromParcel, because swapping
	 * isdefault and communitytype would load each value into the other field.
	 */
	protected MyCommunityInfo(Parcel in) {
		this.cmtyid = in.readString();
		this.cityId = in.readString();
		this.userid = in.readString();
		this.isdefault = in.readInt();
		this.cmtyname = in.readString();
		this.communitytype = in.readInt();
		this.xsc_status = in.readInt();
		this.roomInfoList = new ArrayList<MyCommunityRoomInfo>();
		in.readList(this.roomInfoList,
				MyCommunityRoomInfo.class.getClassLoader());
		this.houseAndMembers = new ArrayList<AppCusMember>();
		in.readList(this.houseAndMembers,
				AppCusMember.class.getClassLoader());
	}

	/**
	 * Android uses this field to rebuild communities, for example when a MyCommunityInfo is read
	 * from an Intent extra or a Bundle.
	 */
	public static final Creator<MyCommunityInfo> CREATOR = new Creator<MyCommunityInfo>() {
		@Override
		public MyCommunityInfo createFromParcel(Parcel source) {
			return new MyCommunityInfo(source);
		}

		@Override
		public MyCommunityInfo[] newArray(int size) {
			return new MyCommunityInfo[size];
		}
	};
}
