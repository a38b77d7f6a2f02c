/*
 * Holds the ARouter route strings and the navToPage overloads that turn a path and primitive
 * parameters into a Postcard and navigate. Each overload first passes the path through
 * fixRoutePath, so a bare group name or a path without a leading slash still becomes a two-segment
 * route. The vararg overload packs its pairs into a Gson JsonObject and delegates to the
 * JsonObject overload. Both JsonObject overloads copy only primitive members as Boolean, String or
 * Int extras. The overload taking a FragmentActivity sends the WUYE_XINGHE_ZUSHOU route to
 * StaticMethod.toMiniProgram instead of ARouter.
 */
package com.elmemex.mvvm.ui

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sytenia.neighborhood.common.StaticMethod
import com.google.gson.JsonObject

object ARouterPagePath {
    /**
     * Routes follow the /group/page shape, and ARouter takes the first segment as the group, so
     * both segments must be present.
     */
    const val WUYE_AUTH_FANGWU = "/wuye/auth_fangwu"

    //投诉报修
    const val WUYE_TOUSHUBAOXIU = "/wuye/touShuBaoXiu"
    //社区服务
    const val WUYE_SHEQUFUWU = "/wuye/shequfuwu"
    const val WUYE_JIAOFEI = "/wuye/jiaoFei"
    //泊车
    const val WUYE_TINGCHEJIAOFEI = "/wuye/tingchejiaofei"
    const val WUYE_HUANGYE = "/wuye/huangye"
    //访客邀请
    const val WUYE_FANGKEYAOQING = "/wuye/fangkeyaoqing"
    //问卷调查
    const val WUYE_WENJUAN = "/wuye/wenjuan"
    //菱加邮你tab
    const val WUYE_LINGJIAYOUNI = "/wuye/lingjiayouni"
    //物业公告
    const val WUYE_PROPERTY_ANNOUNCE = "/wuye/property_announce"
    //门禁管理
    const val WUYE_MENJINGUANLI = "/wuye/menjinguanli"
    //呼叫管家
    const val WUYE_HUJIAOGUANJIA = "/wuye/hujiaoguanjia"
    const val WUYE_OLDSHOP = "/shop/oldshop"
    //开开门
    const val OPEN_DOOR_MAIN_ACTIVITY = "/openDoor/main"
    const val OPEN_DOOR_FRAGMENT = "/openDoor/fragment"
    //投诉报修（旧）
    const val WUYE_OLDTOUSHUBAOXIU = "/wuye/oldTouShuBaoXiu"
    //跳转小程序
    const val WUYE_XINGHE_ZUSHOU = "/minPraogram/webpage"
    //用户
    const val USER_CODE_LOGIN = "/user/code_login"
    const val USER_RENLIANCAIJI = "/user/renliancaiji"
    const val USER_PWD_LOGIN = "/user/pwdlogin"
    const val USER_WODEFANGWU = "/user/wodefangwu"
    const val GOOD_HOUSE_MAP = "/goodhouse/map"
    const val GOOD_HOUSE_PERIPHERY = "/goodhouse/periphery"
    const val GOOD_HOUSE_FIND_HOUSE = "/goodhouse/findhouse"
    const val GOOD_HOUSE_MORTGAGE_CALCULATION = "/goodhouse/mortgagecalculation"
    const val GOOD_HOUSE_CHILD_FRAGMENT = "/goodhouse/childfragment"
    const val GOOD_HOUSE_PERIPHERY_FRAGMENT = "/goodhouse/peripheryfragment"

    const val BIND_HOUSE_CHOOSE_CITY = "/bindhouse/choosecity"
    //我的房屋
    const val MY_HOUSE_ACTIVITY_APPLICATION_RECORD = "/myhouse/applicationrecord"
    const val MY_HOUSE_ACTIVITY_OTHER_HOUSE = "/myhouse/otherhouse"
    //视频直播
    const val LIVE_MAIN = "/zhibo/zuokanyoukan"
    //web
    const val H5_PAGE = "/h5/webpage"
    //展示图片
    const val SHOW_IMAGE_FRG = "/showimage/frg"
    //免密修改
    const val SETTING_PWD_ACTIVITY_MAIN = "/settingpwd/activity/main"

    const val SETTING_PWD_ACTIVITY_CHANGE = "/settingpwd/activity/change"
    //      缴费 start
      const val  PAY_RECORD_MAIN_ACTIVITY = "/payrecord/activity"
      const val  PAY_RECORD_PROPERTY = "/payrecord/property"
      const val  PAY_RECORD_PROPERTY_HISTORY = "/payrecord/propertyhistory"
      const val  PAY_RECORD_DETAIL_PROPERTY = "/payrecord/detailproperty"
      const val  PAY_RECORD_DETAIL_PRE = "/payrecord/detailpre"
      const val  PAY_RECORD_CAR = "/payrecord/car"
      const val  PAY_RECORD_CAR_DETAIL = "/payrecord/cardetail"
      const val  PAY_RECORD_CONSOLIDATE_INVOICE = "/payrecord/consolidateinvoice"
      const val  PAY_RECORD_CAR_INVOICE_ORDER_LIST = "/payrecord/carinvoiceorderlist"
      const val  PAY_ROOM_PAY_RECORD = "/payrecord/room"
      const val  PAY_RECORD_CAR_INVOICE_DETAIL = "/payrecord/carinvoicedetail"
//      缴费 end


//收银台入口
     const val CHECKOUT_MAIN = "/checkout/main"

