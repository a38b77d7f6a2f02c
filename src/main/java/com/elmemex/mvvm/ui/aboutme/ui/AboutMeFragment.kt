/*
 * Shows one paged list inside an about-me pager, picking the request by positionName (news or not)
 * and by page index (0 or not). Once the view exists, the fields are injected, a handler is bound,
 * the list is set up and a refresh starts, which runs getDataList. getDataList stops the previous
 * request thread and starts a new one through the host activity. Results come back as Messages to
 * MyHandler, which fills the adapter's models for news or the local mList otherwise. News lists
 * page by number, and the other lists page by the id of the last loaded item.
 */
package com.elmemex.mvvm.ui.aboutme.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseFragment
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.neighbor.PropertyMyReplyInfos
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.aboutme.adapter.getAboutMeAbout
import com.elmemex.mvvm.ui.aboutme.weight.AboutMeItemDecoration
import com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean

@Route(path = "/community/aboutme")
class AboutMeFragment : BaseFragment() {


    /**
     * Set in onAttach; the host must be a BaseFragmentActivity or the cast throws. It supplies the
     * request queue and starts and stops the threads.
     */
    private lateinit var activity: BaseFragmentActivity

    override fun getFragmentName(): String {
        return javaClass.simpleName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseFragmentActivity
    }

    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var ry: RecyclerView
    private lateinit var bindingAdapter: BindingAdapter

    private lateinit var mHandler: Handler

    /**
     * The last started request thread, kept so the next getDataList call can stop it before
     * starting another.
     */
    private var mDataListForPage: JsonThread? = null

    /**
     * Injected from the "position" argument; 0 picks the first request of each pair in
     * getDataList, and any other value picks the second.
     */
    @JvmField
    var position: Int = 0


