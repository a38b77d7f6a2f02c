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
		private String status;
		private String sum;
		private String title;
		private String id;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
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
