/*
 * Loads the reservable-resource list page by page through GalaxyHttpRepository and exposes the
 * accumulated rows as LiveData for a list screen. getAllReserveResList picks the page, and its
 * success or empty callbacks feed addReserveResDataToLiveData. That method merges the rows with
 * earlier pages, works out whether more pages remain, and posts the result. reserveResPage is the
 * only state shared between calls. getAdapter builds the RecyclerView adapter that renders each
 * row and opens the detail route on click.
 */
package com.elmemex.mvvm.ui.xll.model

import android.content.res.Resources
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllReserveResList
import com.elmemex.mvvm.ui.xll.bean.XllReserveResRefreshBean
import com.noober.background.drawable.DrawableCreator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class XllSharingSpaceFrgModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository,
) : CommonViewModel() {

    /**
     * Holds every row loaded so far, plus a flag saying whether another page can be requested.
     */
    private val _reserveResList: MutableLiveData<XllReserveResRefreshBean> = MutableLiveData()
    val reserveResList: LiveData<XllReserveResRefreshBean>
        get() {
            return _reserveResList
        }

    /**
     * The last page whose result was accepted; because it starts at 1, the first load-more asks
     * for page 2.
     */
    private var reserveResPage = 1
    private val pageSize = 10

    /**
     * 获取预约资源列表
     * @param isRefresh
     */
    fun getAllReserveResList(isRefresh: Boolean) {
        // A refresh always restarts at page 1; a load-more asks for the page after the last
        // accepted one.
        val tmpPage = if (isRefresh) 1 else reserveResPage + 1
        launchAndCollect({
            httpRepository.getAllReserveResList(app.orgid, tmpPage, pageSize)
        }) {
            onSuccess = {
                addReserveResDataToLiveData(isRefresh, tmpPage, it.content)
            }
            // An empty response still posts, so a refresh clears the list and a load-more ends
            // paging with more set to false.
            onDataEmpty = {
                addReserveResDataToLiveData(isRefresh, tmpPage)
            }
        }
    }


    /**
     * 共享空间列表
     * @param isRefresh
     * @param tmpPage
     * @param list
     */
    private fun addReserveResDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<XllReserveResList.Content>? = null
    ) {
        // This drops a stale load-more: if two requests were both sent when reserveResPage was 2,
        // both ask for page 3, and the second reply finds reserveResPage already at 3 and returns.
        if (isRefresh.not() && reserveResPage == tmpPage) return
        reserveResPage = tmpPage
        val data = mutableListOf<XllReserveResList.Content>()
        // Earlier rows are kept only when appending; a refresh starts from an empty list.
        if (isRefresh.not() && _reserveResList.value != null && !_reserveResList.value!!.data.isNullOrEmpty()) {
            data.addAll(_reserveResList.value!!.data)
        }
        list?.let { data.addAll(it) }
        var more = false
        // A full page hints that more remain: 10 rows with pageSize 10 sets more, while 7 rows, an
        // empty list or null leaves it false.
        if (list != null && list.isNotEmpty()) {
            if (list.size >= pageSize) {
                more = true
            }
        }
        // postValue lets this run off the main thread, and observers get the value later on the
        // main thread.
        _reserveResList.postValue(XllReserveResRefreshBean(more, data))
    }

    /**
     * Sets up a vertical linear layout and binds XllReserveResList.Content rows to
     * view_item_xll_share_space.
     */
    fun getAdapter(ry: RecyclerView): BindingAdapter {
        return ry.linear().setup {
            addType<XllReserveResList.Content>(R.layout.view_item_xll_share_space)
            onBind {
                val model = getModel<XllReserveResList.Content>()
                Glide.with(context)
                    .load(model.photoPath)
                    .apply(GlideUtil.getRoundRe(context, 6))
                    .into(findView<ImageView>(R.id.iv_top))
                findView<TextView>(R.id.tv_name).text = model.name
                findView<TextView>(R.id.tv_content).text = model.remark
                // A chargeFlag of 0 shows the free label; any other value shows the charged label.
                findView<TextView>(R.id.tv_charge_type).text =
                    if (model.chargeFlag == 0) "免费" else "收费"
                // reserveFlag 0 shows the no-reservation label; any other value shows the
                // reservation label with a different text and fill colour.
                findView<TextView>(R.id.tv_reserve_type).let {
                    it.text = if (model.reserveFlag == 0) "免预约" else "预定"
                    it.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            if (model.reserveFlag == 0) R.color.color_FA6B54 else R.color.color_FEFEFE
                        )
                    )
                    // A 50dp corner radius, converted to pixels with the system display metrics,
                    // rounds the label into a pill.
                    it.background = DrawableCreator.Builder()
                        .setCornersRadius(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics
                            )
                        )
                        .setSolidColor(
                            ContextCompat.getColor(
                                it.context,
                                if (model.reserveFlag == 0) R.color.color_f6f6f6 else R.color.color_F95A40
                            )
                        )
                        .build()
                }
            }
            // Tapping the row root opens the share-space detail route and passes the row's id
            // under the key "id".
            onClick(R.id.item) {
                ARouter.getInstance()
                    .build("/xll/activity/sharespacedetail")
                    .withString("id", getModel<XllReserveResList.Content>().id)
                    .navigation()
            }
        }
    }
}
