/*
 * Holds one questionnaire entry for a list: its ids, answer and read state, status code and name,
 * titles, creator name, cover image and detail URLs, room data, and a list of participants. Every
 * field is a plain value behind a getter and setter, with no checks or conversions between related
 * fields. The nested UserAnswer type holds one participant's user id and head image URL. Both the
 * outer class and UserAnswer implement Serializable.
 */
package com.sytenia.neighborhood.myservice.bean;

import java.io.Serializable;
import java.util.List;

public class QuesListBean implements Serializable {

	/**
	 * 问卷管理列表bean类
	 * 
	 */

	private int appUserId;// (integer, optional): APP用户ID 服务方用户ID
	/**
	 * An int field defaults to 0, so an entry whose answerState was never set reads as 0, the
	 * "answered" code, not -1.
	 */
	private int answerState;// (integer, optional): -1未答 0答过 ,
	/**
	 * Because of the int default, an unset value reads as 0, which this code table treats as
	 * already read.
	 */
	private int read;// (integer, optional): 0 –已读 1–未读
	private int roomId;// (integer, optional): 房间id 真是房间号 ,
	private int surveyId;// (integer, optional): 问卷id 问卷id ,
	private int surveyImageId;// (integer, optional): 问卷封面图片id 问卷封面图片id ,
	private int surveyResponseNum;// (integer, optional): 问卷回复条数 问卷回复条数 ,
	/**
	 * An unset surveyState also reads as 0, the add/edit state, so only an explicit set marks an
	 * entry as published or archived.
	 */
	private int surveyState;// (integer, optional): 问卷状态 0增加编辑 1发布 2归档 ,

	private String answerStateInfo;// (string, optional): -1未答–目前界面显示暂无回答、没有显示其他的可能性 0答过
									// –目前显示已回答 ,
	private String endTime;// (string, optional): 问卷结束时间, 不能返回空 ,
	private String surveyName;// (string, optional): 问卷名称, 长度控制在1至30之间 ,
	/**
	 * Kept separately from surveyName; nothing in this class copies one into the other, so each
	 * must be set on its own.
	 */
	private String questionaireName;

	private String username;// (string, optional): 问卷创建者昵称, 长度控制在1至30之间 ,
	private String detailUrl;// (string, optional): 问卷网页版详情URL, 问卷网页版详情URL ,
	private String surveyImageUrl;// (string, optional): 问卷封面图片地址, 问卷封面图片地址 ,
	private String surveyStateName;// (string, optional): 问卷状态名称, 问卷状态描述 ,
	/**
	 * Text room data stored alongside the numeric roomId; the class never derives one from the
	 * other.
	 */
	private String roomInfo;

	/**
	 * Stays null until setUserAnswer is called; by the comment on UserAnswer, it can be absent
	 * when every person in scope took part.
	 */
	private List<UserAnswer> userAnswer;

	/**
	 * Returns the stored list reference itself, so changes made by the caller show up in this
	 * bean.
	 */
	public List<UserAnswer> getUserAnswer() {
		return userAnswer;
	}

	public void setUserAnswer(List<UserAnswer> userAnswer) {
		this.userAnswer = userAnswer;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getAnswerState() {
		return answerState;
	}

	public void setAnswerState(int answerState) {
		this.answerState = answerState;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public int getSurveyImageId() {
		return surveyImageId;
	}

	public void setSurveyImageId(int surveyImageId) {
		this.surveyImageId = surveyImageId;
	}

	public String getSurveyImageUrl() {
		return surveyImageUrl;
	}

	public void setSurveyImageUrl(String surveyImageUrl) {
		this.surveyImageUrl = surveyImageUrl;
	}

	public int getSurveyId() {
		return surveyId;
	}

	public void setSurveyId(int surveyId) {
		this.surveyId = surveyId;
	}

	public String getSurveyName() {
		return surveyName;
	}

	public void setSurveyName(String surveyName) {
		this.surveyName = surveyName;
	}

	public String getQuestionaireName() {
		return questionaireName;
	}

	public void setQuestionaireName(String questionaireName) {
		this.questionaireName = questionaireName;
	}

	public int getSurveyResponseNum() {
		return surveyResponseNum;
	}

	public void setSurveyResponseNum(int surveyResponseNum) {
		this.surveyResponseNum = surveyResponseNum;
	}

	public int getAppUserId() {
		return appUserId;
	}

	public void setAppUserId(int appUserId) {
		this.appUserId = appUserId;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public int getSurveyState() {
		return surveyState;
	}

	public void setSurveyState(int surveyState) {
		this.surveyState = surveyState;
	}

	public String getSurveyStateName() {
		return surveyStateName;
	}

	public void setSurveyStateName(String surveyStateName) {
		this.surveyStateName = surveyStateName;
	}

	public String getAnswerStateInfo() {
		return answerStateInfo;
	}

	public void setAnswerStateInfo(String answerStateInfo) {
		this.answerStateInfo = answerStateInfo;
	}

	public int getRead() {
		return read;
	}

	public void setRead(int read) {
		this.read = read;
	}

	public int getRoomId() {
		return roomId;
	}

	public void setRoomId(int roomId) {
		this.roomId = roomId;
	}

	public String getRoomInfo() {
		return roomInfo;
	}

	public void setRoomInfo(String roomInfo) {
		this.roomInfo = roomInfo;
	}

	/**
	 * Static nested, so a participant can be created without an outer QuesListBean instance.
	 */
	public static class UserAnswer implements Serializable {// (object, optional):
									// userAnswer问卷参与人列表(仅当参与人员不等于调查范围全员时给出该项): ,
		private int appUserId;
		private String headUrl;

		public int getAppUserId() {
			return appUserId;
		}

		public void setAppUserId(int appUserId) {
			this.appUserId = appUserId;
		}

		public String getHeadUrl() {
			return headUrl;
		}

		public void setHeadUrl(String headUrl) {
			this.headUrl = headUrl;
		}

	}
}
