/*
 * Gates entry into a live item in a fixed order: the user must be logged in, must have accepted
 * the live terms, and only then is routed by type. Failing either check sends the user to login or
 * to the terms page instead.
 */
package com.elmemex.mvvm.ui.kankan

import android.app.Activity
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.common.StaticMethod
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.ui.ARouterPagePath
import com.kunminx.architecture.utils.SPUtils

/**
 * 看看直播，跳转
 */
object KanKanLiveEnter {

    fun enterLive(activity: Activity, type: Int?, url: String) {

        if (!NeighborApplication.getInstance().isLogin()) {
            "请先登录~".shortToast()
            ARouterPagePath.navToPage("/user/code_login")
            return
        }

        // The key holds the user id, so each user accepts separately; KanKanLiveKnowActivity
        // stores true under this key in galaxy_sp.
        val id = "agree_live_staff_userid_${NeighborApplication.getInstance().userId_2}"
        var bool =
            SPUtils.getInstance("galaxy_sp").getBoolean(id)
        if (!bool) {
            KanKanLiveKnowActivity.start(activity, id)
            return
        }

        // Any type other than 1 or 2, including null, does nothing.
        when (type) {
            //小程序
            1 -> {
                StaticMethod.toMiniProgram(activity, "<MINI_PROGRAM_ID>", url, 0)
            }
            //H5
            2 -> {
                ARouterPagePath.navToPage("/h5/webpage", Pair("url", url))
            }
            //当type=1,如果交互跳转类型为字符串，则应按照小程序id的方式跳转，当type=2，交互跳转类型应为url地址并跳转。
        }
    }
}
