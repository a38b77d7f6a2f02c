package com.elmemex.mvvm.entity

/**
 * 投诉流程
 **/
data class ComplainFlowData(
    // ExecutorContent : 尊敬的客户，您投诉的问题已经处理。
    val ExecutorContent : String,
    // ExecutorName : 测试(专业用语转人工用)
    val ExecutorName : String,
    // HappenDate : 2022/04/21 12:11:34
    val HappenDate : String,
    // ID : 291
    val ID : Int,
    // StateName : 待处理
    val StateName : String
)
