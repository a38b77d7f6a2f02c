/*
 * Shows an advertisement from a PropertyADBean passed in the launch Intent, with an optional
 * per-second countdown that closes the screen at zero. onCreate injects the bean and finds the
 * views, then initData starts the countdown on a one-thread scheduler and loads the image with
 * Glide. Leaving the screen sends one stay-time report through MainAdModel as type 1. Tapping the
 * ad sends a click report as type 2 before exiting and passing the ad to BannerUtil. exit saves
 * MMKV flags only for user-driven closes, then finishes through AppManager.
 */
package com.elmemex.mvvm.ui.mainad.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityMainAdBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.main.BannerUtil
import com.elmemex.mvvm.ui.mainad.model.MainAdModel
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.util.MMKVUtil
import com.xuexiang.xutil.display.ScreenUtils
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import me.goldze.mvvmhabit.base.AppManager

class MainAdActivity : BaseFragmentActivity() {
    /**
     * 广告实体类
     */
    @JvmField
    var bean: PropertyADBean? = null

    /**
     * Created lazily on first access by the viewModels delegate and kept for this activity across
     * configuration changes.
     */
    val vm by viewModels<MainAdModel>()

    /**
     * Set on the first stopTimeStatistics call, so the stay report goes out at most once even
     * though both onStop and the countdown end call it.
     */
    private var uploadStayTime = false

    private lateinit var binding: ActivityMainAdBinding
    private lateinit var myHandler: MyHandler

    private lateinit var iv: ImageView
    private lateinit var tvTime: TextView
    private lateinit var ivClose: ImageView

    /**
     * One worker thread drives the countdown; stopFuture shuts it down for good, so the countdown
     * can run only once per activity instance.
     */
    private val pool = ScheduledThreadPoolExecutor(1)
    private var future: ScheduledFuture<*>? = null

    /**
     * Wall-clock milliseconds at onCreate; the stay report and the timeout check in onStart both
     * measure from it.
     */
    private var startTime: Long = 0
    /**
     * Seconds left; each tick shows the value and then decrements, so a start of 3 shows 3, 2, 1
     * and exits on the fourth tick.
     */
    private var countDown = 0

