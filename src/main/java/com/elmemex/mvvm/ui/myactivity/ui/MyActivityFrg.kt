/*
 * Shows the user's activity list in a pull-to-refresh RecyclerView and fetches it page by page
 * over HTTP. getMyActivityList starts a JsonThread, and its reply comes back to MyHandler as
 * message 1000201. The handler then replaces or appends to mList, which the BindingAdapter
 * displays. The isRefresh flag is set when a request starts and read when the reply arrives, and
 * it decides between replacing and appending. ARouter injects position before the first request,
 * and position chooses which list is requested; EventBus events trigger a fresh reload.
 */
package com.elmemex.mvvm.ui.myactivity.ui

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragment
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntros
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.community.adapter.getMyActivityListAdapter
import com.elmemex.mvvm.ui.myactivity.bus.RefreshActivityBus
import com.elmemex.mvvm.ui.myactivity.weight.MyActivityItemDecoration
import com.elmemex.mvvm.ui.myhouse.bus.RefreshCommunity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MyActivityAdapter builds its pages through this same route string.
 */
@Route(path = "/activity/myactivtyfrg")
class MyActivityFrg : BaseFragment() {
    /**
     * Page index taken from the fragment arguments; it defaults to 0 when no value is injected.
     */
    @JvmField
    @Autowired
    var position: Int = 0
    private lateinit var myHandler: MyHandler
    private lateinit var activity: BaseFragmentActivity
    private val mList: MutableList<PropertyActivitiesIntro> = ArrayList()
    var mGetMyActivityListThread: JsonThread? = null
    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var ry: RecyclerView
    private lateinit var bindingAdapter: BindingAdapter
    /**
     * Remembers whether the request in flight is a refresh or a load more, so the reply is handled
     * to match.
     */
    private var isRefresh = false

    override fun getFragmentName(): String {
        return javaClass.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseFragmentActivity, because the requests and the handler use its
        // progress dialog, request queue and HTTP thread control.
        activity = context as BaseFragmentActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A view made again for the same fragment finds it registered already; onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.fragment_my_activity, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives the reply to each list request and updates the fragment that is passed into
     * handleMessage.
     */
    private class MyHandler internal constructor(activity: MyActivityFrg) : StaticHandler<MyActivityFrg>(activity) {
        override fun handleMessage(msg: Message?, activity: MyActivityFrg) {
            super.handleMessage(msg, activity)
            if (msg == null) {
                return
            }
            // response of the activity list request
            if (msg.what == 1000201) {
                activity.activity.hideProgressDialog()
                // Both finishing calls run whatever the outcome, so the indicators stop even when
                // the request fails.
                activity.refreshLayout.finishRefresh(1000)
                activity.refreshLayout.finishLoadMore(1000)
                val data = msg.obj as HttpReturnData<*>
                if (data.isSuccess) {
                    val pros = data.obg as PropertyActivitiesIntros
                    val mList = pros.data
                    if (pros.isResult) {
                        val noEmpty = !mList.isNullOrEmpty()
                        // Load more stays on only when a page brought at least 10 items. For
                        // example, a reply with 7 items turns it off.
                        activity.refreshLayout.setEnableLoadMore(noEmpty && mList.size >= 10)
                        if (noEmpty) {
                            activity.refreshLayout.showContent()
                            // A refresh replaces the old items, while a load more appends the new
                            // page after them.
                            if (activity.isRefresh) {
                                activity.mList.clear()
                            }
                            activity.mList.addAll(mList)
                            activity.bindingAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                }
                // This point is reached on failure, on a false result or on an empty list. Only a
                // refresh clears the list and shows the empty state; a failed load more keeps the
                // items already shown.
                if (activity.isRefresh) {
                    activity.mList.clear()
                    activity.refreshLayout.setEnableLoadMore(false)
                    activity.refreshLayout.showEmpty()
                }
            }
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills position from the arguments. It must run before initData, because the request
        // depends on position.
        ARouter.getInstance().inject(this)

        myHandler = MyHandler(this)
        initView(view)
        initData()
    }

    private fun initView(view: View) {

        refreshLayout = view.findViewById(R.id.refresh)
        ry = view.findViewById(R.id.ry)
        refreshLayout.onRefresh {
            getMyActivityList(true)
        }
        refreshLayout.onLoadMore {
            getMyActivityList(false)
        }
        // The handler later edits mList and then calls notifyDataSetChanged to redraw the list.
        bindingAdapter = ry.getMyActivityListAdapter(activity).apply {
            setModels(mList)
        }
        val itemAnimator = ry.itemAnimator
        // A zero change duration lets redrawn items appear without a change animation.
        itemAnimator?.changeDuration = 0
        // Spacing of 14 dp, converted to pixels, is passed to the item decoration.
        val dip2px = DensityUtil.dip2px(activity, 14f)
        ry.addItemDecoration(MyActivityItemDecoration(dip2px))
    }

    private fun initData() {
        getMyActivityList(true)
    }

    private fun getMyActivityList(isRefresh: Boolean) {
        // Set before the request starts, so the handler reads the mode of this request.
        this.isRefresh = isRefresh

        // A load more sends the id of the last shown item as its cursor. A refresh sends no last
        // id.
        var lastId = if (isRefresh) "" else mList[mList.size - 1].id

        // Stops any earlier request, so an old reply cannot arrive after isRefresh has changed.
        activity.stopHttpThread(mGetMyActivityListThread)

        // When position is 88 the request goes through getActivityListForPage, which takes no
        // position. Any other value is passed on to getMyActivityList.
        mGetMyActivityListThread = if (position == 88) {
            JsonThreadFactory.getActivityListForPage(activity.getRequestQueue(), myHandler, lastId)
        } else {
            JsonThreadFactory.getMyActivityList(activity.getRequestQueue(), myHandler, position, lastId)
        }
        activity.startHttpThread(mGetMyActivityListThread)
    }

    /**
     * Either event reloads the list from its first page, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: RefreshActivityBus) {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun helloBus(bus: RefreshCommunity) {
        initData()
    }


}
