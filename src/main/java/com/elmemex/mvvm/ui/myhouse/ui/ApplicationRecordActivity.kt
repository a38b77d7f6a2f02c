/*
 * Shows the current user's house-verification application records in a refreshable list, where
 * rejected records can be edited and any record can be deleted by long press. Requests come from
 * JsonThreadFactory and run through the base activity's start and stop helpers. Their results come
 * back as Messages to MyHandler, which hides the progress dialog, switches the refresh layout
 * between content and empty states, and passes list data to showData. A successful delete calls
 * getMyApplyList again, so the list is reloaded from the server rather than edited in place.
 * onCreate must create mHandler before initData, because every request is built with that handler.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.Itemdecoration.AuditStatusItemDecoration
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.bind.BindHouseEditIdentityVerifyActivity
import com.sytenia.neighborhood.bind.adapter.BindImageListAdapter
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.bind.ApplyInfo
import com.sytenia.neighborhood.model.bind.ApplyInfoBean
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog

/**
 *  申请记录
 */
class ApplicationRecordActivity : BaseActivity(){
    /**
     * These views are set in initView, and both the handler and showData dereference them with !!,
     * so they must be assigned before any result arrives.
     */
    private var refresh: PageRefreshLayout?=null
    private var ry: RecyclerView?=null


    /**
     * This is assigned in onCreate before any request is built, and reading it earlier throws.
     */
    private lateinit var mHandler: MyHandler
    /**
     * Each field keeps the latest request of its kind, so the next call can stop it before it
     * starts a replacement.
     */
    private var mGetMyApplyListThread: JsonThread? = null
    private var delApplicationRecordThread: JsonThread? = null

    /**
     * The activity instance reaches handleMessage as its second parameter, so the code works on
     * that parameter and not on an outer reference.
     */
    private class MyHandler(a: ApplicationRecordActivity) : StaticHandler<ApplicationRecordActivity>(a) {
        override fun handleMessage(msg: Message?, a: ApplicationRecordActivity) {
            super.handleMessage(msg, a)
            // The dialog is hidden for every message, even before the null check, so it closes
            // whatever the outcome.
            a.hideProgressDialog()
            if (msg == null) return
            when (msg.what) {
                // apply list loaded
                1009017 -> {
                    // The spinner ends on every list result. A failed call, a false result flag,
                    // or a null or empty data list each ends in showEmpty, so only a non-empty
                    // list reaches showData.
                    val refresh = a.refresh!!
                    refresh.finishRefresh()
                    val rt: HttpReturnData<*> = msg.obj as HttpReturnData<*>
                    if (rt.isSuccess) {
                        val bean = rt.getObg() as ApplyInfoBean
                        if (bean.isResult) {
                            if (bean.data != null && bean.data.isNotEmpty()) {
                                a.showData(bean.data)
                                a.refresh!!.showContent()
                            } else {
                                a.refresh!!.showEmpty()
                            }
                        } else {
                            a.refresh!!.showEmpty()
                        }
                    } else {
                        a.refresh!!.showEmpty()
                    }
                }
                // application record deleted
                1009022 -> {
                    // A failed call shows a generic failure toast, and a server-side refusal shows
                    // the server's own message. Only a success reloads the list.
                    val rt = msg.obj as HttpReturnData<*>
                    if (rt.isSuccess) {
                        val bean = rt.obg as PropertyBaseBean
                        if (bean.isResult) {//删除成功 刷新列表
                            a.getMyApplyList()
                        } else ToastUtil.showShortToast(
                            a,
                            bean.message
                        )
                    } else {
                        ToastUtil.showShortToast(
                            a,
                            R.string.audit_operate_fail
                        )
                    }
                }
            }
        }
    }


