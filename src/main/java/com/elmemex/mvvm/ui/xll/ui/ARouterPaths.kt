package com.elmemex.mvvm.ui.xll.ui

import com.elmemex.mvvm.ui.ARouterPagePath

/** Route paths declared by the neighbourhood screens. */
object ARouterPaths {
    const val XllGroupMemberActivity = ARouterPagePath.XLL_ACTIVITY_GROUP_MEMBER
}
