/*
 * Wraps a list of AdviceFeedbackInfo entries in the data field of a PropertyBaseBean subclass.
 * Each entry holds an id, its text, a type name, a creation time as java.util.Date and a list of
 * attached images.
 */
package com.sytenia.neighborhood.model.neighbor;

import com.sytenia.neighborhood.model.property.PropertyBaseBean;
import com.sytenia.neighborhood.model.property.PropertyImageBean;
import java.util.Date;
import java.util.List;

/**
 * The resident's own feedback.
 */
public class AdviceFeedbackInfosBean extends PropertyBaseBean {

	private List<AdviceFeedbackInfo> data;

	public List<AdviceFeedbackInfo> getData() {
		return data;
	}

	public void setData(List<AdviceFeedbackInfo> data) {
		this.data = data;
	}

	public static class AdviceFeedbackInfo implements java.io.Serializable {
		private String id;
		private String content;
		private String typeName;
		/**
		 * A mutable Date; the getter returns the same object, so changing it through the getter
		 * changes the entry.
		 */
		private Date createtime;
		/**
		 * Attached images as PropertyImageBean entries; null until set.
		 */
		private List<PropertyImageBean> imgFile;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getTypeName() {
			return typeName;
		}

		public void setTypeName(String typeName) {
			this.typeName = typeName;
		}

		public Date getCreatetime() {
			return createtime;
		}

		public void setCreatetime(Date createtime) {
			this.createtime = createtime;
		}

		public List<PropertyImageBean> getImgFile() {
			return imgFile;
		}

		public void setImgFile(List<PropertyImageBean> imgFile) {
			this.imgFile = imgFile;
		}
	}
}
