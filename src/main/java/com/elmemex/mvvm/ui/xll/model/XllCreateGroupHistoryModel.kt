/*
 * Loads the current user's created clubs page by page into LiveData and binds them into a
 * RecyclerView. getMyCreatedClubList requests one page from the repository, and both a filled and
 * an empty result go through addClubDataToLiveData. That method merges the page with the list
 * already held and posts a bean carrying a has-more flag. createdClubPage is the paging state
 * shared by these two methods, and getAdapter renders each entry.
 */
package com.elmemex.mvvm.ui.xll.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllCreateGroupHistoryBean
import com.elmemex.mvvm.ui.xll.bean.XllCreateGroupHistoryRefreshBean
import javax.inject.Inject

class XllCreateGroupHistoryModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {
    private var createdClubPage = 1
    private val pageSize: Int = 10;
    private val _createClubData = MutableLiveData<XllCreateGroupHistoryRefreshBean>()
    val createClubData: LiveData<XllCreateGroupHistoryRefreshBean>
        get() = _createClubData

    fun getMyCreatedClubList(isRefresh: Boolean) {
        // A refresh asks for page 1; otherwise it asks for the page after the last one accepted,
        // so createdClubPage 3 requests page 4.
        val tmpPage: Int = if (isRefresh) 1 else createdClubPage + 1
        launchAndCollect({
            httpRepository.getMyCreatedClubList(
                app.user.username,
                tmpPage,
                pageSize
            )
        }) {
            onSuccess {
                addClubDataToLiveData(isRefresh, tmpPage, it.content)
            }
            onDataEmpty {
                // An empty page still posts, so a refresh clears the list and the has-more flag
                // turns false.
                addClubDataToLiveData(isRefresh, tmpPage)
            }
        }
    }

    /**
     * 将数据添加到liveData中
     */
    private fun addClubDataToLiveData(
        isRefresh: Boolean,
        tmpPage: Int,
        list: List<XllCreateGroupHistoryBean.Content>? = null
    ) {
        // A non-refresh result for a page already recorded is dropped, so the same page is not
        // appended twice.
        if (isRefresh || createdClubPage != tmpPage) {
            createdClubPage = tmpPage
            // When appending, the rows already held are copied into a new mutable list, and the
            // new page is added to that copy.
            val dataList = if (isRefresh) mutableListOf() else
                if (_createClubData.value != null && _createClubData.value!!.data.isNullOrEmpty()
                        .not()
                ) _createClubData.value!!.data.toMutableList() else mutableListOf()
            if (list != null)
                dataList.addAll(list)
            // The has-more flag is true only for a full page: 10 items give true, while 7 or none
            // give false.
            _createClubData.postValue(
                XllCreateGroupHistoryRefreshBean(
                    !(list.isNullOrEmpty() || list.size < pageSize), dataList
                )
            )
        }
    }

    fun getAdapter(ry: RecyclerView) = ry.linear().setup {
        addType<XllCreateGroupHistoryBean.Content>(R.layout.view_item_xll_create_group_history)
        onBind {
            val content = getModel<XllCreateGroupHistoryBean.Content>()
            Glide.with(context).load(content.photoPath).apply(GlideUtil.getRoundRe(context, 8))
                .into(findView<ImageView>(R.id.iv_top))
            findView<TextView>(R.id.tv_name).text = content.clubName
            findView<TextView>(R.id.tv_from_group).text = "所属社团组织：${content.clubGroupName}"
            // The divider is hidden on the last row only, found by comparing modelPosition with
            // modelCount - 1.
            findView<View>(R.id.view_line).visibility =
                if (modelPosition == this@setup.modelCount - 1) View.INVISIBLE else View.VISIBLE
        }
    }

}
