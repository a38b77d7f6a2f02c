/*
 * Holds a list of VIP applications under content, each a ContentBean with the application's id,
 * times, review remark, applicant and organization. It implements only Serializable and does not
 * extend PropertyBaseBean, so it carries no shared answer head of its own.
 */
package com.sytenia.neighborhood.model.vip;

import com.sytenia.neighborhood.model.ValText;
import java.io.Serializable;
import java.util.List;

public class VipApplyListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setContent runs; the getter returns the stored list itself, not a copy.
	 */
	private List<ContentBean> content;

	public List<ContentBean> getContent() {
		return content;
	}

	public void setContent(List<ContentBean> content) {
		this.content = content;
	}

	/**
	 * Serializable without a serialVersionUID, so Java computes one from the class shape.
	 */
	public static class ContentBean implements java.io.Serializable {
		private String parkVipMonthId;
		/**
		 * reapply, status and type are ValText objects rather than plain strings, and each stays
		 * null until set.
		 */
		private ValText reapply;
		/**
		 * startTime, endTime and createTime stay strings; nothing here parses them, so comparing
		 * or ordering them needs parsing by the caller.
		 */
		private String startTime;
		/**
		 * Free text that stays null when never set.
		 */
		private String auditRemark;
		private String endTime;
		private ValText status;
		private String createTime;
		private ValText type;
		private String phone;
		private String nickname;
		private String orgName;

		public String getParkVipMonthId() {
			return parkVipMonthId;
		}

		public void setParkVipMonthId(String parkVipMonthId) {
			this.parkVipMonthId = parkVipMonthId;
		}

		public ValText getReapply() {
			return reapply;
		}

		public void setReapply(ValText reapply) {
			this.reapply = reapply;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getAuditRemark() {
			return auditRemark;
		}

		public void setAuditRemark(String auditRemark) {
			this.auditRemark = auditRemark;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public ValText getStatus() {
			return status;
		}

		public void setStatus(ValText status) {
			this.status = status;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public ValText getType() {
			return type;
		}

		public void setType(ValText type) {
			this.type = type;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getOrgName() {
			return orgName;
		}

		public void setOrgName(String orgName) {
			this.orgName = orgName;
		}
	}
}