   //     精彩活动
    const val   MAIN_AD_ACTIVITY = "/activity/adactivity"

    const val MY_ACTIVITY_ACTIVITY = "/activity/myactivity"
    //    我的活动 frg
    const val   MY_ACTIVITY_FRAGMENT = "/activity/myactivtyfrg"

//    我的收藏
    const val  MY_COLLECTION_FRAGMENT = "/mycollection/fragment"
//    我的圈子
    const val MY_POST_FRAGMENT = "/mypost/fragment"
//  邻里话题
    const val  COMMUNITY_ABOUT_ME_FRAGMENT = "/community/aboutme"
    const val COMMUNITY_ABOUT_ME_ACTIVITY = "/community/aboutmeactivity"

    const val COMMUNITY_QUESTIONNAIRE_FRAGMENT = "/community/questionnairefragment"

    const val COMMUNITY_FORUM_FRAGMENT = "/community/forumfragment"

//    服务商搜索页

    const val SERVICE_SEARCH = "/galaxy/service/search"
//    服务商主页
    const val SERVICE_MAIN = "/galaxy/service/main"

//   小邻楼 小区
    const val XLL_FRG_MAIN = "/xll/frg/main"

    const val XLL_ACTIVITY_MAIN = "/xll/activity/main"

    const val XLL_ACTIVITY_SELECT_COMMUNITY  = "/xll/activity/selectcommunity"

    const val XLL_ACTIVITY_GROUP_DETAIL  = "/xll/activity/groupdetail"
    const val XLL_ACTIVITY_GROUP_MEMBER  = "/xll/activity/groupmember"
    const val XLL_ACTIVITY_GROUP_CREATE  = "/xll/activity/creategroup"
    const val XLL_ACTIVITY_JOIN_GROUP = "/xll/activity/joingroup"
    const val XLL_ACTIVITY_GROUP_CHILD_DETAIL = "/xll/activity/groupchilddetail"
    const val XLL_ACTIVITY_CREATE_GROUP_HISTORY  = "/xll/activity/creategrouphistory"
    const val XLL_ACTIVITY_NEWS_VIDEO = "/xll/activity/newsvideo"

//    邻里
    const val XLL_FRG_GROUP = "/xll/frg/group"

//    论坛
    const val XLL_FRG_NEWS = "/xll/frg/news"
    const val XLL_FRG_ACTIVITY_LIST = "/xll/frg/activitylist"
//    荣誉论坛
    const val XLL_FRG_NEWS_HONOUR = "/xll/frg/newshonour"
    const val XLL_ACTIVITY_NEWS_CREATE = "/xll/activity/createnews"
 // 活动自建
    const val XLL_ACTIVITY_CREATE_ACTIVITY = "/xll/activity/createactivity"

    // 通知公告
    const val XLL_FRG_SHARING_SPACE = "/xll/frg/sharingspace"
    const val XLL_FRG_ANNOUNCEMENT = "/xll/frg/announcement"
    const val XLL_FRG_NOTICE = "/xll/frg/notice"
    const val XLL_ACTIVITY_NOTICE = "/xll/activity/notice"
    const val XLL_ACTIVITY_SELECT_TIP = "/xll/activity/selecttip"
    const val XLL_ACTIVITY_NOTICE_DETAIL = "/xll/activity/noticedetail"
    const val XLL_ACTIVITY_WEB_ACTIVITY_DETAIL = "/xll/activity/webactivitydetail"
    // 共享空间
    const val XLL_ACTIVITY_SHARE_SPACE_DETAIL = "/xll/activity/sharespacedetail"
    const val XLL_ACTIVITY_SHARE_SPACE_RESULT = "/xll/activity/sharespaceresult"

    //    报名填写
    const val XLL_ACTIVITY_SIGNUP_ACTIVITY = "/xll/activity/signupactivity"

    //    预留缴费
    const val XLL_ACTIVITY_RESERVE_PAY_DETAIL = "/xll/activity/reservepaydetail"

//    自身投诉列表
    const val SELF_COMPLAINT_LIST_ACTIVITY = "/complaint/list"

    const val SELF_COMPLAINT_DETAIL_ACTIVITY = "/complaint/detail"

    const val SELF_COMPLAINT_ACTIVITY = "/complaint/activity"

