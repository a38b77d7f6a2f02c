/*
 * Holds one question with its answer items as a serializable bean. The question has text, a
 * TypeEnumBean type and answerContent text; each PropertyNeInvestigationQuestionItem in
 * neoQuestionitemList carries an option's text, counts, pictures and a checked flag.
 */
package com.sytenia.neighborhood.model.property;

import com.sytenia.neighborhood.model.TypeEnumBean;
import java.io.Serializable;
import java.util.List;

/**
 * A question of a questionnaire.
 */
public class PropertyNeiInvestigationQuestion implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String content;
	private TypeEnumBean type;
	/**
	 * answerContent is independent of the items' checked flags; nothing here fills one from the
	 * other.
	 */
	private String answerContent;
	/**
	 * Null until set, so iterating the options needs a null check.
	 */
	private List<PropertyNeInvestigationQuestionItem> neoQuestionitemList;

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

	public TypeEnumBean getType() {
		return type;
	}

	public void setType(TypeEnumBean type) {
		this.type = type;
	}

	public String getAnswerContent() {
		return answerContent;
	}

	public void setAnswerContent(String answerContent) {
		this.answerContent = answerContent;
	}

	public List<PropertyNeInvestigationQuestionItem> getNeoQuestionitemList() {
		return neoQuestionitemList;
	}

	public void setNeoQuestionitemList(List<PropertyNeInvestigationQuestionItem> neoQuestionitemList) {
		this.neoQuestionitemList = neoQuestionitemList;
	}

	public static class PropertyNeInvestigationQuestionItem implements java.io.Serializable {
		/**
		 * percent and sum are text, not numbers; nothing here computes percent from sum or checks
		 * that it lies in any range.
		 */
		private String percent;
		private String sum;
		private java.util.List<PropertyImageBean> fileInfoList;
		/**
		 * hasphoto and fileInfoList are set separately, so hasphoto can be true while the list is
		 * null or empty.
		 */
		private boolean hasphoto;
		private String content;
		/**
		 * checked reads false until setChecked runs, and each item keeps its own flag.
		 */
		private boolean checked;
		private String id;

		public String getPercent() {
			return percent;
		}

		public void setPercent(String percent) {
			this.percent = percent;
		}

		public String getSum() {
			return sum;
		}

		public void setSum(String sum) {
			this.sum = sum;
		}

		public java.util.List<PropertyImageBean> getFileInfoList() {
			return fileInfoList;
		}

		public void setFileInfoList(java.util.List<PropertyImageBean> fileInfoList) {
			this.fileInfoList = fileInfoList;
		}

		public boolean isHasphoto() {
			return hasphoto;
		}

		public void setHasphoto(boolean hasphoto) {
			this.hasphoto = hasphoto;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public boolean isChecked() {
			return checked;
		}

		public void setChecked(boolean checked) {
			this.checked = checked;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}
	}
}
