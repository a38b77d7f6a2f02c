/*
 * Plays one video whose URL and title arrive as intent extras, using a GSY video player inside a
 * shared-element transition. goPlayVideo launches the activity with those extras and a scene
 * transition keyed on IMG_TRANSITION. init builds a one-item playlist, wires the fullscreen and
 * back buttons, and gives the player the same transition name. Playback is started only when the
 * shared-element enter transition ends. Lifecycle callbacks pause and resume the player, and back
 * first leaves landscape before releasing all videos.
 */
package com.elmemex.mvvm.ui.xll.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.transition.Transition
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityPlayBinding
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.xll.model.PlayActivityModel
import com.elmemex.mvvm.ui.xll.util.OnTransitionListener
import com.gyf.immersionbar.ImmersionBar
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.model.GSYVideoModel
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class PlayVideoActivity : BaseDataBindingActivity(R.layout.activity_play) {


    override val vm by viewModels<PlayActivityModel>()
    private var isTransition: Boolean = false

    private lateinit var binding: ActivityPlayBinding

    var orientationUtils: OrientationUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout passed to the base class must be activity_play, or this cast fails.
        binding = getBinding() as ActivityPlayBinding
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .statusBarDarkFont(false, 0.3f)
                .init()
        isTransition = intent.getBooleanExtra(TRANSITION, false)
        init()
    }


    private fun init() {
        val bundle = intent.extras
        if (bundle != null) {
            // Missing keys fall back to empty strings.
            val url = bundle.getString("videoUrl", "")
            val title = bundle.getString("title", "")

            val videoModel = GSYVideoModel(url, title)
            val videoList = ArrayList<GSYVideoModel>()
            videoList.add(videoModel)

            binding.videoPlayer.setUp(videoList, false, title)

            //显示标题和返回按键
            binding.videoPlayer.titleTextView.visibility = View.VISIBLE
            binding.videoPlayer.backButton.visibility = View.VISIBLE

            //外部辅助的旋转，帮助全屏
            orientationUtils = OrientationUtils(this, binding.videoPlayer)

            //全屏按键切换横竖屏
            binding.videoPlayer.fullscreenButton.setOnClickListener({ v ->
                orientationUtils!!.resolveByClick()
            })

            //是否可以滑动调整
            binding.videoPlayer.setIsTouchWiget(true)

            //设置返回按键功能
            binding.videoPlayer.backButton.setOnClickListener({ v -> onBackPressed() })

            initTransition()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // orientationUtils stays null when the intent carried no extras, because init skips
        // everything then.
        if (orientationUtils != null)
            orientationUtils!!.releaseListener()
    }

    /**
     * When the screen is landscape, the fullscreen click runs resolveByClick to rotate back, and
     * the back press is consumed there.
     */
    override fun onBackPressed() {
        //先返回正常状态
        if (orientationUtils!!.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            binding.videoPlayer.fullscreenButton.performClick()
            return
        }
        //释放所有
        binding.videoPlayer.setVideoAllCallBack(null)
        // Callbacks are detached first so that releasing the player does not report events to this
        // finishing activity.
        GSYVideoManager.releaseAllVideos()

        super.onBackPressed()
    }


    private var transition: Transition? = null

    /**
     * 初始化过渡的动画资源
     */
    private fun initTransition() {
        // The enter transition is postponed while the player is tagged with IMG_TRANSITION and the
        // listener is attached, then resumed at once. The name must match the one goPlayVideo
        // pairs with the source view.
        postponeEnterTransition()
            ViewCompat.setTransitionName(binding.videoPlayer, IMG_TRANSITION)
        addTransitionListener()
        startPostponedEnterTransition()
    }

    /**
     * 添加过渡效果监听
     */
    private fun addTransitionListener(): Boolean {
        // Returns whether a listener was attached; initTransition ignores the result.
        transition = window.sharedElementEnterTransition
        if (transition != null) {
            transition!!.addListener(object : OnTransitionListener() {
                override fun onTransitionEnd(transition: Transition) {
                    super.onTransitionEnd(transition)
                            // 开始播放视频
                            binding.videoPlayer.startPlayLogic()

                    // The listener removes itself so that playback starts only on the first
                    // transition end.
                    transition.removeListener(this)
                }
            })
            return true
        }
        return false
    }

    companion object {

        /**
         * Shared-element name used on both the launching view and the player.
         */
        const val IMG_TRANSITION = "IMG_TRANSITION"
        /**
         * Extra key for the boolean that onCreate reads into isTransition.
         */
        const val TRANSITION = "TRANSITION"


        /**
         * 带有动画播放影片
         *
         * @param activity activity
         * @param view     view
         * @param videoUrl videoUrl
         * @param title    title
         */
        fun goPlayVideo(activity: Activity, view: View, videoUrl: String?, title: String?) {
            val i = Intent(activity, PlayVideoActivity::class.java)
            i.putExtra("videoUrl", videoUrl)
            i.putExtra("title", title)
            i.putExtra(TRANSITION, true)

            val transitionActivityOptions: ActivityOptionsCompat
            // Maps the caller's view to IMG_TRANSITION so that it animates into the player.
            transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                Pair.create(view, IMG_TRANSITION))
            ActivityCompat.startActivity(activity, i, transitionActivityOptions.toBundle())
        }
    }

}
