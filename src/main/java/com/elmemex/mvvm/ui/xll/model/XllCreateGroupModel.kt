/*
 * Backs a club-creation form: form fields live in public MutableLiveData, and the community and
 * category lists are loaded into read-only LiveData. Submitting runs in two steps: uploadImg sends
 * the chosen image, then passes the first returned photo id to addClub. Before uploadImg is
 * called, an image path, a community and a category must already be set.
 */
package com.elmemex.mvvm.ui.xll.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.model.usercommunity.MyCommunityInfo
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.BaseDataBindingActivity
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllClubItem
import com.elmemex.mvvm.ui.xll.bus.XllCreateGroupSuccessBus
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllCreateGroupModel @Inject constructor(
    private val httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    /**
     * Both prefilled fields below read this when they are initialised, so it is resolved as the
     * model is constructed.
     */
    private val appInstance: NeighborApplication by lazy { NeighborApplication.getInstance() }


    /**
     * 新增参数
     */
    val createPersonName = MutableLiveData<String>(appInstance.user_2.nickname)
    val createPersonPhone = MutableLiveData<String>(appInstance.user_2.username)
    val createGroupName = MutableLiveData("")
    val createGroupDetail = MutableLiveData("")

    /**
     * Holds a local file path, which uploadImg wraps in a File.
     */
    val createGroupImg = MutableLiveData<String>()
    val selectCommunity = MutableLiveData<MyCommunityInfo>()
    val selectClub = MutableLiveData<XllClubItem>()


    /**
     * 社区列表
     */
    private val _communityList = MutableLiveData<List<MyCommunityInfo>>()
    val communityList: LiveData<List<MyCommunityInfo>> = _communityList


    /**
     * 所有分类的列表
     */
    private val _clubList = MutableLiveData<List<XllClubItem>>()
    val clubList: LiveData<List<XllClubItem>> = _clubList


    /**
     * Every !! assumes that field or selection is set, so an empty selection throws inside the
     * flow instead of sending the request.
     */
    internal fun addClub(photoId: String) {

        launchAndCollect(flow = {
            httpRepository.addClub(
                1,
                selectCommunity.value!!.cmtyid,
                selectClub.value!!.id,
                photoId,
                createGroupName.value!!,
                createPersonName.value!!,
                createPersonPhone.value!!,
                createGroupDetail.value!!
            )
        }) {

            // The success and empty-data paths both post XllCreateGroupSuccessBus, so subscribers
            // treat either one as a created club.
            setOnSuccess {
                ToastUtil.showShortToast(it)
                EventBus.getDefault().post(XllCreateGroupSuccessBus())
            }

            setOnDataEmpty {
                ToastUtil.showShortToast("创建社团成功")
                EventBus.getDefault().post(XllCreateGroupSuccessBus())
            }

        }

    }

    fun getClubItems() {

        launchAndCollect(flow = {
            httpRepository.getClubItems()
        }) {

            setOnSuccess {

                // Replaces the whole list that is exposed through clubList.
                _clubList.value = it

            }

        }

    }

    fun getMySimpleCommunityList() {

        launchAndCollect(flow = {
            httpRepository.getMySimpleCommunityList()
        }) {

            setOnSuccess {

                _communityList.value = it

            }

        }

    }


    /**
     * If the upload returns an empty list, no toast is shown and addClub is not called.
     */
    fun uploadImg(activity: BaseDataBindingActivity) {

        activity.showLoading()

        launchAndCollect(flow = {
            httpRepository.uploadImg(File(createGroupImg.value!!))
        }) {

            setOnSuccess {

                if (ListUtils.isNotEmpty(it)) {
                    if (TextUtils.isEmpty(it[0].id)) {

                        ToastUtil.showShortToast("图片上传异常")

                    } else {

                        // The isEmpty check above guarantees this id is non-null.
                        addClub(it[0].id!!)
                    }
                }

            }

            // The loading indicator is dismissed when the upload finishes, before addClub's
            // request completes.
            setOnComplete {
                activity.dismissLoading()
            }

        }

    }

}
