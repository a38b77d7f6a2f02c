/*
 * Immutable value holder for one service item: its text, entrust id, author avatar URL and
 * nickname, creation time, like count and attached images.
 */
package com.elmemex.mvvm.entity

data class HomeServiceItemItem(
    /**
     * 内容
     */
    val content: String,
    /**
     * 委托id
     */
    val entrustId: Int,
    /**
     * 头像图片url
     */
    val headimgurl: String,
    /**
     * 创建时间
     */
    val createtime: String,
    /**
     * 昵称
     */
    val nickname: String,
    /**
     * 点赞数
     */
    val praisecount: Int,
    /**
     * 图片
     */
    val themeFile: List<ThemeFile>,

    )
