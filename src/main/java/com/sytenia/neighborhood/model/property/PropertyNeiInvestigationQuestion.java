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
	private String answerContent;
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
	}
}
