/*
 * Holds a community user's avatar, name and a count that starts at 1.
 */
package com.elmemex.mvvm.ui.community.bean

/**
 * 社区用户（头像、名称）数据类
 */
data class CommunityUserBean (
    val icon:String?,
    val name:String
){
    var count=1
}
