/*
 * Pairs a nullable survey list with a separate total count.
 */
package com.elmemex.mvvm.entity

data class HomeSurveyEntityContent(
    val content: List<HomeSurveyEntity>?,
    /**
     * 总数
     */
    val total: Int)