    /**
     * The order matters here, because the handler must exist before initData starts the first
     * request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_record)
        mHandler = MyHandler(this)
        initView()
        initData()
    }

    private fun initView() {
        refresh=findViewById(R.id.refresh)
        ry=findViewById(R.id.ry)
        // A pull reloads the list and also schedules finishRefresh after 1500 ms, while the
        // handler ends the refresh as well when the result arrives.
        refresh!!.setOnRefreshListener {
            getMyApplyList()
            it.finishRefresh(1500)
        }
    }

    private fun initData() {
        getMyApplyList()
    }

    /**
     * 查询房屋认证列表
     */
    private fun getMyApplyList() {
        // Any earlier list request is stopped before the field is replaced by the new one.
        stopHttpThread(mGetMyApplyListThread)
        val requestQueue = requestQueue
        mGetMyApplyListThread = JsonThreadFactory.getMyApplyList(requestQueue, mHandler, "", "", false)
        startHttpThread(mGetMyApplyListThread)
    }
    /**
     * This is called from the long-press dialog with the record's id, and the handler's 1009022
     * branch reloads the list on success.
     */
    fun delApplicationRecord(id:String){
        stopHttpThread(delApplicationRecordThread)
        val requestQueue = requestQueue
        delApplicationRecordThread = JsonThreadFactory.delApplicationRecord(requestQueue, mHandler, id)
        startHttpThread(delApplicationRecordThread)
    }

