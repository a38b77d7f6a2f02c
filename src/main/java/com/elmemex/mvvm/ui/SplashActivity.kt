/*
 * Entry screen that uses stored preferences to choose between a first run and a later run. On a
 * first run it shows the privacy dialog and guide pages. On later runs next() reads any deep link
 * into appLinkPath and posts a delayed Handler message whose what is the stored GuidePageActivity
 * value. The Handler opens the password login route for 0, or MainActivity for 1, passing
 * appLinkPath as extra_router. onNewIntent only refreshes appLinkPath and posts it on EventBus; it
 * schedules nothing itself.
 */
package com.elmemex.mvvm.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.NeighborPreferences
import com.sytenia.neighborhood.base.MyActivityManage
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.mainactivity.PrivacyDialog
import com.sytenia.neighborhood.mainactivity.SplashWebActivity
import com.sytenia.neighborhood.xpush.UmengHelper
import com.elmemex.mvvm.ui.guide.adapter.GuideViewPagerAdapter
import com.elmemex.mvvm.ui.main.MainActivity
import com.umeng.umlink.MobclickLink
import com.umeng.umlink.UMLinkListener
import org.greenrobot.eventbus.EventBus
import java.util.HashMap
import kotlin.system.exitProcess

class SplashActivity : AppCompatActivity() {


    private var vpAdapter: GuideViewPagerAdapter? = null
    private var vp: ViewPager? = null

    /**
     * Starts empty, so MainActivity receives "" as extra_router when no link arrived.
     */
    private var appLinkPath: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When launched into a task that already holds activities below it, the splash closes at
        // once so the existing screens show instead of a second start-up flow.
        if (!isTaskRoot) {
            finish()
            return
        }
        setContentView(R.layout.activity_guide)
        setStatusBarColor(com.chinaums.pppay.R.color.transparent, false)
    }

    override fun onStart() {
        super.onStart()
        // next() runs on every onStart, including on return from SplashWebActivity, until the first
        // run has shown its privacy dialog and guide pages (vp is set), which stay. The delayed
        // message is cleared before it is re-sent, so only one navigation is pending.
        if (vp == null) next()
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param colorResId   状态栏颜色
     * @param isStatusIcon 状态栏是否需要亮色（当前未使用）
     */
    private fun setStatusBarColor(colorResId: Int, isStatusIcon: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            // Clearing the translucent flag and drawing bar backgrounds are both needed for
            // statusBarColor to take effect. The layout flags let content extend under the status
            // bar. Below API 23 nothing changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, colorResId)
            val decorView = window.decorView
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //通过Intent传递的消息
        if (NeighborApplication.getInstance().appConfig != null) {
            val isFirst = NeighborApplication.getInstance().appConfig.getBoolean("isFirstIn", true)
            if (!isFirst) {
                parseIntent(intent)
            }
        }

    }

    private fun parseIntent(intent: Intent) {
        val intentData = intent.dataString
        Log.i("galaxy", "parseIntent $intentData")
        // When onLink fires, it stores the link string. For a VIEW intent with data, the check
        // below then sets appLinkPath to the URI path, replacing any value onLink has already
        // stored.
        MobclickLink.handleUMLinkURI(
            this,
            intent.data, object : UMLinkListener {
                override fun onError(s: String) {
                    Log.i("galaxy", "MobclickLink onError err=$s")
                }

                override fun onInstall(hashMap: HashMap<String, String>, uri: Uri) {
                    Log.i("galaxy", "MobclickLink onLink uri=${uri.path}${uri.scheme}")
                }

                override fun onLink(s: String, hashMap: HashMap<String, String>) {
                    appLinkPath = s
                    Log.i("galaxy", "MobclickLink onLink s=$s")

                }

            }
        )
        if (Intent.ACTION_VIEW == intent.action) {
            val uri = intent.data
            if (uri != null) {
                appLinkPath = uri.path
                // Posted as a plain String event, so only subscribers already registered receive
                // it.
                EventBus.getDefault().post(appLinkPath)
                Log.i("galaxy", "path=$appLinkPath")
            }
        }
    }

    private var gotoPage = 0

    /**
     * Runs on the main looper. A what of 0 opens login without finishing the splash, 1 opens
     * MainActivity and finishes, and any other value does nothing, leaving the splash open.
     * Returning false lets the Handler's own handleMessage run too, which does nothing here.
     */
    private val mHandler = Handler(Looper.getMainLooper()) { msg: Message->
        when (msg.what) {
            0 -> {
                //登录注册
                ARouter.getInstance().build(ARouterPagePath.USER_PWD_LOGIN).navigation()
            }
            1 -> {
                //跳转首页
                val mainActivity = Intent(this@SplashActivity, MainActivity::class.java)
                mainActivity.putExtra("extra_router", appLinkPath)
                StaticMethod.startActivity(this@SplashActivity, mainActivity)
                finish()
            }
        }
        false
    }

    private fun next() {
        val appConfig: NeighborPreferences =
            NeighborApplication.getInstance().appConfig!!
        // A missing isFirstIn key counts as a first run.
        val isFirst = appConfig.getBoolean("isFirstIn", true)
        if (isFirst) {
            showPrivacyPolicy()
            initGuideViews()
        } else {
            parseIntent(intent)
            // The stored int is used directly as the message what; with no stored value it is 0,
            // the login route.
            gotoPage = appConfig.getInt("GuidePageActivity", 0)
            mHandler.removeMessages(gotoPage)
            mHandler.sendEmptyMessageDelayed(gotoPage, 1500)
        }
    }

    /**
     * 隐私协议弹窗，同意则初始化友盟、EasyBLE和Bugly
     */
    private fun showPrivacyPolicy() {
        // The dialog is shown with an empty tag. Agreeing only initialises libraries and changes
        // no preference in this code.
        PrivacyDialog().apply {
            setPrivacyClickListener(object : PrivacyDialog.PrivacyClickListener {
                override fun onServiceClick() {
                   SplashWebActivity.start(this@SplashActivity,"http://app.example/dl/user_service.html","服务协议")
                }

                override fun onPrivacyClick() {
                    SplashWebActivity.start(this@SplashActivity,"http://app.example/dl/privacy_policy.html","隐私政策")
                }

                override fun onExitClick() {
                    MyActivityManage.exit()
                    //使用这种方式退出当前进程
                    android.os.Process.killProcess(android.os.Process.myPid())
                    //结束掉当前进程相关的服务
                    exitProcess(0)
                }

                override fun onAgreeClick() {
                    UmengHelper.init(NeighborApplication.getInstance())
                    //初始化easyble
                    NeighborApplication.getInstance().initEasyBLE()
                    //初始化bugly
                    NeighborApplication.getInstance().initBugly()
                }
            })
            show(this@SplashActivity.supportFragmentManager, "")
        }
    }

    private fun initGuideViews() {
        vpAdapter = GuideViewPagerAdapter(LayoutInflater.from(this), this)
        // If the layout lacks this id, vp stays null and onStart keeps calling next().
        vp = findViewById(R.id.viewpager)
        if (vp != null) {
            vp!!.adapter = vpAdapter
        }
    }

}
