package com.elmemex.mvvm.entity

/**
 * State fields are plain Int codes, not enums. answerState and read use 0/1 and surveyState uses 1
 * to 4, so any other value matches no listed case.
 */
data class HomeSurveyEntity(
    /**
     * 0未答 1已答
     */
    val answerState: Int,
    /**
     * 答案信息
     */
    val answerStateInfo: String,
    /**
     * 回答详情链接
     */
    val detailUrl: String,
    /**
     * 结束时间
     */
    val endTime: String,
    /**
     * 发布时间
     */
    val publishTime: String,
    /**
     * 问卷名称
     */
    val questionaireName: String,
    /**
     * 阅读状态 0未读 1已读
     */
    val read: Int,
    /**
     * 房间ID
     */
    val roomId: Int,
    /**
     * 房间信息
     */
    val roomInfo: String,
    /**
     * 开始时间
     */
    val startTime: String,
    /**
     * 问卷（调查）Id
     */
    val surveyId: Int,
    /**
     * 问卷图片id
     */
    val surveyImageId: Int,
    /**
     * 问卷图片地址
     */
    val surveyImageUrl: String,
    /**
     * 问卷名称
     */
    val surveyName: String,
    /**
     * 回复数量
     */
    val surveyResponseNum: Int,
    /**
     * 形式 1推送问卷 2入住问卷 3离店问卷 4其它
     */
    val surveyState: Int,
    /**
     * 形式名称
     */
    val surveyStateName: String,
)
