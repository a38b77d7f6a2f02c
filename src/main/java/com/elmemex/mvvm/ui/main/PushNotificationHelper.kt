/*
 * Turns a tapped push notification's extras into navigation: it reads the "type" and "urlType"
 * strings, reports the click, then opens a topic, service, repair, notice, web or advert screen.
 * Bundles with a non-empty "data" extra are only logged. Advert taps are asynchronous: the detail
 * request replies to MainHandler, which opens the web page. The same lazily created handler
 * receives the click report and runs the delayed permission check. That check prompts the user
 * only while a counter in shared preferences is still 1 or less.
 */
package com.elmemex.mvvm.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.push.NotificationUtils
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.RouteHelper
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.dialog.CustomAlertDialog
import com.sytenia.neighborhood.home.notice.AnnouncementInfoActivity
import com.sytenia.neighborhood.home.repair.AdviceRepairActivity
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.adv.PropertyAdInfoBean
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean
import com.sytenia.neighborhood.myservice.ServiceActivity

class PushNotificationHelper(var context: BaseFragmentActivity) {

    /**
     * Built on first use, so the activity is captured only when a request or the delayed check
     * first needs the handler.
     */
    private val mHandler: MainHandler by lazy { MainHandler(context) }

    /**
     * 通知点击的处理
     */
    fun handleNotificationClick(mFrom: Int, bundle: Bundle?) {
        // Only source 1 is handled, so any other mFrom value or a null bundle does nothing.
        if (bundle == null || mFrom != 1) return
        try {
            // A missing id becomes empty, which later makes reportMessageClick skip the report.
            val id: String = bundle.getString("id") ?: ""
            val msg_type = bundle!!.getString("type", "")//消息类型
            //消息类型 2 时 msg_property 1: 专题帖子详情;2: 服务列表;3: 服务报修
            //其他消息类型 msg_property 5: AI社区新建公告详情;msg_property 6: 服务列表-我的服务;msg_property 7: 广告;msg_property
            //9: 专题帖子详情;msg_property 10: 指定URL;msg_property 11: AI社区新建公告详情;msg_property 12: 服务列表-通知列表
            val msg_property = bundle.getString("urlType", "")
            val leelinData = bundle.getString("data", "")
            Log.i("galaxy", "handleNotificationClick bundle=$bundle")
            // A non-empty "data" extra takes priority and returns before any type parsing or click
            // report.
            if (!TextUtils.isEmpty(leelinData)) {
                handleLeeLinNotificationClick(leelinData)
                return
            }
            // Both extras must be present. Otherwise it returns without reporting or navigating.
            if (TextUtils.isEmpty(msg_type) || TextUtils.isEmpty(msg_property)) {
                return
            }
            // A non-numeric value such as "abc" throws NumberFormatException, which the outer
            // catch swallows, so nothing opens.
            val msgType = msg_type.toInt()
            val msgProperty = msg_property.toInt()
            // The report is sent before the property is matched. Type 2 with property 5 is
            // reported but opens no screen.
            reportMessageClick(context, id)
            val intent = Intent()
            // Type 2 uses its own property table, and every other type, for example 3, falls to
            // the second table.
            when (msgType) {
                2 -> when (msgProperty) {
                    1 -> {
                        val mParameterMap = HashMap<String, Any?>()
                        mParameterMap["id"] = bundle.getString("oId")
                        RouteHelper.openAppPage(context, "/topic",
                            mParameterMap)
                    }
                    2 -> {
                        intent.setClass(context, ServiceActivity::class.java)
                        // Properties 2 and 12 both pass index 1, while property 6 opens the same
                        // activity without it.
                        intent.putExtra("index", 1)
                        StaticMethod.startActivity(context, intent)
                    }
                    3 -> {
                        intent.setClass(context, AdviceRepairActivity::class.java)
                        StaticMethod.startActivity(context, intent)
                    }
                }
                else -> when (msgProperty) {
                    5 -> {
                        // The route is built without any value from the bundle, so the
                        // notification's oId is not passed on.
                        ARouter.getInstance().build("/xll/activity/notice").navigation()
                    }
                    6 -> {
                        intent.setClass(context, ServiceActivity::class.java)
                        StaticMethod.startActivity(context, intent)
                    }
                    7 -> {
                        val adId = bundle.getString("oId") ?: ""
                        // No screen opens here. It opens only when the advert-detail reply reaches
                        // MainHandler.
                        gotoAdvertiseDetail(context, adId)
                    }
                    9 -> {
                        val mParameterMap2 = HashMap<String, Any?>()
                        mParameterMap2["id"] = bundle.getString("oId")
                        RouteHelper.openAppPage(context,
                            "/topic", mParameterMap2)
                    }
                    10 -> {
                        val url = bundle.getString("url")
                        val mParameterMap3 = HashMap<String, Any?>()
                        mParameterMap3["url"] = url
                        // The flag is passed as the string "1", not a boolean.
                        mParameterMap3["allowShare"] = "1"
                        RouteHelper.openAppPage(context, "/webview",
                            mParameterMap3)
                    }
                    11 -> {
                        //跳转 AI社区新建公告 详情
                        val propertyNoticInfo: PropertyNoticInfosBean.PropertyNoticInfo =
                            PropertyNoticInfosBean().PropertyNoticInfo()
                        // Only the id is set on a fresh bean, and the detail screen gets every
                        // other field at its default.
                        propertyNoticInfo.id = bundle.getString("oId")

                        // This local intent shadows the outer one, which stays unused in this
                        // branch.
                        val intent = Intent(context, AnnouncementInfoActivity::class.java)
                        intent.putExtra("propertyNoticInfo", propertyNoticInfo)
                        StaticMethod.startActivity(context, intent)
                    }
                    12 -> {
                        //跳转 服务列表 >>通知公告>>详情
                        intent.setClass(context, ServiceActivity::class.java)
                        intent.putExtra("index", 1)
                        StaticMethod.startActivity(context, intent)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any failure is printed and dropped, so the tap silently does nothing.
            e.printStackTrace()
        }
    }


    private fun gotoAdvertiseDetail(context: BaseFragmentActivity, adId: String) {
        // The reply is delivered to mHandler with what equal to 10060017 and handled in
        // MainHandler.
        context.startHttpThread(JsonThreadFactory.getAdvertiseDetail(context.requestQueue, mHandler, adId))
    }

    class MainHandler(m: BaseFragmentActivity) :
        StaticHandler<BaseFragmentActivity>(m) {

        /**
         * The activity arrives as t from StaticHandler. Any other message code, including the
         * click-report reply, falls through the when with no action.
         */
        override fun handleMessage(msg: Message, t: BaseFragmentActivity) {
            super.handleMessage(msg, t)
            when (msg.what) {
                // 广告详情请求返回
                10060017 -> {
                    val data = msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        val adInfoBean = data.obg as PropertyAdInfoBean
                        if (adInfoBean.isResult) {
                            adInfoBean.data?.also {
                                // Type "1" passes the advert's content, and any other type, for
                                // example "2", passes its url.
                                val value: String = if (TextUtils.equals("1", it.type.`val`)) {
                                    it.content
                                } else {
                                    it.url
                                }
                                // The first attached file's url is used, or an empty string when
                                // the list is empty.
                                WebViewActivity.start(
                                    t,
                                    value,
                                    it.fileList.firstOrNull()?.url ?: "",
                                    it.type.`val`,
                                    it.title,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun reportMessageClick(context: BaseFragmentActivity, messageId: String) {
        // Without a message id there is nothing to report, so no request is started.
        if (TextUtils.isEmpty(messageId)) {
            return
        }
        context.startHttpThread(JsonThreadFactory.reportMessageClick(context.requestQueue, mHandler, messageId))
    }

    private fun handleLeeLinNotificationClick(leelinData: String?) {
        Log.i("galaxy", "galaxy handleLeeLinNotificationClick data= $leelinData")
    }

    /**
     * 检查通知权限，未开启时弹窗提示
     */
    fun checkNotificationEnabled() {
        // The check runs 500 ms later on mHandler, and a destroyed activity cancels it.
        mHandler.postDelayed({
            if (context == null || context.isDestroyed) return@postDelayed
            val preferences = context.getSharedPreferences(
                "OPEN_NOTIFICATION",
                Context.MODE_PRIVATE)
            val checkStatus =
                preferences.getInt("OPEN_NOTIFICATION_KEY", 1)
            NotificationUtils.checkNotificationEnabled(context, object : NotificationUtils.CheckNotificationCallback {
                    // This returns true only while the stored count is 1 or less.
                    override fun allowToCheck(): Boolean = checkStatus <= 1
                    override fun showOpenNotificationDialog() {
                        // The count goes up before the dialog is built. Starting from the default,
                        // the first prompt stores 2, and later calls then get false from
                        // allowToCheck.
                        preferences.edit().putInt("OPEN_NOTIFICATION_KEY", checkStatus + 1)
                            .apply()
                        val dialog = CustomAlertDialog(context)
                        dialog.setMessage(context.getString(R.string.text_open_notification))
                        dialog.setPositiveButton(context.getString(R.string.text_to_setting)
                        ) {
                            dialog.dismiss()
                            NotificationUtils.openNotificationSettingActivity(context)
                        }
                        // Back-press or outside touch cannot dismiss the dialog, so one of its two
                        // buttons must be used.
                        dialog.setCancelable(false)
                        dialog.setNegativeButton(context.getString(
                            R.string.text_cancel)) { dialog.dismiss() }
                    }
                })
        }, 500)

    }

    fun onDestroy() {
    }
}
