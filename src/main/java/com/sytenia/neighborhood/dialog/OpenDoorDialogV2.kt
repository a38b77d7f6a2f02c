/*
 * Builds and immediately shows a centered advertisement dialog after a successful door opening,
 * filling its title and image from the shared TemValue.adBean or from default string and drawable
 * resources. Constructing the class is enough to show it, because init calls initDialog, which
 * ends by calling show on the Dialog. dismiss() drops the Dialog reference, so a later show()
 * rebuilds the view and reads adBean again, and isShowing() returns false once that reference is
 * gone.
 */
package com.sytenia.neighborhood.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.main.BannerUtil
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.util.TemValue

/**
 * 开门成功后广告弹框
 */
class OpenDoorDialogV2(private val context: Activity) {
    /**
     * Set to null by dismiss(); show() and isShowing() test this null to decide whether the dialog
     * must be rebuilt.
     */
    private var openDoorDialog: Dialog? = null
    private var root: ConstraintLayout? = null
    /**
     * 初始化弹窗
     */
    init {
        initDialog()
    }

    @SuppressLint("InflateParams")
    private fun initDialog() {
        openDoorDialog = Dialog(context, R.style.opendoor_dialog2)
        root =
            LayoutInflater.from(context).inflate(R.layout.opendoor_tip_dialog_v2, null) as ConstraintLayout
        root?.run {
            val titleTv = findViewById<TextView>(R.id.tv_open_door_dialog_title)
            // Uses the default success string when there is no ad or its name is null or blank.
            val text = if (TemValue.adBean != null && !TemValue.adBean!!.name.isNullOrBlank()) {
                TemValue.adBean!!.name
            } else {
                context.getString(R.string.text_open_door_success_name_normal)
            }
            titleTv.text = text
            // Only the first entry of fileList is used; a missing ad or a null or empty list falls
            // through to the default banner in the outer else branch.
            if (TemValue.adBean != null && TemValue.adBean!!.fileList != null && TemValue.adBean!!.fileList.isNotEmpty()) {
                if (!TemValue.adBean!!.fileList[0].url.isNullOrBlank()) {
                    Glide.with(context).load(TemValue.adBean!!.fileList[0].url).error(R.drawable.home_banner_normal).apply(GlideUtil.getRoundRe(context,8)).into(findViewById<ImageView>(R.id.iv_open_door))
                    // The listener is attached only when the first URL is non-blank, and a tap
                    // opens the banner target only when toJump equals 1; any other value makes the
                    // tap do nothing.
                    findViewById<View>(R.id.iv_open_door).setOnClickListener {
                        if (TemValue.adBean!!.toJump == 1) {
                            BannerUtil.onBannerClick(
                                this@OpenDoorDialogV2.context,
                                TemValue.adBean!!
                            )
                        }
                    }
                }else{
                    Glide.with(context).load(R.drawable.home_banner_normal).into(findViewById<ImageView>(R.id.iv_open_door))
                }
            }else{
                Glide.with(context).load(R.drawable.home_banner_normal).into(findViewById<ImageView>(R.id.iv_open_door))
            }
            findViewById<View>(R.id.tv_open_door_dialog_close).setOnClickListener {
                dismiss()
            }
        }

        openDoorDialog!!.setContentView(root!!)
        val window = openDoorDialog!!.window!!
        window.setGravity(Gravity.CENTER)
        val layoutParams = window.attributes
        // Passing 0 for both specs measures with UNSPECIFIED, so the window takes the layout's
        // natural size instead of the screen width.
        root!!.measure(0, 0)
        layoutParams.height = root!!.measuredHeight
        layoutParams.width = root!!.measuredWidth
        layoutParams.alpha = 9f
        window.attributes = layoutParams
        // Closing the dialog with an outside tap does not clear openDoorDialog, so a later show()
        // shows this same instance again without rebuilding it.
        openDoorDialog!!.setCanceledOnTouchOutside(true)

        openDoorDialog!!.show()
    }


    fun dismiss() {
        openDoorDialog?.dismiss()
        openDoorDialog = null
    }


    fun show() {
        if (openDoorDialog != null) openDoorDialog!!.show() else initDialog()
    }

    fun isShowing(): Boolean {
        return if (openDoorDialog != null) openDoorDialog!!.isShowing
        else
            false

    }
}
