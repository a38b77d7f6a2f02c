package com.sytenia.neighborhood.model.advicerepair;

import com.sytenia.neighborhood.model.StatusEnumBean;
import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.util.List;

/**
 * Wraps a list of AdviceRepairIntro entries. getData hands out the stored list itself, so changes
 * made through it affect this bean.
 */
public class AdviceRepairIntrosBean extends PropertyBaseBean {
	private static final long serialVersionUID = 1L;
	/**
	 * @return the data
	 */
	public List<AdviceRepairIntro> getData() {
		return data;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(List<AdviceRepairIntro> data) {
		this.data = data;
	}
	/**
	 * No initializer, so getData returns null, not an empty list, until data is set.
	 */
	private List<AdviceRepairIntro> data;
	/**
	 * Non-static inner class. Each instance carries a hidden reference to an enclosing
	 * AdviceRepairIntrosBean, so new AdviceRepairIntro() needs an outer instance to be written.
	 */
	public class AdviceRepairIntro {
		private String id;
		private String pdid; //项目id
		private String piname;//项目名称
		private String objectid;
		private StatusEnumBean status;
		private String creater;
		private String createtime;
		private String updatetime;
		private String updater;
		private String remark;
		private String orgid;
		private String topid;
		/**
		 * serviceOrderStatus and servicetype use TypeEnumBean, while status above uses
		 * StatusEnumBean. The two types are not interchangeable in the setters.
		 */
		private TypeEnumBean serviceOrderStatus;
		private String content;
		private TypeEnumBean servicetype;
		private List<PropertyImageBean> image;
		private String orgName;
		private String buiName;
		private String uniName;
		private String roomName;
		private OrderPay pay;
		/**
		 * lastTaskId and praised are primitive ints, so a value that is never set reads as 0
		 * rather than null.
		 */
		private int lastTaskId;
		private int praised;

		/**
		 * @return the id
		 */
		public String getId() {
			return id;
		}
		/**
		 * @param id the id to set
		 */
		public void setId(String id) {
			this.id = id;
		}
		/**
		 * @return the pdid
		 */
		public String getPdid() {
			return pdid;
		}
		/**
		 * @param pdid the pdid to set
		 */
		public void setPdid(String pdid) {
			this.pdid = pdid;
		}
		/**
		 * @return the piname
		 */
		public String getPiname() {
			return piname;
		}
		/**
		 * @param piname the piname to set
		 */
		public void setPiname(String piname) {
			this.piname = piname;
		}
		/**
		 * @return the objectid
		 */
		public String getObjectid() {
			return objectid;
		}
		/**
		 * @param objectid the objectid to set
		 */
		public void setObjectid(String objectid) {
			this.objectid = objectid;
		}
		/**
		 * @return the status
		 */
		public StatusEnumBean getStatus() {
			return status;
		}
		/**
		 * @param status the status to set
		 */
		public void setStatus(StatusEnumBean status) {
			this.status = status;
		}
		/**
		 * @return the creater
		 */
		public String getCreater() {
			return creater;
		}
		/**
		 * @param creater the creater to set
		 */
		public void setCreater(String creater) {
			this.creater = creater;
		}
		/**
		 * @return the createtime
		 */
		public String getCreatetime() {
			return createtime;
		}
		/**
		 * @param createtime the createtime to set
		 */
		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}
		/**
		 * @return the updatetime
		 */
		public String getUpdatetime() {
			return updatetime;
		}
		/**
		 * @param updatetime the updatetime to set
		 */
		public void setUpdatetime(String updatetime) {
			this.updatetime = updatetime;
		}
		/**
		 * @return the updater
		 */
		public String getUpdater() {
			return updater;
		}
		/**
		 * @param updater the updater to set
		 */
		public void setUpdater(String updater) {
			this.updater = updater;
		}
		/**
		 * @return the remark
		 */
		public String getRemark() {
			return remark;
		}
		/**
		 * @param remark the remark to set
		 */
		public void setRemark(String remark) {
			this.remark = remark;
		}
		/**
		 * @return the orgid
		 */
		public String getOrgid() {
			return orgid;
		}
		/**
		 * @param orgid the orgid to set
		 */
		public void setOrgid(String orgid) {
			this.orgid = orgid;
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
		 * @return the serviceOrderStatus
		 */
		public TypeEnumBean getServiceOrderStatus() {
			return serviceOrderStatus;
		}
		/**
		 * @param serviceOrderStatus the serviceOrderStatus to set
		 */
		public void setServiceOrderStatus(TypeEnumBean serviceOrderStatus) {
			this.serviceOrderStatus = serviceOrderStatus;
		}
		/**
		 * @return the content
		 */
		public String getContent() {
			return content;
		}
		/**
		 * @param content the content to set
		 */
		public void setContent(String content) {
			this.content = content;
		}
		/**
		 * @return the servicetype
		 */
		public TypeEnumBean getServicetype() {
			return servicetype;
		}
		/**
		 * @param servicetype the servicetype to set
		 */
		public void setServicetype(TypeEnumBean servicetype) {
			this.servicetype = servicetype;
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
		 * @return the orgName
		 */
		public String getOrgName() {
			return orgName;
		}
		/**
		 * @param orgName the orgName to set
		 */
		public void setOrgName(String orgName) {
			this.orgName = orgName;
		}
		/**
		 * @return the buiName
		 */
		public String getBuiName() {
			return buiName;
		}
		/**
		 * @param buiName the buiName to set
		 */
		public void setBuiName(String buiName) {
			this.buiName = buiName;
		}
		/**
		 * @return the uniName
		 */
		public String getUniName() {
			return uniName;
		}
		/**
		 * @param uniName the uniName to set
		 */
		public void setUniName(String uniName) {
			this.uniName = uniName;
		}
		/**
		 * @return the roomName
		 */
		public String getRoomName() {
			return roomName;
		}
		/**
		 * @param roomName the roomName to set
		 */
		public void setRoomName(String roomName) {
			this.roomName = roomName;
		}
		/**
		 * @return the pay
		 */
		public OrderPay getPay() {
			return pay;
		}
		/**
		 * @param pay the pay to set
		 */
		public void setPay(OrderPay pay) {
			this.pay = pay;
		}

		/**
		 * 最后一条操作记录的状态ID
		 */
		public int getLastTaskId() {
			return lastTaskId;
		}

		public void setLastTaskId(int lastTaskId) {
			this.lastTaskId = lastTaskId;
		}

		public int getPraised() {
			return praised;
		}

		public void setPraised(int praised) {
			this.praised = praised;
		}
	}
}
