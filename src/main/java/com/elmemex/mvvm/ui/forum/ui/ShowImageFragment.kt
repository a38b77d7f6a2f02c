/*
 * Shows a list of picked media as a horizontally swiping full-screen image pager with a title bar.
 * The ARouter injection fills the start index and media list from arguments, a ViewPager2 shows
 * them through ShowImageAdapter, and each page change posts a "position/total" string to the view
 * model. Tapping an image slides and fades the title bar out or back in, then reports the new
 * state to onCallBack. The back button also goes only to onCallBack.
 */
package com.elmemex.mvvm.ui.forum.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.base.BaseGalaxyFragment
import com.elmemex.mvvm.ui.forum.adapter.ShowImageAdapter
import com.elmemex.mvvm.ui.forum.model.ShowImageViewModel
import com.luck.picture.lib.entity.LocalMedia

class ShowImageFragment :BaseGalaxyFragment(R.layout.fragment_show_image){

    override val vm: ShowImageViewModel by viewModels()

    private lateinit var clTitle :ConstraintLayout
    /**
     * True while the title bar animation runs, so taps in that time are ignored and two animations
     * never overlap.
     */
    private var isAnimStart :Boolean =false

    /**
     * Callbacks to the host. doAnim gets true once the bar has been shown and false once it has
     * been hidden.
     */
    interface OnCallBack{
        /*** 点击了返回*/
        fun onBackClick()
        fun doAnim(isTran :Boolean)
    }

    var onCallBack :OnCallBack? =null

    private lateinit var back :ImageView
    private lateinit var title :TextView

    /**
     * Zero-based index of the first image to open. It stays 1 unless the "count" argument sets it.
     */
    @JvmField
    var count =1

    @JvmField
    var data = arrayListOf<LocalMedia>()

    override fun initViewObserver(view: View) {
        // Injection must come before initViewpage2, which reads count and data to build the pager.
        ARouter.getInstance().inject(this)
        super.initViewObserver(view)

        initTitleBar(view)
        initViewpage2(view)
    }

    override fun initData() {
        super.initData()
        // count is zero-based, so count 0 with 5 images posts "1/5".
        vm.titleText.postValue("${count + 1}/${data.size}")
    }

    private fun initTitleBar(v: View) {
        clTitle = v.findViewById(R.id.cl_title)
        back =v.findViewById(R.id.ps_iv_left_back)
        title =v.findViewById(R.id.ps_tv_title)
        back.setOnClickListener { onCallBack?.onBackClick() }
    }

    private lateinit var vp :ViewPager2
    private fun initViewpage2(v: View) {
        vp =v.findViewById(R.id.vp)
        val adapter =ShowImageAdapter()
        adapter.data = data
        adapter.onViewTap = (object : ShowImageAdapter.OnViewTap{
            override fun doAnim() {
                // A tap during a running animation does nothing.
                if (isAnimStart) return
                // 标题栏当前可见时执行隐藏动画，否则执行显示动画
                val hide= clTitle.translationY ==0f
                // For a 120 px bar being hidden, translationY goes from 0 to -120 and alpha from 1
                // to 0. Showing reverses both.
                val va1 = if (hide) 0f else -clTitle.height.toFloat()
                val va2 = if (hide) -clTitle.height.toFloat() else 0f
                val alpha1 = if (hide) 1f else 0f
                val alpha2 = if (hide) 0f else 1f
                val animSet = AnimatorSet()
                animSet.playTogether(
                    ObjectAnimator.ofFloat(clTitle, "alpha", alpha1, alpha2)
                )
                // The two animators have no order set between them, so they start together and
                // share the 350 ms duration.
                animSet.playTogether(
                    ObjectAnimator.ofFloat(clTitle, "translationY", va1, va2)
                )
                animSet.setDuration(350)
                animSet.start()
                isAnimStart =true
                animSet.addListener(object : Animator.AnimatorListener{
                    override fun onAnimationEnd(animation: Animator) {
                        // !hide is true when the bar has just slid back into view.
                        onCallBack?.doAnim(!hide)
                        isAnimStart =false
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }
        })
        vp.orientation = RecyclerView.HORIZONTAL
        vp.adapter =adapter
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // position is zero-based, so the third page shows "3/N".
                vm.titleText.postValue("${position + 1}/${data.size}")
            }
        })
        // Jumps to the start page without a scroll animation. Index 0 needs no call because it is
        // already the first page shown.
        if (count !=0) vp.setCurrentItem(count,false)
    }

    /**
     * Always uses the same enter and exit animations and ignores transit and nextAnim.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationUtils.loadAnimation(
            activity,
            if (enter) R.anim.ps_anim_enter else R.anim.ps_anim_exit
        )
    }

    companion object {
        @JvmStatic
        val TAG = ShowImageFragment::class.simpleName
    }

}
