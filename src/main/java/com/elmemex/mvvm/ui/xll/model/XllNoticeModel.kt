/*
 * Loads paged announcement and notice lists through the repository, marks them read, and binds
 * both kinds into one RecyclerView. Each list lives in a private MutableLiveData that is exposed
 * read-only. Loaders either replace that list or append to it, and read actions rewrite the held
 * list and post an unread count on EventBus. Announcements page by the id of the last item held,
 * and notices page by page number. Clicks read the current LiveData values, so the counts they
 * post come from the last posted bean.
 */
package com.elmemex.mvvm.ui.xll.model

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.home.notice.AnnouncementInfoActivity
import com.sytenia.neighborhood.model.notic.PropertyNoticInfosBean
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllAnnouncementRefreshBean
import com.elmemex.mvvm.ui.xll.bean.XllNoticeBean
import com.elmemex.mvvm.ui.xll.bean.XllNoticeRefreshBean
import com.elmemex.mvvm.ui.xll.bus.XllAnnouncementReadBus
import com.elmemex.mvvm.ui.xll.bus.XllNoticeReadBus
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class XllNoticeModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {

    /**
     * Used as the page size for both lists. A page that returns at least this many items is taken
     * to mean more may follow.
     */
    private val pageSize = 10

    /**
     * Cursor of the last announcement request whose result was applied. A later result with the
     * same cursor is dropped unless it is a refresh.
     */
    private var lastId: String? = null

    private val _announcementListBean = MutableLiveData<XllAnnouncementRefreshBean>()
    val announcementListBean: LiveData<XllAnnouncementRefreshBean> = _announcementListBean

    /**
     * Number of the last notice page applied. It starts at 1, so the first load-more asks for page
     * 2.
     */
    private var noticePage = 1

    private val _noticeRefreshBean = MutableLiveData<XllNoticeRefreshBean>()
    val noticeRefreshBean: LiveData<XllNoticeRefreshBean> = _noticeRefreshBean

    fun readAllNotice() {
        // Both a success and an empty-data response clear the local read state.
        launchAndCollect(
            repository = { httpRepository.readAllNotice() },
            onResponse = {
                setOnSuccess {
                    clearNoticeRead()
                }
                setOnDataEmpty {
                    clearNoticeRead()
                }
            })
    }

    /**
     * Sets readFlag to 1 on every held notice in place, then posts a new bean with the same list,
     * more flag and count so observers are notified. The bus gets 0 even when no list is held.
     */
    private fun clearNoticeRead() {
        _noticeRefreshBean.value?.data?.let {
            if (it.isNotEmpty()) {
                val tmpList = _noticeRefreshBean.value!!.data!!.apply {
                    forEach { bean ->
                        bean.readFlag = 1
                    }
                }
                val more = _noticeRefreshBean.value!!.more
                val count = _noticeRefreshBean.value!!.count
                _noticeRefreshBean.postValue(XllNoticeRefreshBean(more, tmpList, count))
            }
        }
        EventBus.getDefault().post(XllNoticeReadBus(0))
    }

    fun readAllAnnouncement() {
        launchAndCollect(
            repository = { httpRepository.readAllAnnouncement(app.orgid) },
            onResponse = {
                setOnSuccess {
                    clearAnnouncementRead()
                }
                setOnDataEmpty {
                    clearAnnouncementRead()
                }
            }
        )
    }

    /**
     * Works like clearNoticeRead, applied to the announcement list.
     */
    private fun clearAnnouncementRead() {
        _announcementListBean.value?.data?.let {
            if (it.isNotEmpty()) {
                val tmpList = _announcementListBean.value!!.data!!.apply {
                    forEach { bean ->
                        // isread == 0 marks an announcement as read
                        bean.isread = 0
                    }
                }
                val more = _announcementListBean.value!!.more
                val count = _announcementListBean.value!!.count
                _announcementListBean.postValue(XllAnnouncementRefreshBean(more, tmpList, count))
            }
        }
        EventBus.getDefault().post(XllAnnouncementReadBus(0))
    }

    fun getAnnouncementListForPage(isRefresh: Boolean) {
        // A refresh, or a load-more with nothing loaded yet, sends a null cursor. Otherwise it
        // sends the id of the last held announcement; if the last id is "42", the page after it is
        // requested.
        val tmpId = if (isRefresh) null else _announcementListBean.value?.data?.lastOrNull()?.id
        launchAndCollect(
            repository = { httpRepository.getAnnouncementListForPage(app.orgid, tmpId, pageSize) },
            onResponse = {
                setOnSuccess {
                    // Pushes the server's unread total to listeners before the list is updated.
                    EventBus.getDefault().post(XllAnnouncementReadBus(it.unReadNo))
                    addAnnouncementToLiveData(isRefresh, tmpId, it.list, it.unReadNo)
                }
                setOnDataEmpty {
                    addAnnouncementToLiveData(isRefresh, tmpId)
                }
            }
        )
    }

    private fun addAnnouncementToLiveData(
        isRefresh: Boolean, tmpId: String?,
        list: List<PropertyNoticInfosBean.PropertyNoticInfo>? = null, unReadNo: Int? = null
    ) {
        // Drops a load-more result whose cursor equals the last applied one. Two load-more calls
        // fired from the same position therefore append that page only once.
        if (isRefresh || this.lastId != tmpId) {
            this.lastId = tmpId
            val tmpList: MutableList<PropertyNoticInfosBean.PropertyNoticInfo> =
                if (isRefresh || _announcementListBean.value == null) ArrayList() else _announcementListBean.value!!.data.let {
                    if (it.isNullOrEmpty()) ArrayList() else it.toMutableList()
                }
            list?.let {
                tmpList.addAll(it)
            }
            _announcementListBean.postValue(
                XllAnnouncementRefreshBean(
                    list?.isNotEmpty() ?: false && (list?.size ?: 0) >= pageSize,
                    tmpList, unReadNo
                )
            )
        }
    }

    fun getNoticeList(isRefresh: Boolean) {
        // A refresh asks for page 1, and a load-more asks for the page after noticePage, so page 3
        // follows page 2.
        val tmpPage = if (isRefresh) 1 else noticePage + 1
        launchAndCollect(
            repository = {
                httpRepository.getNoticeList(
                    app.user_2.username,
                    tmpPage,
                    pageSize
                )
            },
            onResponse = {
                setOnSuccess {
                    EventBus.getDefault().post(XllNoticeReadBus(it.unReadNo))
                    addNoticeToLiveData(isRefresh, tmpPage, it.list?.content, it.unReadNo)
                }
                setOnDataEmpty {
                    // An empty load-more keeps the previous unread count. An empty refresh sets it
                    // to null.
                    addNoticeToLiveData(isRefresh, tmpPage, unReadNo = if (isRefresh) null else _noticeRefreshBean.value?.count)
                }
            }
        )
    }

    private fun addNoticeToLiveData(
        isRefresh: Boolean, tmpPage: Int,
        list: List<XllNoticeBean.ListData.Content>? = null, unReadNo: Int? = null
    ) {
        // Same guard as for announcements but keyed on page number, so the same page is not
        // appended twice. A refresh always passes.
        if (isRefresh || this.noticePage != tmpPage) {
            this.noticePage = tmpPage
            val tmpList: MutableList<XllNoticeBean.ListData.Content> =
                if (isRefresh || _noticeRefreshBean.value == null) ArrayList() else _noticeRefreshBean.value!!.data.let {
                    if (it.isNullOrEmpty()) ArrayList() else it.toMutableList()
                }
            list?.let {
                tmpList.addAll(it)
            }
            _noticeRefreshBean.postValue(
                XllNoticeRefreshBean(
                    list?.isNotEmpty() ?: false && (list?.size ?: 0) >= pageSize,
                    tmpList, unReadNo
                )
            )
        }
    }

    /**
     * Both item types share one layout, and onBind tells them apart by runtime class.
     */
    fun getAnnouncementNoticeAdapter(ry: RecyclerView, a: Activity): BindingAdapter = ry.linear().setup {
        addType<PropertyNoticInfosBean.PropertyNoticInfo>(R.layout.view_item_xll_notice)
        addType<XllNoticeBean.ListData.Content>(R.layout.view_item_xll_notice)
        onBind {

            // This runtime type check picks which fields feed the shared views.
            val isAnnouncement = getModel<Any>() is PropertyNoticInfosBean.PropertyNoticInfo
            var title: String?
            var time: String?
            var iconId: Int
            var isRead: Boolean

            getModel<Any>().also {
                if (isAnnouncement) {
                    (it as PropertyNoticInfosBean.PropertyNoticInfo).apply {
                        title = this.title
                        time = this.createtime
                        iconId = R.drawable.ic_xll_notice_announcement
                        // An announcement counts as read when isread is 0.
                        isRead = this.isread == 0
                    }
                } else {
                    (it as XllNoticeBean.ListData.Content).apply {
                        title = this.title
                        time = this.createTime
                        iconId = R.drawable.ic_xll_notice_notice
                        // A notice counts as read when readFlag is 1. A null readFlag counts as
                        // unread.
                        isRead = (this.readFlag ?: 0) == 1
                    }
                }
            }

            findView<TextView>(R.id.tv_name).text = title
            findView<TextView>(R.id.tv_time).text = time
            // The unread dot shows only for unread items. INVISIBLE keeps its layout space, so the
            // rows stay aligned.
            findView<View>(R.id.view_read).visibility = if (isRead) View.INVISIBLE else View.VISIBLE
            findView<ImageView>(R.id.iv_head).setImageResource(iconId)
        }

        // Opens the detail screen for the tapped item. An announcement is passed whole in an
        // intent, while a notice is reached through an ARouter path with its id.
        onClick(R.id.item) {
            getModel<Any>().also {
                if (getModel<Any>() is PropertyNoticInfosBean.PropertyNoticInfo) {
                    (it as PropertyNoticInfosBean.PropertyNoticInfo).let {
                        val intent = Intent(context, AnnouncementInfoActivity::class.java).apply {
                            putExtra("propertyNoticInfo", it)
                        }
                        StaticMethod.startActivity(a, intent)

                        // Only an announcement with isread 1 is flipped locally and redrawn. The
                        // bus gets the held count minus one, so a count of 5 posts 4, while the
                        // bean's count field itself stays unchanged.
                        if (it.isread == 1) {
                            it.isread = 0
                            notifyItemChanged(adapterPosition)
                            EventBus.getDefault().post(XllAnnouncementReadBus(_announcementListBean.value!!.count!!- 1))
                        }
                    }
                } else {
                    ARouter.getInstance().build("/xll/activity/noticedetail").withString("id", (it as XllNoticeBean.ListData.Content).id).navigation()
                    // Only readFlag 0 triggers the local flip, so a null flag leaves the row as
                    // is. The posted count is the held count minus one.
                    if (it.readFlag == 0) {
                        it.readFlag = 1
                        notifyItemChanged(adapterPosition)
                        EventBus.getDefault().post(XllNoticeReadBus(_noticeRefreshBean.value!!.count!!- 1))
                    }
                }
            }
        }
    }
}
