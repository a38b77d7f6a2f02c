/*
 * Describes one member linked to a room through string and int fields, and lets it cross Android
 * component or process boundaries as a Parcelable. writeToParcel flattens the ten fields in a
 * fixed order. Both the Parcel constructor used by CREATOR and readFromParcel read them back in
 * that same order, so any field that is added or moved must change in all three together.
 */
package com.sytenia.neighborhood.model.usercommunity;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class AppCusMember  implements Parcelable {

    public final static int TYPE_ROOM = 8;
    private String id;//成员id
    private int customerId;//0 -自己  1 - 业委  2 - 业主
    //业主/租客。
    private int customertype;
    private String customerText;
    private String name;
    private String phone;
    private String headimgurl;
    private String roomId;
    /**
     * Starts at 0 when built with the no-arg constructor; the Parcel paths overwrite it with the
     * stored value.
     */
    private int myIdentityInThisRoom = 0;//0-非绑定业主  1-绑定业主
    //  0-未缴费，1-已缴费
    private int pay;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public int getCustomertype() {
        return customertype;
    }

    public void setCustomertype(int customertype) {
        this.customertype = customertype;
    }

    public String getCustomerText() {
        return customerText;
    }

    public void setCustomerText(String customerText) {
        this.customerText = customerText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getMyIdentityInThisRoom() {
        return myIdentityInThisRoom;
    }

    public void setMyIdentityInThisRoom(int myIdentityInThisRoom) {
        this.myIdentityInThisRoom = myIdentityInThisRoom;
    }

    public int getPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.customerId);
        dest.writeInt(this.customertype);
        dest.writeString(this.customerText);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.headimgurl);
        dest.writeString(this.roomId);
        dest.writeInt(this.myIdentityInThisRoom);
        dest.writeInt(this.pay);
    }

    /**
     * Refills an existing instance from data written by writeToParcel, mirroring the Parcel
     * constructor step for step, so the two must be kept in sync.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.customerId = source.readInt();
        this.customertype = source.readInt();
        this.customerText = source.readString();
        this.name = source.readString();
        this.phone = source.readString();
        this.headimgurl = source.readString();
        this.roomId = source.readString();
        this.myIdentityInThisRoom = source.readInt();
        this.pay = source.readInt();
    }

    public AppCusMember() {
    }

    /**
     * Used by CREATOR when unparceling; reading out of order would shift every later value into
     * the wrong field, for example customertype would receive customerId.
     */
    protected AppCusMember(Parcel in) {
        this.id = in.readString();
        this.customerId = in.readInt();
        this.customertype = in.readInt();
        this.customerText = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.headimgurl = in.readString();
        this.roomId = in.readString();
        this.myIdentityInThisRoom = in.readInt();
        this.pay = in.readInt();
    }

    /**
     * Android finds this public static field by name to rebuild instances, including the list
     * elements that MyCommunityInfo reads with readList.
     */
    public static final Creator<AppCusMember> CREATOR = new Creator<AppCusMember>() {
        @Override
        public AppCusMember createFromParcel(Parcel source) {
            return new AppCusMember(source);
        }

        @Override
        public AppCusMember[] newArray(int size) {
            return new AppCusMember[size];
        }
    };
}
