/*
 * Shows the signed-in owner's default community and its bound rooms as an expandable list: room
 * rows, with member rows beneath. From this list the owner can delete members, switch them between
 * member and renter, and turn renter payment on or off. getMyCommunityList starts a JsonThread,
 * and its result arrives in MyHouseHandler, which keeps only the default community, stamps each
 * member with row flags and fills bindAdapter. A button on a member row saves the row position and
 * model, then posts a local message; the handler opens a confirmation dialog, and confirming
 * starts a request. When that request answers, the handler patches the saved model and refreshes
 * its row, or reloads the whole list after a delete; EventBus events also reload the list.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.bind.AddResidentActivity
import com.sytenia.neighborhood.bind.BindHouseActivity
import com.sytenia.neighborhood.bind.BindHouseChooseBuildActivity
import com.sytenia.neighborhood.bind.event.UpdateApplyDataEvent
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.jsonthread.PropertyParams
import com.sytenia.neighborhood.model.Bean
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.LoadingView
import com.sytenia.neighborhood.view.SwipeMenuLayout
import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean
import com.elmemex.mvvm.ui.myhouse.bean.SetRenterOrMemberBean
import com.elmemex.mvvm.ui.myhouse.bus.ChooseHouseFinishBus
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import com.noober.background.drawable.DrawableCreator
import com.galvivik.xinghe.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//我的家-我的小区
class CommunityMyHouseActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mHeadTitle: TextView
    private lateinit var mHeadBack: View
    private lateinit var tvMyHouseName: TextView
    private lateinit var tvName: TextView

    /**
     * Id and name of the default community from the latest list response; they stay empty strings
     * until a response with a default community arrives, and the rebinding screen receives them.
     */
    private var cmtyId: String? = ""
    private var cmtyName: String? = ""

    private lateinit var loading: LoadingView
    private lateinit var ryMyHouse: RecyclerView
    /**
     * The list response makes exactly one of clBinding and clNotBinding visible, depending on
     * whether the default community has any bound rooms.
     */
    private lateinit var clBinding: ConstraintLayout  //  已绑定房屋
    private lateinit var clNotBinding: ConstraintLayout  //  未绑定房屋
    private lateinit var tvMyHouseChange: TextView  //  切换已绑定样品
    private lateinit var tvMyHouseChange1: TextView  //  切换未绑定样品
    private lateinit var linMyHouseOtherHouse: LinearLayout  //  切换入口
    /**
     * Created in initData; the list-response handler writes models into it, so no list request may
     * complete before initData has run.
     */
    private lateinit var bindAdapter: BindingAdapter

    //  接口请求
    var mGetMyCommunityThread: JsonThread? = null   // 获取业主小区列表
    var mDelCustomerThread: JsonThread? = null      // 删除指定住户
    var mSetMemberOrRenterThread: JsonThread? = null // 设置房客成员
    var setRenterPayThread: JsonThread? = null      //设置房客是否有权给其他成员缴费

    /**
     * The set-member and renter-pay buttons write layoutPosition and mCustomer together. The
     * matching response handler reads them to patch that member and refresh its row, then resets
     * them to -1 and null. Delete does not set them, because a successful delete reloads the whole
     * list.
     */
    internal var layoutPosition = -1 //当前选中的列表数据
    internal var mCustomer: MyHouseListBean.Data.RoomInfo.AppCusMember? = null  //从列表上获取的住户数据实体对象

    /**
     * Receives both the network results, keyed by request-type codes, and the local dialog
     * messages posted by doSendMessage.
     */
    private lateinit var mHandler: MyHouseHandler

    /**
     * initView must run before initHeadView, which attaches listeners to the views it finds;
     * initData runs last because it uses them too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.personal_activity_community_my_house)
        mHandler = MyHouseHandler(this)
        // Paired with the unregister in onDestroy; both subscribers reload the list on the main
        // thread.
        EventBus.getDefault().register(this)
        initView()
        initHeadView()
        initData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    private fun initHeadView() {
        mHeadTitle.setText(R.string.personal_my_community)
        mHeadBack.setVisibility(View.VISIBLE)
        mHeadBack.setOnClickListener(this)
        tvMyHouseChange.setOnClickListener(this)
        tvMyHouseChange1.setOnClickListener(this)
        linMyHouseOtherHouse.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.lin_my_house_application_record).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_apply_binding).setOnClickListener(this)
        (findViewById<View>(R.id.bt_add)).setOnClickListener(this)
    }

    private fun initView() {
        mHeadTitle = findViewById(R.id.tv_all_action_bar_title)
        mHeadBack = findViewById(R.id.iv_all_action_bar_back)
        tvMyHouseName = findViewById(R.id.tv_my_house_name)
        tvName = findViewById(R.id.tv_name)

        loading = findViewById(R.id.loading)
        ryMyHouse = findViewById(R.id.ry_my_house)
        clBinding = findViewById(R.id.cl_binding)
        clNotBinding = findViewById(R.id.cl_not_binding)
        tvMyHouseChange = findViewById(R.id.tv_my_house_change)
        tvMyHouseChange1 = findViewById(R.id.tv_my_house_change_1)
        linMyHouseOtherHouse = findViewById(R.id.lin_my_house_other_house)
    }

    private fun initData() {
        // BRV adapter with two view types: RoomInfo rows use the parent layout and AppCusMember
        // rows use the child layout. Member rows come in beneath a room through expandOrCollapse.
        bindAdapter = ryMyHouse.linear().setup {
            addType<MyHouseListBean.Data.RoomInfo>(R.layout.myhouse_list_parent_item)
            addType<MyHouseListBean.Data.RoomInfo.AppCusMember>(R.layout.myhouse_list_child_item)
            onBind {
                when (itemViewType) {
                    R.layout.myhouse_list_parent_item -> {
                        val model = getModel<MyHouseListBean.Data.RoomInfo>()
                        // The room label uses my_house_house_name. With a blank unitName, the
                        // building name fills the first slot directly; otherwise the same template
                        // first joins building and unit, and that result fills the first slot.
                        // Example: building "3", unit "2", room "501" formats "3" and "2" first,
                        // then formats that text with "501".
                        findView<TextView>(R.id.child_item_user_name).text =
                            mContext.getString(
                                R.string.my_house_house_name,
                                if (model.unitName.isBlank()) model.buidingname
                                else mContext.getString(
                                    R.string.my_house_house_name,
                                    model.buidingname,
                                    model.unitName
                                ),
                                model.roomname
                            )

                        // Member count is the size of appCusMember, or 0 when the list is null or
                        // empty.
                        findView<TextView>(R.id.child_item_user_phone).text =
                            mContext.getString(
                                R.string.my_house_house_people_num,
                                model.appCusMember?.let { if (it.isNotEmpty()) it.size else 0 } ?: 0
                            )

                        val builder = DrawableCreator.Builder()
                            .setSolidColor(
                                ContextCompat.getColor(
                                    mContext, R.color.white
                                )
                            )
                        // Card shape depends on position and expansion. The first row
                        // (modelPosition 0) gets 12dp on the first two radius arguments when
                        // collapsed and stays square when expanded. Later rows get 12dp on all
                        // corners when collapsed, and 12dp on only the last two arguments when
                        // expanded. The last member row rounds the first two, so an expanded room
                        // and its last member close one card.
                        if (modelPosition != 0) {
                            if (model.itemExpand) {
                                builder.setCornersRadius(
                                    0f, 0f,
                                    DensityUtil.dip2px(mContext, 12f).toFloat(),
                                    DensityUtil.dip2px(mContext, 12f).toFloat()
                                )
                            } else {
                                builder.setCornersRadius(
                                    DensityUtil.dip2px(mContext, 12f).toFloat()
                                )
                            }
                        } else {
                            if (!model.itemExpand) {
                                builder.setCornersRadius(
                                    DensityUtil.dip2px(mContext, 12f).toFloat(),
                                    DensityUtil.dip2px(mContext, 12f).toFloat(), 0f, 0f
                                )
                            }
                        }
                        findView<ConstraintLayout>(R.id.item).background = builder.build()
                        // The add-resident view is made clickable and re-tagged with the current
                        // room on every bind; its click handler below reads the room through
                        // getModel.
                        findView<TextView>(R.id.child_item_add_resident).let {
                            it.isClickable = true
                            it.tag = model
                        }

                        // Indicator and divider follow itemExpand: an expanded room shows the
                        // pressed arrow and hides its divider, so the room row joins its first
                        // member row.
                        findView<ImageView>(R.id.iv_indicator).setImageResource(
                            if (model.itemExpand) R.drawable.ic_my_house_list_parent_indicator_press
                            else R.drawable.ic_my_house_list_parent_indicator_normal
                        )
                        findView<View>(R.id.view_divider).visibility =
                            if (model.itemExpand) View.GONE else View.VISIBLE
                    }
                    R.layout.myhouse_list_child_item -> {
                        val model = getModel<MyHouseListBean.Data.RoomInfo.AppCusMember>()
                        // Falls back to the generic resident label when the member has no name;
                        // customerText fills the second placeholder.
                        findView<TextView>(R.id.child_item_user_name).text =
                            mContext.getString(
                                R.string.my_house_house_child_name,
                                if (model.name.isNullOrBlank()) mContext.getString(R.string.personal_house_resident) else model.name,
                                model.customerText
                            )
                        findView<TextView>(R.id.child_item_user_phone).text = model.phone
                        Glide.with(mContext).load(model.headimgurl)
                            .placeholder(R.drawable.icon_headimg_user60).circleCrop()
                            .into(findView<ImageView>(R.id.child_item_user_icon))
                        (itemView as SwipeMenuLayout).let {
                            // The child layout's root is a SwipeMenuLayout. Its position is reset
                            // and any open menu is closed on each bind, because a recycled view
                            // may still be swiped open from another member.
                            it.setPosition(adapterPosition)
                            if (it.isExpand) it.quickClose(adapterPosition)
                            // Only a room's last member row gets 10dp of bottom padding, which
                            // separates one room group from the next.
                            it.setPadding(
                                0,
                                0,
                                0,
                                if (model.last) DensityUtil.dip2px(mContext, 10f) else 0
                            )
                            // The list response copies cusTypeVal from the room's custype, and
                            // only value 0 enables editing. The member's customertype then picks
                            // the menu: 0 gives no menu; 2 gives set-renter and delete; any other
                            // value gives renter-pay, set-member and delete. When cusTypeVal is
                            // not 0, every member row is read-only.
                            if (model.cusTypeVal == 0) {
                                when (model.customertype) {
                                    //  业主-不显示编辑图标，不可以左滑
                                    0 -> {
                                        findView<ImageView>(R.id.child_item_edit_icon).visibility =
                                            View.INVISIBLE
                                        it.setSwipeEnable(false)
                                    }
                                    //  常住成员-显示编辑图标，可以左滑
                                    2 -> {
                                        findView<ImageView>(R.id.child_item_edit_icon).visibility =
                                            View.VISIBLE
                                        it.setSwipeEnable(true)
                                        // Member rows hide the renter-pay button and clear its tag
                                        // and listener, since a recycled view may still hold a
                                        // renter's.
                                        findView<Button>(R.id.btn_set_renter_pay).let { btn ->
                                            btn.visibility = View.GONE
                                            btn.tag = null
                                            btn.setOnClickListener(null)
                                        }
                                        findView<Button>(R.id.btn_set_member).setText(R.string.personal_set_renter)
                                        findView<Button>(R.id.btn_delete_member).setText(R.string.personal_del_member)
                                    }
                                    //  租客-显示编辑图标，可以左滑
                                    else -> {
                                        findView<ImageView>(R.id.child_item_edit_icon).visibility =
                                            View.VISIBLE
                                        it.setSwipeEnable(true)
                                        findView<Button>(R.id.btn_set_renter_pay).let { btn ->
                                            btn.visibility = View.VISIBLE
                                            btn.tag = model
                                            btn.setOnClickListener {
                                                // Inside the holder scope, the right-hand
                                                // layoutPosition is this row's current adapter
                                                // position. The position and the model are saved for
                                                // the response handler before the confirmation
                                                // message is posted.
                                                this@CommunityMyHouseActivity.layoutPosition = layoutPosition
                                                mCustomer = model
                                                doRenterPayClick(model)
                                            }
                                            // The label names the action a tap takes: pay 1 offers
                                            // closing, and any other value offers opening.
                                            btn.setText(
                                                if (model.pay == 1) R.string.personal_close_renter_pay else R.string.personal_open_renter_pay
                                            )
                                        }
                                        findView<Button>(R.id.btn_set_member).setText(R.string.personal_set_member)
                                        findView<Button>(R.id.btn_delete_member).setText(R.string.personal_del_renter)

                                    }
                                }
                            } else {
                                findView<ImageView>(R.id.child_item_edit_icon).visibility =
                                    View.INVISIBLE
                                it.setSwipeEnable(false)
                            }
                            // Set-member and delete listeners are attached to every member row,
                            // including rows whose swipe is disabled.
                            findView<Button>(R.id.btn_set_member).let { btn ->
                                btn.tag = model
                                btn.setOnClickListener {
                                    this@CommunityMyHouseActivity.layoutPosition = layoutPosition
                                    mCustomer = model
                                    doMemberClick(model)
                                }
                            }
                            findView<Button>(R.id.btn_delete_member).let { btn ->
                                btn.tag = model
                                btn.setOnClickListener {
                                    // Unlike the other two buttons, this one does not save
                                    // layoutPosition or mCustomer, since success reloads the whole
                                    // list.
                                    doDeleteMemberClick(model)
                                }
                            }
                            // Divider insets are 15dp on each side for a room's first member and
                            // 30dp for the rest.
                            val itemDivider = findView<View>(R.id.line)
                            (itemDivider.layoutParams as ConstraintLayout.LayoutParams).let { itemDividerParams ->
                                if (model.first) {
                                    itemDividerParams.marginStart =
                                        DensityUtil.dip2px(mContext, 15f)
                                    itemDividerParams.marginEnd =
                                        DensityUtil.dip2px(mContext, 15f)
                                } else {
                                    itemDividerParams.marginStart =
                                        DensityUtil.dip2px(mContext, 30f)
                                    itemDividerParams.marginEnd =
                                        DensityUtil.dip2px(mContext, 30f)
                                }
                                itemDivider.layoutParams = itemDividerParams
                            }

                            val builder = DrawableCreator.Builder()
                                .setSolidColor(
                                    ContextCompat.getColor(
                                        mContext, R.color.white
                                    )
                                )
                            // Only the last member row gets rounded corners, on the first two
                            // radius arguments; the other member rows stay square so they join the
                            // group's card.
                            if (model.last) {
                                builder.setCornersRadius(
                                    DensityUtil.dip2px(mContext, 12f).toFloat(),
                                    DensityUtil.dip2px(mContext, 12f).toFloat(),
                                    0f, 0f
                                )
                            }
                            findView<ConstraintLayout>(R.id.ll_content).background = builder.build()
                        }
                    }
                    else -> {
                    }
                }
            }
            onFastClick(R.id.item) {
                // A room toggles its member rows only when it has at least one member; with a null
                // or empty list, the tap does nothing.
                if (getModel<MyHouseListBean.Data.RoomInfo>().appCusMember?.run { isNotEmpty() } == true)
                    expandOrCollapse()
            }
            onClick(R.id.child_item_add_resident) {
                val model = getModel<MyHouseListBean.Data.RoomInfo>()
                // Passes the room id and the viewer's own identity value in that room; this value
                // is null when custype is null.
                val intent = Intent(mContext, AddResidentActivity::class.java)
                intent.putExtra("roomId", model.roomid)
                intent.putExtra("myIdentity", model.custype?.valX)
                StaticMethod.startActivity(this@CommunityMyHouseActivity, intent)
            }
            // The edit icon opens the swipe menu programmatically, the same as a left swipe.
            onClick(R.id.child_item_edit_icon) {
                (itemView as SwipeMenuLayout).smoothExpand()
            }
            // While a room row is attached as the pinned hover header, its view_bg is shown, and
            // it is hidden again on detach. Only rooms marked itemHover in the list response take
            // part.
            setOnHoverAttachListener(object : OnHoverAttachListener {
                override fun attachHover(v: View) {
                    v.findViewById<View>(R.id.view_bg).visibility = View.VISIBLE
                }

                override fun detachHover(v: View) {
                    v.findViewById<View>(R.id.view_bg).visibility = View.GONE
                }
            })
        }
        // A zero change duration lets notifyItemChanged redraw a member row without the default
        // cross-fade after an update.
        ryMyHouse.itemAnimator?.changeDuration = 0
        // The loading view's listener issues the list request. loading() is called last, after
        // bindAdapter exists, because the response handler writes models into it.
        loading.setOnLoadingListener { getMyCommunityList() }
        loading.loading()
    }

    /**
     * 点击列表“开通/关闭租客代缴”时触发
     */
    internal fun doRenterPayClick(appCusMember: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(MyHouseHandler.HANDLER_DO_SHOW_RENTER_PAY_CONFIRMATION, appCusMember)
    }

    /**
     * 点击列表“设置为常住成员”或“取消常住成员”时触发
     */
    internal fun doMemberClick(appCusMember: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(MyHouseHandler.HANDLER_DO_SET_MEMBER_OR_RENTER, appCusMember)
    }

    /**
     * 点击列表“删除”按钮时触发
     */
    internal fun doDeleteMemberClick(appCusMember: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        doSendMessage(MyHouseHandler.HANDLER_DO_DELETE_MEMBER, appCusMember)
    }

    /**
     * Wraps the member in a Bundle under "appCusMember", the key that all three dialog cases read
     * back. Sending through mHandler opens the dialog on a later pass of the main loop rather than
     * inside the click callback.
     */
    private fun doSendMessage(what: Int, appCusMember: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        val msg = Message()
        msg.what = what
        val data = Bundle()
        data.putParcelable("appCusMember", appCusMember)
        msg.data = data
        mHandler.sendMessage(msg)
    }

    private class MyHouseHandler(c: CommunityMyHouseActivity) :
        StaticHandler<CommunityMyHouseActivity>(c) {

        override fun handleMessage(msg: Message?, c: CommunityMyHouseActivity) {
            // Every message, including the local dialog requests, first hides the progress dialog.
            super.handleMessage(msg, c)
            c.hideProgressDialog()
            msg?.apply {
                when (what) {
                    // 获取业主小区列表
                    10060020 -> {
                        val returnData = obj as HttpReturnData<*>
                        if (returnData.isSuccess) {
                            val bean = returnData.obg as MyHouseListBean
                            // The loading view is completed with bean.result here. It is completed
                            // again with the no-data hint when data is empty, or with false when
                            // data is null or the result is false.
                            c.loading.complete(bean.result)
                            bean.data?.run {
                                if (bean.result) {
                                    if (isEmpty()) {
                                        c.loading.complete(
                                            false,
                                            String.format(
                                                c.getString(R.string.refresh_data_hint),
                                                c.getString(R.string.no_data)
                                            )
                                        )
                                    } else {
                                        //  列表始终显示当前业主默认选中的小区
                                        c.mMyCommunityIds.clear()
                                        // Works on a mutable copy and loops over a second
                                        // snapshot, so removing entries during the loop is
                                        // allowed. Ids are collected before filtering:
                                        // mMyCommunityIds gets every non-blank cmtyid, while the
                                        // list keeps only entries with isdefault equal to 1.
                                        // Example: isdefault values 0, 1, 0 give three ids, a
                                        // visible switch entry and one remaining entry.
                                        val mNewDataList=this.toMutableList()
                                        // The switch entry appears only when the owner has more
                                        // than one community, counted before the default filter.
                                        c.doShowOtherHouse(mNewDataList.size>1)
                                        mNewDataList.toList().forEach { myHouse ->
                                            myHouse.cmtyid?.apply {
                                                if (this.isNotBlank()) c.mMyCommunityIds.add(this)
                                            }

                                            if (myHouse.isdefault!=1){
                                                mNewDataList.remove(myHouse)
                                            }

                                        }
                                        // If no entry is marked default, the list ends up empty,
                                        // and neither the views, the adapter nor cmtyId change;
                                        // the previous screen state stays.
                                        if (mNewDataList.isNotEmpty()) {
                                            c.cmtyId = mNewDataList[0].cmtyid
                                            c.cmtyName = mNewDataList[0].cmtyname
                                            val roomInfoList = mNewDataList[0].roomInfoList
                                            if (!roomInfoList.isNullOrEmpty()) {
                                                //当前小区有已绑定房屋
                                                c.clBinding.visibility = View.VISIBLE
                                                c.clNotBinding.visibility = View.GONE
                                                c.tvMyHouseName.text = mNewDataList[0].cmtyname
                                                // Stamps each member with its room id, the viewer's
                                                // identity in that room (0 when custype is null) and
                                                // first/last flags for the child binding. Example:
                                                // three members give first on index 0 and last on
                                                // index 2; a single member gets both.
                                                roomInfoList.forEach {
                                                    it.appCusMember?.run {
                                                        if (isNotEmpty()) {
                                                            forEachIndexed { index, member ->
                                                                member.roomId = it.roomid
                                                                member.cusTypeVal = it.custype?.valX ?: 0
                                                                member.first = index == 0
                                                                member.last =
                                                                    index == size - 1
                                                            }
                                                            // Only rooms that have members are marked for hover.
                                                            it.itemHover = true
                                                        }
                                                    }
                                                }
                                                c.bindAdapter.setModels(roomInfoList.toMutableList())
                                            } else {
                                                //  否则
                                                c.clBinding.visibility = View.GONE
                                                c.clNotBinding.visibility = View.VISIBLE
                                                c.tvName.text =
                                                    mNewDataList[0].cmtyname
                                                // With no bound rooms, the adapter is cleared and
                                                // the unbound layout shows the community name
                                                // instead.
                                                c.bindAdapter.models = null
                                            }
                                        }
                                    }
                                } else {
                                    c.loading.complete(false)
                                }
                            } ?: c.loading.complete(false)
                        } else {
                            c.loading.complete(false)
                        }
                    }

                    // 删除住户
                    1000103 -> {
                        val returnData = obj as HttpReturnData<*>
                        // A delete counts as failed if the request failed or the result flag is
                        // false. Success reloads the list rather than removing the single row.
                        if (!returnData.isSuccess || !(returnData.obg as PropertyBaseBean).isResult) {
                            //删除失败
                            ToastUtil.showShortToast(c, R.string.personal_del_member_fail)
                            return
                        }
                        ToastUtil.showShortToast(c, R.string.personal_del_member_success)
                        c.removeDeletedMember()
                    }
                    HANDLER_DO_SET_MEMBER_OR_RENTER -> {
                        // A missing parcel shows no dialog.
                        val appCusMember =
                            data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>("appCusMember")
                        appCusMember?.let { c.showSetMemberOrRenterDialog(it) }
                    }

                    // 设置成员或房客
                    100110 -> {
                        val returnData = obj as HttpReturnData<*>
                        if (!returnData.isSuccess) {
                            //设置失败
                            ToastUtil.showShortToast(c, R.string.set_member_fail)
                            return
                        }

                        val bean = returnData.obg as SetRenterOrMemberBean
                        // A false result and a null data block both count as failure; only a full
                        // success patches the saved row.
                        if (!bean.result || null == bean.data) {
                            ToastUtil.showShortToast(c, R.string.set_member_fail)
                            return
                        }
                        c.updateSetMemberAndRenterView(bean.data)

                        ToastUtil.showShortToast(c, R.string.set_member_success)
                    }

                    HANDLER_DO_DELETE_MEMBER -> {
                        val appCusMember =
                            data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>("appCusMember")
                        appCusMember?.let { c.showDeleteCustomerDialog(it) }
                    }
                    HANDLER_DO_SHOW_RENTER_PAY_CONFIRMATION -> {
                        val appCusMember =
                            data.getParcelable<MyHouseListBean.Data.RoomInfo.AppCusMember>("appCusMember")
                        appCusMember?.let { c.showSetRenterPayConfirmDialog(it) }

                    }
                    // 设置租客代缴
                    100111 -> {
                        val returnData = obj as HttpReturnData<*>
                        if (!returnData.isSuccess) {
                            //设置失败
                            ToastUtil.showShortToast(c, R.string.set_member_fail)
                            return
                        }

                        val bean = returnData.obg as PropertyBaseBean

                        // A failed request shows the generic failure text, while a false result
                        // shows the server's own message.
                        if (!bean.isResult) {
                            ToastUtil.showShortToast(c, bean.message)
                            return
                        }
                        c.updateSetRenterPayView()

                        ToastUtil.showShortToast(c, R.string.set_member_success)
                    }
                }
            }
        }

        companion object {
            /**
             * Local codes for the three confirmation dialogs. They share one when block with the
             * request-type codes, so they must differ from every request code.
             */
            const val HANDLER_DO_DELETE_MEMBER = 21
            const val HANDLER_DO_SET_MEMBER_OR_RENTER = 20
            const val HANDLER_DO_SHOW_RENTER_PAY_CONFIRMATION = 25
        }
    }

    /**
     * 弹出删除住户确认框
     */
    private fun showDeleteCustomerDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        // Confirming sends the member's room id, customerId and current customertype, all as
        // strings.
        MyHouseCustomDialog.Builder(this@CommunityMyHouseActivity).setMessage(R.string.personal_tip_delete_member)
            .setNegativeButton(
                R.string.personal_cancel,
                null
            ).setPositionButton(R.string.personal_sure) { _, _ ->
                delCustomer(
                    customer.roomId,
                    customer.customerId.toString(),
                    customer.customertype.toString()
                )
            }.show()
    }

    /**
     * 弹出设置常住成员对话框
     */
    private fun showSetMemberOrRenterDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        val string: String
        val s: String
        // A member with customertype 2 is offered the switch to renter and sends type "1".
        // Everyone else is offered the switch to member and sends "2", matching the codes noted in
        // setMemberOrRenter.
        when (customer.customertype) {
            2 -> {
                string =
                    getString(R.string.personal_tip_set_renter, customer.name)
                s = "1"
            }
            else -> {
                string =
                    getString(R.string.personal_tip_set_member, customer.name)
                s = "2"
            }
        }
        MyHouseCustomDialog.Builder(this@CommunityMyHouseActivity).setMessage(string)
            .setNegativeButton(R.string.personal_cancel, null)
            .setPositionButton(R.string.personal_sure) { _, _ ->
                setMemberOrRenter(customer.roomId, customer.customerId.toString(), s)
            }.show()
    }

    /**
     * 弹出设置租客代缴确认框
     */
    private fun showSetRenterPayConfirmDialog(customer: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        // Both the message and the request depend on the current pay value: 1 asks to close renter
        // payment, and anything else asks to open it.
        val string: Int =
            if (customer.pay == 1) R.string.personal_close_renter_pay_message else R.string.personal_open_renter_pay_message
        MyHouseCustomDialog.Builder(this@CommunityMyHouseActivity).setMessage(string)
            .setNegativeButton(R.string.personal_cancel, null)
            .setPositionButton(R.string.personal_sure) { _, _ ->
                setRenterPayThread(customer.roomId, customer)
            }.show()
    }

    /**
     * 删除成员
     */
    private fun delCustomer(roomId: String, memberId: String, type: String) {
        // The progress dialog shown here is hidden by the handler when the response message
        // arrives. Any previous delete request is stopped first.
        showProgressDialog()
        stopHttpThread(mDelCustomerThread)
        val beanList: MutableList<Bean> = ArrayList()
        // 时间戳
        beanList.add(PropertyParams.getTimetstampBean())
        beanList.add(Bean("roomId", roomId))
        beanList.add(Bean("memberId", memberId))
        beanList.add(Bean("type", type))

        mDelCustomerThread = JsonThread(
            requestQueue,
            beanList,
            PropertyParams.getPropertyHeaderParamsList(),
            mHandler,
            HttpConstants.HttpInterfaceType.FLAG_DELETEMEMBER
        )
        startHttpThread(mDelCustomerThread)
    }

    /**
     * 设置成员或房客
     */
    private fun setMemberOrRenter(roomId: String, memberId: String, type: String) {
        showProgressDialog()
        stopHttpThread(mSetMemberOrRenterThread)
        val beanList: MutableList<Bean> = ArrayList()
        // 时间戳
        beanList.add(PropertyParams.getTimetstampBean())
        beanList.add(Bean("roomId", roomId))
        beanList.add(Bean("memberId", memberId))
        beanList.add(Bean("type", type))    //1租客 2成员

        mSetMemberOrRenterThread = JsonThread(
            requestQueue,
            beanList,
            PropertyParams.getPropertyHeaderParamsList(),
            mHandler,
            HttpConstants.HttpInterfaceType.FLAG_SETMEMBERRENTER
        )
        startHttpThread(mSetMemberOrRenterThread)
    }

    /**
     * 删除成员后刷新列表
     */
    private fun removeDeletedMember() {
        getMyCommunityList()
    }

    /**
     * 设置成员或房客后更新列表视图
     */
    private fun updateSetMemberAndRenterView(newCusMember: SetRenterOrMemberBean.Data) {
        // mCustomer is the model instance the row was bound with. Changing its id, type and text
        // and then notifying the saved position redraws that row with the new menu.
        mCustomer?.apply {
            customerId = newCusMember.id
            customertype = newCusMember.customerTypeEnum?.valX
            customerText = newCusMember.customerTypeEnum?.text
            // A member who becomes a renter (type 1) starts with pay 0, so the row then offers to
            // open renter payment.
            if (customertype == 1) pay = 0
        }
        bindAdapter.notifyItemChanged(layoutPosition)
        layoutPosition = -1
        mCustomer = null
    }

    /**
     * 设置租客代缴后更新列表视图
     */
    private fun updateSetRenterPayView() {
        mCustomer?.apply {
            // Flips pay between 0 and 1: 1 becomes 0, and 0 becomes 1.
            pay = Math.abs(pay - 1)
        }
        bindAdapter.notifyItemChanged(layoutPosition)
        layoutPosition = -1
        mCustomer = null
    }

    override fun onClick(v: View) {
        when (v.id) {
            //Add house
            R.id.bt_add -> {
                // Passes the community ids collected by the last list response; the list is empty
                // if none has arrived.
                BindHouseActivity.goToBindHouseActivity(this, "CommunityMyHouseActivity", mMyCommunityIds)
            }
            // 返回
            R.id.iv_all_action_bar_back -> {
                finish()
            }
            //应用记录
            R.id.lin_my_house_application_record -> {
                ARouter.getInstance().build("/myhouse/applicationrecord").navigation()
            }
            //切换
            R.id.lin_my_house_other_house, R.id.tv_my_house_change, R.id.tv_my_house_change_1 -> {
                // All three switch entries open the same route.
                ARouter.getInstance().build("/myhouse/otherhouse").navigation()
            }
            //重新绑定
            R.id.tv_apply_binding -> {
                // Rebinding starts at the building choice for the default community; before any
                // successful response, its id and name are empty strings.
                val intent = Intent(mContext, BindHouseChooseBuildActivity::class.java)
                intent.putExtra("id", cmtyId)
                intent.putExtra("communityName", cmtyName)
                intent.putStringArrayListExtra("mMyCommunityIds", mMyCommunityIds)
                mContext.startActivity(intent)
            }

            else -> {
            }
        }
    }

    /**
     * 设置或取消租客代缴权限
     * @param roomId 房间Id
     * @param renter 租客信息
     *
     */
    private fun setRenterPayThread(roomId: String, renter: MyHouseListBean.Data.RoomInfo.AppCusMember) {
        stopHttpThread(setRenterPayThread)
        // The request code is the opposite of the current pay: 0 sends 1, and any other value
        // sends 0. A null customerId is sent as 0.
        val operateCode: Int = if (renter.pay == 0) 1 else 0
        setRenterPayThread = JsonThreadFactory.setRenterCanPayOrNot(
            requestQueue, mHandler, roomId,
            renter.customerId ?: 0,operateCode
        )
        showProgressDialog()
        startHttpThread(setRenterPayThread)
    }

    /**
     * Ids from all communities in the last non-empty list response, rebuilt from scratch each time
     * and handed to the binding screens.
     */
    private var mMyCommunityIds = ArrayList<String>()

    private fun getMyCommunityList() {
        // Stops any list request still running, so only the newest one delivers a result.
        stopHttpThread(mGetMyCommunityThread)
        mGetMyCommunityThread = JsonThreadFactory.createGetCommunityListForMyHouse(requestQueue,mHandler)
        startHttpThread(mGetMyCommunityThread)
    }

    /**
     *  收到消息后处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateDataEvent(event: UpdateApplyDataEvent) {
        // Reloads the list when apply data changes elsewhere.
        getMyCommunityList()
    }


    /**
     * 隐藏和显示切换项目入口
     */
    fun doShowOtherHouse(show: Boolean) {
        linMyHouseOtherHouse.visibility = if (show) View.VISIBLE else View.GONE
        // Only tvMyHouseChange mirrors the entry; tvMyHouseChange1 in the unbound layout keeps its
        // own visibility.
        tvMyHouseChange.visibility = linMyHouseOtherHouse.visibility
    }

    companion object {

        private const val ADD_CHANGE_COMMUNITY: Int= 1

        /**
         * 打开我的小区页面
         * @param activity
         * @param requestCode 请求码，在回调用时区分请求来源
         */
        @JvmStatic
        fun start(activity: Activity, requestCode: Int) {
            // Opens the screen for a result, so the caller can tell this launch apart by its
            // requestCode.
            StaticMethod.startActivityForResult(
                activity,
                Intent(activity, CommunityMyHouseActivity::class.java),
                requestCode
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: ChooseHouseFinishBus) {
        // Reloads the list when the house chooser reports that it has finished.
        getMyCommunityList()
    }
}
