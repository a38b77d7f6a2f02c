/*
 * Shows one tab of a paged house list: each row has a title, address, up to three labels, a price,
 * a photo and a status icon, and tapping a row opens a details page, a map app or the phone
 * dialer. A parent fragment's shared view model publishes query data. initViewObserver copies that
 * data into this fragment's own view model. initData then observes that copy and starts a refresh.
 * The refresh calls getData, which asks the view model for one page. The page that comes back in
 * houseList is appended by the refresh layout, which also decides whether more pages can load.
 */
package com.elmemex.mvvm.ui.goodhouse.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dylanc.longan.logDebug
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.utils.AppUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.goodhouse.bean.GoodHouseRefBean
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseChildViewModel
import com.elmemex.mvvm.ui.goodhouse.viewmodel.GoodHouseFrgViewModel
import com.elmemex.mvvm.util.MapUtil
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GoodHouseChildFragment :
    Hilt_GoodHouseChildFragment(R.layout.fragment_good_house_child) {
    /**
     * Set by the ARouter injection from the "position" argument and passed to every list request;
     * stays -1 when the argument is missing.
     */
    @JvmField
    var position = -1
    private lateinit var ry: RecyclerView
    private lateinit var refresh: PageRefreshLayout
    override val vm: GoodHouseChildViewModel by viewModels()

    //与父 GoodHouseRefFragment 共享的 ViewModel
    private val vmForP: GoodHouseFrgViewModel by createViewModelLazy(
        GoodHouseFrgViewModel::class,
        { (parentFragment as GoodHouseRefFragment).viewModelStore }
    )

    /**
     * inject must run before any refresh so that position is filled before getData reads it; the
     * adapter is also set up here before initData's observers push data into it.
     */
    override fun initViewObserver(view: View) {
        super.initViewObserver(view)
        ARouter.getInstance().inject(this)
        ry = view.findViewById(R.id.ry_good_house_child)
        ry.linear().divider {
            orientation = DividerOrientation.VERTICAL
            setDivider(35, true)
            endVisible = true

            // Draws the divider only under the row whose index equals the last index of the most
            // recently posted houseList, for example row 9 of a 10-item page; it is disabled when
            // that list is null or empty.
            onEnabled {
                return@onEnabled if (vm.houseList.value.isNullOrEmpty()) {
                    false
                } else {
                    adapterPosition == vm.houseList.value!!.size - 1
                }
            }
        }.setup {
            addType<GoodHouseRefBean.ContentDTO>(R.layout.good_house_ref_item).also {
                onBind {
                    getModel<GoodHouseRefBean.ContentDTO>().run {
                        findView<TextView>(R.id.good_house_name).text = this.title
                        findView<TextView>(R.id.good_house_address).text = this.address
                        // Shows at most three labels and hides the slots with no label; for two
                        // labels, introduction_1 and introduction_2 are shown and introduction_3
                        // is gone.
                        if (labelList.isNullOrEmpty()) {
                            findView<TextView>(R.id.introduction_3).visibility = View.GONE
                            findView<TextView>(R.id.introduction_2).visibility = View.GONE
                            findView<TextView>(R.id.introduction_1).visibility = View.GONE
                        } else {
                            labelList.apply {
                                findView<TextView>(R.id.introduction_3).text =
                                    if (this.size > 2) this[2] else ""
                                findView<TextView>(R.id.introduction_3).visibility =
                                    if (this.size > 2) View.VISIBLE else View.GONE
                                findView<TextView>(R.id.introduction_2).text =
                                    if (this.size > 1) this[1] else ""
                                findView<TextView>(R.id.introduction_2).visibility =
                                    if (this.size > 1) View.VISIBLE else View.GONE
                                findView<TextView>(R.id.introduction_1).text =
                                    if (this.size > 0) this[0] else ""
                                findView<TextView>(R.id.introduction_1).visibility =
                                    if (this.size > 0) View.VISIBLE else View.GONE
                            }
                        }

                        // A null, blank or "0" price shows the no-offer text; otherwise the price
                        // gets a unit suffix, plus a monthly suffix when houseType is 3, so
                        // "12000" with houseType 1 becomes "12000元/m²".
                        findView<TextView>(R.id.average_price).text =
                            if (avgPrice.isNullOrBlank() || "0" == avgPrice) {
                                context.getString(R.string.text_no_offer)
                            } else {
                                "${avgPrice}元/m²${if (houseType == 3) "/月" else ""}"
                            }

                        findView<TextView>(R.id.tv_average_price_tip).text =
                            context.getString(
                                if (houseType == 3)
                                    R.string.text_average_price_for_office_building
                                else R.string.text_average_price
                            )
                        //加载大图
                        Glide.with(context)
                            .load(photoInfo?.fullpath)
                            .placeholder(R.drawable.widget_dpic_loading)
                            .into(findView<ImageView>(R.id.icon_good_house_ref))

                        // For houseType 3 the icon depends on the rent and sell flags, and having
                        // both wins over rent alone; for every other type, sellStatus "1" picks
                        // the open icon and any other value, including null, picks the ready icon.
                        val imageRes:Int = when (houseType) {
                            3 -> {
                                when {
                                    rent && sell -> R.drawable.ic_office_building_sell_rent
                                    rent -> R.drawable.ic_office_building_rent
                                    else -> R.drawable.ic_office_building_sell
                                }
                            }
                            else -> {
                                if (sellStatus.isNullOrBlank()
                                    || "1" != sellStatus
                                ) {
                                    R.drawable.ic_property_ready
                                } else {
                                    R.drawable.ic_property_open
                                }
                            }
                        }

                        //加载房源状态
                        Glide.with(context).load(imageRes).placeholder(R.drawable.ic_property_ready)
                            .into(
                                findView<ImageView>(R.id.iv_good_house_status)
                            )
                    }
                }
                onClick(R.id.item) {
                    getModel<GoodHouseRefBean.ContentDTO>().run {
                        // The title is passed twice, and a missing photo becomes an empty path.
                        StaticMethod.startHouseRefDetailActivity(
                            requireActivity(),
                            this.url, this.houseId, NeighborApplication.getInstance().user.username,
                            this.photoInfo?.fullpath ?: "",
                            this.title, this.title, this.address
                        )
                    }
                }
                onClick(R.id.good_house_address) {
                    val model = getModel<GoodHouseRefBean.ContentDTO>()
                    // Nothing happens when the coordinate string is null; otherwise it is split on
                    // commas and its parts 0 and 1 are used by both map choices.
                    model.latitudeLongitude?.split(",")?.run {
                        BottomSheet.BottomListSheetBuilder(context)
                            .addItem(context.getString(R.string.a_map))
                            .addItem(context.getString(R.string.baidu_map))
                            .setIsCenter(true)
                            .setOnSheetItemClickListener { d, _, _, text ->
                                val p =
                                    if (text == context.getString(R.string.a_map)) "com.autonavi.minimap" else "com.baidu.BaiduMap"
                                // The package is chosen by comparing the tapped label with the
                                // a_map string; if that app is missing, a toast naming the label
                                // is shown and the sheet stays open.
                                if (AppUtils.isInstallApp(context, p)) {
                                    val intent = Intent()
                                    if (text == context.getString(R.string.a_map)) {
                                        // The two stored parts go into MapUtil.bdToGaoDe in
                                        // swapped order, and the indices 0 and 1 of its result are
                                        // used as lat and lon; the other branch keeps the stored
                                        // order.
                                        val gao = MapUtil.bdToGaoDe(this[1].toDouble(),this[0].toDouble())
                                        intent.data =
                                            Uri.parse("androidamap://viewMap?sourceApplication=左邻右家&poiname=${model.title}&lat=${gao[0]}&lon=${gao[1]}&dev=0")
                                    } else {
                                        intent.data =
                                            Uri.parse(
                                                "baidumap://map/marker?location=" +
                                                        this[0] + "," + this[1] + "&title="
                                                        + model.title + "&content=" + model.address +
                                                        "&traffic=on" + "&src=" + NeighborApplication.getInstance().packageName
                                            )
                                    }
                                    context.startActivity(intent)
                                    d.dismiss()
                                } else ToastUtil.showShortToast(
                                    context,
                                    context.getString(R.string.good_house_uninstall, text)
                                )
                            }.build().show()
                    }
                }

                onClick(R.id.tel_consultation) {
                    getModel<GoodHouseRefBean.ContentDTO>().run {
                        // A null or blank phone only shows a toast; ACTION_DIAL opens the dialer
                        // with the number filled in and does not place the call.
                        if (this.phone.isNullOrBlank()) {
                            ToastUtil.showShortToast(
                                context, "暂无联系电话"
                            )
                        } else {
                            activity?.startActivity(
                                Intent(
                                    Intent.ACTION_DIAL, Uri.parse("tel:${this.phone}")
                                )
                            )
                        }
                    }
                }
            }
        }


        refresh = view.findViewById(R.id.refresh)

        // Both pull-to-refresh and refreshing() end up here; refresh.index is the page number the
        // layout is loading.
        refresh.onRefresh {
            getData()
        }

        // Relays the parent's query into this fragment's own refreshData, and that change then
        // triggers the refresh observer in initData.
        vmForP.refreshData.observe(this) {
            vm.refreshData.postValue(it)
        }
    }

    private fun getData() {
        logDebug("getGoodHouseList refreshData: " + vm.refreshData.value)

        // No request is made unless refreshData holds a value with a non-null cityId.
        vm.refreshData.value?.run {
            if (this.cityId != null) {
                vm.getGoodHouseList(refresh.index, PAGE_COUNT, position)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each new query value calls refreshing(), which runs onRefresh and then getData, so every
        // change in the parent's data reloads this list from the first page.
        vm.refreshData.observe(this) {
            refresh.refreshing()
        }
        vm.houseList.observe(this) {
            // The first lambda marks a null or empty page as empty; the second allows further
            // loading only when a page is full, so 10 items allow another page and 7 do not.
            refresh.addData(it, ry.adapter as BindingAdapter, { it.isNullOrEmpty() }) {
                !it.isNullOrEmpty() && it.size >= PAGE_COUNT
            }
        }
    }

    companion object {
        /**
         * Page size used both for requests and for the has-more check.
         */
        const val PAGE_COUNT = 10
    }
}
