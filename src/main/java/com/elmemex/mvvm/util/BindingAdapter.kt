/*
 * Data-binding adapters that let layout XML attributes configure views and pass user events into
 * view-model commands. Each public function is run by data binding with the bound attribute
 * values. It sets the view's adapter, data or size, and registers listeners that call a
 * BindingCommand with a value or a BindingAction with none. List-style bindings pair an adapter
 * with a data list and pass clicks on as the clicked item. The banner and icon-grid bindings take
 * image URLs or mipmap names from model items, and the private helpers size the banner and look up
 * drawables by name; the object keeps no fields between calls.
 */
package com.elmemex.mvvm.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.mtjsoft.www.gridviewpager_recycleview.GridViewPager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.home.function.GlideImageLoader
import com.sytenia.neighborhood.model.adv.PropertyADBean
import com.sytenia.neighborhood.utils.DensityUtil
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.view.refreshlayout.SwipeRefreshLayoutForVP
import com.elmemex.mvvm.entity.HomeIconItemItem
import com.elmemex.mvvm.util.binding_adapter.BaseListAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.Banner
import com.youth.banner.Transformer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

object BindingAdapter {

    //动态设置Imageview的宽度
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["centerWidth"], requireAll = false)
    fun setLayoutWidth(view: ShapeableImageView, width: Int?) {
        // A null width leaves the layout params untouched. Zero becomes MATCH_PARENT. Any other
        // value is read as dp, e.g. 100 at density 3 gives 300 px.
        width?.let {
            val param = view.layoutParams
            param.width = if (width == 0) ViewGroup.LayoutParams.MATCH_PARENT else DensityUtil.dip2px(view.context, width * 1F)
            view.layoutParams = param
        }
    }

    /**
     * 对TabLayout 的onTab监听
     */
    @androidx.databinding.BindingAdapter(value = ["onTabSelected"], requireAll = false)
    @JvmStatic
    fun onTabChanged(tabLayout: TabLayout, onTabSelected: BindingCommand<Int>?) {
        // Only selection is passed on; unselect and reselect do nothing, so tapping the tab that
        // is already selected sends no command.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                //判断执行对的命令的execute()方式
                onTabSelected?.execute(tab?.position ?: 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * 对SmartRefreshlayout 的刷新监听
     */
    @androidx.databinding.BindingAdapter("onSmartRefresh", "onSmartLoadMore", requireAll = false)
    @JvmStatic
    fun onRefreshCommand(
        swipeRefreshLayout: SmartRefreshLayout,
        onSmartRefresh: BindingAction?,
        onSmartLoadMore: BindingAction?
    ) {
        // Load more is switched off, so only the pull-to-refresh gesture reaches the view model,
        // through onSmartRefresh.
        swipeRefreshLayout.setEnableLoadMore(false)
        swipeRefreshLayout.setOnRefreshListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                onSmartRefresh?.call()
            }

        })
    }

    /**
     * Turns view-model state into the end of the layout's animations. A true isLoading does
     * nothing, and false ends the refresh. A true isHasMore ends the load-more normally, and false
     * marks that there is no more data so the footer stops asking. A null value leaves that state
     * as it is.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["isLoading", "isHasMore"], requireAll = false)
    fun setRefreshing(swipeRefreshLayout: SmartRefreshLayout, isLoading: Boolean?, isHasMore: Boolean?) {
        isLoading?.let {
            if (isLoading == false) {
                swipeRefreshLayout.finishRefresh()
            }
        }
        isHasMore?.let {
            if (it) {
                swipeRefreshLayout.finishLoadMore()
            } else {
                swipeRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["isRefreshing", "onSwipeRefresh"], requireAll = false)
    fun setSwipeRefreshLayoutForVP(swipeRefreshLayout: SwipeRefreshLayoutForVP, isRefreshing: Boolean?, onSwipeRefresh: BindingAction?) {
        // The colour scheme and the refresh listener are set again on every binding pass; a null
        // onSwipeRefresh leaves a listener that does nothing.
        isRefreshing?.let { swipeRefreshLayout.isRefreshing = it }
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#FF7A67"),
                Color.parseColor("#00A7FF"),
                Color.parseColor("#01B515"),
                Color.parseColor("#FECB10"))
        swipeRefreshLayout.setOnRefreshListener { onSwipeRefresh?.call() }
    }

    /**
     * With requireAll = true, this runs only when the layout sets all three attributes, though
     * their values may still be null. Tab titles are read by page position, so the array needs an
     * entry for every page the adapter reports.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["adapter", "tabs", "tab_titles"], requireAll = true)
    fun initViewPager2(viewPager: ViewPager2, adapter: FragmentStateAdapter?, tabs: TabLayout?, tab_titles: Array<String>?) {
        adapter?.let { viewPager.adapter = it }

        tabs?.let {
            TabLayoutMediator(tabs, viewPager) { tab, position -> tab_titles?.let { tab.text = tab_titles[position] } }.attach()
        }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(requireAll = false, value = ["imageUrl"])
    fun initShapeableImageView(imageView: ShapeableImageView, imageUrl: String?) {
        // A null URL skips loading and leaves the current image. Otherwise a light gray fill shows
        // until Glide finishes.
        imageUrl?.let { //使用Glide框架加载图片
            Glide.with(imageView.context)
                .load(imageUrl)
                .placeholder(ColorDrawable(Color.LTGRAY))
                .into(imageView)
        }
    }

    /**
     * The adapter is set even when it is null, which clears the list. Clicks look up the item in
     * the adapter's own data at the clicked position. Load more is wired only when the adapter
     * implements LoadMoreModule. A non-null dataList replaces the adapter's contents through
     * setList.
     */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["adapter", "dataList", "hasMore","itemClick", "onLoadMore"], requireAll = false)
    fun <T>initRecyclerView(recyclerView: RecyclerView, adapter: BaseQuickAdapter<T,*>?,dataList: List<T>?,hasMore:Boolean?,itemClick: BindingCommand<T>?, onLoadMore: BindingAction?) {
        recyclerView.adapter = adapter

        adapter?.setOnItemClickListener { _, _, position ->
            val  item = adapter.data[position]
            itemClick?.execute(item)
        }
        if (adapter is LoadMoreModule){
            adapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore?.call()
            }
        }

        dataList?.let {
            adapter?.setList(dataList)
        }

    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["adapter", "itemClick", "dataList"], requireAll = false)
    fun initGridView(gridView: GridView, adapter: BaseListAdapter?, itemClick: BindingCommand<Any>?, dataList: List<Any>?) {
        gridView.adapter = adapter
        // Clicks index into the bound dataList, not into the adapter, so a null dataList makes
        // every click do nothing.
        gridView.setOnItemClickListener { adapterView, view, position, id ->
            dataList?.let {
                itemClick?.execute(dataList[position])
            }
        }
        adapter?.let { adapter.setData(dataList) }
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["banners", "onclick"], requireAll = false)
    fun onInitBanner(banner: Banner, icons: ArrayList<PropertyADBean>?, onclick: BindingCommand<PropertyADBean>?) {
        // Height is set before the images, and the banner then auto-plays with 4000 ms between
        // pages.
        setHeight(banner)
        //设置图片加载器
        banner.setImageLoader(GlideImageLoader())
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default)
        //设置自动轮播
        banner.isAutoPlay(true)
        //设置轮播时间
        banner.setDelayTime(4000)

        icons?.let {
            // Items with a null or empty fileList are dropped. Each remaining item shows the URL
            // of its first file.
            val withData = it.filter { item -> !item.fileList.isNullOrEmpty() }

            val urls = withData.map { item -> item.fileList[0].url }

            val mutableList = urls.toMutableList()

            // If no item has a usable URL, one bundled drawable is shown and no click listener is
            // set.
            if (ListUtils.isEmpty(mutableList)) {
                banner.update(arrayListOf(R.drawable.home_banner_normal))
            } else {
                banner.update(mutableList)
                // urls keeps the order of withData, so a page position maps straight to the model
                // item it came from.
                banner.setOnBannerListener { position ->
                    onclick?.execute(withData[position])
                }
            }
        }
    }

    /**
     * Replaces the banner's layout params with LinearLayout ones at full width plus a 10 dp top
     * margin, so the parent is expected to be a LinearLayout. Height is (screen width − 20 dp) ×
     * 800 / 1500. For example, 1080 px at density 3 gives (1080 − 60) × 800 / 1500 = 544 px.
     */
    private fun setHeight(banner: View) {
        val context = NeighborApplication.getInstance().applicationContext
        //宽高比例 1：0.533
        val w = (DensityUtil.getDeviceWidth(context) -DensityUtil.dip2px(context,20F)) * 800/1500
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, w)
        layoutParams.topMargin = DensityUtil.dip2px(banner.context,10F)
        banner.layoutParams = layoutParams
        banner.requestLayout()
    }

    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["icons", "onNav"], requireAll = false)
    fun setIconAdapter(gridViewPager:GridViewPager,icons:ArrayList<HomeIconItemItem>?,onNav:BindingCommand<HomeIconItemItem>?){
        icons?.let {
            // The page count comes from the list size. The background loader does nothing, and
            // each cell loads its icon by mipmap name and its title from the item's uiItem. A
            // click hands the item at that position to onNav.
            gridViewPager
                    .setDataAllCount(it.size)
                    .setBackgroundImageLoader { _ -> }
                    .setImageTextLoaderInterface { imageView, tvName, position ->
                        val item = icons[position]
                        imageView.setImageDrawable(getDrawableRes(gridViewPager.context,item.uiItem.iconName))
                        tvName.text = item.uiItem.title
                    }
                    .setGridItemClickListener { position ->
                        onNav?.execute(icons[position])
                    }
                    .show()
        }
    }

    /**
     * getIdentifier returns 0 for an unknown name, and loading resource 0 throws
     * Resources.NotFoundException. That is caught here, and a fixed fallback icon is returned
     * instead.
     */
    private fun getDrawableRes(context: Context, code: String): Drawable?{
        return try {
            ContextCompat.getDrawable(
                    context,
                    context.resources.getIdentifier(
                            code,
                            "mipmap",
                            context.packageName
                    )
            )
        }catch (e: Resources.NotFoundException){
            ContextCompat.getDrawable(
                    context,
                    R.mipmap.icon_mjcy
            )
        }
    }

    /**
    * 设置textview左drawable
    */
    @JvmStatic
    @androidx.databinding.BindingAdapter(value = ["setDrawableLeft"])
    fun setDrawableLeft(textview: TextView, resourceId: Int) {
        val drawable = ContextCompat.getDrawable(textview.context, resourceId)
        // setCompoundDrawables draws with the bounds as they are, so they are set to the intrinsic
        // size first. Without that, the icon has empty bounds and does not show.
        setIntrinsicBounds(drawable)
        val compoundDrawables = textview.compoundDrawables
        // compoundDrawables is ordered left, top, right, bottom, so only the left drawable is
        // replaced and the other three are kept.
        textview.setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }

    private fun setIntrinsicBounds(drawable: Drawable?) {
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }

}
