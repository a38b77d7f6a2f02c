/*
 * Hosts the main service list screen: it builds the list adapter, shares it with the view model
 * and layout binding, sets up a title bar whose right-side text opens the search route, and
 * requests the first refresh. A scroll listener estimates how far the list has moved and posts to
 * the view model's showToTop, and InnerClickHandler scrolls the list back to its first item.
 */
package com.elmemex.mvvm.ui.service

import android.graphics.drawable.Drawable
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ext.toPx
import com.elmemex.mvvm.ui.service.adapter.ServiceSearchListAdapter
import com.elmemex.mvvm.ui.service.viewmodel.ServiceSearchListViewModel
import dagger.hilt.android.AndroidEntryPoint
import per.goweii.actionbarex.common.ActionBarCommon

@AndroidEntryPoint
class ServiceMainListActivity : Hilt_ServiceMainListActivity(R.layout.act_service_list) {

    override val vm: ServiceSearchListViewModel by viewModels()

    /**
     * Created on first access with the view model. The custom load-more view is only set when
     * loadMoreModule is non-null, otherwise the assignment is skipped.
     */
    private val listAdapter by lazy { ServiceSearchListAdapter(vm).apply {
        loadMoreModule?.loadMoreView = ServiceLoadMoreView()
    } }

    override fun binding(bindings: SparseArray<Any>) {
        super.binding(bindings)
        // The adapter at key 1 and the click handler at key 5 go into the layout binding, and
        // vm.adapter gets the same lazy instance.
        bindings.put(1, listAdapter)
        bindings.put(5, InnerClickHandler(this))
        vm.adapter = listAdapter
    }

    override fun initViewObserver() {
        super.initViewObserver()

    }

    override fun initData() {
        super.initData()
        val actionBarEx = binding.root.findViewById<ActionBarCommon>(R.id.v_title_bar)
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.mipmap.ic_r_search)
        actionBarEx.rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        actionBarEx.rightTextView.compoundDrawablePadding = 5.toPx
        val layoutParams = actionBarEx.leftTextView.layoutParams as ViewGroup.MarginLayoutParams
        // A negative start margin pulls the left text view ten units, converted by toPx, toward
        // the edge.
        layoutParams.marginStart = (-10).toPx
        actionBarEx.setOnRightTextClickListener(View.OnClickListener {
            ARouter.getInstance().build("/galaxy/service/search").navigation()
        })
        // Starts the first list load once the title bar is configured.
        vm.onListRefresh.call()
        val listView = binding.root.findViewById<RecyclerView>(R.id.lv_list)
        listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.i("galaxy", "device Height = ${DensityUtil.getDeviceHeight(recyclerView.context)}, " +
                        "dy = $dy")
                val listLayoutManager = recyclerView.layoutManager
                if (listLayoutManager != null) {
                    // Assumes a LinearLayoutManager; any other layout manager throws
                    // ClassCastException here.
                    listLayoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = listLayoutManager.findFirstVisibleItemPosition()
                    val firstItemView = listLayoutManager.findViewByPosition(firstVisibleItemPosition)
                    // Show the back-to-top button once the list has scrolled past one screen height
                    val firstVisibleLeftOffHeight = (firstItemView?.height ?: 0) * firstVisibleItemPosition - (firstItemView?.top ?: 0)
                    // Assumes all rows share the first visible row's height. Example: height 200,
                    // position 10, top -50 gives 200*10+50 = 2050, which exceeds a device height
                    // of 1920, so the button shows.
                    if (firstVisibleLeftOffHeight > DensityUtil.getDeviceHeight(recyclerView.context)) {
                        // Posted on every scroll callback, even when the value does not change.
                        vm.showToTop.postValue(true)
                    } else {
                        vm.showToTop.postValue(false)
                    }
                }
            }


        } )
    }

    /**
     * Holds the activity so toListTop can find the list; it jumps to position 0 without animation
     * and does nothing if no layout manager is set.
     */
    class InnerClickHandler constructor(var context: ServiceMainListActivity) {
        fun toListTop() {
            context.binding.root.findViewById<RecyclerView>(R.id.lv_list).layoutManager?.scrollToPosition(0)
        }
    }

}
