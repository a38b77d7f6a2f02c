/*
 * Wraps a list of full notice records as the payload of a PropertyBaseBean response. Each record
 * holds its text, author, creation time, top and push flags, view count, unit and parent ids, and
 * an image list. The records live in a non-static inner class, so every record is tied to an
 * enclosing bean instance.
 */
package com.sytenia.neighborhood.model.notic;

import com.sytenia.neighborhood.model.TypeEnumBean;
import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;

import java.io.Serializable;
import java.util.List;

public class PropertyNoticDetailBean extends PropertyBaseBean {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until set, which is a different case from an empty list that callers must check for.
	 */
	private List<PropertyNoticDetail> data;

	public List<PropertyNoticDetail> getData() {
		return data;
	}

	public void setData(List<PropertyNoticDetail> data) {
		this.data = data;
	}

	/**
	 * Because the class is non-static, a record built in code needs an outer bean, as in bean.new
	 * PropertyNoticDetail().
	 */
	public class PropertyNoticDetail implements Serializable {

		private static final long serialVersionUID = 1L;
		private String id;// 记录ID
		private String title;// 标题名称
		private String content;// 标题内容
		private String createby;// 标题创建人
		private String createtime;// 标题创建时间
		/**
		 * Both flags are TypeEnumBean objects rather than booleans, so either may be null when it
		 * is not supplied.
		 */
		private TypeEnumBean istop;// 是否置顶
		private TypeEnumBean ispush;// 是否推送
		/**
		 * The view count is kept as text, so any numeric use requires parsing it first.
		 */
		private String viewcount;// 浏览人数
		private String orgid;// 单位ID
		private String topid;// 父级ID
		/**
		 * The image list is null until set, and callers must check for that separately from an
		 * empty list.
		 */
		private List<PropertyImageBean> fileList;// 图片列表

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

		public List<PropertyImageBean> getFileList() {
			return fileList;
		}

		public void setFileList(List<PropertyImageBean> fileList) {
			this.fileList = fileList;
		}
	}
}
