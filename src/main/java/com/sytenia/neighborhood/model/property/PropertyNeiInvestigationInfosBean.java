/*
 * Wraps full questionnaire records in the PropertyBaseBean head. Each PropertyNeiInvestigationInfo
 * holds the questionnaire text, a StatusEnumBean status, two flags and its questions as
 * PropertyNeiInvestigationQuestion entries, which in turn hold their answer items.
 */
package com.sytenia.neighborhood.model.property;

import java.util.List;

public class PropertyNeiInvestigationInfosBean extends PropertyBaseBean {

	private List<PropertyNeiInvestigationInfo> data;

	public List<PropertyNeiInvestigationInfo> getData() {
		return data;
	}

	public void setData(List<PropertyNeiInvestigationInfo> data) {
		this.data = data;
	}

	public static class PropertyNeiInvestigationInfo implements java.io.Serializable {
		/**
		 * Both flags read false until set; their accessors are named isIsshowresult and isIsvote
		 * because the fields already start with "is".
		 */
		private boolean isshowresult;
		private List<PropertyNeiInvestigationQuestion> neiQuestionList;
		/**
		 * sum and enddate are text and are not parsed here.
		 */
		private String sum;
		private String enddate;
		private String title;
		private String description;
		private com.sytenia.neighborhood.model.StatusEnumBean status;
		private boolean isvote;

		public boolean isIsshowresult() {
			return isshowresult;
		}

		public void setIsshowresult(boolean isshowresult) {
			this.isshowresult = isshowresult;
		}

		/**
		 * Returns the stored list itself, so edits such as ticking an answer item change this
		 * object's questions too.
		 */
		public List<PropertyNeiInvestigationQuestion> getNeiQuestionList() {
			return neiQuestionList;
		}

		public void setNeiQuestionList(List<PropertyNeiInvestigationQuestion> neiQuestionList) {
			this.neiQuestionList = neiQuestionList;
		}

		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public String getEnddate() {
			return enddate;
		}

		public void setEnddate(String enddate) {
			this.enddate = enddate;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getDescription() {
			return description;
		}

		public void setDescription(String description) {
			this.description = description;
		}

		public com.sytenia.neighborhood.model.StatusEnumBean getStatus() {
			return status;
		}

		public void setStatus(com.sytenia.neighborhood.model.StatusEnumBean status) {
			this.status = status;
		}

		public boolean isIsvote() {
			return isvote;
		}

		public void setIsvote(boolean isvote) {
			this.isvote = isvote;
		}
	}
}
