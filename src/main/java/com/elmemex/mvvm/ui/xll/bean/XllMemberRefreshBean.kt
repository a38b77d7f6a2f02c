/*
 * Bundles a list of group member contents with a boolean more flag.
 */
package com.elmemex.mvvm.ui.xll.bean

data class XllMemberRefreshBean(
   val more:Boolean,val data:List<XllGroupMemberBean.Content>
)
