/*
 * Puts a list of comments under data, beneath the common PropertyBaseBean answer head. Each nested
 * OrgOrUserComment carries one comment's text, creation time, author nickname and head image, an
 * anonymity flag and an id.
 */
package com.sytenia.neighborhood.model.propertyPraise;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import java.util.List;

public class OrgOrUserCommentListBean extends PropertyBaseBean {

	/**
	 * Stays null until setData runs, so readers must handle null as well as an empty list.
	 */
	private List<OrgOrUserComment> data;

	public List<OrgOrUserComment> getData() {
		return data;
	}

	public void setData(List<OrgOrUserComment> data) {
		this.data = data;
	}

	/**
	 * Implements Serializable without a serialVersionUID, so Java derives one from the class
	 * shape, and any change to its fields changes that id.
	 */
	public static class OrgOrUserComment implements java.io.Serializable {
		private String comment;
		private String createtime;
		private String nickname;
		private String headimgurl;
		/**
		 * A plain flag defaulting to false; nickname and headimgurl are stored as received
		 * whatever its value.
		 */
		private boolean anonymity;
		private String id;

		public String getComment() {
			return comment;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getNickname() {
			return nickname;
		}

		public void setNickname(String nickname) {
			this.nickname = nickname;
		}

		public String getHeadimgurl() {
			return headimgurl;
		}

		public void setHeadimgurl(String headimgurl) {
			this.headimgurl = headimgurl;
		}

		public boolean isAnonymity() {
			return anonymity;
		}

		public void setAnonymity(boolean anonymity) {
			this.anonymity = anonymity;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
