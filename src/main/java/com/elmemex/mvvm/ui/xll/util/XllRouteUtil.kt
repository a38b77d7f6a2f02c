/*
 * Holds a lazily created shared instance and fixed route strings for the share, market, bbs,
 * group, activity and news sections.
 */
package com.elmemex.mvvm.ui.xll.util

class XllRouteUtil {
    companion object {
        val instance: XllRouteUtil by lazy { XllRouteUtil() }
        const val ROUTE_SHARE = "xll/share"
        const val ROUTE_MARKET = "xll/market"
        const val ROUTE_BBS = "xll/bbs"
        const val ROUTE_GROUP = "xll/group"
        const val ROUTE_ACTIVITY = "xll/activity"
        const val ROUTE_NEWS = "xll/news"


    }

}
