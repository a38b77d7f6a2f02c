/*
 * Searches complaint records by keyword and shows the matches with the same list adapter type as
 * the record screen. initData wires the title bar's cancel button and search field, attaches the
 * adapter and sets the empty-state hint. initViewObservable then binds the list data,
 * scroll-to-top and load-more state. Nothing is requested until the keyboard's search action
 * fires; results and later pages then arrive through itemList and isHasMore.
 */
package com.elmemex.mvvm.ui.complain

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActComplainSearchListBinding
import com.elmemex.mvvm.entity.ComplainRecordItem
import com.elmemex.mvvm.ext.hideSoftInput
import com.elmemex.mvvm.ext.showSoftInput
import com.elmemex.mvvm.framework.AppViewModelFactory
import com.elmemex.mvvm.framework.BaseVmActivity
import com.elmemex.mvvm.ui.complain.adapter.ComplainRecordAdapter
import com.elmemex.mvvm.ui.complain.viewmodel.ComplainSearchViewModel
import com.elmemex.mvvm.util.RXUtils
import com.jakewharton.rxbinding2.widget.RxTextView

class ComplainSearchListActivity : BaseVmActivity<ActComplainSearchListBinding, ComplainSearchViewModel>() {

    /**
     * Created on first use and shared by the click and load-more wiring and by the observers
     * below.
     */
    private val listAdapter: ComplainRecordAdapter by lazy { ComplainRecordAdapter() }

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            // Starts with no extras, so the screen opens with an empty query.
            val intent = Intent(activity, ComplainSearchListActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * Built through the shared application factory and scoped to this activity.
     */
    public override fun initViewModel(): ComplainSearchViewModel {
        val factory = AppViewModelFactory.getInstance(application)
        return ViewModelProviders.of(this, factory).get(ComplainSearchViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 9
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.act_complain_search_list
    }

    override fun initData() {
        super.initData()

        //初始化标题栏
        binding.vTitleBar.titleBar.let { titleBar ->
            titleBar.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { finish() }
            // Both the field and the cancel button are looked up by id and null-guarded, so a
            // title layout without them is skipped silently.
            val et_input = titleBar.findViewById<EditText>(R.id.et_input)
            // The keyboard is opened right after the subscription is set up, so the user can type
            // straight away.
            et_input?.let {
                // Each editor action passes through RXUtils.exceptionTransformer before it reaches
                // the handler.
                RxTextView.editorActionEvents(it)
                        .compose(RXUtils.exceptionTransformer())
                        .subscribe { event ->
                            val actionId = event.actionId()
                            val searchStr = event.view().text.toString()
                            // Only the search action starts a query. The keyboard is hidden first,
                            // and the text is trimmed, so a blank entry is sent as an empty
                            // string.
                            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                //关闭输入法
                                et_input.hideSoftInput()
                                //搜索
                                viewModel.onSearch(searchStr.trim())
                            }
                        }
                //弹出键盘
                it.showSoftInput()
            }
        }


        //初始化数据
        binding.lvList.let { sivList->
            listAdapter.run {
                // Load-more asks the view model for the next page; tapping a row opens its detail
                // by incidentID.
                this.loadMoreModule.setOnLoadMoreListener { viewModel.onLoadMore() }
                //设置条目点击事件
                setOnItemClickListener { _, _, position ->
                    ComplainDetailActivity.start(this@ComplainSearchListActivity, (data[position] as ComplainRecordItem).incidentID)
                }
            }
            //设置adapter
            sivList.adapter = listAdapter
        }
        // postValue delivers the hint on the main thread later, so it serves as the empty state
        // before any search has run.
        viewModel.uiState.stateEmpty.postValue("请输入关键词~")
    }

    /**
     * 注册ui事件
     */
    override fun initViewObservable() {
        // Unlike the record screen, starRefresh here only scrolls to the top and starts no refresh
        // animation.
        super.initViewObservable()
        // Each emission replaces the whole list, so a new search drops the previous results.
        viewModel.itemList.observe(this, Observer {
            listAdapter.setList(it)
        })

        //自动刷新
        viewModel.starRefresh.observe(this, Observer {
            //列表置顶
            (binding.lvList.layoutManager as LinearLayoutManager).scrollToPosition(0)
        })

        //结束更多
        viewModel.uiState.isHasMore.observe(this, Observer {
            //刷新更多
            if (it)
                // true keeps load-more available for the next page; false shows the end-of-list
                // footer.
                listAdapter.loadMoreModule.loadMoreComplete()
            else
                listAdapter.loadMoreModule.loadMoreEnd()

        })
    }
}
