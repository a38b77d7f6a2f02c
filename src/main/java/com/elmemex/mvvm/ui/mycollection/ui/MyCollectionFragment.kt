/*
 * Shows the user's saved items in a paged, pull-to-refresh list and lets each item be opened or
 * removed from the saved set. The kind of item is picked from the pageName argument. onViewCreated
 * injects pageName, then initData maps it to collectionType, rebuilds the adapter and requests the
 * first page; refresh reruns initData and load-more asks for the next page. Requests run as
 * JsonThread objects on the host MyCollectionActivity, and their results come back through
 * MyHandler keyed by message code. Type 0x0001 pages by a page counter and fills the adapter's own
 * model list, while other types page by the last item's id through mList.
 */
package com.elmemex.mvvm.ui.mycollection.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.base.BaseFragment
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.community.MyReplyDetailActivity
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpInfos
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.SwipeMenuLayout
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllMyNewsTopicBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyCollectionFragment : BaseFragment() {

    /** 刷新控件  */
    private lateinit var refreshLayout: PageRefreshLayout

    /** 列表  */
    private lateinit var ry: RecyclerView

    /**
     * Built anew by every getCollectionAdapter call; MyHandler reads and updates it when list
     * results arrive.
     */
    private lateinit var bindingAdapter: BindingAdapter

    /**
     * Set in onAttach by a cast, so the fragment can only be attached to a MyCollectionActivity;
     * requests, dialogs and the request queue all go through it.
     */
    private lateinit var activity: MyCollectionActivity

    /**
     * A JvmField so the generated ARouter injector can assign it directly; a value matching none
     * of the three titles checked in initData gives collectionType 0.
     */
    @JvmField
    var pageName = ""

    /**
     *  收藏类型：1 表示资讯话题收藏
     */
    private var collectionType = 0

    /**
     * Rows for every type except 0x0001; the same instance is handed to setModels, so MyHandler
     * can add to it and call notifyDataSetChanged, and its last id is the paging cursor.
     */
    private val mList = mutableListOf<PropertyNearHelpInfo>()

    /**
     * Kept so a new cancel request can stop the one still running.
     */
    private var unNeighborCollectionThread: JsonThread? = null

    private var mGetMyCollection: JsonThread? = null
    /**
     * Created before initData runs, because every request is given this handler for its reply.
     */
    private lateinit var mHandler: MyHandler

    /**
     * 刷新列表
     */
    private var isRefresh = true

    /**
     * 页数
     */
    private var page = 1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity.
        this.activity = context as MyCollectionActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_my_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before initData, which reads pageName to choose the collection type.
        ARouter.getInstance().inject(this)

        mHandler = MyHandler(this)
        initView(view)
        initData()
    }

    private fun initView(view: View) {
        ry = view.findViewById(R.id.ry)
        refreshLayout = view.findViewById(R.id.refresh)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull-down redoes the whole setup, so collectionType and the adapter are
                // rebuilt before the first page is fetched again.
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMyCollection(false)
            }
        })
        // Zero-length change animations, so rows rebound by notifyDataSetChanged or setModels
        // appear without a crossfade.
        ry.itemAnimator?.changeDuration = 0
    }

    private fun initData() {
        // Example: a pageName equal to the community_market string gives 3; one equal to the news
        // title gives 0x0001, which switches paging, cancel and model handling to the topic paths.
        collectionType = if (pageName == activity.getString(R.string.community_forum)) {
            5
        } else if (pageName == activity.getString(R.string.community_market)) {
            3
        } else if (pageName == activity.getString(R.string.xll_news_news_title)) {
            0x0001
        } else {
            0
        }

        getCollectionAdapter()
        getMyCollection(true)
    }

    private fun getCollectionAdapter() {
        // Each refresh calls this again and divider adds a new decoration, so the old one is
        // removed first to keep dividers from stacking.
        if (ry.itemDecorationCount > 0) ry.removeItemDecorationAt(0)
        ry.linear().divider {
            setDrawable(R.drawable.divider_my_collection)
            setMargin(10, 10, true)
            setDivider(1, true)
        }.setup {
            // The row layout is picked by the model's class, so one adapter can hold either
            // neighbor items or news topics.
            addType<PropertyNearHelpInfo> { R.layout.item_my_collection }
            addType<XllNewsBean.Content>{ R.layout.view_item_xll_news_topic_for_favourite }

            onBind {
                if (getModel<Any>() is PropertyNearHelpInfo) {
                    val bean = getModel<PropertyNearHelpInfo>()
                    findView<ImageView>(R.id.iv_img).apply {
                        // The image shows only when hasimage is set, themeFile has an entry and
                        // its first thumbnail is not blank; otherwise it is hidden so a recycled
                        // row keeps no old picture.
                        visibility = if (bean.hasimage && bean.themeFile?.isNotEmpty() == true
                            && !bean.themeFile[0].thumb_1.isNullOrBlank()) {
                            Glide.with(mActivity).load(bean.themeFile[0].thumb_1).placeholder(R.drawable.widget_dpic_loading)
                                .apply(GlideUtil.getRoundRe(activity, 4)).into(this)
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    findView<TextView>(R.id.tv_title).text = bean.content

                    val tvPrice = findView<TextView>(R.id.tv_price)

                    // Only type "3" shows a price. Example: marketGoodsMoney 25 gives "￥25", with
                    // the ￥ (span 0 to 1) at 14dp and the digits (1 to the end) at 18dp.
                    if (bean.type.`val` == "3") {
                        val stringBuilder = SpannableStringBuilder("￥" + bean.marketGoodsMoney)
                        stringBuilder.setSpan(
                            AbsoluteSizeSpan(14, true),
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        stringBuilder.setSpan(
                            AbsoluteSizeSpan(18, true),
                            1,
                            stringBuilder.length,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                        tvPrice.text = stringBuilder
                        tvPrice.visibility = View.VISIBLE
                    } else {
                        tvPrice.visibility = View.GONE
                    }
                    Glide.with(activity).load(bean.headimgurl).placeholder(R.drawable.ic_head_img_temp)
                        .apply(GlideUtil.getRoundRe(activity, 50))
                        .into(findView<ImageView>(R.id.iv_head_img))
                    findView<TextView>(R.id.tv_name).text = bean.nickname
                    findView<TextView>(R.id.tv_time).text = DateUtil.convertTimeToFormat(bean.createtime.time)

                    // The row root is a SwipeMenuLayout; it is told its position and any menu left
                    // open is closed, so a recycled row is not shown swiped open.
                    val layout = itemView as SwipeMenuLayout
                    layout.setPosition(getAdapterPosition())
                    if (layout!!.isExpand)
                        layout!!.quickClose(getAdapterPosition())
                } else if(getModel<Any>() is XllNewsBean.Content){
                    val content = getModel<XllNewsBean.Content>()
                    // Cover image loaded with 4-pixel rounded corners through GlideUtil.
                    Glide.with(
                            context
                        )   //配置上下文
                        .load(content.photoPath)      //设置图片路径
                        .apply(
                            GlideUtil.getRoundRe(
                                context,
                                4
                            )
                        )
                        .into(findView<ImageView>(R.id.iv_top))

                    // Shows "author  time  N评论"; createTime is a string converted to epoch
                    // milliseconds before formatting.
                    findView<TextView>(R.id.tv_content).text =
                        ("${content.createBy}" + "  " + DateUtil.convertTimeToFormat(DateUtil.timeStrToSecond(content.createTime) * 1000)
                                + "  " + content.replyCount + "评论")
                }
            }

            // Neighbor items open MyReplyDetailActivity with their id as "neiid"; topics open the
            // web view with their id and detailUrl.
            onClick(R.id.item) {
                if(getModel<Any>() is PropertyNearHelpInfo){
                    val intent = Intent(activity, MyReplyDetailActivity::class.java)
                    intent.putExtra("neiid", getModel<PropertyNearHelpInfo>().id)
                    StaticMethod.startActivity(activity, intent)
                } else if(getModel<Any>() is XllNewsBean.Content){
                    val topicId = getModel<XllNewsBean.Content>().id
                    WebViewActivity.startByDoXllNews(topicId, activity, getModel<XllNewsBean.Content>().detailUrl)
                }
            }
            // A topic with a null id is skipped; the result of a cancel comes back as message
            // 2000011 or 10002017.
            onClick(R.id.btn_cancel_favorite) {
                if(getModel<Any>() is PropertyNearHelpInfo){
                    cancelNeighborCollection(getModel<PropertyNearHelpInfo>().id)
                }else if(getModel<Any>() is XllNewsBean.Content){
                    val id = getModel<XllNewsBean.Content>().id
                    if(id != null){
                        cancelNeighborCollection(id)
                    }
                }
            }
        }.let {
            bindingAdapter = it
            // In topic mode mList is not attached; the models are set later by the 2000010 branch
            // of MyHandler.
            if(collectionType != 0x0001){
                it.setModels(mList)
            }
        }
    }

    private fun getMyCollection(isRefresh: Boolean) {
        // Stops any list request still running so only one reply updates the list; isRefresh is
        // stored for the handler to read.
        activity.stopHttpThread(mGetMyCollection)
        this.isRefresh = isRefresh
        mGetMyCollection = if(collectionType == 0x0001){
            // Reset to 1 on refresh, else raised before the request; if a later page fails the
            // handler lowers it again, so page 2 becoming 3 and failing goes back to 2.
            page = if(isRefresh) 1 else page+1
            JsonThreadFactory.getMyFavouriteTopicList(page, activity.requestQueue, mHandler)
        }else{
            JsonThreadFactory.getMyCollection(
                activity.requestQueue,
                mHandler, collectionType,
                if(isRefresh) "" else mList[mList.size - 1].id
            )
        }
        activity.startHttpThread(mGetMyCollection)
    }

    /**
     * Picks the topic or the neighbor cancel endpoint by collectionType; a success reloads the
     * list in MyHandler.
     */
    fun cancelNeighborCollection(neiid: String) {
        activity.stopHttpThread(unNeighborCollectionThread)
        unNeighborCollectionThread = if(collectionType == 0x0001){
            JsonThreadFactory.cancelNewsTopicFavourite(
                neiid,
                activity.requestQueue,
                mHandler
            )
        }else{
            JsonThreadFactory.cancelNeighborCollection(
                activity.requestQueue,
                mHandler,
                neiid
            )
        }
        activity.startHttpThread(unNeighborCollectionThread)
    }

    override fun getFragmentName(): String {
        return "MyCollectionFragment"
    }

    /**
     * Routes replies by msg.what to the fragment passed in; every branch first hides the progress
     * dialog.
     */
    private class MyHandler(f: MyCollectionFragment) : StaticHandler<MyCollectionFragment>(f) {
        override fun handleMessage(msg: Message?, f: MyCollectionFragment) {
            super.handleMessage(msg, f)
            if (msg == null) {
                return
            }
            // Every handled code carries an HttpReturnData in obj, whose obg is cast per branch.
            val data = msg.obj as HttpReturnData<*>
            when (msg.what) {
                // Reply code for the neighbor list request made by getMyCollection.
                10004005 -> {
                    f.activity.hideProgressDialog()

                    // Both are finished because the reply may answer a refresh or a load-more.
                    f.refreshLayout.finishRefresh()
                    f.refreshLayout.finishLoadMore()

                    if (data.isSuccess) {
                        val mPropertyNearhelpinfos = data.obg as PropertyNearbyhelpInfos
                        if (mPropertyNearhelpinfos.isResult) {
                            // Load-more stays on only for a full page: 10 or more rows keeps it, 7
                            // rows turns it off.
                            f.refreshLayout.setEnableLoadMore((mPropertyNearhelpinfos.data?.size ?: 0) >= 10)
                            if (mPropertyNearhelpinfos.data?.isNotEmpty() == true) {
                                f.refreshLayout.showContent()
                                // A refresh replaces the rows, while a load-more appends them to
                                // mList.
                                if (f.isRefresh) f.mList.clear()
                                f.mList.addAll(mPropertyNearhelpinfos.data)
                                f.bindingAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                    // Reached on failure, a false result or an empty page; a first page shows the
                    // empty state, while a failed load-more keeps the rows already shown.
                    if (f.isRefresh) {
                        f.mList.clear()
                        f.refreshLayout.setEnableLoadMore(false)
                        f.refreshLayout.showEmpty()
                    }
                }

                // Replies to both cancel requests; success reloads the whole list from the first
                // page.
                2000011, 10002017 -> {
                    f.activity.hideProgressDialog()
                    if (data.isSuccess) {
                        val mPropertyBaseBean = data.obg as PropertyBaseBean
                        if (mPropertyBaseBean.isResult) {
                            // 重新加载收藏列表
                            f.initData()
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), mPropertyBaseBean.message)
                        }
                    } else {
                        ToastUtil.showShortToast(
                            NeighborApplication.getInstance(),
                            R.string.neighborhood_detail_get_fail
                        )
                    }
                }

                // Reply code for the topic list request made in topic mode.
                2000010 -> {
                        f.activity.hideProgressDialog()

                        f.refreshLayout.finishRefresh()
                        f.refreshLayout.finishLoadMore()

                        if (data.isSuccess) {
                            val mData = data.obg as XllMyNewsTopicBean
                            if (mData.result) {
                                f.refreshLayout.setEnableLoadMore(mData.data?.content?.isNotEmpty() == true && (mData.data?.content!!.size>=10))
                                if (mData.data?.content?.isNotEmpty() == true) {
                                    f.refreshLayout.showContent()
                                    val listData = mutableListOf<Any?>()
                                    // Later pages copy the current models and append the new ones;
                                    // page 1 replaces them.
                                    if(f.page != 1){
                                        if(f.bindingAdapter.models?.isNotEmpty() == true){
                                            listData.addAll(f.bindingAdapter.models!! as MutableList<Any>)
                                        }
                                    }
                                    listData.addAll(mData.data?.content!!)
                                    f.bindingAdapter.setModels(listData)
                                    return
                                }
                            }
                        }
                        // An empty first page shows the empty state; a failed later page rolls the
                        // counter back so the next load-more asks for the same page.
                        if (f.page == 1){
                            f.refreshLayout.showEmpty()
                        } else {
                            f.page--
                        }
                    }
            }
        }
    }
}
