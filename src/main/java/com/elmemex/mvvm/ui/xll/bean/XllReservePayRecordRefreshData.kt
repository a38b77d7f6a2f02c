/*
 * Pairs a refresh flag with a list of XllReserveBean.Content entries.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllReservePayRecordRefreshData(
    val refresh: Boolean,
    val list: List<XllReserveBean.Content>
)
