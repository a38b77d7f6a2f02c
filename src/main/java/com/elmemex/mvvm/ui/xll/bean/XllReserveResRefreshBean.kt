/*
 * Pairs XllReserveResList.Content entries with a Boolean flag named more.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllReserveResRefreshBean(
    val more: Boolean,
    val data: List<XllReserveResList.Content>
)
