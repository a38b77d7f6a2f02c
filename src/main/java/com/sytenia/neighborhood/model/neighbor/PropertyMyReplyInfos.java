/*
 * Wraps a list of reply records in the shared answer head inherited from PropertyBaseBean, so
 * result, message and errorcode come with the data. Each PropertyMyReply carries its author, text
 * and time as strings, plus pictures in two forms: plain strings in photoList and
 * PropertyImageBean entries in fileInfoList.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.util.List;

/**
 * Replies the resident wrote or received.
 */
public class PropertyMyReplyInfos extends PropertyBaseBean {

	/**
	 * Stays null when never set, so iterating it without a check throws NullPointerException.
	 */
	private List<PropertyMyReply> data;

	public List<PropertyMyReply> getData() {
		return data;
	}

	public void setData(List<PropertyMyReply> data) {
		this.data = data;
	}

	public static class PropertyMyReply implements java.io.Serializable {
		private String id;
		private String neiid;
		private String nickname;
		private String headimgurl;
		private String content;
		/**
		 * createtime is kept as text and never parsed here.
		 */
		private String createtime;
		private String neiContent;
		/**
		 * photoList and fileInfoList are set independently; nothing here keeps them in step.
		 */
		private List<String> photoList;
		private List<PropertyImageBean> fileInfoList;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getNeiid() {
			return neiid;
		}

		public void setNeiid(String neiid) {
			this.neiid = neiid;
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

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getNeiContent() {
			return neiContent;
		}

		public void setNeiContent(String neiContent) {
			this.neiContent = neiContent;
		}

		public List<String> getPhotoList() {
			return photoList;
		}

		public void setPhotoList(List<String> photoList) {
			this.photoList = photoList;
		}

		public List<PropertyImageBean> getFileInfoList() {
			return fileInfoList;
		}

		public void setFileInfoList(List<PropertyImageBean> fileInfoList) {
			this.fileInfoList = fileInfoList;
		}
	}
}
