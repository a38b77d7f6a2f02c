/*
 * Pages through a club's member list over HTTP and publishes it through LiveData, and builds the
 * RecyclerView adapter that shows it. getClubMemberList picks the page to request, and its success
 * or empty callback hands the rows to addMemberDataToLiveData. That method updates the shared page
 * counter, appends to or replaces the stored list, and on refresh splits the first row off as the
 * admin header. The adapter binds header and member rows with the same avatar, name, label and
 * divider code.
 */
package com.elmemex.mvvm.ui.xll.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllGroupMemberBean.Content
import com.elmemex.mvvm.ui.xll.bean.XllGroupMemberHeadBean
import com.elmemex.mvvm.ui.xll.bean.XllMemberRefreshBean
import javax.inject.Inject

class XllGroupMemberModel @Inject constructor(
    private var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {
    private val _adminMemberBean = MutableLiveData<XllGroupMemberHeadBean>()
    val adminMemberBean: LiveData<XllGroupMemberHeadBean> = _adminMemberBean
    private var memberPage = 1
    private val pageSize = 10
    private val _memberListBean = MutableLiveData<XllMemberRefreshBean>()
    val memberListBean: LiveData<XllMemberRefreshBean> = _memberListBean

    /** 获取群组成员列表 **/
    fun getClubMemberList(id: String?, isRefresh: Boolean) {
        // Refresh asks for page 1; load-more asks for the page after the last one stored, e.g.
        // memberPage 3 requests page 4. memberPage is only advanced once the reply arrives.
        val tmpPage = memberPage.run { if (isRefresh) 1 else this + 1 }
        launchAndCollect(
            flow = { httpRepository.getClubMemberList(id, tmpPage, pageSize) }
        ) {
            setOnSuccess {
                addMemberDataToLiveData(isRefresh, tmpPage, it.content)
            }
            setOnDataEmpty {
                addMemberDataToLiveData(isRefresh, tmpPage)
            }
        }
    }

    private fun addMemberDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<Content>? = null
    ) {
        // A load-more reply for a page already stored is skipped, so the same page is not appended
        // twice.
        if (isRefresh || memberPage != tmpPage) {
            memberPage = tmpPage
            val tmpList = _memberListBean.value?.data?.run {
                // Refresh starts from an empty list, while load-more copies the current rows so
                // the posted value is a new list.
                if (isRefresh || isEmpty()) mutableListOf() else toMutableList()
            } ?: mutableListOf()
            list?.let { tmpList.addAll(it) }

            // On refresh the first member is shown separately as the admin header
            if (isRefresh && !list.isNullOrEmpty()) {
                _adminMemberBean.postValue(XllGroupMemberHeadBean(list[0]))
                tmpList.removeAt(0)
            }

            // More pages are assumed when the raw reply had at least pageSize rows, or pageSize -
            // 1 (9) on refresh; a load-more reply of 7 rows ends paging.
            _memberListBean.postValue(
                XllMemberRefreshBean(
                    !list.isNullOrEmpty() && list.size >= (if (isRefresh) pageSize - 1 else pageSize),
                    tmpList
                )
            )
        }
    }

    fun getAdapter(ry: RecyclerView): BindingAdapter = ry.linear().setup {
        addType<XllGroupMemberHeadBean>(R.layout.view_head_xll_group_member)
        addType<Content>(R.layout.view_item_xll_group_member)

        onBind {
            // The header keeps its member in data, so both branches yield a Content and the
            // binding below is shared.
            val data = when (itemViewType) {
                R.layout.view_head_xll_group_member -> getModel<XllGroupMemberHeadBean>().data
                else -> getModel<Content>()
            }

            Glide.with(context).load(data.avatar)
                .apply(GlideUtil.getRoundRe(context, 50))
                .into(findView<ImageView>(R.id.iv_head))

            findView<TextView>(R.id.tv_name).text = data.nickName

            findView<TextView>(R.id.tv_tips).apply {
                val labelList = data.labelList
                if (!labelList.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    StringBuilder("#").apply {
                        labelList.forEach {
                            append(it.name)
                            append(" ")
                        }
                        // Drops the space after the last label, e.g. labels A and B become "#A B".
                        if (length > 1) {
                            deleteCharAt(length - 1)
                        }
                        text = toString()
                    }
                } else {
                    visibility = View.GONE
                }
            }

            findView<View>(R.id.view_line).apply {
                // The divider is hidden under the last model and when the position is -1.
                visibility = if (modelPosition == -1 || modelPosition == modelCount - 1) {
                    View.INVISIBLE
                } else View.VISIBLE
            }
        }
    }
}
