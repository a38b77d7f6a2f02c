/*
 * Shows one paged list of community posts in a pull-to-refresh RecyclerView, with the kind of list
 * picked by the routed type value. The refresh and load-more callbacks set currentPage and start a
 * request thread through the host activity. The reply comes back as a Message to CommHandler,
 * which fills the shared list and sets the load-more and empty states. For type 5 it also fetches
 * a banner and shows it as the adapter header. EventBus events patch single rows when a post
 * changes, or reload the whole list.
 */
package com.elmemex.mvvm.ui.community.ui

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseFragment
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.community.model.RefreshCommListBean
import com.sytenia.neighborhood.community.model.TopicBannerBean
import com.sytenia.neighborhood.event.PostChangeEvent
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpInfos
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.elmemex.mvvm.ui.community.adapter.getRevisionListAdapter
import com.elmemex.mvvm.ui.community.bus.RefreshRevisionInfoBus
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import com.elmemex.mvvm.ui.xll.bus.RefreshUnReadBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommunityRevisionListFragment : BaseFragment() {
    private lateinit var activity: BaseFragmentActivity//获取宿主的activity
    private lateinit var bindingAdapter: BindingAdapter
    private lateinit var mHandler: CommHandler
    private lateinit var refreshLayout: PageRefreshLayout


    //列表类型，由路由参数 type 注入
    @JvmField
    var type = 0

    private lateinit var ry: RecyclerView


    private var mGetTopicBannerThread: JsonThread? = null // 声明一个信息内容页面数据读取线程类
    private var getNeighborListForPageThread: JsonThread? = null // 声明一个信息内容页面数据读取线程类

    private val list: MutableList<PropertyNearHelpInfo> = ArrayList() //列表数据
    private var currentPage = 1 // 定义当前显示的页码值
    /**
     * The host must be a BaseFragmentActivity or the cast throws; every request goes through this
     * activity's request queue and thread helpers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        //获取宿主的activity
        activity = context as BaseFragmentActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills type from the arguments before initData sends the first request with it.
        ARouter.getInstance().inject(this)
        // Registered here and unregistered in onDestroy, so events are still received between
        // onDestroyView and onDestroy.
        EventBus.getDefault().register(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflate = inflater.inflate(R.layout.fragment_for_community_revision, null)
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }


    private fun initView(view: View) {
        ry = view.findViewById(R.id.ry)
        refreshLayout = view.findViewById(R.id.refresh)
        refreshLayout.onRefresh {
            EventBus.getDefault().post(RefreshUnReadBus())
            // Resetting to page 1 tells CommHandler to clear the list before adding the new data.
            currentPage = 1
            getNeighborListForPage()
        }

        refreshLayout.onLoadMore {
            // If this page fails or comes back empty, CommHandler decrements currentPage again so
            // the next load-more asks for the same page.
            currentPage++
            getNeighborListForPage()
        }
    }


    /**
     * Creates a new handler and adapter bound to list and then starts a refresh; it runs again on
     * each RefreshCommunity event.
     */
    private fun initData() {
        mHandler = CommHandler(this)
        bindingAdapter = ry.getRevisionListAdapter(activity,1)
        bindingAdapter.models = list
        ry.run {
            // Turns off the change animation so notifyItemChanged from the event handlers redraws
            // a row without a fade.
            itemAnimator?.changeDuration = 0
        }
        refreshLayout.refresh()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 帖子的状态发生改变时通知到该界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDetailChange(event: PostChangeEvent) {
        // i is incremented before the id check, so on a match it is the 1-based list index.
        var i = 0
       for (propertyNearHelpInfo in  list){
            val next = propertyNearHelpInfo
            i++
            if (event.id != next.id) {
                continue
            } else {
                next.iscollection = event.iscollection
                next.ispraise = event.ispraise
                next.commentcount = event.commentCount
                next.collectioncount = event.collectCount
                next.praisecount = event.phraiseCount
                // Adapter position is index plus one when a header exists. For example, a match at
                // index 0 gives i = 1, which is position 1 with a header and 0 without.
                bindingAdapter.notifyItemChanged(if (bindingAdapter.headerCount > 0) i else i - 1)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(refreshRevisionInfoBus: RefreshRevisionInfoBus) {
        // Only type 1 carries a changed post; other types are ignored.
        when (refreshRevisionInfoBus.type) {
            1 -> {
                onInfoChange(refreshRevisionInfoBus.info)
            }
        }
    }

    /**
     * 帖子的状态发生改变时通知到该界面
     */
    fun onInfoChange(event: PropertyNearHelpInfo) {
        // Here i is 0-based, so the header offset is added rather than subtracted. A match at
        // index 2 maps to position 3 with a header and 2 without.
        for (i in list.indices) {
            val next = list[i]
            if (event.id != next.id) {
                continue
            } else {
                list[i] = event
                // Replaces the entry in both list and the adapter's models, so the row binds the
                // new object.
                bindingAdapter.mutable[i] = event
                bindingAdapter.notifyItemChanged(if (bindingAdapter.headerCount > 0) i + 1 else i)
                break
            }
        }
    }


    //    刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshListData(cb: RefreshCommListBean?) {
        // Goes through the onRefresh callback, which resets to page 1 and posts RefreshUnReadBus.
        refreshLayout.refresh()
    }

    //获取最新的发布信息列表
    private fun getNeighborListForPage() {
        // The previous request thread is passed to stopHttpThread before the field is replaced, so
        // a quick second refresh or load-more does not leave the older request tracked.
        activity.stopHttpThread(getNeighborListForPageThread)
        val requestQueue = activity.requestQueue
        getNeighborListForPageThread = JsonThreadFactory.getNeighborListForPage(
            requestQueue,
            mHandler,
            NeighborApplication.getInstance().orgid,
            currentPage, "10", type.toString()
        )
        activity.startHttpThread(getNeighborListForPageThread)
    }


    //获取banner数据
    private fun getTopicBanner() {
        activity.stopHttpThread(mGetTopicBannerThread)
        val requestQueue = activity.requestQueue
        mGetTopicBannerThread = JsonThreadFactory.getTopicBanner(
            requestQueue,
            mHandler, 1
        )
        activity.startHttpThread(mGetTopicBannerThread)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(cb: RefreshCommunity) {
        initData()

    }



    /**
     * Receives each reply with the fragment as f and changes only f's fields and views.
     */
    private class CommHandler constructor(f: CommunityRevisionListFragment) :
        StaticHandler<CommunityRevisionListFragment>(f) {
        override fun handleMessage(msg: Message?, f: CommunityRevisionListFragment) {

            if (msg == null) return
            // Messages without an HttpReturnData payload are dropped.
            val returnData = msg.obj as HttpReturnData<*>? ?: return
            when (msg.what) {

                //获取发布信息列表消息回复
                1002001 -> {
                    f.activity.hideProgressDialog()
                    // Both indicators are closed, since the same reply serves refresh and
                    // load-more.
                    f.refreshLayout.finishRefresh(1000)
                    f.refreshLayout.finishLoadMore(1000)
                    var dataList: MutableList<PropertyNearHelpInfo>? = null
                    if (returnData.isSuccess) {
                        val houseInfo = returnData.obg as PropertyNearbyhelpInfos
                        dataList = houseInfo.data
                        if (houseInfo.isResult) {
                            // Load-more stays on only for a full page. For example, 10 items keep
                            // it on, while 7 or an empty page turn it off.
                            f.refreshLayout.setEnableLoadMore(!dataList.isNullOrEmpty() && dataList.size >= 10)
                            if (!dataList.isNullOrEmpty()) {
                                f.refreshLayout.showContent()
                                // The banner is fetched only with the first page and only for type
                                // 5.
                                if (f.currentPage == 1) {
                                    f.list.clear()
                                    if (f.type == 5) {
                                        f.getTopicBanner()
                                    }
                                }
                                f.list.addAll(dataList)
//                                列表数据发生变化，应该一直来提醒操作
                                f.bindingAdapter.notifyDataSetChanged()
                                // Returning here skips the failure handling below.
                                return
                            }
                        }
                    }
                    // A failed or empty reply shows the empty state on page 1. On a later page it
                    // only steps currentPage back.
                    if (f.currentPage == 1) {
                        f.list.clear()
                        f.refreshLayout.showEmpty()
                    } else {
                        f.currentPage--
                    }

                }
                10002017 -> {
                    f.activity.hideProgressDialog()
                    if (returnData.isSuccess) {
                        val rvb = returnData.obg as PropertyBaseBean
                        if (rvb.isResult) {
                        }
                    }
                }
                // For type 5, a non-empty banner replaces the header. Any other outcome clears the
                // header.
                1000701 -> { // 接收接口返回消息
                    if (returnData.isSuccess) {
                        val br = returnData.obg as TopicBannerBean
                        if (br.isResult) {
                            if (!br.data.isNullOrEmpty() && f.type == 5) {
                                f.bindingAdapter.clearHeader()
                                f.bindingAdapter.addHeader(br.data)
                                return
                            }
                        }
                    }
                    f.bindingAdapter.clearHeader()
                }
            }
        }

    }

    override fun getFragmentName(): String {
        return "CommunityRevisionListFragment"
    }

}
