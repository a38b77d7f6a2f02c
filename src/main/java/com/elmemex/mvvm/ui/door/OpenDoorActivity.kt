/*
 * Shows the doors a user can open for one organization and carries out the open request. It has
 * two layouts: a single remote-door list with pull-to-refresh and search, or community tabs in a
 * ViewPager2. The model's showType value picks the layout. Door taps travel over EventBus: a list
 * click posts OpenDoorRemoteBus, and brand 5 doors are re-posted as OpenDoorBtBus, which goes
 * through BLE support, permission, location and Bluetooth checks before OpenDoorUtil opens the
 * door. The mUnClickable flag is shared by the remote and Bluetooth paths so that only one open
 * runs at a time.
 */
package com.elmemex.mvvm.ui.door

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.dylanc.longan.hideKeyboard
import com.dylanc.longan.logDebug
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.dialog.CustomAlertDialog
import com.sytenia.neighborhood.dialog.OpenDoorDialog
import com.sytenia.neighborhood.dialog.OpenDoorDialogV2
import com.sytenia.neighborhood.dialog.OpenDoorProgressDialog
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBack
import com.sytenia.neighborhood.model.doormaster.OpenDoorBleBackData
import com.sytenia.neighborhood.model.doormaster.OpenDoorInfo
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.BluetoothUtils
import com.sytenia.neighborhood.utils.DeviceUtils
import com.sytenia.neighborhood.utils.FileUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.door.bean.DoorBean
import com.elmemex.mvvm.ui.door.bus.AddCommonDoorBus
import com.elmemex.mvvm.ui.door.bus.CommonListEmptyBus
import com.elmemex.mvvm.ui.door.bus.OpenDoorBtBus
import com.elmemex.mvvm.ui.door.bus.OpenDoorRemoteBus
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class OpenDoorActivity : Hilt_OpenDoorActivity(R.layout.activity_open_door) {

    /**
     * Injected by ARouter. The default -1 makes initData call getDoorSystemByOrgIdV2. Any other
     * value, 0 included, posts showType 1 and goes straight to the remote list.
     */
    @Autowired
    @JvmField
    var resultBrand: Int = -1

    /**
     * Organization id passed to every door query the model makes from this screen.
     */
    @Autowired
    @JvmField
    var orgId: String = ""

    /**
     * Communities shown as tabs. initTab inserts an extra common-door entry at index 0, so each
     * community's index here equals its tab position.
     */
    @Autowired
    @JvmField
    var myCommunityInfoList: ArrayList<MyCommunityInfo> = ArrayList()

    private lateinit var myRefresh: SmartRefreshLayout
    private lateinit var myState: StateLayout
    private lateinit var myVp2: ViewPager2
    private lateinit var myTabLayout: TabLayout
    /**
     * Null until initTab runs; the tab title callback reads it with !!.
     */
    private var adapter: OpenDoorFrgAdapter? = null
    private lateinit var myEt: EditText
    private lateinit var myRv: RecyclerView

    /**
     * Reused for every failure and error message. The success dialog below is recreated for each
     * success instead.
     */
    private var openDoorDialog: OpenDoorDialog? = null
    private var openDoorDialogV2: OpenDoorDialogV2? = null

    private var mOpenDoorProgressDialog: OpenDoorProgressDialog? = null

    /**
     * One-shot flag, so the automatic jump to the second tab happens for the first
     * CommonListEmptyBus at most.
     */
    private var isMove = false

    override val vm: OpenDoorMainModel by viewModels()

    override fun initViewObserver() {
        // Registers the @Subscribe methods below to receive events; onDestroy unregisters them.
        // Inject must fill orgId and resultBrand before initData reads them.
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)
        super.initViewObserver()
        // The lateinit views are assigned here. initData's observers use myState, myRefresh and
        // myRv, so initData must run after this method.
        myRefresh = binding.root.findViewById(R.id.refresh)
        myState = binding.root.findViewById(R.id.state)
        myVp2 = binding.root.findViewById(R.id.vp_open_door)
        myTabLayout = binding.root.findViewById(R.id.tab_open_door)
        myEt = binding.root.findViewById(R.id.ed_open_door)

        myEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The refresh layout is visible only in remote-list mode, where a search reloads
                // the list from the server. In tab mode the current text is pushed into
                // searchTextData instead.
                if (myRefresh.visibility == View.VISIBLE) {
                    vm.getRemoteDoorSystemByOrgId(orgId)
                } else {
                    vm.searchTextData.postValue(vm.searchText.value)
                }
                myEt.hideKeyboard()
            }
            // Returning false leaves the IME action to its default handling after the search runs.
            return@setOnEditorActionListener false
        }

        myRv = binding.root.findViewById(R.id.ry_open_door)
        myRv.linear().setup {
            // Taps closer together than 1000 ms are ignored, which limits duplicate open requests
            // from one row.
            setClickThrottle(1000)
            addType<DoorBean>(R.layout.item_simple_remote_door)
            onBind {
                findView<TextView>(R.id.tv_simple_remote_door).text =
                    getModel<DoorBean>().doorName
                // Brand 5 marks a Bluetooth door and gets the Bluetooth icon; every other brand
                // uses the remote icon.
                findView<ImageView>(R.id.iv_simple_remote_door).setImageResource(
                    if (getModel<DoorBean>().deviceBrand == 5) R.drawable.ic_bt_door
                    else R.drawable.ic_remote_door
                )
            }
            onClick(R.id.item) {
                // A row click does not open the door directly. It posts OpenDoorRemoteBus, which
                // this activity's own subscriber handles, so every open goes through the same
                // guard.
                EventBus.getDefault()
                    .post(OpenDoorRemoteBus(getModel<DoorBean>()))
            }
        }
        myRefresh.setOnRefreshListener {
            vm.getRemoteDoorSystemByOrgId(orgId)
        }
    }

    override fun initData() {
        super.initData()
        // showType 0 or 1 selects the remote list and starts loading it. 2 or more builds the
        // community tabs.
        vm.showType.observe(this) {
            if (it < 2) {
                myState.showLoading()
                vm.getRemoteDoorSystemByOrgId(orgId)
            } else {
                initTab()
            }
        }
        vm.remoteDeviceList.observe(this) {
            // Ends the pull-to-refresh animation after a 1000 ms delay, whatever the result.
            myRefresh.finishRefresh(1000)
            // A null or empty result shows the empty state; otherwise the rows are bound to the
            // RecyclerView.
            if (it == null || it.isEmpty()) {
                // 远程门为空
                myState.showEmpty()
            } else {
                myState.showContent()
                myRv.setModels(it)
            }
        }

        // Example: resultBrand 3 posts showType 1, so the loading state shows and
        // getRemoteDoorSystemByOrgId runs. With -1, nothing is posted here, and the layout waits
        // until showType is set elsewhere.
        when (resultBrand) {
            -1 -> {
                vm.getDoorSystemByOrgIdV2(orgId)
            }
            0 -> {
                vm.showType.postValue(1)
            }
            else -> {
                vm.showType.postValue(1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化tabLayout 以及其他
     */
    private fun initTab() {
        // Scrollable mode lets any number of community tabs fit by scrolling instead of squeezing
        // them.
        myTabLayout.visibility = View.VISIBLE
        myTabLayout.tabMode = TabLayout.MODE_SCROLLABLE
        val item = MyCommunityInfo()
        item.cmtyname = getString(R.string.text_common_door_control)
        // The common-door entry borrows the first non-null cmtyid in the list, or stays null if
        // every entry has none.
        item.cmtyid = myCommunityInfoList.firstNotNullOfOrNull { communityBean ->
            communityBean.cmtyid
        }
        // Inserting at index 0 shifts every community one position right. The name lookup in the
        // AddCommonDoorBus handler therefore returns tab positions.
        myCommunityInfoList.add(0, item)

        adapter = OpenDoorFrgAdapter(myCommunityInfoList, this).also {
            myVp2.adapter = it
        }
        // autoRefresh is true, so tabs are rebuilt when the adapter's data changes. smoothScroll
        // is false, so tab clicks jump pages without animating.
        val tabLayoutMediator =
            TabLayoutMediator(
                myTabLayout, myVp2, true, false
            ) { tab, position ->
                tab.text = adapter!!.getTitle(position)
                hideTabLongClick(tab)
            }
        tabLayoutMediator.attach()
    }

    /**
     * Turns off long-press on a tab. On API 26 and above it also clears the tooltip, so a long
     * press shows nothing.
     */
    private fun hideTabLongClick(tab: TabLayout.Tab) {
        val tabView = tab.view
        tabView.isLongClickable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tabView.tooltipText = null
        }
    }

    /**
     * 常用门禁为空时切换到第二页
     */
    @Subscribe
    fun helloBus(bus: CommonListEmptyBus) {
        // Runs only when the common list reports empty and no earlier event has been handled. The
        // one-second delay blocks the thread that posted the event before the tab changes.
        if (bus.isEmpty && !isMove) {
            runBlocking { delay(1000) }
            // Tab 1 is the first real community after the common-door entry. With fewer than two
            // tabs getTabAt returns null and nothing is selected.
            val tabAt: TabLayout.Tab? = myTabLayout.getTabAt(1)
            tabAt?.select()
        }
        // Set even when the list was not empty, so later empty events never move the tab.
        isMove = true
    }

    /**
     * 添加或 删除门禁
     */
    @Subscribe
    fun helloBus(bus: AddCommonDoorBus) {
        // 查询page
        if (bus.page == 0) {
            // A page of 0 is treated as unknown and looked up by community name. Example: tabs
            // [common, A, B] with orgName "B" give page 2. With no match, page stays 0.
            for ((i, info) in myCommunityInfoList.withIndex()) {
                if (info.cmtyname == bus.orgName) {
                    bus.page = i
                    break
                }
            }
        }
        vm.addOrRemoteCommonDoor(
            bus.deviceId,
            bus.deviceType,
            bus.isAdd, bus.page
        )
    }

    /**
     * 远程开门
     */
    private var mUnClickable = false
    @Subscribe
    fun helloBus(bus: OpenDoorRemoteBus) {
        // mUnClickable is true while an open is in flight. A second tap only shows a toast until
        // onComplete or overOpenDoor clears the flag.
        if (mUnClickable) {
            ToastUtil.showShortToast(this, R.string.open_door_operator)
            return
        }
        mUnClickable = true
        if (bus.doorBean.deviceBrand == 5) {
            // 蓝牙开门
            mUnClickable = false
            EventBus.getDefault().post(OpenDoorBtBus(bus.doorBean))
        } else {
            val userId = NeighborApplication.getInstance().userId
            // The last argument joins the phone description and app version into one string sent
            // with the request.
            vm.openRemoteDoor(
                userId, bus.doorBean.deviceId, bus.doorBean.deviceSn,
                DeviceUtils.cellectPhoneInfo() + " app: " + AppUtils.getAppVersionName(this)
            ) {
                // Success and an empty data response both show the success dialog with status 1.
                // Failure and error both show the error dialog with message 1.
                onSuccess = {
                    showOpenDoorDialog(true, 1)
                }
                onDataEmpty = {
                    showOpenDoorDialog(true, 1)
                }
                onFailed = { status, message ->
                    showOpenDoorDialogError(1)
                }
                onError = {
                    showOpenDoorDialogError(1)
                }
                // Clearing the guard here lets the next door be tapped however the request ended.
                onComplete = {
                    mUnClickable = false
                }
            }
        }
    }

    /**
     * 蓝牙开门
     */
    private val permissions: List<String> = listOf(
        Manifest.permission.BLUETOOTH_SCAN,
        Manifest.permission.BLUETOOTH_ADVERTISE,
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires. A grant only asks the user to turn
     * Bluetooth on; the door open itself is not resumed here.
     */
    private val requestBlueToothConnect =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                // 提示开门失败
                showOpenDoorDialog(
                    false,
                    R.string.open_door_dialog_fail,
                    R.string.open_door_dialog_fail_permission_msg
                )
            }
        }

    private val enableBluetooth =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a non-OK result is reported, as a failure dialog. When the user turns Bluetooth
            // on, nothing else happens until the door is tapped again.
            if (it.resultCode != RESULT_OK) {
                // 提示开门失败
                showOpenDoorDialog(
                    false,
                    R.string.open_door_dialog_fail,
                    R.string.open_door_dialog_fail_msg
                )
            }
        }

    private fun isAndroid12(): Boolean {
        // True from API 31, where BLUETOOTH_CONNECT is a runtime permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

    @Subscribe
    fun helloBus(bus: OpenDoorBtBus) {
        // Checks run in order: BLE support, then the full permission list. If any permission is
        // missing, an explanation dialog appears before the system request.
        if (!BluetoothUtils.isBleSupported()) {
            // 提示开门失败
            showOpenDoorDialogError(1)
            return
        }
        // 判断是否有权限
        if (XXPermissions.isGranted(this, permissions)) {
            doOpenDoor(bus)
            return
        }
        MaterialDialog.Builder(this)
            .cancelable(false)
            .canceledOnTouchOutside(false)
            .title(R.string.text_splash_permission_title)
            .content(R.string.text_permission_content_open_door)
            .positiveText(R.string.parking_agreed)
            .positiveColor(ContextCompat.getColor(this, R.color.custom_color_main_theme))
            .neutralText(R.string.text_splash_permission_disagree)
            .neutralColor(ContextCompat.getColor(this, R.color.color_999999))
            .onPositive { _, _ ->
                XXPermissions.with(this)
                    .permission(permissions)
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                            // A partial grant leaves allGranted false and nothing happens; the
                            // door is opened only when every listed permission is granted.
                            if (allGranted) {
                                doOpenDoor(bus)
                            }
                        }

                        override fun onDenied(
                            permissions: MutableList<String>,
                            never: Boolean
                        ) {
                            super.onDenied(permissions, never)
                            // never means the system will not ask again, so the user is sent
                            // toward the app details settings page.
                            if (never) {
                                showOpenLocationDialog(true)
                                ToastUtil.showShortToast(
                                    this@OpenDoorActivity, R.string.text_permission_content_open_door
                                )
                            }
                        }
                    })
            }
            .show()
    }

    /**
     * 发起蓝牙开门
     */
    private fun doOpenDoor(bus: OpenDoorBtBus) {
        // The GPS provider must be enabled before any Bluetooth step. Otherwise the user is
        // offered the system location settings.
        val locationManager: LocationManager =
            this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判断定位服务开启
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            showOpenLocationDialog(false)
            return
        }

        // 判断蓝牙是否开启
        if (BluetoothUtils.isBluetoothEnabled()) {
            // On Android 12+, Bluetooth being on is not enough. Without BLUETOOTH_CONNECT the
            // permission is requested and this attempt ends.
            if (isAndroid12() && checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                requestBlueToothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
                return
            }
            doOpenBtDoor(bus)
        } else {
            // When Bluetooth is off on Android 12+, the enable request needs BLUETOOTH_CONNECT.
            // Without it, the permission request comes first, and its callback then asks to turn
            // Bluetooth on.
            if (isAndroid12()) {
                if (checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    requestBlueToothConnect.launch(Manifest.permission.BLUETOOTH_CONNECT)
                }
            } else {
                enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            }
        }
    }

    /**
     * goAppSetting true opens this app's details page after a permanent permission denial. False
     * opens the system location settings.
     */
    private fun showOpenLocationDialog(goAppSetting: Boolean) {
        // 提示打开蓝牙和定位

        val dialog = CustomAlertDialog(this)
        dialog.setMessage(getString(R.string.text_open_ble_and_location))
        dialog.setPositiveButton(getString(R.string.text_to_setting)) { view ->
            dialog.dismiss()
            if (goAppSetting) {
                toAppSetting()
            } else {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        }
        dialog.setCancelable(false)
        dialog.setNegativeButton(getString(R.string.text_cancel)) { view ->
            dialog.dismiss()
        }
    }

    private fun toAppSetting() {
        // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun doOpenBtDoor(bus: OpenDoorBtBus) {
        // Same guard as the remote path. Only overOpenDoor clears it on this path, so a callback
        // that never reaches overOpenDoor leaves further taps rejected.
        if (mUnClickable) {
            ToastUtil.showShortToast(this, R.string.open_door_operator)
            return
        }
        mUnClickable = true
        // 弹起加载对话框
        showOpenDoorProgressDialog()
        // Converts the door to OpenDoorInfo by a Gson round trip. Fields whose JSON names match
        // are copied; the rest keep their OpenDoorInfo defaults.
        val openDoorInfo: OpenDoorInfo =
            GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(bus.doorBean), OpenDoorInfo::class.java
            )
        val list = arrayListOf(openDoorInfo)
        logDebug("doOpenBtDoor  开始开门 overOpenDoor Brand: ${bus.doorBean.deviceBrand}")
        // The brand picks how OpenDoorUtil performs the open. Results come back through the
        // callbacks below, which mostly forward to this activity's dialog methods.
        OpenDoorUtil.instance
            .openBtDoor(
                bus.doorBean.deviceBrand, this,
                list, object : OpenDoorUtil.OpenDoorUtilCallBack {
                    override fun overOpenDoor() {
                        logDebug("doOpenBtDoor  结束开门 overOpenDoor Brand: ${bus.doorBean.deviceBrand}")
                        mUnClickable = false
                    }

                    override fun openDoor2Remote() {
                        logDebug("doOpenBtDoor  调用远程 openDoor2Remote Brand: ${bus.doorBean.deviceBrand}")
                        // When the utility asks for a remote open, this screen shows error 1
                        // instead of sending a remote request.
                        showOpenDoorDialogError(1)
                    }

                    override fun syncBleOpenDoorResult(
                        content: String?,
                        openDoorBleBack: OpenDoorBleBack
                    ) {
                        logDebug("doOpenBtDoor  上报蓝牙开门记录 syncBleOpenDoorResult Brand: ${bus.doorBean.deviceBrand}  content: $content")
                        // Uploads the Bluetooth open record. On failure or error the record goes
                        // to the local file, so it is kept when the upload does not succeed.
                        vm.backDoorV2(content) {
                            onFailed = { status, message ->
                                saveBleBack2Local(openDoorBleBack)
                            }
                            onError = {
                                saveBleBack2Local(openDoorBleBack)
                            }
                        }
                    }

                    override fun hideOpenDoorProgressDialog() {
                        logDebug("doOpenBtDoor  隐藏加载对话框 hideOpenDoorProgressDialog Brand: ${bus.doorBean.deviceBrand}")
                        this@OpenDoorActivity.hideOpenDoorProgressDialog()
                    }

                    override fun showOpenDoorDialogError(message: Int) {
                        logDebug("doOpenBtDoor  开门错误 showOpenDoorDialogError Brand: ${bus.doorBean.deviceBrand}  message: $message")
                        this@OpenDoorActivity.showOpenDoorDialogError(message)
                    }

                    override fun showOpenDoorDialog(success: Boolean, status: Int) {
                        logDebug("doOpenBtDoor  开门结果1 showOpenDoorDialog Brand: ${bus.doorBean.deviceBrand}  success: $success  status: $status")
                        this@OpenDoorActivity.showOpenDoorDialog(success, status)
                    }

                    override fun showOpenDoorDialog(success: Boolean, status: Int, message: Int) {
                        logDebug("doOpenBtDoor  开门结果2 showOpenDoorDialog Brand: ${bus.doorBean.deviceBrand}  success: $success  status: $status  message: $message")
                        this@OpenDoorActivity.showOpenDoorDialog(success, status, message)
                    }
                })
    }

    private fun saveBleBack2Local(openDoorBleBack: OpenDoorBleBack) {
        //  Local fail save
        val objectLocalFail: String? =
            FileUtil.file2Object(OpenDoorUtil.instance.openDoorBleBackPath) as String?
        var openDoorBleBackTemp: OpenDoorBleBack
        // A null or empty file starts a new record holding a copy of the new data. Otherwise the
        // stored JSON is parsed and the new data appended. Example: two stored records plus one
        // new give three written back.
        if (objectLocalFail == null || "" == objectLocalFail) {
            openDoorBleBackTemp = OpenDoorBleBack()
            val tempData = arrayListOf<OpenDoorBleBackData>()
            tempData.addAll(openDoorBleBack.data)
            openDoorBleBackTemp.data = tempData
        } else {
            openDoorBleBackTemp =
                JSON.parseObject(objectLocalFail, OpenDoorBleBack::class.java)
            openDoorBleBackTemp.data.addAll(openDoorBleBack.data)
        }
        // The whole merged object is rewritten to the same path that was read.
        FileUtil.object2File(
            JSON.toJSONString(openDoorBleBackTemp),
            OpenDoorUtil.instance.openDoorBleBackPath
        )
    }

    /**
     * 显示加载对话框
     */
    private fun showOpenDoorProgressDialog() {
        // Does nothing while finishing. Any tracked dialog is dismissed first, so only one
        // progress dialog is referenced at a time.
        if (this.isFinishing) {
            return
        }
        hideOpenDoorProgressDialog()
        mOpenDoorProgressDialog = OpenDoorProgressDialog(this)
    }

    /**
     * 隐藏加载对话框
     */
    fun hideOpenDoorProgressDialog() {
        // The reference is cleared only when the dialog was showing. A non-showing dialog stays
        // referenced until showOpenDoorProgressDialog replaces it.
        if (mOpenDoorProgressDialog != null && mOpenDoorProgressDialog!!.isShowing) {
            mOpenDoorProgressDialog!!.dismiss()
            mOpenDoorProgressDialog = null
        }
    }

    /**
     * 显示开门结果对话框
     *
     * @param success True for success, false for failure.
     * @param status The status of the open door operation.
     */
    fun showOpenDoorDialog(success: Boolean, status: Int) {
        // Does nothing while the activity is finishing.
        if (this.isFinishing) {
            return
        }
        // Success ignores status and always builds a fresh OpenDoorDialogV2, dismissing a visible
        // one first. Failure reuses one OpenDoorDialog and sets its image and status.
        if (success) {
            if (openDoorDialogV2 != null) {
                if (openDoorDialogV2!!.isShowing()) {
                    openDoorDialogV2!!.dismiss()
                }
            }
            openDoorDialogV2 = OpenDoorDialogV2(this@OpenDoorActivity)
            openDoorDialogV2!!.show()
        } else {
            if (null == openDoorDialog) {
                openDoorDialog = OpenDoorDialog(this@OpenDoorActivity)
            }
            // A failure arriving while the failure dialog is already visible is dropped rather
            // than replacing the shown status.
            if (openDoorDialog!!.isShowing) {
                return
            }
            openDoorDialog!!.setStatusImage(false)
            openDoorDialog!!.setStatus(status)
            openDoorDialog!!.show()
        }
    }

    /**
     * 显示开门提示窗口
     *
     * @param success True for success, false for failure.
     * @param status The status of the open door operation.
     * @param message The message to be displayed in the dialog.
     */
    fun showOpenDoorDialog(success: Boolean, status: Int, message: Int) {
        // Does nothing while finishing. This variant always uses the reused OpenDoorDialog, with
        // success choosing the image, and adds a message.
        if (this.isFinishing) {
            return
        }
        if (null == openDoorDialog) {
            openDoorDialog = OpenDoorDialog(this@OpenDoorActivity)
        }
        // If the dialog is already visible, the new status and message are discarded.
        if (openDoorDialog!!.isShowing) {
            return
        }
        openDoorDialog!!.setStatusImage(success)
        openDoorDialog!!.setStatus(status)
        openDoorDialog!!.setMessage(message)
        openDoorDialog!!.show()
    }

    /**
     * 显示开门错误提示
     *
     * @param message The error message to display.
     */
    fun showOpenDoorDialogError(message: Int) {
        // Shares the same OpenDoorDialog instance as the failure dialogs. An error arriving while
        // any of them is visible is not shown.
        if (null == openDoorDialog) {
            openDoorDialog = OpenDoorDialog(this@OpenDoorActivity)
        }
        if (openDoorDialog!!.isShowing) {
            return
        }
        openDoorDialog!!.setErrorStatusMessageAndImage(message)
        openDoorDialog!!.show()
    }

}