    /**
     * Compared with the xll_news string to choose between numbered paging into the adapter's
     * models and id-cursor paging into mList.
     */
    @JvmField
    var positionName = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_my_activity, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before initView, because position and positionName decide the adapter
        // setup and the request choice.
        ARouter.getInstance().inject(this);
        // Created before initView, since both the adapter and every request post their results to
        // this handler.
        mHandler = MyHandler(this)
        initView(view)
        initData()
    }

    private fun initView(view: View) {
        refreshLayout = view.findViewById(R.id.refresh)
        ry = view.findViewById(R.id.ry)
        refreshLayout.onRefresh {
            getDataList(true)
        }
        refreshLayout.onLoadMore {
            getDataList(false)
        }
        bindingAdapter = ry.getAboutMeAbout(activity, mHandler, position)
        // 非消息页面直接绑定本地列表
        if (positionName != getString(R.string.xll_news)) {
            bindingAdapter.models = mList
        }
        ry.itemAnimator?.changeDuration = 0
        val dip2px = DensityUtil.dip2px(activity, 16f)
        ry.addItemDecoration(AboutMeItemDecoration(dip2px))

    }

    private fun initData() {
        // Runs the onRefresh callback set in initView, so the first load is getDataList(true).
        refreshLayout.refresh()
    }

    private var isRefresh = true
    /**
     * Used by the news lists only. It is reset to 1 on refresh and stepped back in MyHandler when
     * a later page comes back empty.
     */
    private var page = 1
    private fun getDataList(isRefresh: Boolean) {
        // Stored so that MyHandler knows whether to clear mList before appending.
        this@AboutMeFragment.isRefresh = isRefresh

        activity.stopHttpThread(mDataListForPage)
        var mDataListForPage: JsonThread? = null
        if (positionName == getString(R.string.xll_news)) {
            // For example, page 1 followed by a load-more becomes 2, and any refresh sets it back
            // to 1.
            page = if (isRefresh) 1 else ++page
            mDataListForPage = if (position == 0) {
                JsonThreadFactory.getNewsTopicMyReplyList(
                    page, activity.requestQueue, mHandler
                )
            } else {
                JsonThreadFactory.getNewsTopicReplyMyList(
                    page, activity.requestQueue, mHandler
                )
            }
        } else {
            // On load-more the cursor is the id of the last item in mList, so mList must hold at
            // least one item; a refresh sends an empty string instead.
            val always = if (isRefresh) "" else mList[mList.size - 1].id
            mDataListForPage = if (position == 0) {
                JsonThreadFactory.getMyReplyListForPage(
                    activity.requestQueue, mHandler, always
                )
            } else {
                JsonThreadFactory.getMyRelateListForPage(
                    activity.requestQueue, mHandler, always
                )
            }
        }
        this@AboutMeFragment.mDataListForPage = mDataListForPage
        activity.startHttpThread(this@AboutMeFragment.mDataListForPage)
    }

    private val mList: MutableList<PropertyMyReplyInfos.PropertyMyReply> = mutableListOf()
    /**
     * Routes each result Message by its what code to one of three branches: news pages, other list
     * pages, and a delete result.
     */
    private class MyHandler(f: AboutMeFragment) : StaticHandler<AboutMeFragment>(f) {
        override fun handleMessage(msg: Message?, f: AboutMeFragment) {
            super.handleMessage(msg, f)
            if (msg == null) {
                return
            }
            f.activity.hideProgressDialog()
            val data = (msg!!.obj as HttpReturnData<*>?)!!
            when (msg.what) {
                2000012,
                2000013 -> {
                    f.activity.hideProgressDialog()
                    f.refreshLayout.finishRefresh(1000)
                    f.refreshLayout.finishLoadMore(1000)
                    if (data.isSuccess) {
                        val bean = data.obg as XllAboutMeBean
                        if (bean.result) {
                            // Load-more stays on only when a full page arrives: 10 items enable it
                            // and 7 disable it.
                            f.refreshLayout.isEnableLoadMore =
                                bean.data?.content?.isNullOrEmpty() == false && bean.data?.content!!.size >= 10
                                if (!bean.data?.content.isNullOrEmpty()) {
                                    f.refreshLayout.showContent()
                                    val list = mutableListOf<Any?>()
                                    // Existing models are kept only past page 1. For example, 20
                                    // shown plus 10 new items on page 3 gives 30, while page 1
                                    // replaces the list.
                                    if (f.page != 1 && !f.bindingAdapter.models.isNullOrEmpty()) {
                                        list.addAll(f.bindingAdapter.models as MutableList<Any>)
                                    }
                                    list.addAll(bean.data?.content!!)
                                    f.bindingAdapter.models = list
                                    return
                                }
                        }
                    }
                    // An empty or failed result shows the empty view on page 1; otherwise it steps
                    // page back, so the next load-more asks for the same page again.
                    if (f.page == 1) {
                        f.refreshLayout.showEmpty()
                    } else {
                        f.page--
                    }
                }

                10002006, 10002007 -> {
                    f.activity.hideProgressDialog()
                    // 刷新过程结束
                    f.refreshLayout.finishRefresh(1000)
                    f.refreshLayout.finishLoadMore(1000)
                    if (data.isSuccess) {
                        val bean = data.obg as PropertyMyReplyInfos
                        if (bean.isResult) {
                            val details: List<PropertyMyReplyInfos.PropertyMyReply>? = bean.data
                            // Same page-size rule as the news branch: fewer than 10 items means no
                            // further page.
                            f.refreshLayout.isEnableLoadMore = !details.isNullOrEmpty()
                                    && details!!.size >= 10
                            if (!details.isNullOrEmpty()) {
                                f.refreshLayout.showContent()
                                if (f.isRefresh) {
                                    // 需要加载新的数据
                                    f.mList.clear()
                                }
                                f.mList.addAll(details!!)
                                // 添加后通知Adapte
                                f.bindingAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                    // Only a refresh with no data clears the list and shows the empty view; an
                    // empty load-more keeps what is already shown.
                    if (f.isRefresh) {
                        f.mList.clear()
                        f.refreshLayout.isEnableLoadMore = false
                        f.refreshLayout.showEmpty()
                    }
                }

                // Result of a delete. On success the list is reloaded through refresh; otherwise a
                // toast shows the server's message or a generic failure.
                10002014, 2000015 -> {
                    if (data.isSuccess) {
                        val bean = data.obg as PropertyBaseBean
                        if (bean.isResult) {
                            f.refreshLayout.refresh()
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), "删除成功！")
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), bean.message)
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), "删除失败！")
                    }
                }
                else -> {}
            }
        }
    }
}
