/*
 * Shows one page of doors for an organization in a pull-to-refresh list with loading, empty and
 * content states, and turns row taps into EventBus events or rename requests. ARouter injection
 * fills orgId and position, and position 0 marks the common-door page, which loads through
 * getDoorListByOrgId while other pages use getBlueAndRemoteDoorList. Search text from the
 * activity-scoped model is copied into this fragment's searchText, whose observer reloads the
 * list. Each doorList emission then drives the state layout and the adapter. The fragment
 * registers with EventBus in initViewObserver and unregisters in onDestroy, so RefreshFrgBus
 * events can reload a page at any time in between.
 */
package com.elmemex.mvvm.ui.door

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.statelayout.StateLayout
import com.dylanc.longan.logDebug
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.door.bean.CommonDoorBean
import com.elmemex.mvvm.ui.door.bean.DoorBean
import com.elmemex.mvvm.ui.door.bus.AddCommonDoorBus
import com.elmemex.mvvm.ui.door.bus.CommonListEmptyBus
import com.elmemex.mvvm.ui.door.bus.OpenDoorBtBus
import com.elmemex.mvvm.ui.door.bus.OpenDoorRemoteBus
import com.elmemex.mvvm.ui.door.bus.RefreshFrgBus
import com.elmemex.mvvm.ui.door.model.OpenDoorFrgModel
import com.elmemex.mvvm.ui.door.model.OpenDoorMainModel
import com.elmemex.mvvm.ui.widght.DoorRenameDialog
import com.elmemex.mvvm.ui.widght.OpenDoorPopup
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
open class OpenDoorFragment : Hilt_OpenDoorFragment<OpenDoorFrgModel>(R.layout.fragment_open_door) {

    /**
     * vm belongs to this page only, while vmForA is scoped to the activity, so every page observes
     * the same search text.
     */
    override val vm: OpenDoorFrgModel by viewModels()
    private val vmForA: OpenDoorMainModel by activityViewModels()

    private lateinit var myRefresh: SmartRefreshLayout
    private lateinit var myRv: RecyclerView
    private lateinit var myState: StateLayout

    /**
     * Filled from the "orgId" argument by ARouter's inject, and stays empty if that argument is
     * absent.
     */
    @JvmField
    var orgId = ""

    /**
     * Filled from the "position" argument, and stays -1 if that argument is absent; 0 selects the
     * common-door empty layout, data source and empty-state event.
     */
    @JvmField
    var position = -1

    override fun initViewObserver(view: View) {
        super.initViewObserver(view)
        EventBus.getDefault().register(this)
        // Must run before the emptyLayout choice below, because that choice reads position.
        ARouter.getInstance().inject(this)
        myState = binding.root.findViewById(R.id.state)
        myRefresh = binding.root.findViewById(R.id.sr_open_door)
        myRv = binding.root.findViewById(R.id.ry_open_door)
        // Both layouts are assigned before showLoading at the end of this method.
        myState.loadingLayout = R.layout.layout_loading_door
        myState.emptyLayout =
            if (position == 0) R.layout.layout_empty_common_door else R.layout.layout_empty_door

        myRefresh.setOnRefreshListener { doRefreshData() }

        // Each search change is forwarded to vm.searchText, whose observer in initData calls
        // doRefreshData.
        vmForA.searchTextData.observe(this) {
            logDebug("position: $position orgId: $orgId search: $it ")
            vm.searchText.postValue(it)
        }
        // Loading stays visible until the first doorList emission switches to the empty or content
        // state.
        myState.showLoading()
    }

