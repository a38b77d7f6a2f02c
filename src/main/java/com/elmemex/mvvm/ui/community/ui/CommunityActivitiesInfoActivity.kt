/*
 * Shows one community activity's details, looked up by the actid intent extra, and lets the user
 * join it or cancel joining. onCreate binds the views and starts a JsonThread request; the reply
 * arrives in mHandler, which keeps the first detail record in mPropertyActivitiesDetail and
 * redraws the page through upDateLayout. upDateLayout also works out from the detail's user list
 * whether the current user has applied, and that flag decides what the submit button does in
 * onClick: open ActivitiesApplyPhoneActivity or ask to cancel. A successful cancel, a successful
 * join and a return from the apply screen with result code 100 each fetch the details again, so
 * the page is always rebuilt from the server's reply.
 */
package com.elmemex.mvvm.ui.community.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.HttpConstants
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.PropertyParams
import com.sytenia.neighborhood.model.Bean
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyActivitiesDetailBean
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.model.property.PropertyImageBean
import com.sytenia.neighborhood.model.property.PropertyUserBean
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.myservice.activitys.ActivitiesApplyPhoneActivity
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.sytenia.neighborhood.ubc.UBC
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.LoadingView
import com.elmemex.mvvm.ui.community.adapter.getCommunityUserAdapter
import com.elmemex.mvvm.ui.community.bean.CommunityUserBean
import com.elmemex.mvvm.ui.myactivity.bus.RefreshActivityBus
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil

import org.greenrobot.eventbus.EventBus

class CommunityActivitiesInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Read once in onCreate, sent as the "actid" parameter of both requests and forwarded to the
     * apply screen.
     */
    private var actid: String? = null

    //是否已报名
    private var isApplyed = false

    //取消报名Thread
    private var mCancleApplyThread: JsonThread? = null

    //获取活动详情Thread
    private var mGetActivitiesInfoThread: JsonThread? = null

    //标题栏
    private var title: TextView? = null

    //返回
    private var back: ImageView? = null

    //加载页面
    private lateinit var loading: LoadingView

    //图片
    private lateinit var ivImg: ImageView

    //标题
    private lateinit var tvTitle: TextView

    //时间
    private lateinit var tvTime: TextView

    //地点
    private lateinit var tvAddress: TextView

    //发布人
    private lateinit var tvHost: TextView

    //发布时间
    private lateinit var tvTimePost: TextView

    //活动详情
    private lateinit var tvDetail: TextView

    //已报名人数
    private lateinit var tvPostedNum: TextView

    //提交
    private lateinit var tvSubmit: TextView
    private lateinit var llSubmit: LinearLayout

    //图片详情
    private lateinit var clDetail: ConstraintLayout

    /**
     * Null until the first successful detail reply; onClick and applyed dereference it with !!, so
     * they rely on that reply having arrived.
     */
    private var mPropertyActivitiesDetail: PropertyActivitiesDetailBean.PropertyActivitiesDetail? = null

    private lateinit var ry: RecyclerView

    /**
     * Rebuilt each time upDateLayout runs with a non-empty user list.
     */
    private lateinit var bindingAdapter: BindingAdapter

    /**
     * The order matters: initView must assign the lateinit views before loading.loading() and
     * setListener use them, and initData starts the request last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_community_activities_info)
        actid = intent.getStringExtra("actid")

        initView()
        // The loading view stays in its loading state until the detail branch of mHandler calls
        // loading.complete.
        loading!!.loading()
        setListener()
        initData()

    }

    private fun initView() {
        title = findViewById(R.id.tv_all_action_bar_title) as TextView
        back = findViewById(R.id.iv_all_action_bar_back) as ImageView
        loading = findViewById(R.id.loading) as LoadingView
        ivImg = findViewById(R.id.iv_img) as ImageView
        tvTitle = findViewById(R.id.tv_title) as TextView
        tvTime = findViewById(R.id.tv_time) as TextView
        tvAddress = findViewById(R.id.tv_address) as TextView
        tvHost = findViewById(R.id.tv_host) as TextView
        tvTimePost = findViewById(R.id.tv_time_post) as TextView
        tvDetail = findViewById(R.id.tv_detail) as TextView
        tvPostedNum = findViewById(R.id.tv_posted_num) as TextView
        tvSubmit = findViewById(R.id.tv_submit) as TextView
        llSubmit = findViewById(R.id.ll_submit) as LinearLayout
        clDetail = findViewById(R.id.cl_detail) as ConstraintLayout
        ry = findViewById(R.id.ry) as RecyclerView
    }

    private fun setListener() {
        back!!.setOnClickListener(this)
        clDetail!!.setOnClickListener(this)
        tvSubmit!!.setOnClickListener(this)
    }

    private fun initData() {
        back!!.setVisibility(View.VISIBLE)
        title!!.setText(R.string.activities_info_title)
        startGetActivitiesInfoThread()
    }

    //获取活动详情
    private fun startGetActivitiesInfoThread() {
        // The previous detail thread is handed to stopHttpThread before the field is overwritten,
        // so the field only ever holds the latest request.
        this.stopHttpThread(mGetActivitiesInfoThread)
        val bJsons = java.util.ArrayList<Bean>()
        bJsons.add(Bean("actid", actid))
        bJsons.add(PropertyParams.getTimetstampBean())
        mGetActivitiesInfoThread = JsonThread(getRequestQueue(), bJsons, PropertyParams.getPropertyHeaderParamsList(),
                mHandler, HttpConstants.HttpInterfaceType.FLAG_GETACTIVITYDETAILSBYID)
        this.startHttpThread(mGetActivitiesInfoThread)
    }

    //取消报名
    private fun startCancleApplyThread() {
        // The progress dialog opened here is closed in the cancel-result branch of mHandler,
        // whether the request succeeded or not.
        showProgressDialog()
        stopHttpThread(mCancleApplyThread)
        val bJsons = ArrayList<Bean>()
        bJsons.add(Bean("actid", actid))
        bJsons.add(PropertyParams.getTimetstampBean())
        mCancleApplyThread = JsonThread(getRequestQueue(), bJsons, PropertyParams.getPropertyHeaderParamsList(),
                mHandler, HttpConstants.HttpInterfaceType.FLAG_CANCLEAPPLYED)
        startHttpThread(mCancleApplyThread)
    }


    private fun upDateLayout(mPropertyActivitiesDetail: PropertyActivitiesDetailBean.PropertyActivitiesDetail) {
        // A null or empty themeFile list loads the widget_dpic_loading drawable instead of the
        // first file's url, and the same drawable is shown if loading fails.
        Glide.with(mContext).load( if (mPropertyActivitiesDetail.themeFile.isNullOrEmpty())
            R.drawable.widget_dpic_loading else
            mPropertyActivitiesDetail.themeFile[0].url
        ).error(R.drawable.widget_dpic_loading).into(ivImg)
        tvTitle.text = mPropertyActivitiesDetail.title
        tvTime.text = mContext.getString(R.string.activity_detail_time,
                DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", mPropertyActivitiesDetail.startdate),
                DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", mPropertyActivitiesDetail.enddate))
        tvAddress.text = mContext.getString(R.string.activity_detail_address,
                mPropertyActivitiesDetail.address)
        // When category.val is "1" the host line shows the category text, otherwise the
        // publisher's username.
        tvHost.text = mContext.getString(R.string.activity_detail_host,
                (if (mPropertyActivitiesDetail.category.`val` == "1") mPropertyActivitiesDetail.category.text else mPropertyActivitiesDetail.username))
        tvTimePost!!.text = mContext.getString(R.string.activity_detail_time_post,
                DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", mPropertyActivitiesDetail.entrydate))
        // Every checkstatus value except "6" colours the posting-time line color_FA6B54; "6" uses
        // color_333333.
        tvTimePost.setTextColor(ContextCompat.getColor(mContext, if (mPropertyActivitiesDetail.checkstatus.`val` != "6"
        ) R.color.color_FA6B54 else R.color.color_333333))
        // For checkstatus "6", iv_activity_finish is shown and tv_status is hidden; for any other
        // value it is the other way round, and tv_status shows checkstatus.text.
        findViewById<View>(R.id.iv_activity_finish)
                .setVisibility(if (mPropertyActivitiesDetail.checkstatus.`val` == "6") View.VISIBLE else View.GONE)
        val tvStatus = findViewById(R.id.tv_status) as TextView
        tvStatus.visibility = if (mPropertyActivitiesDetail.checkstatus.`val` == "6") View.GONE else View.VISIBLE
        if (mPropertyActivitiesDetail.checkstatus.`val` != "6") {
            tvStatus.text = mPropertyActivitiesDetail.checkstatus.text
        }
        tvDetail.text = mPropertyActivitiesDetail.content
        // The submit button is first set from checkstatus alone; the applied check below may then
        // overwrite its text and enabled state.
        isApplyed = false //默认报名状态
        // Only checkstatus "5" enables the button with the plain submit text; any other status
        // disables it and shows the status text.
        if ("5".equals(mPropertyActivitiesDetail.checkstatus.`val`)) {
            tvSubmit.isEnabled = true
            tvSubmit.text = mContext.getString(R.string.activity_detail_submit)
        } else {
            tvSubmit.isEnabled = false
            tvSubmit.text = mPropertyActivitiesDetail.checkstatus.text
        }
        // If the current user appears in the user list, applyed() records the applied count and
        // turns the button into a cancel button.
        if (!mPropertyActivitiesDetail.activityuserList.isNullOrEmpty()) {
            val propertyUserBean = isApplyed(mPropertyActivitiesDetail.activityuserList
            )
            if (propertyUserBean != null) {
                applyed(propertyUserBean.apply_nu)
            }
        }
        // The image block shows only the first file's thumbnail; the label gets "1" and the list
        // size as its two arguments, so three files give ("1", "3").
        if (!mPropertyActivitiesDetail.fileInfoList.isNullOrEmpty()) {
            clDetail.visibility = View.VISIBLE
            Glide.with(mContext)
                    .load(mPropertyActivitiesDetail.fileInfoList[0].url)
                    .error(R.drawable.widget_dpic_loading)
                    .apply(GlideUtil.getRoundRe(mContext, 8))
                    .into(findViewById<ImageView>(R.id.iv_detail_img))
            (findViewById(R.id.tv_detail_img) as TextView).text = mContext.getString(R.string.activity_detail_people_num,
                    "1", "" + mPropertyActivitiesDetail.fileInfoList.size)
        } else {
            clDetail!!.visibility = View.GONE
        }
        if (!mPropertyActivitiesDetail.activityuserList.isNullOrEmpty()) {
            findViewById<View>(R.id.cl_posted).visibility = View.VISIBLE
            // A null, blank or "0" number shows only the sum in plain color_333333; any other
            // number uses the two-value string.
            if (mPropertyActivitiesDetail.number == null || mPropertyActivitiesDetail.number
                            .isBlank() || mPropertyActivitiesDetail.number == "0") {
                tvPostedNum!!.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_333333))
                tvPostedNum.text = mContext.getString(R.string.activity_detail_people_num_1,
                        mPropertyActivitiesDetail.sum)
            } else {
                val text: String = mContext.getString(R.string.activity_detail_people_num,
                        mPropertyActivitiesDetail.sum, mPropertyActivitiesDetail.number)
                val ss = SpannableStringBuilder(text)
                // Everything before the first "/" in the formatted text gets color_FA6B54, and the
                // "/" and the rest get color_333333.
                val position = text.indexOf("/")
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_FA6B54)), 0, position,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_333333)), position, ss.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                tvPostedNum.text = ss
            }
            //同名报名人员合并报名数
            val list: MutableList<CommunityUserBean> = ArrayList()
            // Entries with the same nickname are merged into one CommunityUserBean in first-seen
            // order, summing apply_nu; entries "A" with 2 and "A" with 1 become a single "A" with
            // count 3.
            for (item in mPropertyActivitiesDetail.activityuserList) {
                var isHas = false
                for (it in list) {
                    if (it.name == item.nickname) {
                        isHas = true
                        it.count = it.count + item.apply_nu
                        break
                    }

                }
                if(isHas){
                    continue
                }
                list.add(CommunityUserBean(item.icon, item.nickname).apply {
                    count = item.apply_nu
                })
            }

            //报名人员列表
            bindingAdapter = ry.getCommunityUserAdapter(this, mPropertyActivitiesDetail)
            bindingAdapter.models = list
        } else { //隐藏
            findViewById<View>(R.id.cl_posted).visibility = View.GONE
        }
    }

    /**
     * Returns the first entry whose non-null userid StaticMethod.isCurrentUserId accepts, or null
     * when none matches or the list is empty.
     */
    private fun isApplyed(list: List<PropertyUserBean>): PropertyUserBean? {
        for (item in list) {
            if (item.userid != null && StaticMethod.isCurrentUserId(item.userid)) {
                return item
            }
        }
        return null
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_all_action_bar_back -> finish()
            // clDetail is made visible only in upDateLayout, after mPropertyActivitiesDetail has
            // been set, and the viewer opens at the first image.
            R.id.cl_detail -> goEditPicListActivity(this, 0, mPropertyActivitiesDetail!!.fileInfoList)
            // Visitors get a toast whichever way isApplyed is set; otherwise isApplyed chooses
            // between the apply screen and the cancel confirmation.
            R.id.tv_submit -> if (NeighborApplication.getInstance().isVisitor) {
                ToastUtil.showLongToast(this, R.string.visitor_no_permission)
            } else if (!isApplyed) {
                val intent = Intent(this, ActivitiesApplyPhoneActivity::class.java)
                intent.putExtra("actid", actid)
                intent.putExtra("isNeedPhone", mPropertyActivitiesDetail!!.isNeedphone)
                // A quota is passed on only when number is non-blank and not "0". For example,
                // number "20" and sum "5" give residue_nu 15.
                if (mPropertyActivitiesDetail!!.number != null && mPropertyActivitiesDetail!!.number.isNotBlank() && mPropertyActivitiesDetail!!.number != "0") {
                    intent.putExtra("residue_nu", mPropertyActivitiesDetail!!.number.toInt() - mPropertyActivitiesDetail!!.sum.toInt())
                }
                // Request code 100 is used here; onActivityResult reacts to a result code of 100.
                StaticMethod.startActivityForResult(this, intent, 100)
            } else {
                // The confirmation text is filled in with applyed_nu, the count stored by
                // applyed(); the dialog's answer comes back to mHandler.
                showAlertDialog(mHandler, null, String.format(getString(R.string.activities_cancle_apply_hint), applyed_nu))
            }
        }
    }


    /**
     * Copies each PropertyImageBean's url, gif flag and resource id into a UserImage, keeping the
     * list order, then opens the picture list at the given position with false as the last
     * argument.
     */
    private fun goEditPicListActivity(activity: Activity, position: Int, mListPhotos: List<PropertyImageBean>) {
        //图片赋值
        val mListUserImages: MutableList<UserImage> = ArrayList()
        for (item in mListPhotos) {
            val images = UserImage()
            images.path = item.url
            images.setGif(item.isGif)
            images.setResourceId(item.resourceId)
            mListUserImages.add(images)
        }
        EditPicListActivity.start(activity, position, mListUserImages, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code leaves the page as it is.
        if (resultCode == 100) {
            applySuccess()
        }
    }

    /**
     * After a cancel, the details are fetched again rather than patched locally, so the button
     * state comes from the new user list.
     */
    private fun cancleApplySuccess() {
        startGetActivitiesInfoThread()
    }

    /**
     * Count of places the current user applied for, set only by applyed() and used only in the
     * cancel-confirmation text.
     */
    private var applyed_nu = 0

    private fun applySuccess() { //重新获取数据
        startGetActivitiesInfoThread()
    }

    /**
     * Runs after upDateLayout has set the default button state; for checkstatus "6" the text is
     * left alone, and only checkstatus "8" re-enables the button here.
     */
    private fun applyed(applyed_nu: Int) {
        isApplyed = true
        this.applyed_nu = applyed_nu
        if (mPropertyActivitiesDetail!!.checkstatus.`val` != "6") tvSubmit!!.setText(R.string.activities_cancle_apply)
        if (mPropertyActivitiesDetail!!.checkstatus.`val` == "8") {
            tvSubmit!!.isEnabled = true
        }
    }

    /**
     * Hides the whole submit row rather than just the button.
     */
    private fun hideApplyBt() {
        llSubmit!!.visibility = View.GONE
    }

    /**
     * Created with the no-argument Handler constructor while the activity is constructed, so
     * messages are handled on the looper of that thread and can update views directly.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                //活动详情结果
                1000202 -> {
                    // A failed request and a reply whose isResult() is false both end the loading
                    // view with complete(false); only a successful result fills the page.
                    val mHttpReturnData = msg.obj as HttpReturnData<*>
                    if (mHttpReturnData.isSuccess) {
                        val mPropertyActivitiesDetailBean = mHttpReturnData.obg as PropertyActivitiesDetailBean
                        loading.complete(mPropertyActivitiesDetailBean.isResult())
                        if (mPropertyActivitiesDetailBean.isResult()) {
                            // Only the first element of data is used; dealActivityUserList is
                            // called on it before upDateLayout reads activityuserList.
                            mPropertyActivitiesDetail = mPropertyActivitiesDetailBean.data[0]
                            mPropertyActivitiesDetail!!.dealActivityUserList()
                            upDateLayout(mPropertyActivitiesDetail!!)
                        }
                    } else {
                        loading.complete(false)
                    }
                }
                //取消报名结果
                1000205 -> {
                    hideProgressDialog()
                    val mHttpReturnData1 = msg.obj as HttpReturnData<*>
                    if (mHttpReturnData1.isSuccess) {
                        val mPropertyDataBean = mHttpReturnData1.obg as PropertyBaseBean
                        if (mPropertyDataBean.isResult()) {
                            // A RefreshActivityBus event is posted on the default EventBus so
                            // other screens can reload, then the details here are fetched again.
                            EventBus.getDefault().post(RefreshActivityBus())
                            cancleApplySuccess()
                        } else {
                            //取消报名失败
                            ToastUtil.showLongToast(this@CommunityActivitiesInfoActivity, "取消报名失败!")
                        }
                    } else {
                        //连接服务器失败
                        ToastUtil.showLongToast(this@CommunityActivitiesInfoActivity, "连接服务器失败!")
                    }
                }
                //报名结果
                1000204 -> {
                    hideProgressDialog()
                    val mHttpReturnData2 = msg.obj as HttpReturnData<*>
                    if (mHttpReturnData2.isSuccess) {
                        val mPropertyDataBean = mHttpReturnData2.obg as PropertyBaseBean
                        if (mPropertyDataBean.isResult()) {
                            EventBus.getDefault().post(RefreshActivityBus())
                            // Both join outcomes are recorded with UBC under the same event name,
                            // with "success" or "failure" as the result value.
                            UBC.trackUserEvent(this@CommunityActivitiesInfoActivity, "community_activity_join_activity", "result", "success")
                            applySuccess()
                        } else {
                            UBC.trackUserEvent(this@CommunityActivitiesInfoActivity, "community_activity_join_activity", "result", "failure")
                            //报名失败
                            ToastUtil.showLongToast(this@CommunityActivitiesInfoActivity, "报名失败!")
                        }
                    } else {
                        //连接服务器失败
                        ToastUtil.showLongToast(this@CommunityActivitiesInfoActivity, "连接服务器失败!")
                    }
                }
                // 105 closes the alert dialog and starts the cancel request; 106 only closes the
                // dialog.
                105 -> {
                    hideAlertDialog()
                    startCancleApplyThread()
                }
                106 -> hideAlertDialog()
                else -> {}
            }
        }
    }
}
