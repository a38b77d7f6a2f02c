/*
 * Wraps a single group member entry in its own non-null holder type.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllGroupMemberHeadBean(
    val data:XllGroupMemberBean.Content
)