    override fun initData() {
        super.initData()
        vm.doorList.observe(this) { list ->
            myRefresh.finishRefresh(500)

            // A null list and an empty list both show the empty layout.
            if (list.isNullOrEmpty()) {
                myState.showEmpty()
            } else {
                myState.showContent()
            }

            // Only the common-door page reports whether its list is empty.
            if (position == 0) {
                EventBus.getDefault().post(CommonListEmptyBus(list.isNullOrEmpty()))
            }

            // The adapter is built on the first emission only; later emissions just replace its
            // models.
            if (myRv.adapter == null) {
                myRv.linear().setup {
                    // Clicks within 1000 ms of the previous one are ignored.
                    setClickThrottle(1000)
                    // The row layout is chosen by model class; CommonDoorBean rows only show
                    // orgName.
                    addType<CommonDoorBean>(R.layout.item_common_door)
                    addType<DoorBean>(R.layout.item_simple_remote_door)
                    onBind {
                        when (itemViewType) {
                            R.layout.item_common_door -> {
                                findView<TextView>(R.id.tv_common_type).text =
                                    getModel<CommonDoorBean>().orgName
                            }

                            R.layout.item_simple_remote_door -> {
                                findView<TextView>(R.id.tv_simple_remote_door).text =
                                    getModel<DoorBean>().doorName
                                // A non-blank userId marks the door as already a common door, so
                                // the bottom label is shown only then.
                                findView<TextView>(R.id.tv_simple_remote_door_bottom).visibility =
                                    if (getModel<DoorBean>().userId.isNullOrBlank()) {
                                        View.GONE
                                    } else {
                                        View.VISIBLE
                                    }
                                // deviceType 2 gets the remote icon; every other value gets the
                                // Bluetooth icon.
                                findView<ImageView>(R.id.iv_simple_remote_door).setImageResource(
                                    if (getModel<DoorBean>().deviceType == 2) {
                                        R.drawable.ic_remote_door
                                    } else {
                                        R.drawable.ic_bt_door
                                    }
                                )
                                findView<ImageView>(R.id.iv_simple_remote_door_end).visibility =
                                    View.VISIBLE
                            }
                        }
                    }

                    onClick(R.id.item) {
                        EventBus.getDefault().post(
                            if (getModel<DoorBean>().deviceType == 1) {
                                OpenDoorBtBus(getModel<DoorBean>())
                            } else {
                                OpenDoorRemoteBus(getModel<DoorBean>())
                            }
                        )
                    }
                    onClick(R.id.iv_simple_remote_door_end) {
                        OpenDoorPopup(context)
                            .setItem1(
                                if (getModel<DoorBean>().userId.isNullOrBlank()) {
                                    context.getString(R.string.text_add_common_door_control)
                                } else {
                                    context.getString(R.string.text_remove_common_door_control)
                                }
                            ) {
                                // The add flag is true only when the tapped label equals the add
                                // string, e.g. blank userId gives the add label, so true. A null
                                // or blank orgName is sent as "".
                                EventBus.getDefault().post(
                                    AddCommonDoorBus(
                                        this@OpenDoorFragment.position,
                                        getModel<DoorBean>().deviceId,
                                        getModel<DoorBean>().deviceType,
                                        context.getString(R.string.text_add_common_door_control) == it,
                                        getModel<DoorBean>().orgName.let { name ->
                                            if (name.isNullOrBlank()) "" else name
                                        }
                                    )
                                )

                            }
                            .setItem2(context.getString(R.string.text_rename_common_door_control)) {
                                // The rename dialog opens prefilled with the current doorName.
                                DoorRenameDialog(context)
                                    .setName(getModel<DoorBean>().doorName)
                                    .onSubmitClick {
                                        // Blank names only show a toast, and no request is sent.
                                        if (it.isBlank()) {
                                            ToastUtil.showShortToast(
                                                context,
                                                R.string.text_rename_no_empty
                                            )
                                        } else {
                                            // Sends the new name with this page's position and
                                            // whether the door is currently a common door.
                                            vm.userDeviceName(
                                                getModel<DoorBean>().deviceId,
                                                getModel<DoorBean>().deviceType,
                                                it,
                                                this@OpenDoorFragment.position,
                                                !getModel<DoorBean>().userId.isNullOrBlank()
                                            )
                                        }
                                    }
                                    .show()
                            }
                            .setBackgroundColor(Color.TRANSPARENT)
                            .setAutoMirrorEnable(true)
                            .showPopupWindow(findView(R.id.iv_simple_remote_door_end))
                    }
                }.setModels(list)

            } else {
                (myRv.adapter as BindingAdapter).setModels(list)
            }
        }

        vm.searchText.observe(this) {
            // Reloads for every search value delivered, including the current one when observation
            // starts.
            doRefreshData()
        }
    }

    /**
     * Page 0 reloads when refreshCommonPage is set, and any page reloads when bus.page equals its
     * position, e.g. position 2 with page 2.
     */
    @Subscribe
    fun helloBus(bus: RefreshFrgBus) {
        //当在公共门禁的时候 刷新公共门禁页面
        if (position == 0 && bus.refreshCommonPage) {
            doRefreshData()
        } else if (bus.page == position) {
            doRefreshData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration in initViewObserver.
        EventBus.getDefault().unregister(this)
    }

    private fun doRefreshData() {
        // The common-door page loads by organization id; every other page loads the Bluetooth and
        // remote door list.
        if (position == 0) {
            vm.getDoorListByOrgId(orgId)
        } else {
            vm.getBlueAndRemoteDoorList(orgId)
        }
    }
}
