/*
 * Shows the user's complaint records as a paged list split into state tabs, with a search shortcut
 * in the title bar. initData builds the title bar, the five tabs and the adapter.
 * initViewObservable then binds the view model's LiveData to the tab badges, the list, auto
 * refresh and load-more state. Only after those observers are attached does it start the first
 * refresh. The adapter's load-more and item-click callbacks lead back into the view model, or to
 * the detail screen by incidentID.
 */
package com.elmemex.mvvm.ui.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainRecordBinding
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.ext.toPx
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.adapter.ComplainRecordAdapter
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainRecordViewModel

class ComplainRecordActivity : BaseVmActivity<ActComplainRecordBinding, ComplainRecordViewModel>() {

    /**
     * Created on first use, then shared by the list setup and by every observer that pushes rows
     * or load-more state into it.
     */
    private val listAdapter: ComplainRecordAdapter by lazy { ComplainRecordAdapter() }

    companion object {
        private const val STATE_ALL = "全部"
        private const val STATE_TODO = "待处理"
        private const val STATE_DOING = "处理中"
        private const val STATE_DONE = "处理完成"
        private const val STATE_EVALUATE = "待评价"
        /**
         * Tab titles in display order; a title's position here is the tab index that badge counts
         * are matched against and that the initial tab selection uses.
         */
        val TAB_STATE = listOf(STATE_ALL, STATE_TODO, STATE_DOING, STATE_DONE, STATE_EVALUATE)

        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, ComplainRecordActivity::class.java)
            activity.startActivity(intent)
        }
    }

    public override fun initViewModel(): ComplainRecordViewModel {
        // The factory receives the application so it can build the view model; the provider scopes
        // the instance to this activity.
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(ComplainRecordViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 9
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_complain_record
    }

    override fun initData() {
        super.initData()
        //初始化titleBar
        binding.vTitleBar.apply {
            // Places the search icon to the left of the right-hand text, padded by 5 converted
            // through toPx.
            rightTextView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this@ComplainRecordActivity, R.mipmap.ic_r_search), null, null, null)
            rightTextView.compoundDrawablePadding = 5.toPx
            // 调整文字位置
            val layoutParams: ViewGroup.MarginLayoutParams = leftTextView.layoutParams as ViewGroup.MarginLayoutParams
            // A negative start margin pulls the left text 10 toPx units outward; the existing
            // layoutParams object is edited in place, not reassigned.
            layoutParams.marginStart = -10.toPx
            //跳转搜索
            setOnRightTextClickListener { ComplainSearchListActivity.start(this@ComplainRecordActivity) }
        }

        binding.vTabLayout.let {
            // Clears any existing tabs so only the TAB_STATE entries remain, in their list order.
            it.removeAllTabs()
            TAB_STATE.forEach { tabTile ->
                val tab = it.newTab()
                tab.setCustomView(R.layout.item_tab_tag).customView?.let {
                    it.findViewById<TextView>(R.id.tv_title).text = tabTile
                    it.findViewById<TextView>(R.id.tv_num).apply {
                        // Each badge starts empty and hidden until angelMap reports a count for
                        // its tab.
                        text = ""
                        visibility = View.GONE
                    }

                }
                it.addTab(tab)
            }
        }


        // Load-more asks the view model for the next page; tapping a row casts it to
        // ComplainRecordItem and opens its detail by incidentID.
        binding.lvList.apply {
            //初始化数据
            listAdapter.apply {
                //加载更多
                loadMoreModule.setOnLoadMoreListener { viewModel.onLoadMore() }
                //设置条目点击事件
                setOnItemClickListener { _, _, position ->
                    //跳转详情
                    ComplainDetailActivity.start(this@ComplainRecordActivity, (data[position] as ComplainRecordItem).incidentID)

                }
            }
            //设置适配器
            adapter = listAdapter

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
        //设置各状态标签的数量
        viewModel.angelMap.observe(this, Observer {
            // Walks from the last tab down to index 1, so the first tab never gets a badge; each
            // tab reads its count from the emitted value at the same index.
            for (i in (binding.vTabLayout.tabCount - 1) downTo 1) {
                val tabView = binding.vTabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_num)
                val count = it[i].toString()
                // Empty or "0" hides the badge rather than showing zero, e.g. 3 shows "3" and 0
                // hides it.
                if (!TextUtils.isEmpty(count) && count != "0") {
                    tabView?.visibility = View.VISIBLE
                    tabView?.text = count
                } else {
                    tabView?.visibility = View.GONE
                }
            }

        })

        //设置条目列表
        viewModel.itemList.observe(this, Observer {
            // Replaces the adapter's whole data set with the emitted list.
            listAdapter.setList(it)
        })

        //自动刷新
        viewModel.starRefresh.observe(this, Observer {
            //列表置顶
            (binding.lvList.layoutManager as LinearLayoutManager).scrollToPosition(0)
            // Scrolls to the top first so the refresh header is visible, then starts the refresh
            // programmatically.
            binding.twinklingRefreshLayout.autoRefresh()
        })

        //结束更多
        viewModel.uiState.isHasMore.observe(this, Observer {
            //刷新更多
            if (it)
                // true means more pages exist, so the footer goes back to ready; false shows the
                // end-of-list footer.
                listAdapter.loadMoreModule.loadMoreComplete()
            else
                listAdapter.loadMoreModule.loadMoreEnd()

        })

        // Runs after every observer is attached. With post_ok set, it selects the second tab and
        // refreshes with index 1; otherwise it refreshes with index 0.
        if (intent.getBooleanExtra("post_ok", false)) {
            binding.vTabLayout.getTabAt(1)?.select()
            viewModel.onRefresh(1)
        } else {
            viewModel.onRefresh(0)
        }
    }
}
