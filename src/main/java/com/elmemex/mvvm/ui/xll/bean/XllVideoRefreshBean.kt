/*
 * Pairs a non-null list of video entries with a non-null boolean more flag.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllVideoRefreshBean(val more: Boolean, val data: List<XllVideoBean.Content>)
