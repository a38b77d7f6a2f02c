/*
 * Shows the live disclaimer in the base web page with a confirm button that stays disabled during
 * a five-second countdown. start passes the page url, title and cache key as extras. Confirming
 * stores true under the key and closes the screen, which lets KanKanLiveEnter go on the next time.
 */
package com.elmemex.mvvm.ui.kankan

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.TextView
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.BaseWebActivity
import com.kunminx.architecture.utils.SPUtils

class KanKanLiveKnowActivity : BaseWebActivity() {

    companion object {
        fun start(context: Activity, cacheId: String) {
            var intent = Intent(context, KanKanLiveKnowActivity::class.java)
            intent.putExtra("url", "http://app-host.example/dl/live-terms.html")
            intent.putExtra("title", "示例社区直播免责声明")
            intent.putExtra("cacheId", cacheId)
            context.startActivity(intent)
        }
    }

    private var countDownTimer: CountDownTimer? = null


    /**
     * Looks the view up again on every access.
     */
    private val tvConfirm: TextView
        get() = findViewById(R.id.tv_confirm)

    override fun getBottomLayoutId(): Int {
        return R.layout.part_web_bottom_view
    }


    override fun initView() {
        super.initView()
        // Falls back to the key "callback" if no key was passed.
        var cacheId = intent?.getStringExtra("cacheId") ?: "callback"

        tvConfirm.setOnClickListener {

            // The flag is written to both "galaxy" and "galaxy_sp", and KanKanLiveEnter reads the
            // second.
            SPUtils.getInstance("galaxy").put(cacheId, true)
            SPUtils.getInstance("galaxy_sp").put(cacheId, true)

            finish()
        }
        tvConfirm.isEnabled = false
        // 5000 ms in 1000 ms ticks; the label shows whole seconds, so 4999 ms left reads "4s".
        // Only onFinish enables the button.
        countDownTimer = object : CountDownTimer(5000L, 1000L) {


            override fun onTick(millisUntilFinished: Long) {

                tvConfirm.text = "我已阅读并同意内容（${(millisUntilFinished / 1000).toInt()}s）";
            }

            override fun onFinish() {
                tvConfirm.text = "我已阅读并同意内容"
                tvConfirm.isEnabled = true

            }
        }

        countDownTimer?.start()

    }

    /**
     * Cancelling stops pending ticks from updating the button after the activity is destroyed.
     */
    override fun onDestroy() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        super.onDestroy()
    }
}
