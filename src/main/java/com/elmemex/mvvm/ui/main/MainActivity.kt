/*
 * Hosts the app's bottom-tab shell. It swaps four fragments in one container through hide/show
 * transactions, runs door opening from a floating button, and reacts to EventBus events and
 * incoming intents. onCreate builds the OpenDoorModel and schedules a delayed path refresh that
 * sets isInitOpenDoorPath. It then rebinds fragments the FragmentManager restored, and initView
 * selects the starting tab before initEvent registers on EventBus and handles the launch intent.
 * mIndex holds the current tab and is shared by back handling, tab switching and saved state.
 */
package com.elmemex.mvvm.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.doormaster.function.OpenDoorModel
import com.sytenia.neighborhood.event.UpdateOpenDoorEvent
import com.sytenia.neighborhood.model.user.CityInfo
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.myself.MySelfFragment
import com.sytenia.neighborhood.redpacket.DetectRedPacketService
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.update.UpgradeManager
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.LogUtil
import com.sytenia.neighborhood.utils.NetUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.MyTabWidget2
import com.elmemex.mvvm.ui.community.ui.CommunityRevisionFragment
import com.elmemex.mvvm.ui.goodhouse.ui.GoodHouseRefFragment
import com.elmemex.mvvm.ui.main.eventbus.ChangeCityEventBus
import com.elmemex.mvvm.ui.main.eventbus.ChangeCommFrgBus
import com.elmemex.mvvm.ui.main.eventbus.ChangeCommPageBus
import com.elmemex.mvvm.ui.main.eventbus.ChangeFragmentEventBus
import com.elmemex.mvvm.ui.myhouse.bus.ChooseHouseFinishBus
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import com.umeng.message.PushAgent

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), UpgradeManager.OnRequestInstall {

    /**
     * Matched in onActivityResult, where a CityInfo returned under "city" is rebroadcast as a
     * sticky ChangeCityEventBus.
     */
    private val REQUEST_CITY: Int = 66 // 请求城市 Code

    /**
     * Created in onCreate and released in onDestroy. The setter below uses a safe call, while
     * onActivityResult and the resident branch of refreshDoorList dereference it with !!.
     */
    var openDoorModel: OpenDoorModel? = null
    /**
     * Becomes true only after the delayed refresh in onCreate has run on the main thread. Until
     * then, openDoor shows an initialising toast instead of opening.
     */
    var isInitOpenDoorPath = false

    /**
     * Held so onDestroy can cancel the delayed path refresh if the activity goes away within the
     * two seconds.
     */
    private var job: Job? = null

    /**
     * Each assignment is also pushed to the open-door model with postValue, so observers get it
     * asynchronously. The settings tab is then asked to refresh its user data, which counts the stored list.
     */
    var myCommunityInfoList: ArrayList<MyCommunityInfo> = ArrayList()
        set(value) {
            field = value
            // Before onCreate the model is null, so the value is only stored in the field and not
            // forwarded.
            openDoorModel?.myCommunityInfoList?.postValue(value)
            mSettingFragment?.updateUserData()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        setStatusBarColor(com.chinaums.pppay.R.color.transparent, true)
        openDoorModel = OpenDoorModel(this)
        // 开门路径数据延迟刷新
        job = GlobalScope.launch(Dispatchers.IO) {
            delay(2000)
            withContext(Dispatchers.Main) {
                openDoorModel?.refreshCachePath()
                isInitOpenDoorPath = true
            }
        }
        // After a configuration change or process restart the FragmentManager re-adds fragments
        // itself. Binding them here keeps onTabSelected from adding a second instance of the same
        // tab.
        supportFragmentManager.fragments.forEach {
            when (it) {
                is HomeFragment -> mHomeFragment = it
                is GoodHouseRefFragment -> mGoodHouseRefFragment = it
                is CommunityRevisionFragment -> mRevisionFragment = it
                is MySelfFragment -> mSettingFragment = it
            }
        }
        // initView must run before initEvent, because it creates pushNotificationHelper and reads
        // mFrom, and initEvent uses both.
        initView()
        initEvent()
        PushAgent.getInstance(this).onAppStart()
    }

    override fun onDestroy() {
        // Unregistering first stops main-thread events from arriving while the dialogs and the
        // model are torn down.
        EventBus.getDefault().unregister(this)
        hideOpenDoorDialog()
        hideOpenDoorProgressDialog()
        super.onDestroy()
        openDoorModel?.onDestroy()
        job?.cancel()
    }

    override fun onBackPressed() {
        // On any tab other than home, back returns to tab 0 and syncs the widget. Only on home
        // does the default back handling run.
        if (mIndex != 0) {
            onTabSelected(0)
            tabView.setTabsDisplay(mIndex)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Launch-source code read from the "from" extra (default 0) in initView and onNewIntent, and
     * passed to the notification helper.
     */
    private var mFrom: Int = 0
    private var pushNotificationHelper: PushNotificationHelper? = null

    private fun initEvent() {
        EventBus.getDefault().register(this)
        // Runs after register, so a sticky UpdateOpenDoorEvent posted earlier has already been
        // delivered during registration.
        dispatchAppLinkIntent(intent)
        checkAppUpgrade()
        pushNotificationHelper?.checkNotificationEnabled()
        pushNotificationHelper?.handleNotificationClick(mFrom, intent.extras)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The instance is reused, so mFrom is overwritten from the new intent and becomes 0 when
        // the extra is missing.
        mFrom = intent.getIntExtra("from", 0)
        pushNotificationHelper?.handleNotificationClick(mFrom, intent.extras)
        dispatchAppLinkIntent(intent)
    }

    private fun checkAppUpgrade() {
        // Runs 2000 ms later on the main looper. The isDestroyed check skips the upgrade check if
        // the activity finished in the meantime.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!isDestroyed) {
                UpgradeManager.getInstance(this).checkUpdata(true)
            }
        }, 2000)
    }

    private fun dispatchAppLinkIntent(intent: Intent?) {
        // Without EXTRA_ROUTER nothing happens. A present but null string becomes "", which
        // matches no branch.
        if (intent == null || !intent.hasExtra(EXTRA_ROUTER)) return
        val router = intent.getStringExtra(EXTRA_ROUTER)
        dispatchAppLink(router ?: "")
    }

    private fun dispatchAppLink(path: String) {
        // Only "/zlyj/propertyBill" is handled and any other path is ignored. Navigation is
        // deferred 800 ms on the main looper.
        when (path) {
            "/zlyj/propertyBill" -> { // 跳转物业账单页面
                Handler(Looper.getMainLooper()).postDelayed({
                    ARouter.getInstance().build("/wuye/jiaoFei").navigation()
                }, 800)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Request 48 retries tryOpenDoor on RESULT_OK. Any other result falls back to
            // openDoor(2) when the network is connected, or shows the failure dialog when it is
            // not.
            48 -> {
                if (resultCode == Activity.RESULT_OK) {
                    openDoorModel!!.tryOpenDoor()
                } else {
                    if (NetUtil.isConnected(this)) { //已经联网
                        openDoorModel!!.openDoor(2)
                    } else { // 未联网
                        showOpenDoorDialog(
                            false,
                            R.string.open_door_dialog_fail, R.string.open_door_dialog_fail_msg
                        )
                    }
                }
            }
            REQUEST_CITY -> {
                // The intent or the parcelable may be missing, for example when the picker returns
                // without a choice, and either null makes this a no-op. The event is sticky, so
                // subscribers registered later still receive the cityid.
                data?.run {
                    val city = getParcelableExtra<CityInfo>("city")
                    city?.run {
                        EventBus.getDefault().postSticky(ChangeCityEventBus(cityid))
                    }
                }
            }
        }
    }

    private fun refreshDoorList() {
        // The path cache is refreshed for everyone, but the door list and the BLE record upload
        // run only for residents.
        openDoorModel?.refreshCachePath()
        if (NeighborApplication.getInstance().isCommunityResident) {
            // 用户为小区居民，刷新门列表
            openDoorModel!!.getDoorList()
            openDoorModel!!.uploadBleRecords()
        }
    }

    /**
     * 门列表、功能列表刷新
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun updateDoorDataAndFunctions(event: UpdateOpenDoorEvent?) {
        // Sticky subscription, so it also fires at registration if an event was posted earlier.
        // The event itself is never read.
        LogUtil.i("updateDoorDataAndFunctions====>")
        refreshDoorList()
        mHomeFragment?.updateCommunityFunctions()
        mSettingFragment?.updateUserData()
    }

    /**
     * 选择小区更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: ChooseHouseFinishBus) {
        // Home refreshes first, then RefreshCommunity is broadcast to any other subscribers.
        mHomeFragment?.doRefreshByBus()
        EventBus.getDefault().post(RefreshCommunity())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkPath(path: String) {
        dispatchAppLink(path)
    }

    /**
     * UpgradeManager callback carrying the downloaded package file.
     */
    override fun onInstall(target: File) {
        AppUtils.installApp(this, target)
    }

    /**
     * 开门
     *
     */
    private fun openDoor() {
        // The tap is tracked before any checks, so it is counted even when no door is opened.
        UBC.trackUserEvent(
            this, "onekey_opendoor_total",
            "communityId", NeighborApplication.getInstance().orgid,
            "communityName",
            NeighborApplication.getInstance().user_2.userCmtyInfo.communityName
        )
        // 判断是否为小区居民
        if (NeighborApplication.getInstance().isCommunityResident) {
            // 判断开门路径是否已初始化
            if (isInitOpenDoorPath) {
                openDoorModel?.tryOpenDoor()
            } else {
                ToastUtil.showShortToast(this@MainActivity, R.string.text_open_init)
            }
        } else {
            ToastUtil.showLongToast(this@MainActivity, R.string.visitor_no_permission1)
        }
    }

    /**
     * Looked up with findViewById on every access; nothing is cached.
     */
    private val tabView: MyTabWidget2
        get() = findViewById(R.id.tab_widget)

    /**
     * 底部TAB控件的高度
     *
     */
    fun getTabViewHeight(): Int {
        // measuredHeight is 0 until the widget has been through a layout pass.
        return tabView.measuredHeight
    }

    private val openRoom: ImageButton
        get() = findViewById(R.id.tv_open_room)

    private var mHomeFragment: HomeFragment? = null
    private var mRevisionFragment: CommunityRevisionFragment? = null
    private var mSettingFragment: MySelfFragment? = null
    private var mGoodHouseRefFragment: GoodHouseRefFragment? = null

    private var mIndex = 0

    private fun initView() {
        pushNotificationHelper = PushNotificationHelper(this)
        Glide.with(mContext).asGif().load(R.drawable.sp_open_door)
            .into(openRoom)
        openRoom.setOnClickListener { openDoor() }
        tabView.setOnTabSelectedListener { index -> onTabSelected(index) }
        // The starting tab comes from the "tabSelect" extra, default 0. An index with no branch,
        // such as 2, commits an empty transaction and leaves mIndex at that value.
        mIndex = intent.getIntExtra("tabSelect", 0)
        mFrom = intent.getIntExtra("from", 0)
        tabView.setTabsDisplay(mIndex)
        onTabSelected(mIndex)
    }

    fun hideOpenDoorButton() {
        // Hides the floating button and the tab-widget entry together, and showOpenDoorButton
        // reverses both.
        openRoom.visibility = View.GONE
        tabView.hideOpenDoorTab()
    }

    fun showOpenDoorButton() {
        openRoom.visibility = View.VISIBLE
        tabView.showOpenDoorTab()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectFragment(eventBus: ChangeFragmentEventBus) {
        tabView.setTabsDisplay(eventBus.page)
        onTabSelected(eventBus.page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun selectCommunityFragment(eventBus: ChangeCommFrgBus) {
        // Switches to tab 3, then posts a sticky ChangeCommPageBus so that a fragment subscribing
        // later, after this transaction creates it, still receives the sub-page.
        tabView.setTabsDisplay(3)
        onTabSelected(3)
        EventBus.getDefault().postSticky(ChangeCommPageBus(eventBus.page))
    }

    fun onTabSelected(index: Int) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // Set for every index before the switch, so any index but 0, including unhandled ones,
        // marks home as not selected.
        mHomeFragment?.isSelect = index == 0
        // Each handled branch hides all four fragments, then adds the target on its first visit or
        // shows it on later ones. Unhandled indexes leave mIndex unchanged.
        when (index) {
            0 -> { //首页
                hideFragments(transaction)
                if (mHomeFragment == null) {
                    mHomeFragment = HomeFragment()
                    transaction.add(R.id.center_layout, mHomeFragment!!)
                } else {
                    transaction.show(mHomeFragment!!)
                }
                // Also runs on first creation, before the add transaction has been committed.
                mHomeFragment?.checkAd()
                UBC.trackUserEvent(this, "home_tab_click_home")
                mIndex = index
            }
            1 -> {
                hideFragments(transaction)
                if (mGoodHouseRefFragment == null) {
                    mGoodHouseRefFragment = GoodHouseRefFragment()
                    transaction.add(R.id.center_layout, mGoodHouseRefFragment!!)
                } else {
                    transaction.show(mGoodHouseRefFragment!!)
                }
                mIndex = index
            }
            3 -> { // 小区
                hideFragments(transaction)
                if (mRevisionFragment == null) {
                    mRevisionFragment = CommunityRevisionFragment()
                    transaction.add(R.id.center_layout, mRevisionFragment!!)
                } else {
                    transaction.show(mRevisionFragment!!)
                }
                UBC.trackUserEvent(this, "home_tab_click_community")
                mIndex = index
            }
            4 -> {
                hideFragments(transaction)
                if (mSettingFragment == null) {
                    mSettingFragment = MySelfFragment()
                    transaction.add(R.id.center_layout, mSettingFragment!!)
                } else {
                    transaction.show(mSettingFragment!!)
                }
                UBC.trackUserEvent(this, "home_tab_click_me")
                mIndex = index
            }
            else -> {}
        }
        // Allowing state loss lets a switch triggered after state is saved, such as by an EventBus
        // event, avoid IllegalStateException. The cost is that the change may be missing after a
        // restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // Stores only the tab index in the persistable-state variant.
        outState.putInt("tab_index", mIndex)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab_index", mIndex)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Reads the saved tab (default 0) and reselects it, so only that fragment is visible among
        // those rebound in onCreate.
        mIndex = savedInstanceState.getInt("tab_index", 0)
        tabView.setTabsDisplay(mIndex)
        onTabSelected(mIndex)
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        // Null fragments are skipped. Order does not matter, since all are hidden before the
        // single show.
        mHomeFragment?.let { transaction.hide(it) }
        mRevisionFragment?.let { transaction.hide(it) }
        mSettingFragment?.let { transaction.hide(it) }
        mGoodHouseRefFragment?.let { transaction.hide(it) }
    }

    private var exitTime: Long = 0

    /**
     * The back key is consumed here: exit() runs and false is returned instead of calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun exit() {
        // Exiting needs two presses within 2000 ms. With exitTime 10000, a press at 11500 gives
        // 1500 and exits, while a press at 12500 gives 2500, toasts again and resets exitTime. The
        // first press compares against 0, so it always toasts.
        if (System.currentTimeMillis() - exitTime <= 2000) {
            // Clears the static flag on DetectRedPacketService, then finishes and ends the process
            // with System.exit(0).
            DetectRedPacketService.showRedPacket = false
            finish()
            System.exit(0)
        } else {
            Toast.makeText(
                applicationContext, "再按一次退出程序",
                Toast.LENGTH_SHORT
            ).show()
            exitTime = System.currentTimeMillis()
        }
    }

    companion object {
        /**
         * Intent extra key that dispatchAppLinkIntent reads for the route path.
         */
        const val EXTRA_ROUTER = "extra_router" // 通用跳转界面
    }
}
