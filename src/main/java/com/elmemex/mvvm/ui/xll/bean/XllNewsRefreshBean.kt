/*
 * Holds one page of news content and a flag for further pages.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllNewsRefreshBean(
    val more: Boolean,
    val data: List<XllNewsBean.Content>
)
