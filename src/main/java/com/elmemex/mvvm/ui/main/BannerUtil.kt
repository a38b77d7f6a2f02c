/*
 * Routes a tap on a property advertisement banner to its destination. Type "8" opens a mini
 * program, URIs with the app scheme prefix open in-app pages, and other links open a web view.
 * Once navigation has been attempted on the last two paths, a banner_click event is recorded with
 * the banner name, a timestamp and the current community.
 */
package com.elmemex.mvvm.ui.main

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.RouteHelper
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.ARouterPagePath

object BannerUtil {

    /**
     * An ad without a type is ignored; this path, the mini-program path and the empty-URI path all
     * return before the click is tracked.
     */
    fun onBannerClick(context: Activity, ad: PropertyADBean) {
        if (ad.type == null) return
        // Type "8" with non-empty content is a mini-program jump: content and url go to
        // StaticMethod.toMiniProgram, and the title is read as the app id.
        if (("8" == ad.type.`val`) && !TextUtils.isEmpty(ad.content)) {
            var appId = 0
            try {
                // A missing or non-numeric title such as "abc" throws here, is caught, and leaves
                // appId at 0 so the jump still happens.
                appId = ad.title.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            StaticMethod.toMiniProgram(context, ad.content, ad.url, appId)
            return
        }
        // Only type "1" takes its target from content; every other type uses url.
        val uri =
            if (TextUtils.equals("1", ad.type.`val`)) ad.content else ad.url
        // Name shown in the web page and sent with the tracking event: title first, then name,
        // then an empty string.
        val name: String =
            if (!TextUtils.isEmpty(ad.title)) {
                ad.title
            } else if (!TextUtils.isEmpty(ad.name)) {
                ad.name
            } else {
                ""
            }
        if (TextUtils.isEmpty(uri)) {
            return
        }
        // Links with the app scheme stay in the app: /parking and /propertybill map to fixed
        // router paths, and any other path goes to RouteHelper with its parsed query parameters.
        if (uri.startsWith("chngalaxyzlyj")) {
            val parse = Uri.parse(uri)
            if (TextUtils.equals(parse.path, "/parking")) {
                ARouterPagePath.navToPage("/wuye/tingchejiaofei")
            } else if (TextUtils.equals(parse.path, "/propertybill")) {
                ARouterPagePath.navToPage("/wuye/jiaoFei")
            } else {
                RouteHelper.openAppPage(context, RouteHelper.getPath(parse), RouteHelper.getParams(parse) as HashMap<String, Any>)
            }
        } else {
            // Web links need at least one file entry, whose first url goes to WebViewActivity;
            // without one a toast is shown, yet the click is still tracked.
            if (!ad.fileList.isNullOrEmpty()) {
                WebViewActivity.start(context, uri, ad.fileList[0].url, ad.type.`val`, name, true)
            } else {
                ToastUtil.showShortToast(context, "图片为空")
            }
        }
        //埋点
        UBC.trackUserEvent(context, "banner_click", "banner_title", name, "trigger_time", DateUtil.getTimestamp(),
            "communityId", NeighborApplication.getInstance().orgid, "communityName",
            NeighborApplication.getInstance().user_2.userCmtyInfo.communityName)
    }

}