    private fun showData(data:MutableList<ApplyInfo>){
        // The adapter is built only on the first call. Later calls just replace the models on the
        // existing BindingAdapter, so the item decoration is added once and not stacked on each
        // reload.
        if(ry!!.adapter==null){
            ry!!.linear().setup {
                addType<ApplyInfo> { R.layout.item_audit_status }
                onBind {
                    var model=getModel<ApplyInfo>()
                    // Three top actions are always hidden, and the edit action shows only for
                    // status 2.
                    findView<TextView>(R.id.tv_top_audit_tongguo).visibility=View.GONE
                    findView<TextView>(R.id.tv_top_audit_reject).visibility=View.GONE
                    findView<TextView>(R.id.tv_top_audit_del).visibility=View.GONE
                    findView<TextView>(R.id.tv_top_audit_edit).visibility=if(model.status==2) View.VISIBLE else View.GONE


                    // Status 0 fills a one-argument tip with the role label. Any other status
                    // picks audit_tip4 for 1 and audit_tip3 otherwise, passing the role and check
                    // labels. For example, status 2 with type 1 and checkType -1 fills audit_tip3
                    // with getRoleType(1) and getCheckType(-1).
                    findView<TextView>(R.id.tv_tip).text=if(model.status==0) mContext.getString(R.string.audit_tip1,getRoleType(model.type)) else mContext.getString(if(model.status==1) R.string.audit_tip4 else R.string.audit_tip3,getRoleType(model.type),getCheckType(model.checkType))




                    // An unknown status gets the same text and color as status 0.
                    findView<TextView>(R.id.tv_top_audit_staus).setText(when(model.status){
                        0-> R.string.audit
                        1-> R.string.passed
                        2-> R.string.rejected
                        else->R.string.audit
                    })
                    findView<TextView>(R.id.tv_top_audit_staus).setTextColor(ContextCompat.getColor(mContext,when(model.status){
                        0-> R.color.color_FFA102
                        1-> R.color.color_40DCB0
                        2-> R.color.color_F56850
                        else->R.color.color_FFA102
                    }))
                    // Each optional row is hidden when its text is null or empty. Otherwise the
                    // text is set inside the else branch before VISIBLE is returned.
                    findView<RelativeLayout>(R.id.rl_reject).visibility=if (TextUtils.isEmpty(model.suggest)) View.GONE else {findView<TextView>(R.id.rl_reject_right).text=model.suggest;View.VISIBLE}
                    // The community name is joined with the building, unit and room, each prefixed
                    // with "-" and skipped when null or blank. For example, building "3", a blank
                    // unit and room "101" give the community name followed by "-3-101".
                    findView<TextView>(R.id.rl_address_right).text=model.communityName+(if(model.buildName.isNullOrBlank()) "" else "-"+model.buildName)+
                    (if(model.unitName.isNullOrBlank()) "" else "-"+model.unitName)+(if(model.roomName.isNullOrBlank()) "" else "-"+model.roomName)
                    // A blank name falls back to the you_house string.
                    findView<TextView>(R.id.rl_people_right_name).text=if(model.name.isNullOrBlank()) mContext.getString(R.string.you_house) else model.name
                    findView<TextView>(R.id.rl_people_right_phone).text=model.phone

                    findView<RelativeLayout>(R.id.rl_message).visibility=if (TextUtils.isEmpty(model.info)) View.GONE else {findView<TextView>(R.id.rl_message_right).text=model.info;View.VISIBLE}
                    findView<RelativeLayout>(R.id.rl_inviter).visibility= if (TextUtils.isEmpty(model.inviterName)) View.GONE else {findView<TextView>(R.id.rl_inviter_right).text=model.inviterName;View.VISIBLE}
                    val gv_images = findView<GridView>(R.id.gv_images)
                    if (model.files == null || model.files.isEmpty()) {
                        gv_images.visibility = View.GONE
                    } else {
                        gv_images.visibility = View.VISIBLE
                        gv_images.adapter = BindImageListAdapter(mContext, model.files)
                        // The model is stored in the tag so the listener reads the record bound at
                        // click time, since a recycled view gets a new tag on each bind.
                        gv_images.tag = model
                        gv_images.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                            if (parent.tag == null || parent.tag !is ApplyInfo) {
                                return@OnItemClickListener
                            }
                            val info = parent.tag as ApplyInfo
                            // Every file of the record becomes a UserImage holding only its url,
                            // and the viewer is opened with the clicked item's id converted to an
                            // int and the flag set to false.
                            val mPhotos = java.util.ArrayList<UserImage>()
                            for (file in info.files) {
                                val newUserImage = UserImage()
                                newUserImage.path = file.url
                                mPhotos.add(newUserImage)
                            }
                            EditPicListActivity.start(this@ApplicationRecordActivity, id.toInt(), mPhotos, false)
                        }
                    }

                }
                // The whole ApplyInfo is passed under the "info" extra, so its type must be one
                // that putExtra accepts.
                onClick(R.id.tv_top_audit_edit){
                    val model = getModel<ApplyInfo>()
                    val intent = Intent(mContext, BindHouseEditIdentityVerifyActivity::class.java)
                    intent.putExtra("info", model)
                    StaticMethod.startActivity(this@ApplicationRecordActivity, intent)
                }
                // The confirm dialog reads the record id from getModel only when the positive
                // button is pressed. The negative button is given a null listener.
                onLongClick(R.id.item){
                    MyHouseCustomDialog.Builder(mContext).setMessage(R.string.application_record_del_tip).setNegativeButton(R.string.personal_cancel,null)
                        .setPositionButton(R.string.personal_sure
                        ) { dialog, which -> delApplicationRecord(getModel<ApplyInfo>().id) }.show()
                }
            }.setModels(data)
            // The spacing is 15 dp converted to pixels for the current screen density.
            ry!!.addItemDecoration(AuditStatusItemDecoration(DensityUtil.dip2px(mContext, 15f)))
        }else{
            (ry!!.adapter as BindingAdapter).setModels(data)

        }

    }

    /**
     * This maps a role code to a string resource. Any other code gives an empty string, which
     * still fills the tip's placeholder.
     */
    fun getRoleType(type: Int): String {
        return when (type) {
            0 -> mContext.getString(R.string.yezhu)
            1 -> mContext.getString(R.string.zhuke)
            2 -> mContext.getString(R.string.yezhuchengyuan2)
            else -> ""
        }
    }


    /**
     * This mapping uses fixed literal labels instead of resources, so they do not follow the app's
     * locale. It also covers -1, which getRoleType does not.
     */
    fun getCheckType(type: Int): String {
        return when (type) {
            -1 -> "物业"
            0 -> "业主"
            1 -> "租客"
            2 -> "业主成员"
            else -> ""
        }
    }

}
