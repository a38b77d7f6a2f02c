/*
 * Shows the user's own posts in a paged, refreshable list, and pageName picks which kind of post
 * is listed. After ARouter injection, initData maps pageName to postType, rebuilds the adapter and
 * requests the first slice. Refresh repeats that, and load-more asks for the next slice. Requests
 * are JsonThread objects started through the host activity. Their replies arrive in MyHandler,
 * keyed by msg.what, which updates mList or the adapter's models along with the refresh layout
 * state. A delete goes through a confirm dialog and a delete request, and on success posts a
 * DelForRefresh event whose subscriber reloads from the start.
 */
package com.elmemex.mvvm.ui.mypost.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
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
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.myhouse.weight.MyHouseCustomDialog
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.mypost.bus.DelForRefresh
import com.elmemex.mvvm.ui.xll.bean.XllMyNewsTopicBean
import com.elmemex.mvvm.ui.xll.bean.XllMyVideoBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean
import com.elmemex.mvvm.ui.xll.ui.PlayVideoActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyPostFragment : BaseFragment() {
    /**
     * Host activity, assigned in onAttach, where the cast means this fragment can only attach to a
     * MyPostActivity. It supplies strings, the request queue and the progress dialog.
     */
    lateinit var activity: MyPostActivity
    private lateinit var ry: RecyclerView
    /**
     * The current list request, kept so the next getMyPost can hand it to stopHttpThread before
     * replacing it.
     */
    private var mGetMyPost: JsonThread? = null
    private var delNeighborPostThread: JsonThread? = null
    private lateinit var refreshLayout: PageRefreshLayout
    private lateinit var bindingAdapter: BindingAdapter


    /**
     * Filled from the "pageName" argument in onViewCreated and compared with localized strings in
     * initData. It must match one of them exactly, or postType falls to 0.
     */
    @Autowired
    @JvmField
    var pageName: String = ""
    /**
     * Derived from pageName. Values 1 and 2 select the news and video endpoints with page-number
     * paging, and every other value uses getMyPost with cursor paging over mList.
     */
    private var postType = 0

    /**
     * Model list for the non-news, non-video case; the handler appends to it and calls
     * notifyDataSetChanged without reassigning models.
     */
    private val mList = ArrayList<PropertyNearHelpInfo>()
    /**
     * Captured when a cursor-paged request is sent, and read by the handler to decide whether to
     * clear mList before adding results.
     */
    private var isRefresh = true
    /**
     * One-based page for news and video lists. It is incremented before a load-more request and
     * stepped back if that page comes back empty or failed.
     */
    private var page = 1

    private lateinit var mHandler: MyHandler

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as MyPostActivity
    }

    override fun getFragmentName(): String {
        return this::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_collection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before initData, because pageName decides postType.
        ARouter.getInstance().inject(this)
        // Registered here and unregistered in onDestroyView, so delete events reach only fragments
        // that still have a view.
        EventBus.getDefault().register(this)
        // Created before initData, which immediately sends a request whose reply goes to this
        // handler.
        mHandler = MyHandler(this)
        initView(view)
        initData()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun initView(view: View) {
        ry = view.findViewById(R.id.ry)
        refreshLayout = view.findViewById(R.id.refresh)
        // Pull-to-refresh rebuilds everything through initData, while load-more asks for the next
        // slice without clearing.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getMyPost(false)
            }

        })
        // With a zero change duration, a rebound item updates at once with no fade.
        ry.itemAnimator?.changeDuration = 0
    }

    private fun initData() {
        // Example: if pageName equals the market string, postType becomes 3 and the cursor-paged
        // branch is used. Any unmatched name gives 0, which goes to that same branch.
        postType = when (pageName) {
            activity.getString(R.string.community_forum) -> {
                5
            }
            activity.getString(R.string.community_market) -> {
                3
            }
            activity.getString(R.string.xll_news_news_title) -> {
                1
            }
            activity.getString(R.string.xll_news_video_title) -> {
                2
            }
            else -> {
                0
            }
        }
        // The adapter is rebuilt on every initData, so after a reload the right model source is
        // bound for the current postType.
        getPostAdapter()
        getMyPost(true)
    }

    internal fun showDelDialog(id: String) {
        MyHouseCustomDialog.Builder(activity).setMessage(R.string.my_post_del)
                .setNegativeButton(R.string.personal_cancel, null)
                .setPositionButton(R.string.personal_sure
                ) { _, _ ->
                    delNeighborPost(id)
                }.show()
    }

    private fun getPostAdapter() {
        // Existing decorations are removed first because each call below adds a divider; without
        // this, every refresh would stack another one.
        while (ry.itemDecorationCount > 0) ry.removeItemDecorationAt(0)
        ry.linear().divider {
            setDrawable(R.drawable.divider_my_collection)
            setMargin(10, 10, true)
            setDivider(1, true)
        }.setup {
            // All three model types share item_my_post, so onBind must set every view it touches
            // (visibility, text, constraints) for the current type.
            addType<PropertyNearHelpInfo> { R.layout.item_my_post }
            addType<XllNewsBean.Content> { R.layout.item_my_post }
            addType<XllVideoBean.Content> { R.layout.item_my_post }
            onBind {
                when (val model = getModel<Any>()) {
                    is PropertyNearHelpInfo -> {
                        findView<ImageView>(R.id.iv_img).run {
                            visibility = if (model.hasimage) {
                                // The image shows only when hasimage is true and the first theme
                                // file has a non-blank thumb_1. Otherwise the view is hidden and
                                // no load starts.
                                if (!model.themeFile.isNullOrEmpty() && !model.themeFile[0].thumb_1.isNullOrBlank()) {
                                    Glide.with(mActivity!!).load(model.themeFile[0].thumb_1).placeholder(R.drawable.widget_dpic_loading)
                                        .apply(GlideUtil.getRoundRe(activity, 4))
                                        .into(this)
                                    View.VISIBLE
                                } else View.GONE
                            } else View.GONE
                        }
                        findView<TextView>(R.id.tv_title).text = model.content
                        findView<TextView>(R.id.tv_price).run {
                            // Only posts whose type val is "3" show a price. The first character
                            // is sized 14dp and the rest 18dp, so in "￥25" the sign is small and
                            // "25" is larger.
                            visibility = if (model.type?.`val` == "3") {
                                text = SpannableStringBuilder("￥${model.marketGoodsMoney}").apply {
                                    setSpan(AbsoluteSizeSpan(14, true), 0, 1, SpannableString.SPAN_INCLUSIVE_INCLUSIVE)
                                    setSpan(AbsoluteSizeSpan(18, true), 1, length, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE)
                                }
                                View.VISIBLE
                            } else View.GONE
                        }
                        // The time line is written only when the type has text. It joins that text
                        // and the formatted creation time through my_post_time, and colors the
                        // first three characters darker than the rest.
                        model.type?.text?.let { typeText ->
                            findView<TextView>(R.id.tv_time).run {
                                val spannable = SpannableStringBuilder(getString(R.string.my_post_time, typeText, DateUtil.convertTimeToFormat(model.createtime.time))).apply {
                                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.chinaums.pppay.R.color.color_666666)), 0, 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 3, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                text = spannable
                                // This reads the visibilities set above, so it must run after
                                // them. With both the image and the price gone, the time hangs
                                // 10dp under the title with no bottom anchor. Otherwise it sits
                                // under the price, pinned to the space view's bottom.
                                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                    if (findView<View>(R.id.iv_img).visibility == View.GONE && findView<View>(R.id.tv_price).visibility == View.GONE) {
                                        topToBottom = R.id.tv_title
                                        bottomToBottom = ConstraintSet.UNSET
                                        topMargin = DensityUtil.dip2px(context, 10f)
                                    } else {
                                        topToBottom = R.id.tv_price
                                        bottomToBottom = R.id.space
                                        topMargin = 0
                                    }
                                }
                            }
                        }
                    }
                    is XllNewsBean.Content -> {
                        findView<ImageView>(R.id.iv_img).run {
                            // News items show a picture only when photoPath is non-empty, and
                            // their price row is always hidden.
                            visibility = if (!model.photoPath.isNullOrEmpty()) {
                                Glide.with(mActivity!!).load(model.photoPath).placeholder(R.drawable.widget_dpic_loading)
                                    .apply(GlideUtil.getRoundRe(activity, 4))
                                    .into(this)
                                View.VISIBLE
                            } else View.GONE
                        }
                        findView<TextView>(R.id.tv_title).text = model.title
                        findView<TextView>(R.id.tv_price).run {
                            visibility = View.GONE
                        }
                        findView<TextView>(R.id.tv_time).run {
                            // The label is the news title string plus the raw createTime, with the
                            // first five characters colored darker.
                            val spannable = SpannableStringBuilder(getString(R.string.my_post_time, activity.getString(R.string.xll_news_news_title), model.createTime)).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.chinaums.pppay.R.color.color_666666)), 0, 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 5, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            text = spannable
                        }
                    }
                    is XllVideoBean.Content -> {
                        findView<ImageView>(R.id.iv_img).run {
                            visibility = if (!model.photoPath.isNullOrEmpty()) {
                                Glide.with(mActivity!!).load(model.photoPath).placeholder(R.drawable.widget_dpic_loading)
                                    .apply(GlideUtil.getRoundRe(activity, 4))
                                    .into(this)
                                View.VISIBLE
                            } else View.GONE
                        }
                        findView<TextView>(R.id.tv_title).text = model.title
                        findView<TextView>(R.id.tv_price).run {
                            visibility = View.GONE
                        }
                        findView<TextView>(R.id.tv_time).run {
                            // Same layout as news, labeled with the video title string.
                            val spannable = SpannableStringBuilder(getString(R.string.my_post_time, activity.getString(R.string.xll_news_video_title), model.createTime)).apply {
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, com.chinaums.pppay.R.color.color_666666)), 0, 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_999999)), 5, length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                            text = spannable
                        }
                    }
                }
            }
            // Opens the screen that matches the row's model: reply detail by id for posts, a web
            // page by detailUrl for news, or the video player given the row's image view, path and
            // title.
            onClick(R.id.item) {
                when (val model = getModel<Any>()) {
                    is PropertyNearHelpInfo -> {
                        val intent = Intent(activity, MyReplyDetailActivity::class.java)
                        intent.putExtra("neiid", (model as PropertyNearHelpInfo).id)
                        StaticMethod.startActivity(activity, intent)
                    }
                    is XllNewsBean.Content -> {
                        val id = (model as XllNewsBean.Content).id
                        WebViewActivity.startByDoXllNews(id, activity, (model as XllNewsBean.Content).detailUrl)
                    }
                    is XllVideoBean.Content -> {
                        PlayVideoActivity.goPlayVideo(activity, findView(R.id.iv_img),(model as XllVideoBean.Content).videoPath,(model as XllVideoBean.Content).title)
                    }
                }
            }
            // Every type leads to the same confirm dialog. A null news or video id opens no
            // dialog, and video ids are turned into strings.
            onClick(R.id.tv_del) {
                when (val model = getModel<Any>()) {
                    is PropertyNearHelpInfo -> {
                        showDelDialog((model as PropertyNearHelpInfo).id)
                    }
                    is XllNewsBean.Content -> {
                        val id = (model as XllNewsBean.Content).id
                        if (id != null) showDelDialog(id)
                    }
                    is XllVideoBean.Content -> {
                        val id = (model as XllVideoBean.Content).id
                        if (id != null) showDelDialog(id.toString())
                    }
                }
            }
        }.also {
            // News and video lists leave models unset here, because their handler branches assign
            // a fresh list. Other types are given mList.
            if (postType != 1 && postType != 2)  it.models = mList
            bindingAdapter = it
        }
    }

    /**
     * Page-number types work out the page first: refresh sends 1, and load-more increments page (1
     * becomes 2). The cursor branch sends an empty string on refresh, or else the id of the last
     * item in mList to fetch what follows it.
     */
    private fun getMyPost(isRefresh: Boolean) {
        // The previous list request is handed to stopHttpThread before the field is overwritten,
        // so only one list request is tracked at a time.
        activity.stopHttpThread(mGetMyPost)
        mGetMyPost = when(postType) {
            1 -> {
                val toPage = if (isRefresh) 1 else ++page
                page = toPage
                JsonThreadFactory.getMyNewsTopicList(toPage, activity.requestQueue, mHandler)
            }
            2 -> {
                val toPage = if (isRefresh) 1 else ++page
                page = toPage
                JsonThreadFactory.getMyVideoList(toPage, activity.requestQueue, mHandler)
            }
            else -> {
                this.isRefresh = isRefresh
                JsonThreadFactory.getMyPost(activity.requestQueue, mHandler, postType, if (isRefresh) "" else mList[mList.size - 1].id)
            }
        }
        activity.startHttpThread(mGetMyPost)
    }

    /**
     * The delete endpoint is picked by postType, so the id must belong to the kind currently
     * listed. The reply comes back to MyHandler.
     */
    private fun delNeighborPost(neiid: String) {
        activity.stopHttpThread(delNeighborPostThread)
        delNeighborPostThread = when (postType) {
            1 -> {
                JsonThreadFactory.deleteMyTopic(neiid,activity.requestQueue,mHandler)
            }
            2 -> {
                JsonThreadFactory.deleteMyVideo(neiid,activity.requestQueue,mHandler)
            }
            else -> {
                JsonThreadFactory.delNeighborPost(activity.requestQueue, mHandler, neiid)
            }
        }
        activity.startHttpThread(delNeighborPostThread)
    }

    /**
     * 删除帖子后重新加载列表
     */
    @Subscribe
    fun helloBus(bus: DelForRefresh?) {
        // Reloads from the first page. The event travels on the default bus, so every registered
        // MyPostFragment reloads, not only the one that deleted.
        bus?.let { initData() }
    }

    /**
     * Routes HTTP replies by msg.what. Each branch casts msg.obj to HttpReturnData and obg to the
     * bean type of that reply.
     */
    private class MyHandler(f: MyPostFragment) : StaticHandler<MyPostFragment>(f) {
        override fun handleMessage(msg: Message?, f: MyPostFragment) {
            super.handleMessage(msg, f)
            if (msg == null) return
            val data = msg.obj as HttpReturnData<*>
            when (msg.what) {
                // 我的帖子列表
                10002005 -> {
                    f.activity.hideProgressDialog()
                    // Both finish calls run whichever gesture sent the request, so the spinner
                    // stops after refresh and after load-more alike.
                    f.refreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                    }
                    if (data.isSuccess) {
                        val bean = data.obg as PropertyNearbyhelpInfos
                        if (bean.isResult) {
                            // Load-more stays on only when this slice holds at least 10 items: 10
                            // keeps it on, 7 turns it off.
                            f.refreshLayout.setEnableLoadMore(bean.data != null && bean.data.isNotEmpty() && bean.data.size >= 10)
                            if (bean.data != null && bean.data.isNotEmpty()) {
                                f.refreshLayout.showContent()
                                // isRefresh was saved when the request was sent, so a refresh
                                // replaces the list and a load-more appends to it.
                                if (f.isRefresh) f.mList.clear()
                                f.mList.addAll(bean.data)
                                f.bindingAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                    }
                    // Reached on failure, a false result or an empty slice. On refresh the list is
                    // emptied and the empty state shown; on load-more the rows already loaded
                    // stay.
                    if (f.isRefresh) {
                        f.mList.clear()
                        f.refreshLayout.setEnableLoadMore(false)
                        f.refreshLayout.showEmpty()
                    }
                }
                // 删除帖子
                10002003 -> {
                    f.activity.hideProgressDialog()
                    if (data.isSuccess) {
                        val bean = data.obg as PropertyBaseBean
                        if (bean.isResult) {
                            // A successful delete posts DelForRefresh, which helloBus turns into a
                            // full reload.
                            EventBus.getDefault().post(DelForRefresh())
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), bean.message)
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.del_fail)
                    }
                }
                // 我的资讯列表
                2000006 -> {
                    f.activity.hideProgressDialog()
                    f.refreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                    }
                    if (data.isSuccess) {
                        val bean = data.obg as XllMyNewsTopicBean
                        if (bean.result) {
                            // Uses the same 10-item rule as the post list.
                            f.refreshLayout.setEnableLoadMore(bean.data?.content!=null && bean.data?.content!!.isNotEmpty() && bean.data?.content!!.size >= 10)
                            if (bean.data?.content!=null && bean.data?.content!!.isNotEmpty()) {
                                f.refreshLayout.showContent()
                                val data = ArrayList<Any?>()
                                // On page 1 the adapter gets only the new items. On later pages
                                // the old models are added first and the new ones appended, and
                                // the combined list is assigned.
                                if (f.page != 1) {
                                    f.bindingAdapter.models?.let { data.addAll(it) }
                                }
                                bean.data?.content?.let { data.addAll(it) }
                                f.bindingAdapter.models = data
                                return
                            }
                        }
                    }
                    // On page 1 the empty state is shown. On a later page the page number is
                    // stepped back, so the next load-more asks for the same page again.
                    if (f.page == 1) {
                        f.mList.clear()
                        f.refreshLayout.showEmpty()
                    } else f.page--
                }
                // 我的视频列表
                2000008 -> {
                    f.activity.hideProgressDialog()
                    f.refreshLayout.run {
                        finishRefresh()
                        finishLoadMore()
                    }
                    if (data.isSuccess) {
                        val bean = data.obg as XllMyVideoBean
                        if (bean.result) {
                            // Mirrors the news branch for videos: the 10-item rule, appending on
                            // later pages, and stepping page back when a later page is empty or
                            // failed.
                            f.refreshLayout.setEnableLoadMore(bean.data?.content!=null && bean.data?.content!!.isNotEmpty() && bean.data?.content!!.size >= 10)
                            if (bean.data?.content!=null && bean.data?.content!!.isNotEmpty()) {
                                f.refreshLayout.showContent()
                                val data = ArrayList<Any?>()
                                if (f.page != 1) {
                                    f.bindingAdapter.models?.let { data.addAll(it) }
                                }
                                bean.data?.content?.let { data.addAll(it) }
                                f.bindingAdapter.models = data
                                return
                            }
                        }
                    }
                    if (f.page == 1) {
                        f.mList.clear()
                        f.refreshLayout.showEmpty()
                    } else f.page--
                }
                // 删除资讯、视频
                2000007, 2000009 -> {
                    // News and video deletes share the post-delete handling: reload through the
                    // event on success, or else toast the server message or a generic failure
                    // text.
                    f.activity.hideProgressDialog()
                    if (data.isSuccess) {
                        val bean = data.obg as PropertyBaseBean
                        if (bean.isResult) {
                            EventBus.getDefault().post(DelForRefresh())
                        } else {
                            ToastUtil.showShortToast(NeighborApplication.getInstance(), bean.message)
                        }
                    } else {
                        ToastUtil.showShortToast(NeighborApplication.getInstance(), R.string.del_fail)
                    }
                }
            }
        }
    }
}
