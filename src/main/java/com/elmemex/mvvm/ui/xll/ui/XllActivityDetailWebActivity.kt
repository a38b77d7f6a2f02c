/*
 * Shows one event's detail page in a WebView, with a bottom button whose label, colors and action
 * follow the view model's sign status. initView first has ARouter fill content from the intent,
 * then sets up the WebView and the button's click handling. initData observes the sign status and
 * the event details, then doRefreshData loads the page and asks the view model for both. Status 0
 * opens the sign-up screen and status 2 offers cancellation, which needs the event details; if
 * they are missing they are fetched first and byUserClick lets only that fetch open the dialog. A
 * sign-up success event on EventBus closes the screen.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.webkit.WebSettings
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllActivityDetailWebBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.sytenia.neighborhood.utils.DialogUtils
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import com.elmemex.mvvm.ui.xll.bean.XllSignStatusBean
import com.elmemex.mvvm.ui.xll.bus.XllSignUpActivitySuccessBus
import com.elmemex.mvvm.ui.xll.model.XllActivityDetailWebModel
import com.elmemex.mvvm.ui.xll.weight.XllActivityCustomDialog
import com.noober.background.drawable.DrawableCreator
import dagger.hilt.android.AndroidEntryPoint
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 活动详情
 */
@AndroidEntryPoint
class XllActivityDetailWebActivity : Hilt_XllActivityDetailWebActivity(R.layout.activity_xll_activity_detail_web) {
    override val vm by viewModels<XllActivityDetailWebModel>()
    /**
     * Read once when the activity is built; it goes into both the page URL query and the request
     * header.
     */
    private val token = NeighborApplication.getInstance().userToken

    private lateinit var binding: ActivityXllActivityDetailWebBinding

    @JvmField
    var content: XllActivityBean.Content? = null

    override fun initView() {
        initEventBus()
        //状态栏透明
        setStatusBarColor(com.chinaums.pppay.R.color.transparent, true)
        // Must run before doRefreshData, which reads content; a missing extra leaves content null
        // and a null id is passed to every request.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
        binding.ivBack.setOnClickListener {
            AppManager.getAppManager().finishActivity(this)
        }

        binding.webView.settings.apply {
            //将图片调整到适合webView的大小
            loadWithOverviewMode = true
            // 缩放至屏幕的大小
            useWideViewPort = true
            // Keeps the default user agent and appends the " xhwebview" marker to it.
            val ua = userAgentString + " xhwebview"
            userAgentString = ua
            setAppCacheEnabled(false);
            // No caching, together with the time parameter in the URL, so each load asks the
            // server again.
            cacheMode = WebSettings.LOAD_NO_CACHE;
        }

        binding.webView.setContext(this);
        binding.webView.settings.javaScriptEnabled = true

        binding.tvSubmit.setOnClickListener {
            // Non-residents only get the bind tip, whatever the sign status is.
            if (!NeighborApplication.getInstance().isCommunityResident) {
                DialogUtils.showBindTip(this)
                return@setOnClickListener
            }
            // Nothing happens before the status has loaded, or for statuses other than 0 and 2.
            vm.signStatusData.value?.let {
                if (it.`val` == 0) {
                    val postcard = ARouter.getInstance()
                        .build("/xll/activity/signupactivity")
                    postcard.withString("activityId", content?.id).navigation()
                } else if (it.`val` == 2) {
                    vm.activityDetailData.value?.let {
                        doShowSignOutDialog()
                    } ?: kotlin.run {
                        byUserClick = true
                        vm.getActivityDetails(content?.id)
                    }
                }
            }
        }
    }

