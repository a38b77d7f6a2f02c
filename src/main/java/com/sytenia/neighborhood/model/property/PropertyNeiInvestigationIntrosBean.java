/*
 * Wraps short questionnaire entries in the PropertyBaseBean head; each
 * PropertyNeiInvestigationIntro has only an id, title, sum and StatusEnumBean status, fewer fields
 * than the full record in PropertyNeiInvestigationInfosBean.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyNeiInvestigationIntrosBean extends PropertyBaseBean {

	private List<PropertyNeiInvestigationIntro> data;

	public List<PropertyNeiInvestigationIntro> getData() {
		return data;
	}

	public void setData(List<PropertyNeiInvestigationIntro> data) {
		this.data = data;
	}

	public static class PropertyNeiInvestigationIntro implements java.io.Serializable {
		private com.sytenia.neighborhood.model.StatusEnumBean status;
		private String sum;
		private String title;
		/**
		 * id is a String that nothing here checks, so it reads null until setId runs.
		 */
		private String id;

		public com.sytenia.neighborhood.model.StatusEnumBean getStatus() {
			return status;
		}

		public void setStatus(com.sytenia.neighborhood.model.StatusEnumBean status) {
			this.status = status;
		}

		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
