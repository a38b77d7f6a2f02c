/*
 * Backs a screen for praising a housekeeper and posting like comments, keeping the loaded data in
 * LiveData that the view observes. onRefresh loads the praise summary, the steward list and the
 * tag groups through the repository. A star RadioGroup then picks a rating level and publishes
 * that level's tag group. The view must hand over its tag adapter through setAdapter before
 * submitting. addPropertyEvaluate then sends the first steward's id, the level, the selected tag
 * ids and the typed text, and reports the outcome through postFormSuccess.
 */
package com.elmemex.mvvm.ui.main.viewmodel

import android.text.TextUtils
import android.widget.RadioGroup
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.event.HouseKeeperEvaluateFinishEvent
import com.sytenia.neighborhood.model.home.AppraiseInfoBean
import com.sytenia.neighborhood.model.home.HouseKeeper
import com.sytenia.neighborhood.model.home.OrdinaryBean
import com.sytenia.neighborhood.model.propertyPraise.PropertyPraiseMainData
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.main.adapter.HouseKeeperPraiseAdapter
import com.elmemex.mvvm.ui.main.praise.PropertyPraiseDialog
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class HouseKeeperPraiseViewModel @Inject constructor(
    private var repository: GalaxyHttpRepository
) : CommonViewModel() {


    /**
     * Holds the praise summary; it is reloaded on refresh and again after each successful like
     * comment.
     */
    private val _praiseData = MutableLiveData<PropertyPraiseMainData>()
    val praiseData: LiveData<PropertyPraiseMainData> = _praiseData
    val houseKeeper = MutableLiveData<HouseKeeper>()
    /**
     * Tag groups per rating level; until getStewardTagList succeeds its value is null, so a star
     * check publishes null tags.
     */
    private val praiseTagList = MutableLiveData<AppraiseInfoBean>()
    /**
     * lateinit: calling addPropertyEvaluate before setAdapter throws
     * UninitializedPropertyAccessException when the tags are read.
     */
    private lateinit var adapterTags: HouseKeeperPraiseAdapter
    val selectTagsList = MutableLiveData<List<OrdinaryBean>>()

    val postContent = ObservableField("")
    val postFormSuccess = SingleLiveEvent<Boolean>()
    override fun onRefresh() {
        super.onRefresh()
        getPropertyAndUserListN()
        getStewardList()
        getStewardTagList()
    }

    fun postPraiseCommentN(
        dialog: PropertyPraiseDialog,
        oid: String,
        otype: String,
        userid: String,
        comment: String,
        level: String,
        lable: String
    ) {
        // The dialog is dismissed on both success and failure; only success refreshes the praise
        // data.
        launchWithLoadingAndCollect({
            repository.postPraiseCommentN(oid, otype, userid, comment, level, lable)
        }) {
            setOnSuccess {
                shortToast("点赞成功")
                getPropertyAndUserListN()
                dialog.dismiss()
            }
            setOnResultFailed { _, _ -> dialog.dismiss() }
        }
    }

    /**
     * Stays 0 until a star is checked, the same value the second star sends.
     */
    private var appraiseCount = 0

    // Maps the checked star to the server's rating level and shows the tags for that level
    val starCheckListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
        when (checkedId) {

            // The server levels do not follow star order: stars 1 to 5 send 3, 0, 1, 2, 4, so
            // checking the fourth star sends 2.
            R.id.rb_start1 -> {
                appraiseCount = 3
                selectTagsList.postValue(praiseTagList.value?.veryunsatisfied)
            }
            R.id.rb_start2 -> {
                appraiseCount = 0
                selectTagsList.postValue(praiseTagList.value?.unsatisfied)

            }
            R.id.rb_start3 -> {
                appraiseCount = 1
                selectTagsList.postValue(praiseTagList.value?.ordinary)
            }
            R.id.rb_start4 -> {
                appraiseCount = 2
                selectTagsList.postValue(praiseTagList.value?.satisfied)

            }
            R.id.rb_start5 -> {
                appraiseCount = 4
                selectTagsList.postValue(praiseTagList.value?.verysatisfied)
            }
        }

    }

    fun addPropertyEvaluate() {
        // The guard uses the steward from getStewardList, so it fails until that load has produced
        // a non-empty list.
        if (houseKeeper.value == null) {
            shortToast("您所在单元暂无管家\n或管家已更换，请刷新重试")
            return
        }
        // An empty tag string means no tag is selected, so nothing is sent.
        if (TextUtils.isEmpty(getTagsStr())) {
            shortToast("请选择原因")
            return
        }
        launchWithLoadingAndCollect({
            repository.postStewardPraise(
                houseKeeper.value!!.id,
                appraiseCount,
                getTagsStr(),
                postContent.get() ?: ""
            )
        }) {

            setOnSuccess {
                shortToast("感谢您的评价")
                EventBus.getDefault().post(HouseKeeperEvaluateFinishEvent())
                // The text is cleared only on success, so a failed submit keeps what the user
                // typed.
                postContent.set("")
                postFormSuccess.postValue(true)
            }
            setOnResultFailed { _, _ ->

                postFormSuccess.postValue(false)

            }

        }
    }

    fun setAdapter(adapterTags: HouseKeeperPraiseAdapter) {
        this.adapterTags = adapterTags
    }

    private fun getTagsStr(): String {

        // Sends the selected tags' ids joined by commas, e.g. selected ids 4 and 9 give "4,9", and
        // no selection gives "".
        return adapterTags.data.filter { it.isSelect }.joinToString(",") { it.id.toString() }

    }

    private fun getPropertyAndUserListN() {
        launchWithLoadingAndCollect({

            repository.getPropertyAndUserListN(
                app.orgid
            )
        }) {
            setOnSuccess {
                _praiseData.postValue(it)
            }
        }

    }

    private fun getStewardList() {
        launchAndCollect({

            repository.getStewardList(
                app.orgid
            )
        }) {
            setOnSuccess {
                // Only the first steward is used; an empty list leaves any earlier houseKeeper
                // value in place.
                if (!ListUtils.isEmpty(it))
                    houseKeeper.postValue(it[0])
            }
        }

    }

    private fun getStewardTagList() {
        launchAndCollect({

            repository.getStewardTagList(
            )
        }) {
            setOnSuccess {
                praiseTagList.postValue(it)
            }
        }

    }

}