    private fun doShowSignOutDialog() {
        vm.activityDetailData.value?.let {
            // Free events (chargeType 0) get a confirmation that calls cancelSignupActivity; any
            // other charge type gets only a notice, and no request is made.
            if (it.chargeType == 0) {
                MyHouseCustomDialog.Builder(mContext).setTitle("提示")
                    .setMessage("确定取消报名吗？")
                    .setPositionButton(R.string.personal_sure) { dialog, which ->
                        vm.cancelSignupActivity(content?.id)
                    }.setNegativeButton(R.string.personal_cancel, null)
                    .show()
            } else {
                XllActivityCustomDialog.Builder(mContext).setTitle("提示")
                    .setMessage("请联系星达人进行取消报名/退费处理")
                    .setPositionButton("知道了") { dialog, which ->
                        dialog.dismiss()
                    }.show()
            }
        }
    }

    /**
     * Set only by the cancel-click path and cleared by the detail observer, so details loaded on
     * startup never open the dialog.
     */
    private var byUserClick = false
    override fun initData() {
        super.initData()
        vm.signStatusData.observe(this) {
            changeBottomView(it)
        }
        vm.activityDetailData.observe(this) {
            // Detail updates that no click asked for are ignored.
            if (!byUserClick) {
                return@observe
            }
            byUserClick = false

            doShowSignOutDialog()
        }

        //是否报名/报名状态 0未报名 1名额已满 2已报名(未签到) 3报名已结束 4已签到
        doRefreshData()
    }

    private fun doRefreshData() {
        val detailUrl = content?.detailUrl
        if (detailUrl != null) {
            // For example, detailUrl "/a.html" and id 5 load base +
            // "/a.html?activityId=5&USERTOKEN=<token>&time=<epoch seconds>". With no detailUrl the
            // page is skipped, but the status and details are still requested.
            binding.webView.loadUrl(
                "${HttpConstants.getBaseUrl()}$detailUrl?activityId=${content?.id}&USERTOKEN=${token}&time=${
                    System.currentTimeMillis() / 1000
                }",
                getHeader()
            )
        }

        vm.getSignStatus(content?.id)
        vm.getActivityDetails(content?.id)
    }

    /**
     * Status 1 shows a disabled "full" button, 2 an enabled cancel button, 3 a disabled "ended"
     * button and 4 hides the whole bar; any other value, 0 included, shows the enabled sign-up
     * button.
     */
    private fun changeBottomView(statusBean: XllSignStatusBean) {
        var isVisible = true
        statusBean.run {
            when (`val`) {
                1 -> {
                    changeBtnView("名额已满", false, R.color.color_F9CCC1, R.color.color_F9CCC1)
                }
                2 -> {
                    changeBtnView(
                        "取消报名", true, R.color.color_3DCCCC,
                        R.color.color_00B6B6
                    )
                }
                3 -> {
                    changeBtnView(
                        "报名已结束", false, R.color.color_C1B1AC,
                        R.color.color_C1B1AC
                    )
                }
                4 -> {
                    isVisible = false
                }
                else -> {
                    changeBtnView(
                        "立即报名", true, R.color.color_F56850,
                        R.color.color_F1531A
                    )
                }
            }
        }

        binding.clSubmit.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun changeBtnView(
        text: String,
        isEnable: Boolean,
        @ColorRes color0: Int,
        @ColorRes color1: Int
    ) {
        binding.tvSubmit.text = text
        binding.tvSubmit.isEnabled = isEnable
        // The 8dp corner radius is converted with the system display metrics, and a gradient from
        // color0 to color1 is drawn at angle 270.
        binding.tvSubmit.background = DrawableCreator.Builder()
            .setCornersRadius(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f,
                    Resources.getSystem().displayMetrics
                )
            )
            .setGradientColor(
                ContextCompat.getColor(mContext, color0),
                ContextCompat.getColor(mContext, color1)
            )
            .setGradientAngle(270).build()
    }

    /**
     * Sends the same token as the URL query, plus isInApp set to the string "true".
     */
    private fun getHeader(): Map<String, String> {
        val header = HashMap<String, String>()
        header["USERTOKEN"] = token
        header["isInApp"] = true.toString()
        return header
    }

    /**
     * Delivered on the main thread; once sign-up succeeds this screen closes instead of showing a
     * stale status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: XllSignUpActivitySuccessBus) {
        AppManager.getAppManager().finishActivity(this)
    }
}
