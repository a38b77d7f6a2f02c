/*
 * Shows the user's communities, except the one marked as default, as a refreshable list of
 * community, room and member rows, and lets the user act on them. Every row button posts a Message
 * to MyHandler instead of acting at once; the handler opens a confirm dialog, and the dialog's
 * confirm button starts a JsonThread that reports back to the same handler. The handler then
 * reloads the list, edits one row in place, or finishes the activity. layoutPosition and mCustomer
 * carry the clicked member row from the button click to the matching response, so a role or pay
 * change can redraw only that row.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.MyhouseListChildItemBinding
import com.galvivik.xinghe.databinding.MyhouseListParentItemBinding
import com.galvivik.xinghe.databinding.MyhouseListTopItemBinding
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.jsonthread.PropertyParams
import com.sytenia.neighborhood.model.Bean
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.model.user.UserDefaultCmtyInfoBean
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.SwipeMenuLayout
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean
import com.elmemex.mvvm.ui.myhouse.bean.SetRenterOrMemberBean
import com.elmemex.mvvm.ui.myhouse.bus.BindHouseFinishBus
import com.elmemex.mvvm.ui.myhouse.bus.ChooseHouseFinishBus
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import kotlin.math.abs
import me.goldze.mvvmhabit.base.AppManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OtherHouseActivity : BaseActivity() {

    /**
     * Built in initData before the first list request starts, because the list-response branch
     * assigns its models.
     */
    private lateinit var bindAdapter: BindingAdapter

    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var ry: RecyclerView

    /**
     * Cleared at the start of every list response and refilled with the communities that end up on
     * screen. If the request fails, it stays empty.
     */
    private var mDataList: MutableList<MyHouseListBean.Data> = ArrayList()

    /**
     * Created in onCreate before initView and initData, because both row clicks and request
     * threads post to it.
     */
    private lateinit var mHandler: MyHandler

    /**
     * Each of these fields holds the latest request thread of its kind. The old thread is passed
     * to stopHttpThread before the field gets a new one.
     */
    var setDefaultThread: JsonThread? = null
    var mGetMyCommunityThread: JsonThread? = null
    var mDelCustomerThread: JsonThread? = null
    var mDelUserCommunityThread: JsonThread? = null
    var mSetMemberOrRenterThread: JsonThread? = null
    var setRenterPayThread: JsonThread? = null

    /**
     * The member whose role or pay switch is pending. It is the adapter's own model object, so
     * changing its fields in the update methods changes the bound data. It is set back to null
     * once handled.
     */
    internal var mCustomer: MyHouseListBean.Data.RoomInfo.AppCusMember? = null

    /**
     * Filled from every community in a non-empty response that has a non-blank cmtyid, including
     * the default community that is then left out of the list.
     */
    internal var mMyCommunityIds: ArrayList<String> = ArrayList()

    //设置租户或业主之前先记录要操作的item
    internal var layoutPosition: Int = -1

    /**
     * EventBus registration and handler creation must come before initData, which starts the first
     * request and needs mHandler to receive the result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_other_house)
        EventBus.getDefault().register(this)
        mHandler = MyHandler(this)
        initView()
        initData()
    }


    /**
     * Unregisters before super.onDestroy so that helloBus can no longer reach a destroyed
     * activity.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * The layout starts in the loading state. It stays there until the list-response branch calls
     * showContent or showEmpty.
     */
    private fun initView(){
        refreshLayout = findViewById(R.id.refresh)
        ry = findViewById(R.id.ry)
        // A pull-to-refresh starts a new list request, then schedules the refresh indicator to
        // close after 1500 ms, whether or not the response has arrived by then.
        refreshLayout.setOnRefreshListener {
            getMyCommunityList()
            refreshLayout.finishRefresh(1500)
        }
        refreshLayout.showLoading()
    }

    private fun initData(){
        // Registers three row layouts, keyed by model class: community, room and member. onBind
        // chooses the binding by checking the model's runtime type.
        bindAdapter = ry.linear().setup {
            addType<MyHouseListBean.Data>(R.layout.myhouse_list_top_item)
            addType<MyHouseListBean.Data.RoomInfo>(R.layout.myhouse_list_parent_item)
            addType<MyHouseListBean.Data.RoomInfo.AppCusMember>(R.layout.myhouse_list_child_item)

            onBind {
                when (val item=getModel<Any>()) {
                    is MyHouseListBean.Data -> {
                        val vb=getBinding<MyhouseListTopItemBinding>()
                        vb.data=item
                    }

                    is MyHouseListBean.Data.RoomInfo -> {
                        val vb=getBinding<MyhouseListParentItemBinding>()
                        vb.data=item
                    }
                    is MyHouseListBean.Data.RoomInfo.AppCusMember -> {
                        val vb=getBinding<MyhouseListChildItemBinding>()
                        vb.apply {
                            data=item
                            // Sets the initial visibility for member rows. Type 0 shows the
                            // renter-pay button, types 1 and 2 show the set-role button, and these
                            // three also show the edit icon. Any other value, null included, shows
                            // only the add-resident entry.
                            when (item.customertype) {
                                0 -> {    //业户
                                    btnDeleteMember.visibility=View.GONE
                                    btnSetRenterPay.visibility=View.VISIBLE
                                    btnSetMember.visibility=View.GONE
                                    childItemClIcons.visibility=View.VISIBLE
                                    childItemAddResident.visibility=View.GONE
                                    childItemEditIcon.visibility=View.VISIBLE
                                }
                                1 -> {           //业主
                                    btnDeleteMember.visibility=View.GONE
                                    btnSetRenterPay.visibility=View.GONE
                                    btnSetMember.visibility=View.VISIBLE
                                    childItemClIcons.visibility=View.VISIBLE
                                    childItemAddResident.visibility=View.GONE
                                    childItemEditIcon.visibility=View.VISIBLE
                                }
                                2 -> {           //租客
                                    btnDeleteMember.visibility=View.GONE
                                    btnSetRenterPay.visibility=View.GONE
                                    btnSetMember.visibility=View.VISIBLE
                                    childItemClIcons.visibility=View.VISIBLE
                                    childItemAddResident.visibility=View.GONE
                                    childItemEditIcon.visibility=View.VISIBLE
                                }
                                else -> {
                                    btnDeleteMember.visibility=View.GONE
                                    btnSetRenterPay.visibility=View.GONE
                                    btnSetMember.visibility=View.GONE
                                    childItemClIcons.visibility=View.GONE
                                    childItemAddResident.visibility=View.VISIBLE
                                    childItemEditIcon.visibility=View.GONE
                                }
                            }
                        }
                    }
                }
            }
            // Taps on a community's top item go to OtherHouseSetDefaultClick, which receives this
            // activity.
            onFastClick(R.id.cl_top_item, OtherHouseSetDefaultClick(this@OtherHouseActivity))
            // This recomputes the action buttons on click. Here null hides all three buttons,
            // while any other unlisted type shows only delete. The last step opens or closes the
            // row's swipe menu, which holds these buttons, so each click flips them between shown
            // and hidden.
            onFastClick(R.id.item) {
                val vb=getBinding<MyhouseListChildItemBinding>()
                vb.apply {
                    when (getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>().customertype) {
                        0 -> {    //业户
                            btnDeleteMember.visibility = View.GONE
                            btnSetRenterPay.visibility = View.VISIBLE
                            // The pay button is shown as selected when the member's pay flag is 1,
                            // so 0 or any other value shows it unselected.
                            btnSetRenterPay.isSelected = getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>().pay == 1
                            btnSetMember.visibility = View.GONE
                        }
                        1 -> {           //业主
                            btnDeleteMember.visibility = View.GONE
                            btnSetRenterPay.visibility = View.GONE
                            btnSetMember.visibility = View.VISIBLE
                            btnSetMember.text = context.getString(R.string.set_as_renter)
                        }
                        2 -> {           //租客
                            btnDeleteMember.visibility = View.GONE
                            btnSetRenterPay.visibility = View.GONE
                            btnSetMember.visibility = View.VISIBLE
                            btnSetMember.text = context.getString(R.string.set_as_member)
                        }
                        null -> {
                            btnDeleteMember.visibility = View.GONE
                            btnSetRenterPay.visibility = View.GONE
                            btnSetMember.visibility = View.GONE
                        }
                        else -> {
                            btnDeleteMember.visibility = View.VISIBLE
                            btnSetRenterPay.visibility = View.GONE
                            btnSetMember.visibility = View.GONE
                        }
                    }
                    (root as SwipeMenuLayout).let {
                        if (it.isExpand) it.smoothClose() else it.smoothExpand()
                    }

                }
            }
            // Opens the add-resident route without passing any arguments.
            onClick(R.id.child_item_add_resident) {
                ARouter.getInstance().build(ARouterConfig.Property.ADD_RESIDENT)
                        .navigation()
            }
            // Passes the tapped member to the edit screen as the string returned by
            // GsonUtil.parseObjectToJson, stored under Constant.UPDATE_RESIDENT.
            onClick(R.id.child_item_edit_icon) {
                val mmodel = getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>()
                ARouter.getInstance().build(ARouterConfig.Property.UPDATE_RESIDENT_INFORMATION)
                        .withString(Constant.UPDATE_RESIDENT, GsonUtil.parseObjectToJson(mmodel))
                        .navigation()
            }
            // Opens the house-change screen, then finishes this activity.
            onClick(R.id.tv_my_house_change) {
                ARouter.getInstance().build(ARouterConfig.Property.MYHOUSE_CHANGE)
                        .navigation()
                AppManager.getAppManager().finishActivity(this@OtherHouseActivity)
            }
            // Only queues a Message. The delete confirmation comes from the handler's
            // community-delete branch.
            onClick(R.id.tv_del){

                doDelCmtyClick(getModel())
            }
            // Both cmtyid and cmtyname must be non-null here, because the !! operator throws on
            // null.
            onClick(R.id.tv_apply_binding) {

                ARouter.getInstance().build(ARouterConfig.Property.APPLY_BINDING_HOUSE)
                        .withString("cmtyId",getModel<MyHouseListBean.Data>().cmtyid!!)
                        .withString("cmtyName",getModel<MyHouseListBean.Data>().cmtyname!!)
                        .navigation()


            }
            // Nothing is stored for a delete. A successful delete reloads the whole list, so no
            // row position is needed.
            onClick(R.id.btn_delete_member) {
                doDeleteMemberClick(getModel())
            }
            // The row position and the model are stored before the dialog opens, because the pay
            // response later updates this exact row through updateSetRenterPayView.
            onClick(R.id.btn_set_renter_pay){
                this@OtherHouseActivity.layoutPosition=bindingAdapterPosition
                mCustomer=getModel()
                doRenterPayClick(getModel())
            }
            // Same bookkeeping as for the pay button. The response updates the row through
            // updateSetMemberAndRenterView.
            onClick(R.id.btn_set_member) {
                this@OtherHouseActivity.layoutPosition=bindingAdapterPosition
                mCustomer=getModel()
                doMemberClick(getModel())
            }
        }

        (ry.itemAnimator)?.changeDuration=0
        // The first load runs after the adapter exists. The item animator's change duration is set
        // to zero just above, so later notifyItemChanged calls redraw the row without a change
        // animation.
        getMyCommunityList()
    }


    /**
     * Message code 25 is handled by the handler branch that opens the renter-pay confirm dialog.
     */
    internal fun doRenterPayClick(item: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(25, item)
    }


    /**
     * Message code 20 is handled by the branch that opens the set-role confirm dialog.
     */
    internal fun doMemberClick(item: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(20, item)
    }



    /**
     * Message code 21 is handled by the branch that opens the delete-member confirm dialog.
     */
    internal fun doDeleteMemberClick(item: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(21, item)
    }



    /**
     * Puts the community id and name in a Bundle with code 24. The handler drops the message if
     * either one is null or blank.
     */
    internal fun doDelCmtyClick(item:MyHouseListBean.Data) {
        val message = Message()
        message.what = 24
        val bundle = Bundle()
        bundle.putString("cmtyId", item.cmtyid)
        bundle.putString("cmtyName",item.cmtyname)
        message.data = bundle
        mHandler.sendMessage(message)
    }

    /**
     * Same bundle layout as the community delete, but with code 23, which leads to the set-default
     * dialog.
     */
    internal fun doSetDefaultClick(item:MyHouseListBean.Data) {
        val message = Message()
        message.what = 23
        val bundle = Bundle()
        bundle.putString("cmtyId", item.cmtyid)
        bundle.putString("cmtyName",item.cmtyname)
        message.data = bundle
        mHandler.sendMessage(message)
    }







    /**
     * Shared by the three member actions: the member is put into the Bundle as a Parcelable under
     * "appCusMember", which the handler branches read back.
     */
    private fun doSendMessage(what: Int, item: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        val message = Message()
        message.what = what
        val bundle = Bundle()
        bundle.putParcelable("appCusMember", item)
        message.data = bundle
        mHandler.sendMessage(message)
    }





    /**
     * 从界面中移除被删除的成员
     */
    private fun removeDeletedMember() {

        // Removes nothing locally: the member disappears from the screen because the full
        // community list is requested again.
        getMyCommunityList()
    }

    /**
     * Copies the new id, type and type text from the response into the pending member, then
     * redraws its row and clears the pending state. If mCustomer is null, the field copy is
     * skipped, but notifyItemChanged still runs with the stored position.
     */
    private fun updateSetMemberAndRenterView(newCusMember: SetRenterOrMemberBean.Data) {
        mCustomer?.run {
            customerId=newCusMember.id
            customertype=newCusMember.customerTypeEnum?.valX
            customerText=newCusMember.customerTypeEnum?.text
            // Becoming type 1 also resets the pay flag to 0. For example, a type-0 member with pay
            // 1 who becomes type 1 ends with pay 0.
            if (customertype == 1) {
                pay=0
            }
        }
        bindAdapter.notifyItemChanged(layoutPosition)
        layoutPosition=-1
        mCustomer=null
    }

    /**
     * Flips the pending member's pay flag to mirror what was sent to the server, then redraws the
     * row and clears the pending state.
     */
    private fun updateSetRenterPayView() {
        mCustomer?.run {
            // abs(pay - 1) maps 1 to 0 (abs(0)) and 0 to 1 (abs(-1)).
            pay=abs(pay - 1)
        }

        bindAdapter.notifyItemChanged(layoutPosition)
        layoutPosition=-1
        mCustomer=null
    }

    /**
     * On confirm, sends roomId, customerId and customertype as strings. A null Int prints as the
     * text "null" through toString().
     */
    private fun showDeleteCustomerDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        val builder =
                MyHouseCustomDialog.Builder(this)
                        .setMessage(R.string.personal_tip_delete_member)
                        .setNegativeButton(R.string.personal_cancel, null)
                        .setPositionButton(R.string.personal_sure) { p0, p1 ->
                            delCustomer(
                                customer.roomId,
                                customer.customerId.toString(),
                                customer.customertype.toString()
                            )
                        }
        builder.show()
    }

    private fun showSetMemberOrRenterDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        // A member with customertype 2 is sent type "1" with the set_renter tip. Every other type,
        // null included, is sent type "2" with the set_member tip.
        val (tip, type)=if (customer.customertype == 2) {
            Pair(getString(R.string.personal_tip_set_renter, customer.name), "1")
        } else {
            Pair(getString(R.string.personal_tip_set_member, customer.name), "2")
        }
        // The negative button has no listener. Only the positive button starts the request.
        val builder=MyHouseCustomDialog.Builder(this)
                .setMessage(tip)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure) { p0, p1 ->
                    setMemberOrRenter(customer.roomId, customer.customerId.toString(), type)
                }
        builder.show()
    }

    private fun showSetRenterPayConfirmDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        // The message depends on the current flag: pay 1 shows the close message, and any other
        // value shows the open message.
        val tipResId = if (customer.pay == 1) {
            R.string.personal_close_renter_pay_message
        } else {
            R.string.personal_open_renter_pay_message
        }
        val builder=MyHouseCustomDialog.Builder(this)
                .setMessage(tipResId)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure) { p0, p1 ->
                    setRenterPayThread(customer.roomId, customer)
                }
        builder.show()
    }

    /**
     * The community name is put into the message text. Confirming removes the community by id.
     */
    private fun showDeleteCmtyDialog(cmtyname: String, cmtyid: String) {
        val builder=MyHouseCustomDialog.Builder(this)
                .setMessage(getString(R.string.other_house_delete_cmty, cmtyname))
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure) { p0, p1 ->
                    delUserCommunity(cmtyid)
                }
        builder.show()
    }

    /**
     * The progress dialog stays up until the handler receives the result, because the handler
     * hides it for every message.
     */
    private fun delUserCommunity(communityid: String) {
        showProgressDialog()
        stopHttpThread(mDelUserCommunityThread)
        val params: MutableList<Bean> = ArrayList()
        params.add(Bean("communityid", communityid))
        mDelUserCommunityThread=JsonThread(
                requestQueue,
                params,
                PropertyParams.getPropertyHeaderParamsList(),
                mHandler,
                HttpConstants.HttpInterfaceType.FLAG_DEL_USER_COMMUNITY
        )
        startHttpThread(mDelUserCommunityThread)
    }

    /**
     * Confirming starts setDefaultThread. A successful response finishes this activity.
     */
    private fun showSetDefaultCmtyDialog(cmtyname: String, cmtyid: String) {
        val builder=MyHouseCustomDialog.Builder(this)
                .setMessage(getString(R.string.personal_tip_set_default_cmty, cmtyname))
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure) { p0, p1 ->
                    setDefaultThread(cmtyid)
                }
        builder.show()
    }

    /**
     * The old thread is passed to stopHttpThread before the field is replaced, so the field only
     * ever refers to the newest request.
     */
    private fun setDefaultThread(communityid: String) {
        stopHttpThread(setDefaultThread)

        setDefaultThread = JsonThreadFactory.setDefaultCommunity(requestQueue, mHandler, communityid)
        showProgressDialog()
        startHttpThread(setDefaultThread)
    }

    /**
     * Request parameters, in order: a timestamp bean, then roomId, memberId and type. roomId may
     * be null and is passed to Bean as it is.
     */
    private fun delCustomer(roomId: String?, memberId: String, type: String) {
        showProgressDialog()
        stopHttpThread(mDelCustomerThread)
        var params: MutableList<Bean>?=ArrayList()
        params?.add(PropertyParams.getTimetstampBean())

        Bean("roomId", roomId).let {
            params?.add(it)
        }

        Bean("memberId", memberId).let {
            params?.add(it)
        }
        Bean("type", type).let {
            params?.add(it)
        }

        mDelCustomerThread=JsonThread(
                requestQueue,params,
                PropertyParams.getPropertyHeaderParamsList(),
                mHandler,
                HttpConstants.HttpInterfaceType.FLAG_DELETEMEMBER
        )
        startHttpThread(mDelCustomerThread)
    }

    /**
     * 设置业主或者租客
     * @param roomId 房间id
     * @param memberId 家庭成员id
     * @param type 1租客，2业主
     */
    private fun setMemberOrRenter(roomId: String?, memberId: String, type: String) {
        showProgressDialog()
        stopHttpThread(mSetMemberOrRenterThread)
        // Same parameter order as delCustomer. The response arrives at the handler, which updates
        // the stored row.
        var params: MutableList<Bean>?=ArrayList()
        params?.add(PropertyParams.getTimetstampBean())
        params?.add(Bean("roomId", roomId))
        params?.add(Bean("memberId", memberId))
        params?.add(Bean("type", type))

        mSetMemberOrRenterThread=JsonThread(
                requestQueue,
                params,
                PropertyParams.getPropertyHeaderParamsList(),
                mHandler, HttpConstants.HttpInterfaceType.FLAG_SETMEMBERRENTER
        )
        startHttpThread(mSetMemberOrRenterThread)
    }

    /**
     * 设置租客是否可以交物业费
     */
    private fun setRenterPayThread(roomId: String?, renter: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        // The new value is the opposite of the member's current flag.
        stopHttpThread(setRenterPayThread)

        // pay 0 sends 1, and any other value sends 0. So pay 1 sends 0, and pay 2 would also send
        // 0. A null customerId is sent as 0.
        val value=if (renter.pay == 0) 1 else 0

        setRenterPayThread =
                JsonThreadFactory.setRenterCanPayOrNot(requestQueue, mHandler, roomId, renter.customerId ?: 0, value)

        showProgressDialog()
        startHttpThread(setRenterPayThread)
    }


    /**
     * Used for the first load, for pull-to-refresh, and after a member or community is deleted.
     * The response replaces all adapter models.
     */
    private fun getMyCommunityList() {
        stopHttpThread(mGetMyCommunityThread)
        mGetMyCommunityThread=JsonThreadFactory.createGetCommunityListForMyHouse(requestQueue, mHandler)
        startHttpThread(mGetMyCommunityThread)
    }

    /**
     * Runs on the main thread. Any non-null BindHouseFinishBus event finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: BindHouseFinishBus?) {
        if (bus != null) {
            AppManager.getAppManager().finishActivity(this)
        }
    }







    /**
     * Handles two kinds of messages. Codes 20 to 25 come from row buttons and open dialogs. The
     * other codes carry request results, with an HttpReturnData in msg.obj.
     */
    class MyHandler(a: OtherHouseActivity) : StaticHandler<OtherHouseActivity>(a) {
        override fun handleMessage(msg: Message?, a: OtherHouseActivity) {
            super.handleMessage(msg, a)
            // Runs for every message, including the button codes, so a result always hides the
            // progress dialog that its request opened.
            a.hideProgressDialog()
            if (msg == null) return
            when (msg.what) {
                10060020 -> {       //获取用户所有社区
                    if (a.mDataList.isNotEmpty()) {
                        a.mDataList.clear()
                    }

                    // A failed call, a false result, null or empty data, or a list left empty
                    // after removing the default community all fall through to showEmpty.
                    var data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        val bean=data.obg as MyHouseListBean
                        if (bean.result && bean.data != null) {


                            if (bean.data?.isNotEmpty() == true) {
                                // The id list is cleared only when data is non-empty. After an
                                // empty response, it keeps the ids from before.
                                a.mMyCommunityIds.clear()

                              var list=  bean.data!!.toMutableList()
                                // The loop walks a copy (toList) while removing from list. This
                                // lets entries with isdefault == 1 be dropped without changing the
                                // collection being iterated.
                                list.toList().forEach {

                                    if(it.cmtyid?.isNotBlank()==true)
                                    {
                                        a.mMyCommunityIds.add(it.cmtyid!!)

                                    }

                                    if(it.isdefault ==1)
                                    {
                                        list.remove(it)
                                    }
                                }

                                // For example, if the response holds only the default community,
                                // list ends up empty and the screen shows the empty state.
                                if (list.isNotEmpty()) {
                                    a.refreshLayout.showContent()


                                    // Annotates each member with what its row needs from the
                                    // enclosing room, and marks the first and last member of each
                                    // room.
                                    for (i in list) {
                                        if (i.roomInfoList != null && i. roomInfoList.isNotEmpty()) {
                                            for ((roomIndex, r) in i.roomInfoList!!.withIndex()) {
                                                if (r.appCusMember != null && r.appCusMember.isNotEmpty()) {
                                                    for ((memberIndex, c) in r.appCusMember.withIndex()) {
                                                        c.roomId=r.roomid
                                                        // The room's custype value is copied to every member
                                                        // in it, with 0 when custype is null.
                                                        c.cusTypeVal=r.custype?.valX ?: (0)
                                                        // In a room with three members, indexes 0, 1 and 2
                                                        // get first = true/false/false and last =
                                                        // false/false/true. A single member is both first
                                                        // and last.
                                                        c.first=memberIndex == 0
                                                        c.last=memberIndex == r.appCusMember.size - 1
                                                    }
                                                    // Only rooms that have members get first set. A room
                                                    // without members keeps its earlier value.
                                                    r.first=roomIndex == 0
                                                }
                                            }
                                        }
                                    }

                                  // Sorts by cmtyid as a nullable comparable, so communities with
                                  // a null id come first.
                                  list.sortBy { it.cmtyid }

                                    // The adapter gets the community-level list. mDataList gets
                                    // the same entries right after.
                                    a.bindAdapter.models = list

                                    a.mDataList.addAll(list)
                                    return
                                }
                            }
                        }
                    }
                    a.refreshLayout.showEmpty()
                }


                // On success, stores the returned community info on the app's user object and
                // saves it with updateUser. It then posts ChooseHouseFinishBus and finishes. Any
                // failure only shows a toast.
                2000101 -> {         //设置默认社区

                    var  data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        var data1=data.obg as UserDefaultCmtyInfoBean
                        if (data1.isResult) {

                            NeighborApplication.getInstance().user.userCmtyInfo = data1.data
                            NeighborApplication.getInstance().updateUser()

                            EventBus.getDefault().post(ChooseHouseFinishBus())
                            AppManager.getAppManager().finishActivity(a)

                            return
                        }
                    }
                    ToastUtil.showShortToast(
                            a,
                        R.string.personal_set_default_community_fail
                    )
                }
                // A successful member delete shows a success toast and then reloads the list.
                1000103 -> {       //移除成员
                    var data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        if ((data.obg as PropertyBaseBean).isResult) {
                            ToastUtil.showShortToast(
                                    a,
                                R.string.personal_del_member_success
                            )

                            a.removeDeletedMember()
                            return
                        }
                    }
                    ToastUtil.showShortToast(a, R.string.personal_del_member_fail)
                }
                // A successful community delete reloads the list and posts ChooseHouseFinishBus,
                // without a toast. This activity stays open.
                10070009 -> {           //移除社区
                    var data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        var data1=data.obg as PropertyBaseBean
                        if (data1.isResult) {

                            a.getMyCommunityList()
                            EventBus.getDefault().post(ChooseHouseFinishBus())

                            return
                        }
                    }
                    ToastUtil.showShortToast(
                            a,
                        R.string.personal_del_community_fail
                    )
                }
                // Needs the response data to be non-null, because updateSetMemberAndRenterView
                // takes its id and type from it.
                100110 -> {       //设为业主/租客
                    var data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        var data1=data.obg as SetRenterOrMemberBean
                        if (data1.result && data1.data != null) {


                            a.updateSetMemberAndRenterView(data1.data!!)
                            ToastUtil.showShortToast(
                                    a,
                                R.string.set_member_success
                            )
                            return
                        }
                    }
                    ToastUtil.showShortToast(a, R.string.set_member_fail)
                }
                // A failed call shows the generic fail string. A call that succeeds with a false
                // result shows the server's message instead.
                100111 -> {       //租户交费开关
                    var data=msg.obj as HttpReturnData<*>
                    if (data.isSuccess) {
                        var data1=data.obg as PropertyBaseBean
                        if (data1.isResult) {
                            a.updateSetRenterPayView()
                            ToastUtil.showShortToast(a,
                                R.string.set_member_success
                            )
                            return
                        }
                        ToastUtil.showShortToast(a, data1.message)
                        return
                    }
                    ToastUtil.showShortToast(a, R.string.set_member_fail)
                }

                // The member is read back from the Bundle. If it is missing, nothing happens.
                20 -> {                          //设为业主/租客

                    val appCusMember = msg.data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>("appCusMember")
                    if (appCusMember != null) {
                        a.showSetMemberOrRenterDialog(appCusMember)
                    }
                }
                // Same pattern as code 20, but it opens the delete confirmation.
                21 -> {                     //删除成员
                    val appCusMember =
                            msg.data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>(
                                "appCusMember"
                            )


                    appCusMember?.let {
                        a.showDeleteCustomerDialog(appCusMember)
                    }
                }

                // A null or blank id or name ends the branch without a dialog.
                23 -> {             //设为默认

                    val cmtyId=msg.data.getString("cmtyId")
                    val cmtyName=msg.data.getString("cmtyName")
                    if (cmtyId.isNullOrBlank() || cmtyName.isNullOrBlank()) {
                        return
                    }
                    a.showSetDefaultCmtyDialog(cmtyName, cmtyId)
                }
                // Same checks as code 23. The id and name then feed the community delete dialog.
                24 -> {              //删除社区

                    val cmtyId=msg.data.getString("cmtyId")
                    val cmtyName=msg.data.getString("cmtyName")

                    if (cmtyId.isNullOrBlank() || cmtyName.isNullOrBlank()) {
                        return
                    }

                    a.showDeleteCmtyDialog(cmtyName, cmtyId)


                }
                // Opens the pay-switch confirm dialog. The wording there depends on the member's
                // current pay flag.
                25 -> {              //租户交费开关

                    val appCusMember =
                            msg.data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>(
                                "appCusMember"
                            )




                    appCusMember?.let {
                        a.showSetRenterPayConfirmDialog(appCusMember)
                    }
                }
            }
        }
    }
}
