/*
 * Lists the user's communities and, when one is tapped, makes it the default community before
 * opening the main screen. initView registers getCommunityList as the loading view's listener and
 * then calls loading(). The nested Handler receives both request results through mHandler and
 * hides the progress dialog for each one. A list result fills the RecyclerView, shows the empty
 * layout, or marks the loading view as failed. A default-community result either saves the
 * returned info on the application user and replaces the whole task with MainActivity, or shows a
 * failure toast.
 */
package com.elmemex.mvvm.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.user.UserCmtyInfo
import com.sytenia.neighborhood.model.user.UserDefaultCmtyInfoBean
import com.sytenia.neighborhood.model.usercommunity.MyCommunityBean
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.LoadingView
import com.elmemex.mvvm.ui.login.weight.SelectCommunityItemDecoration
import com.elmemex.mvvm.ui.main.MainActivity
import me.goldze.mvvmhabit.base.AppManager

class SelectCommunityActivity : BaseActivity() {

    /**
     * Receives the results of both request threads. It is created in onCreate before initView
     * because each request passes it to JsonThreadFactory.
     */
    private lateinit var mHandler: Handler
    private lateinit var pageLayout: PageRefreshLayout
    private lateinit var ry: RecyclerView
    private lateinit var loading : LoadingView
    /**
     * The current default-community request, kept so that a second tap stops the earlier one
     * before starting a new one.
     */
    var setDefaultThread:JsonThread? = null
    /**
     * The current community-list request, replaced each time the list is requested again.
     */
    private var mGetRoomThread: JsonThread? = null
    private var title: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_communtiy)
        mHandler = Handler(this)
        initView()
    }

    private fun initView() {
        this.title = findViewById(R.id.title)
        pageLayout = this.findViewById(R.id.refresh) as PageRefreshLayout
        ry = this.findViewById(R.id.ry)
        ry.addItemDecoration(
            SelectCommunityItemDecoration(
                DensityUtil.dip2px(mContext, 16f),
                DensityUtil.dip2px(mContext, 16f)
            )
        )
        // Pull-to-refresh and load-more are turned off, so this layout is used only for its empty
        // state, which the handler shows when no communities come back.
        pageLayout.setEnableRefresh(false)
        pageLayout.setEnableLoadMore(false)
        pageLayout.setEmptyLayout(R.layout.layout_empty_house)
        loading = findViewById(R.id.loading) as LoadingView
        loading.findViewById<View>(R.id.ll_loading).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        // getCommunityList is reached only through this listener, so the list request depends on
        // the loading view invoking it.
        loading.setOnLoadingListener {
            getCommunityList()
        }
        loading.loading()
    }

    /**
     * A null list returns without changing the view.
     */
    private fun initDataView(cmtyinfo: List<MyCommunityInfo>?) {
        cmtyinfo ?: return

        // The adapter is set up only once, so later results only replace the models through
        // setModels.
        if (ry.adapter == null) {
            ry.linear().setup {
                addType<MyCommunityInfo> { R.layout.item_button_communtiy }
                onBind {
                    var name = findView<TextView>(R.id.tv_name)
                    name.text = getModel<MyCommunityInfo>().cmtyname
                }
                // Tapping a name starts the request that makes that community the default.
                onClick(R.id.tv_name) {
                    val cmtyid = getModel<MyCommunityInfo>().cmtyid
                    setDefaultThread(cmtyid)

                }
            }
        }
        ry.setModels(cmtyinfo)
    }

    /**
     * Stops any earlier request first and shows the progress dialog, which the handler hides when
     * any result arrives.
     */
    fun setDefaultThread(community:String) {
        stopHttpThread(setDefaultThread)
        val queue = getRequestQueue()
        setDefaultThread = JsonThreadFactory.setDefaultCommunity(queue, mHandler, community)
        showProgressDialog()
        startHttpThread(setDefaultThread)
    }

    fun getMGetRoomThread(): JsonThread? {
        return mGetRoomThread
    }

    fun setMGetRoomThread(mGetRoomThread: JsonThread?) {
        this.mGetRoomThread = mGetRoomThread
    }

    /**
     * Unlike setDefaultThread, this shows no progress dialog because the loading view reports the
     * state instead.
     */
    private fun getCommunityList() {
        stopHttpThread(mGetRoomThread)
        val queue = getRequestQueue()
        mGetRoomThread = JsonThreadFactory.createGetCommunityList(queue, mHandler)
        startHttpThread(mGetRoomThread)
    }

    /**
     * Saves the new community on the user and persists it before starting MainActivity. NEW_TASK
     * with CLEAR_TASK removes the earlier activities in this task, and this activity is then
     * finished through AppManager.
     */
    private fun toMainActivity(userCmtyInfo: UserCmtyInfo) {
        NeighborApplication.getInstance().getUser().userCmtyInfo = userCmtyInfo
        NeighborApplication.getInstance().updateUser()
        NeighborApplication.getInstance().updateGuidePage(1)
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK);
        StaticMethod.startActivity(this, intent)
        AppManager.getAppManager().finishActivity(this)

    }


    class Handler(val a: SelectCommunityActivity) :
        StaticHandler<SelectCommunityActivity>(a) {

        override fun handleMessage(msg: Message?, activity: SelectCommunityActivity) {
            super.handleMessage(msg, activity)
            // A null message is ignored. Any other message hides the progress dialog, even for the
            // list request, which never showed one.
            msg ?: return
            activity.hideProgressDialog()
            // Every message is expected to carry HttpReturnData, and any other obj fails this
            // cast.
            val data = msg.obj as HttpReturnData<*>
            when (msg.what) {
                // community list request finished
                10060012 -> {
                    // If isSuccess is true but isResult is false, or the request fails, control
                    // reaches complete(false). An empty or null list hides the title, shows the
                    // empty layout, and still completes with true.
                    if (data.isSuccess){
                        var cmtys = data.obg
                        var cmty = cmtys as MyCommunityBean
                        if (cmty.isResult){
                            if (cmty.data == null || cmty.data.isEmpty()){
                                activity.title?.visibility = View.GONE
                                activity.pageLayout.showEmpty()
                            }else{
                                activity.initDataView(cmty.data)
                            }
                            activity.loading.complete(cmty.isResult)
                            return
                        }
                    }
                    activity.loading.complete(false)
                }
                // set default community request finished
                2000101 -> {
                    // Only a successful request with isResult true navigates. Every other case
                    // shows the failure toast and stays on this screen.
                    if (data.isSuccess){
                        val obg = data.obg
                        var result = obg as UserDefaultCmtyInfoBean
                        if (result.isResult){
                            val userCmtyInfo = result.data
                            activity.toMainActivity(userCmtyInfo)
                            return
                        }
                    }
                    ToastUtil.showShortToast(activity, R.string.personal_set_default_community_fail)
                }
            }
        }
    }

}
