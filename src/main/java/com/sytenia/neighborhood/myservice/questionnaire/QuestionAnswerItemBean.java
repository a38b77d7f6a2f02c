/*
 * Holds one answer option of a questionnaire question: its id, whether the user selected it, and
 * any free text typed for it. QuestionnaireInfoActivity sends the ids of selected items as chosen
 * options and collects non-empty text per question as written answers.
 */
package com.sytenia.neighborhood.myservice.questionnaire;

public class QuestionAnswerItemBean {
    private String questionansweritemID;
    private boolean isSelect;
    private String answerContent;
    private boolean isEssay;

    public String getQuestionansweritemID() {
        return questionansweritemID;
    }

    public void setQuestionansweritemID(String questionansweritemID) {
        this.questionansweritemID = questionansweritemID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }

    public boolean isEssay() {
        return isEssay;
    }

    public void setEssay(boolean essay) {
        isEssay = essay;
    }
}
