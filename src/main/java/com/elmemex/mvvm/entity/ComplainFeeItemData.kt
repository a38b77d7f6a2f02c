package com.elmemex.mvvm.entity

/**
 * Total is held as its own value; nothing here derives it from Quantity and UnitPrice.
 */
data class ComplainFeeItemData(
    // FeeName : 费用名称 로열티
    val FeeName : String,
    // Id : bd141719-10e6-4e22-aca7-35f3fd8b029d
    val Id : String,
    // IncidentID : 60338d7d-9607-4856-8a68-2baa49a7ce42
    val IncidentID : String,
    // Quantity : 수량
    val Quantity : Float,
    // Sort : 排序
    val Sort : Int,
    // Total : 总额
    val Total : Float,
    // Unit : 단위
    val Unit : String,
    // UnitPrice : 단가
    val UnitPrice : Float
)
