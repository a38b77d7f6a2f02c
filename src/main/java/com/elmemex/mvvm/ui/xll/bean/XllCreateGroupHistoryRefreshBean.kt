/*
 * Pairs a loaded list of history entries with a flag for more pages.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllCreateGroupHistoryRefreshBean(
    val more: Boolean,
    val data: List<XllCreateGroupHistoryBean.Content>
)
