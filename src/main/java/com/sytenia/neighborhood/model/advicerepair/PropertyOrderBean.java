package com.sytenia.neighborhood.model.advicerepair;

import android.text.TextUtils;

import com.galvivik.xinghe.R;
import com.sytenia.neighborhood.NeighborApplication;
import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Several address getters return an empty string instead of null, so their results can be joined
 * without null checks.
 */
public class PropertyOrderBean implements Serializable {
	/**
	 * A fixed serialVersionUID lets stored copies keep loading after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	private String phone;
	//任务id
	private String tid;

	private String servicecontent;

	private String orgname;
	private String buildingname;
	private String unitname;
	private String worktime;
	private String room;

	private String buiid;
	private String unitid;
	private String roomid;
	
	private String topid;
	/**
	 * Serializing this bean requires TypeEnumBean and PropertyImageBean to be Serializable, and
	 * the image list to be a serializable implementation.
	 */
	private TypeEnumBean status;//服务单状态
	private List<PropertyImageBean> image;
	private String servicetypename;
	private String name;
	private String secservicetype;
	private String val;
	private String code;
	private String username;
	private String amount;
	private String operatename;
	private String depname;
	private TypeEnumBean serviceType;
	private String systemtime;//任务过期系统时间
	private String timeout;
	private String orgid;
	private String createtime;
	private String worid;
	
	/**
	 * Primitive int, so a value that is never set reads as 0.
	 */
	private int praised;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getTid() {
		return tid;
	}
	public void setTid(String tid) {
		this.tid = tid;
	}
	public String getServicecontent() {
		return servicecontent;
	}
	public void setServicecontent(String servicecontent) {
		this.servicecontent = servicecontent;
	}
	public String getOrgname() {
		// A null or empty orgname comes back as an empty string, never null.
		return TextUtils.isEmpty(orgname)?"":orgname;
	}
	public void setOrgname(String orgname) {
		this.orgname = orgname;
	}
	public String getBuildingname() {
		// A null or empty buildingname comes back as an empty string, never null.
		return TextUtils.isEmpty(buildingname)?"":buildingname;
	}
	public void setBuildingname(String buildingname) {
		this.buildingname = buildingname;
	}
	public String getUnitname() {
		// Null, or a value equal to the defalut_unitname string resource, returns an empty string,
		// so a placeholder unit name is hidden. This needs the NeighborApplication instance to
		// exist when called.
		if(unitname == null || unitname.equals(NeighborApplication.getInstance().getString(R.string.defalut_unitname))) {
			return "";
		}
		return unitname;
	}
	public void setUnitname(String unitname) {
		this.unitname = unitname;
	}
	public String getWorktime() {
		return worktime;
	}
	public void setWorktime(String worktime) {
		this.worktime = worktime;
	}
	public String getRoom() {
		// A null or empty room comes back as an empty string, never null.
		return TextUtils.isEmpty(room)?"":room;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	/**
	 * @return the topid
	 */
	public String getTopid() {
		return topid;
	}
	/**
	 * @param topid the topid to set
	 */
	public void setTopid(String topid) {
		this.topid = topid;
	}
	/**
	 * @return the status
	 */
	public TypeEnumBean getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(TypeEnumBean status) {
		this.status = status;
	}
	/**
	 * @return the image
	 */
	public List<PropertyImageBean> getImage() {
		return image;
	}
	/**
	 * @param image the image to set
	 */
	public void setImage(List<PropertyImageBean> image) {
		this.image = image;
	}
	/**
	 * @return the servicetypename
	 */
	public String getServicetypename() {
		return servicetypename;
	}
	/**
	 * @param servicetypename the servicetypename to set
	 */
	public void setServicetypename(String servicetypename) {
		this.servicetypename = servicetypename;
	}
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @return the secservicetype
	 */
	public String getSecservicetype() {
		return secservicetype;
	}
	/**
	 * @param secservicetype the secservicetype to set
	 */
	public void setSecservicetype(String secservicetype) {
		this.secservicetype = secservicetype;
	}
	/**
	 * @return the val
	 */
	public String getVal() {
		return val;
	}
	/**
	 * @param val the val to set
	 */
	public void setVal(String val) {
		this.val = val;
	}
	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}
	/**
	 * @param code the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the amount
	 */
	public String getAmount() {
		return amount;
	}
	/**
	 * @param amount the amount to set
	 */
	public void setAmount(String amount) {
		this.amount = amount;
	}
	/**
	 * @return the operatename
	 */
	public String getOperatename() {
		return operatename;
	}
	/**
	 * @param operatename the operatename to set
	 */
	public void setOperatename(String operatename) {
		this.operatename = operatename;
	}
	/**
	 * @return the depname
	 */
	public String getDepname() {
		return depname;
	}
	/**
	 * @param depname the depname to set
	 */
	public void setDepname(String depname) {
		this.depname = depname;
	}
	/**
	 * @return the serviceType
	 */
	public TypeEnumBean getServiceType() {
		return serviceType;
	}
	/**
	 * @param serviceType the serviceType to set
	 */
	public void setServiceType(TypeEnumBean serviceType) {
		this.serviceType = serviceType;
	}
	/**
	 * @return the systemtime
	 */
	public String getSystemtime() {
		return systemtime;
	}
	/**
	 * @param systemtime the systemtime to set
	 */
	public void setSystemtime(String systemtime) {
		this.systemtime = systemtime;
	}
	/**
	 * @return the timeout
	 */
	public String getTimeout() {
		return timeout;
	}
	/**
	 * @param timeout the timeout to set
	 */
	public void setTimeout(String timeout) {
		this.timeout = timeout;
	}
	public String getOrgid() {
		return orgid;
	}
	public void setOrgid(String orgid) {
		this.orgid = orgid;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getWorid() {
		return worid;
	}
	public void setWorid(String worid) {
		this.worid = worid;
	}
	public String getBuiid() {
		return buiid;
	}
	public void setBuiid(String buiid) {
		this.buiid = buiid;
	}
	public String getUnitid() {
		return unitid;
	}
	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}
	public String getRoomid() {
		return roomid;
	}
	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}
	public int getPraised() {
		return praised;
	}
	public void setPraised(int praised) {
		this.praised = praised;
	}
	
}
