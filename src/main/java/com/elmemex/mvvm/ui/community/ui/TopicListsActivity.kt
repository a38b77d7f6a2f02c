/*
 * Shows one topic as a paged list of posts, with the topic's details as a single list header.
 * onCreate finds the views, installs the refresh and load-more callbacks, then binds the adapter
 * to mList and starts a refresh. A refresh requests the topic info and the first page; a load-more
 * requests the page after the last loaded post's id. TopicHandler receives the replies by msg.what
 * and updates mList, the header, the title and the publish button. EventBus events either start a
 * new refresh or patch one post's counters in place; the subscription lasts from onCreate to
 * onDestroy.
 */
package com.elmemex.mvvm.ui.community.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.community.PostRevisionActivity
import com.sytenia.neighborhood.community.model.RefreshCommListBean
import com.sytenia.neighborhood.community.model.TopicTitleBean
import com.sytenia.neighborhood.community.model.TopicTitleInfoBean
import com.sytenia.neighborhood.event.PostChangeEvent
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.HttpReturnData
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo
import com.sytenia.neighborhood.model.neighbor.PropertyNearbyhelpInfos
import com.sytenia.neighborhood.ubc.UBC
import com.elmemex.mvvm.ui.community.adapter.getRevisionListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TopicListsActivity : BaseFragmentActivity(), View.OnClickListener {

    private var topicId: Int = 0

    private lateinit var mHandler: TopicHandler
    private var mGetTopicListThread: JsonThread? = null
    private var mGetTopicInfoThread: JsonThread? = null

    private lateinit var mBackIv: ImageView
    private var mTitleTv: TextView? = null
    private lateinit var mRightIv: ImageView
    private lateinit var ry: RecyclerView
    private lateinit var refreshLayout: PageRefreshLayout

    /**
     * Remembers which kind of list request was last sent, so the handler knows whether a reply
     * replaces mList or extends it.
     */
    private var isRefresh = true
    /**
     * Stays null until topic info arrives; it is passed as-is to PostRevisionActivity when the
     * right icon is tapped.
     */
    private var mTopicTitle: String? = null
    private lateinit var bindingAdapter: BindingAdapter
    /**
     * The same list instance is handed to the adapter by setModels, so the handler edits it in
     * place and then notifies the adapter.
     */
    private val mList: MutableList<PropertyNearHelpInfo> = ArrayList()
    /**
     * Sent as the page size; the handler compares the reply against a literal 10, which matches
     * this value.
     */
    private val pageSize = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topic_lists)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        initView()
        // Must run before initData, because initData calls refreshLayout.refresh() and the
        // onRefresh callback has to be installed by then.
        initEvent()
        initData()
    }

    private fun initView() {
        mBackIv = findViewById(R.id.iv_all_action_bar_back)
        mBackIv.visibility = View.VISIBLE
        mTitleTv = findViewById(R.id.tv_all_action_bar_title)
        mRightIv = findViewById(R.id.iv_all_action_bar_right)
        mRightIv.visibility = View.VISIBLE
        mRightIv.setImageResource(R.drawable.icon_top_fabu)
        ry = findViewById(R.id.ry)
        refreshLayout = findViewById(R.id.refresh)
    }

    private fun initData() {
        mHandler = TopicHandler(this)
        // Falls back to 0 when the extra is missing.
        topicId = intent.getIntExtra("topicId", 0)
        bindingAdapter = ry.getRevisionListAdapter(this, 2)
        bindingAdapter.setModels(mList)
        // Turns off the change animation, so notifyItemChanged in onPostDetailChange redraws the
        // row without a fade.
        ry.itemAnimator?.changeDuration = 0
        refreshLayout.refresh()
        UBC.trackUserEvent(mContext, "community_topic_detail")
    }

    private fun initEvent() {
        mBackIv.setOnClickListener(this)
        mRightIv.setOnClickListener(this)
        refreshLayout.onRefresh { getTopicList(true) }
        refreshLayout.onLoadMore { getTopicList(false) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getCommList(event: RefreshCommListBean?) {
        refreshLayout.refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostDetailChange(event: PostChangeEvent) {
        // i is incremented before the id check, so it holds the 1-based list position of the
        // match. With the header it equals the adapter position; without it, the position is i -
        // 1. For example, a match on the third post gives i = 3, so position 3 with a header and 2
        // without one.
        var i = 0
        for (info in mList) {
            i++
            if (event.id == info.id) {
                info.iscollection = event.iscollection
                info.ispraise = event.ispraise
                info.commentcount = event.commentCount
                info.collectioncount = event.collectCount
                info.praisecount = event.phraiseCount
                bindingAdapter.notifyItemChanged(if (bindingAdapter.headerCount > 0) i else i - 1)
                break
            }
        }
    }

    private fun getTopicList(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        var lastId = ""
        if (!isRefresh) {
            // Load-more pages by the id of the last loaded post, so it needs mList to be
            // non-empty. Load-more is only enabled after a full page has been added.
            lastId = mList[mList.size - 1].id
        } else {
            getTopicInfo()
        }
        // The previous list request goes to stopHttpThread before the field is overwritten with
        // the new one.
        stopHttpThread(mGetTopicListThread)
        mGetTopicListThread = JsonThreadFactory.getTopicListInfo(requestQueue, mHandler, topicId, lastId, pageSize.toString())
        startHttpThread(mGetTopicListThread)
    }

    private fun getTopicInfo() {
        stopHttpThread(mGetTopicInfoThread)
        mGetTopicInfoThread = JsonThreadFactory.getTopicInfo(requestQueue, mHandler, topicId)
        startHttpThread(mGetTopicInfoThread)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_all_action_bar_back -> finish()
            R.id.iv_all_action_bar_right -> PostRevisionActivity.startActivity(this, mTopicTitle, topicId)
        }
    }

    private class TopicHandler(activity: TopicListsActivity) : StaticHandler<TopicListsActivity>(activity) {
        override fun handleMessage(msg: Message?, activity: TopicListsActivity) {
            super.handleMessage(msg, activity)
            if (msg == null) return
            // The cast runs before the switch on what, so every message sent to this handler must
            // carry an HttpReturnData.
            val returnData = msg.obj as HttpReturnData<*>
            when (msg.what) {
                // topic post list
                1000702 -> {
                    activity.hideProgressDialog()
                    // Both are finished whichever one started, with the same 1000 delay.
                    activity.refreshLayout.finishRefresh(1000)
                    activity.refreshLayout.finishLoadMore(1000)
                    if (returnData.isSuccess) {
                        val bean = returnData.obg as PropertyNearbyhelpInfos
                        if (bean.isResult) {
                            // Only a full page of 10 leaves load-more on. For example, a reply of
                            // 7 posts disables it.
                            activity.refreshLayout.setEnableLoadMore((bean.data?.size ?: 0) >= 10)
                            if (bean.data?.isNotEmpty() == true) {
                                activity.refreshLayout.showContent()
                                if (activity.isRefresh) {
                                    activity.mList.clear()
                                }
                                activity.mList.addAll(bean.data)
                                activity.bindingAdapter.notifyDataSetChanged()
                                // Returns early so the empty-state handling below is skipped.
                                return
                            }
                        }
                    }
                    // Reached on a failed request, a false result or an empty page. A refresh
                    // shows the empty state, while a failed load-more keeps the posts already
                    // shown.
                    if (activity.isRefresh) {
                        activity.mList.clear()
                        activity.refreshLayout.setEnableLoadMore(false)
                        activity.refreshLayout.showEmpty()
                    }
                }
                // topic header info
                1000703 -> if (returnData.isSuccess) {
                    val bean: TopicTitleBean = returnData.obg as TopicTitleBean
                    if (bean.isResult) {
                        val data: TopicTitleInfoBean = bean.data
                        // Clearing before adding keeps at most one header, which the position math
                        // in onPostDetailChange depends on.
                        activity.bindingAdapter.clearHeader()
                        activity.bindingAdapter.addHeader(data)
                        activity.mTitleTv!!.text = data.name
                        // For example, the name Cats becomes #Cats#.
                        activity.mTopicTitle = "#" + data.name + "#"
                        // A status of 1 hides the publish icon; any other value shows it.
                        if (data.status == 1) {
                            activity.mRightIv.visibility = View.GONE
                        } else {
                            activity.mRightIv.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {

        @JvmStatic
        fun startActivity(activity: Activity, topicId: Int) {
            val intent = Intent(activity, TopicListsActivity::class.java)
            intent.putExtra("topicId", topicId)
            StaticMethod.startActivity(activity, intent)
        }
    }
}
