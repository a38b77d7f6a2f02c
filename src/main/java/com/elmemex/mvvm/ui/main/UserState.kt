package com.elmemex.mvvm.ui.main

/**
 * 用户 状态
 */

object UserState {
    /** 未登录 **/
    const val STATE_UN_LOGIN = "未登录"

    /** 未认证 **/
    const val STATE_UN_CERTIFICATION = "未认证"
}
