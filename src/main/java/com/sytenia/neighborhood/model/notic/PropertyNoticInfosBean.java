/*
 * Wraps a list of notice records for listing as the payload of a PropertyBaseBean response. Each
 * record carries the notice fields plus a photo flag and a read marker. Unlike the detail record,
 * it holds no image list, only the hasphoto flag. The record type is a non-static inner class, so
 * building one in code needs an enclosing bean instance.
 */
package com.sytenia.neighborhood.model.notic;

import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;

import java.io.Serializable;
import java.util.List;

public class PropertyNoticInfosBean extends PropertyBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until set, which is distinct from an empty list.
	 */
	private List<PropertyNoticInfo> data;

	public List<PropertyNoticInfo> getData() {
		return data;
	}

	public void setData(List<PropertyNoticInfo> data) {
		this.data = data;
	}

	/**
	 * 园区公告的基本信息
	 */
	public class PropertyNoticInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id;
		private String title;
		/**
		 * When a record is built through its constructor, content starts empty rather than null.
		 * getContent can then be used without a null check unless setContent later passes null.
		 */
		private String content = "";
		private String createby;
		private String createtime;
		private TypeEnumBean istop;
		private TypeEnumBean ispush;
		private String viewcount;
		private String orgid;
		private String topid;
		/**
		 * Primitive fields default to false and 0, so an unset record reads as having no photo and
		 * as unread.
		 */
		private boolean hasphoto;
		private int isread;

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

		public String getCreateby() {
			return createby;
		}

		public void setCreateby(String createby) {
			this.createby = createby;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public TypeEnumBean getIstop() {
			return istop;
		}

		public void setIstop(TypeEnumBean istop) {
			this.istop = istop;
		}

		public TypeEnumBean getIspush() {
			return ispush;
		}

		public void setIspush(TypeEnumBean ispush) {
			this.ispush = ispush;
		}

		public String getViewcount() {
			return viewcount;
		}

		public void setViewcount(String viewcount) {
			this.viewcount = viewcount;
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

		public boolean isHasphoto() {
			return hasphoto;
		}

		public void setHasphoto(boolean hasphoto) {
			this.hasphoto = hasphoto;
		}

		/**
		 * 公告已读（1）或未读（0）
		 */
		public int getIsread() {
			return isread;
		}

		public void setIsread(int isread) {
			this.isread = isread;
		}

	}
}