    /**
     * Runs on the pool thread but posts its work to the main thread, because it updates a TextView
     * and finishes the activity.
     */
    private val runnable = Runnable {
        runOnUiThread {
            when {
                countDown <= 0 -> {
                    //倒计时结束广告消失
                    stopTimeStatistics()
                    stopFuture()
                    // Passing false leaves the MMKV close flags untouched, since the countdown ran
                    // out rather than the user closing the ad.
                    exit(false)
                }
                else -> {
                    tvTime.text = mContext.getString(R.string.main_ad_activity_time, countDown)
                    countDown--
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ad)
        binding.click = Click(this)
        myHandler = MyHandler(this)
        startTime = System.currentTimeMillis()
        MMKVUtil.instance.mainAdShow = true
        // Must come before initData, which reads bean and the views this step sets up.
        initViewObserver()
        initData()
    }

    override fun onStart() {
        super.onStart()
        bean?.also {
            // On the first onStart the elapsed time is 0, so the range 1..0 is empty; after a
            // return with countDown 5 and 7 seconds gone, 5 falls in 1..7 and the screen closes. A
            // countDown of 0 or less never matches.
            val time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            if (it.countDown in 1..time) {
                //广告超时
                exit(false)
            }
        }
    }

    override fun onStop() {
        stopTimeStatistics()
        super.onStop()
    }

    override fun onDestroy() {
        // Stops ticks so none run against a destroyed activity.
        stopFuture()
        super.onDestroy()
    }

    fun initViewObserver() {
        // Uses the generated injector to fill bean from the Intent.
        ARouter.getInstance().inject(this)
        iv = findViewById(R.id.iv_img)
        tvTime = findViewById(R.id.tv_time)
        ivClose = findViewById(R.id.iv_close)
    }

    fun initData() {
        bean?.also {
            // The close button appears only when there is no countdown.
            ivClose.visibility = if (it.countDown > 0) View.GONE else View.VISIBLE
            tvTime.visibility = if (it.countDown > 0) {
                countDown = it.countDown
                // An initial delay of 0 shows the first number immediately, then one tick per
                // second.
                future = pool.scheduleAtFixedRate(runnable, 0, 1, TimeUnit.SECONDS)
                View.VISIBLE
            } else {
                View.GONE
            }

            // A missing list, an empty list or a blank first URL falls back to the bundled
            // placeholder image.
            if (null == it.fileList || it.fileList.isEmpty() || it.fileList[0].url.isNullOrBlank()) {
                Glide.with(mContext)
                    .load(R.drawable.ic_ad_tmp)
                    .into(iv)
            } else {
                Glide.with(mContext)
                    .asBitmap()
                    .load(bean!!.fileList[0].url)
                    .error(R.drawable.ic_ad_tmp)
                    .apply(GlideUtil.getRoundRe(mContext, 8))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val layoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
                            // Keeps the bitmap's aspect ratio at screen width minus 60dp: with a
                            // 1080px screen where 60dp is 180px and a 600x900 bitmap, 900*900/600
                            // gives 1350px. Multiplying before dividing keeps integer precision.
                            layoutParams.height = (ScreenUtils.getScreenWidth() - DensityUtil.dip2px(
                                mContext,
                                60f
                            )) * resource.height / resource.width
                            iv.layoutParams = layoutParams
                            iv.setImageBitmap(resource)
                        }
                    })
            }
        }
    }

    private fun stopFuture() {
        // cancel(true) interrupts a tick in progress; clearing the field and the isShutdown check
        // let this run twice without effect.
        future?.cancel(true)
        future = null
        if (!pool.isShutdown) {
            pool.shutdown()
        }
    }

    /**
     * 结束上传停留时间
     */
    private fun stopTimeStatistics() {
        if (!uploadStayTime) {
            uploadStayTime = true
            //统计广告停留时间 只要离开广告页面就进行数据上报
            val time = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            bean?.also {
                vm.doAddAvdStayAndClick(
                    this,
                    myHandler,
                    NeighborApplication.getInstance().orgid,
                    it.id,
                    1,
                    if (time <= 0) 1 else time
                )
            }
        }
    }

    /**
     * @param isByUser true：点击关闭广告按钮，点击广告跳转，false:倒计时结束，或者停留超过倒计时
     */
    fun exit(isByUser: Boolean) {
        if (isByUser) {
            MMKVUtil.instance.setCloseAdTime()
            MMKVUtil.instance.mainAdShow = false
            // Records the dismissed ad by its id.
            MMKVUtil.instance.setMainAdIdShow(bean!!.id)
        }
        // Finishing leads to onStop, which sends the stay report if it has not gone out yet.
        AppManager.getAppManager().finishActivity(this)
    }

    /**
     * Adds nothing to the base handling; it is passed as the Handler for the report requests.
     */
    private class MyHandler(a: MainAdActivity) : StaticHandler<MainAdActivity>(a) {
        override fun handleMessage(msg: Message?, a: MainAdActivity?) {
            super.handleMessage(msg, a)
        }
    }


    /**
     * Bound to the layout as binding.click; being inner, it also reaches vm and myHandler.
     */
    inner class Click(
        val a: MainAdActivity
    ) {

        fun closeAd() {
            a.exit(true)
        }

        fun doJump() {
            a.bean?.also {
                // Only ads with toJump equal to 1 react to a tap; other values leave the screen
                // open.
                if (it.toJump == 1) {
                    // Type 2 with the default stayTime of 0; as a different type it does not stop
                    // a pending stay report.
                    vm.doAddAvdStayAndClick(
                        this@MainAdActivity,
                        myHandler,
                        NeighborApplication.getInstance().orgid,
                        it.id,
                        2
                    )
                    // Exits first so the user close is recorded, then BannerUtil.onBannerClick
                    // receives the activity and the ad.
                    a.exit(true)
                    BannerUtil.onBannerClick(a, it)
                }
            }
        }
    }


}