    /**
     * 容错性较高的跳转方式，且跳转后所有页面都可用此方法解决
     * @param path String
     * @param params Array<out Pair<String, Any>>
     */
    fun navToPage(path: String, vararg params: Pair<String, Any>) {
        // The object is created before the try, so the finally block still navigates with whatever
        // pairs were added if the loop throws part-way.
        val jsonParams = JsonObject()
        try {
            // Only String, Number and Boolean values are copied; any other type, such as a Char or
            // a list, is skipped silently. A repeated key keeps the last value, because
            // addProperty replaces the earlier member.
            params.forEach {
                when (it.second) {
                    is String -> jsonParams.addProperty(it.first, it.second as String)
                    is Number -> jsonParams.addProperty(it.first, it.second as Number)
                    is Boolean -> jsonParams.addProperty(it.first, it.second as Boolean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs whether or not the loop threw. It resolves to the two-argument JsonObject
            // overload, so the mini program branch is never reached from here.
            navToPage(path, jsonParams)
        }
    }

    /**
     * 修复路由格式，统一为 /${module}/${path} 的格式
     * @param path String
     * @return String
     */
    private fun fixRoutePath(path: String): String {
        var newPath = path
        if (!newPath.startsWith("/")) {
            newPath = "/$path"
        }
        // Fewer than two slashes means only a group is present, so a default page segment is
        // appended. For example, "h5" becomes "/h5" and then "/h5/webpage", while "/wuye/jiaoFei"
        // has two slashes and is kept. An empty path ends as "//webpage".
        if (countOccurrences(newPath, '/') < 2) {
            newPath = "$newPath/webpage"
        }
        return newPath
    }

    /**
     * Counts matching characters anywhere in the string, not only separators, so "/a/b" gives 2
     * and "/a/b/c" gives 3.
     */
    private fun countOccurrences(s: String, ch: Char): Int = s.filter { it == ch }.length

    /**
     * params defaults to null, which navigates with no extras.
     */
    fun navToPage(path: String, params: JsonObject? = null) {
        // 修复路由格式，统一为 /${module}/${path} 的格式
        val newPath: String = fixRoutePath(path)
        val postcard = ARouter.getInstance().build(newPath)
        // Objects, arrays and JSON null fail isJsonPrimitive and are dropped, so only booleans,
        // strings and numbers become extras.
        params?.entrySet()?.filter { it.key != null && it.value.isJsonPrimitive }?.forEach {
            when {
                // Each primitive matches exactly one branch. isBoolean checks the stored type, not
                // the text, so a string "true" stays a String extra.
                it.value.asJsonPrimitive.isBoolean -> postcard.withBoolean(
                    it.key,
                    it.value.asBoolean
                )
                it.value.asJsonPrimitive.isString -> postcard.withString(
                    it.key,
                    it.value.asString
                )
                // Every number goes through toInt, so 2.5 arrives as 2. A receiver reading this
                // key as a Long or Double gets an Int extra instead.
                it.value.asJsonPrimitive.isNumber -> postcard.withInt(
                    it.key,
                    it.value.asNumber.toInt()
                )
            }
        }
        // 跳转
        postcard.navigation()
    }

    /**
     * 去除字符串中的所有双引号
     * @param result String
     * @return String
     */
    fun removeDoubleQuotes(result: String): String = result.replace("\"", "")

    /**
     * The activity is used only for the mini program route; every other route calls navigation()
     * without it.
     */
    fun navToPage(
        path: String,
        params: JsonObject? = null,
        activity: FragmentActivity
    ) {
        val newPath: String = fixRoutePath(path)
        // The comparison runs after fixing, so "minPraogram", "/minPraogram" and the full constant
        // all take this branch.
        if (WUYE_XINGHE_ZUSHOU == newPath) {
            // toString on a string JsonElement yields its JSON form wrapped in quotes, so the
            // quotes are stripped before splitting.
            val baseUrlStr = removeDoubleQuotes(params?.get("url").toString())
            // The value is split at its first "&", so "A&B" gives id "A" and baseUrl "B". With no
            // "&", substringBefore and substringAfter both return the whole string, so id and
            // baseUrl are equal.
            val id = baseUrlStr.substringBefore("&")
            val baseUrl = baseUrlStr.substringAfter("&")
            StaticMethod.toMiniProgram(activity, baseUrl, id,0)
            return
        }
        val postcard = ARouter.getInstance().build(newPath)
        // This block repeats the two-argument overload's type mapping, so a change to how types
        // map must be made in both places.
        params?.entrySet()?.filter { it.key != null && it.value.isJsonPrimitive }?.forEach {
            when {
                it.value.asJsonPrimitive.isBoolean -> postcard.withBoolean(
                    it.key,
                    it.value.asBoolean
                )
                it.value.asJsonPrimitive.isString -> postcard.withString(
                    it.key,
                    it.value.asString
                )
                it.value.asJsonPrimitive.isNumber -> postcard.withInt(
                    it.key,
                    it.value.asNumber.toInt()
                )
            }
        }
        // 跳转
        postcard.navigation()
    }
}
