/*
 * Serializable row of a resident's fee list for one billing month. It holds ids for the charge
 * item, resident and customer, the due, paid and failed amounts for two kinds of charge, and
 * display text such as the room and the bill name. All values are stored as received; no method
 * derives totals or checks that paid amounts stay within what is due.
 */
package com.sytenia.neighborhood.model.property.bill;

import java.io.Serializable;

public class XHFeeListInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private String id; // 收费项目id

    private String repyears; // 账单所属年月

    /**
     * These six amount fields are public and also have accessors, so code can skip the setters;
     * both routes write the same field.
     */
    public double prirev;// 应收物业管理费

    public double pripaid;// 已收物业管理费

    public double prifailures;// 已收物业管理费（失败）

    public double lfrev;// 应收房值（房租租金）

    public double lfpaid;// 已收房值

    public double lffailures;// 已收房值（失败的）
    
    private String resid; // 住户id
    
    private String cusid; // 前台客户id
    
    private String cusname; // 前台客户姓名
    
    private String cusproperty; // 前台通过这个字段判定该住户是业主还是租户 业主:客户属性--1 租户:客户属性--3
    
    private String resname; // 地址（房号）

    private String revabstract; // 账单名（编号）
    
    /**
     * The field name begins with a capital letter, and the getPayType/setPayType pair is its
     * bean-style view.
     */
    private String PayType; // 签约状态 0--表示没有签约   1--表示已签约

    /**
     * Kept apart from resname; nothing in this class copies one into the other.
     */
    private String roomName;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRepyears() {
        return repyears;
    }

    public void setRepyears(String repyears) {
        this.repyears = repyears;
    }

    public double getPrirev() {
        return prirev;
    }

    public void setPrirev(double prirev) {
        this.prirev = prirev;
    }

    public double getPripaid() {
        return pripaid;
    }

    public void setPripaid(double pripaid) {
        this.pripaid = pripaid;
    }

    public double getPrifailures() {
        return prifailures;
    }

    public void setPrifailures(double prifailures) {
        this.prifailures = prifailures;
    }

    public double getLfrev() {
        return lfrev;
    }

    public void setLfrev(double lfrev) {
        this.lfrev = lfrev;
    }

    public double getLfpaid() {
        return lfpaid;
    }

    public void setLfpaid(double lfpaid) {
        this.lfpaid = lfpaid;
    }

    public double getLffailures() {
        return lffailures;
    }

    public void setLffailures(double lffailures) {
        this.lffailures = lffailures;
    }

    /**
     * Declared among the methods, but these are ordinary instance fields; locklogo stays 0 when
     * never set.
     */
    private String ipitemname;
    private int locklogo;

    public String getResid() {
        return resid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getResname() {
        return resname;
    }

    public void setResname(String resname) {
        this.resname = resname;
    }

    public String getRevabstract() {
        return revabstract;
    }

    public void setRevabstract(String revabstract) {
        this.revabstract = revabstract;
    }

    public String getIpitemname() {
        return ipitemname;
    }

    public void setIpitemname(String ipitemname) {
        this.ipitemname = ipitemname;
    }

    public int getLocklogo() {
        return locklogo;
    }

    public void setLocklogo(int locklogo) {
        this.locklogo = locklogo;
    }

	public String getPayType() {
		return PayType;
	}

	/**
	 * The parameter differs from the field only in letter case, so the assignment needs no this
	 * prefix.
	 */
	public void setPayType(String payType) {
		PayType = payType;
	}

	public String getCusid() {
		return cusid;
	}

	public void setCusid(String cusid) {
		this.cusid = cusid;
	}

	public String getCusname() {
		return cusname;
	}

	public void setCusname(String cusname) {
		this.cusname = cusname;
	}

	public String getCusproperty() {
		return cusproperty;
	}

	/**
	 * Stored as received; the values listed in the field comment are not enforced here.
	 */
	public void setCusproperty(String cusproperty) {
		this.cusproperty = cusproperty;
	}

}
