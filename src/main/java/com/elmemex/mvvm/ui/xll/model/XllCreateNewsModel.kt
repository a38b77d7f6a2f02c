/*
 * Collects the fields of a form for publishing either a news topic or a video, uploads its media
 * and submits the result. The chain starts in uploadImg, which uploads the cover image and stores
 * its id in photoId. It then calls checkUpload, which either uploads the detail images one at a
 * time or uploads the video into videoId, and finally calls doSubmit. A loading dialog opens at
 * the start and is closed either where a step fails or when doSubmit completes. A successful
 * submit posts XllCreateNewsSuccessBus on the default EventBus.
 */
package com.elmemex.mvvm.ui.xll.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllActivityItem
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean
import com.elmemex.mvvm.ui.xll.bus.XllCreateNewsSuccessBus
import com.elmemex.mvvm.ui.xll.ui.XllCreateNewsActivity
import com.luck.picture.lib.entity.LocalMedia
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class XllCreateNewsModel @Inject constructor(
    var httpRepository: GalaxyHttpRepository
) : CommonViewModel() {

    val titleNameData = MutableLiveData<String>()

    val selectImg = MutableLiveData<String>()

    val selectActivity = MutableLiveData<XllActivityItem>()

    val selectCommunityList = MutableLiveData<List<XllCommunityBean>>()

    /**
     * A null value sends null as the community parameter, while an empty list sends "[]".
     */
    val selectCommunityIdList = MutableLiveData<ArrayList<String>?>()

    val selectTimeData = MutableLiveData<Calendar>()

    val initLikeNumData = MutableLiveData<String>()

    val initStarNumData = MutableLiveData<String>()

    val newsDetailData = MutableLiveData<String>()

    val selectVideoData = MutableLiveData<LocalMedia>()

    val selectDetailImg = MutableLiveData<List<String>>()

    /**
     * Starts as true, so the status is sent as "1" unless the user turns it off.
     */
    val checkStatusData = MutableLiveData<Boolean>(true)

    private val _communityListData = MutableLiveData<List<XllActivityItem>?>()
    val communityListData: LiveData<List<XllActivityItem>?> = _communityListData

    fun getActivityOptions() {
        launchAndCollect({
            httpRepository.getActivityOptions()
        }, {
            onSuccess {
                _communityListData.value = it
            }

        })
    }


    /**
     * Filled by uploadVideo and read by doSubmit for the video request.
     */
    private var videoId: String = ""

    internal fun checkUpload(isNews: Boolean, a: XllCreateNewsActivity) {
        if (isNews) {
            if (ListUtils.isNotEmpty(selectDetailImg.value)) {
                a.showLoading()
                // The selected paths are copied into a working queue, so selectDetailImg keeps its
                // full size for the count check in uploadDetailImg.
                uploadDetailLocalImgList.clear()
                uploadDetailLocalImgList.addAll(selectDetailImg.value!!)
                uploadDetailRemoteImgList.clear()
                uploadDetailImg(a)
            } else {
                doSubmit(true, a)
            }
        } else {
            if (selectVideoData.value != null) {
                uploadVideo(selectVideoData.value!!.realPath, a)
            }
        }
    }

    private fun uploadVideo(path: String, a: XllCreateNewsActivity) {
        a.showLoading()
        // Set only once doSubmit has been called, so the loading dialog stays open until
        // doSubmit's own completion closes it.
        var submitted = false
        launchAndCollect({
            httpRepository.uploadVideo(File(path))
        }, {
            onSuccess {
                if (ListUtils.isNotEmpty(it)) {
                    if (TextUtils.isEmpty(it[0].id)) {
                        ToastUtil.showShortToast("视频上传异常")
                    } else {
                        videoId = it[0].id!!
                        submitted = true
                        doSubmit(false, a)
                    }
                }
            }

            setOnComplete {
                if (!submitted) {
                    a.dismissLoading()
                }
            }

        })
    }

    /**
     * Joins with commas inside brackets and without quotes, so ["a","b"] gives "[a,b]" and both
     * null and empty give "[]".
     */
    internal fun listToString(list: List<String>?): String? {
        val stringBuilder = StringBuilder()
        list?.forEach {
            stringBuilder.append(it).append(",")
        }
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return "[$stringBuilder]"
    }

    /**
     * Queue of local paths still to upload; doUploadDetailImg removes each path after its upload
     * succeeds.
     */
    private val uploadDetailLocalImgList = mutableListOf<String>()

    /**
     * Server ids of the uploaded detail images, in upload order.
     */
    private val uploadDetailRemoteImgList = mutableListOf<String>()

    // Uploads the pending detail images one by one, then submits once all of them succeeded
    internal fun uploadDetailImg(a: XllCreateNewsActivity) {
        // Each upload calls this method again from its completion handler, so the queue drains one
        // file per request.
        if (ListUtils.isNotEmpty(uploadDetailLocalImgList)) {
            doUploadDetailImg(uploadDetailLocalImgList[0], a)
        } else {
            // With 3 selected images, 3 ids mean every upload succeeded. A failed upload clears
            // both lists, so 0 ≠ 3 and the toast is shown instead.
            if (uploadDetailRemoteImgList.size == selectDetailImg.value!!.size) {
                doSubmit(true, a)
            } else {
                a.dismissLoading()
                ToastUtil.showShortToast("图片上传异常,请重试")
            }
        }
    }


    /**
     * Any failure clears both lists: an empty result, a blank id, or a request that never reaches
     * onSuccess. Clearing them ends the chain at the size check in uploadDetailImg.
     */
    private fun doUploadDetailImg(filePath: String, a: XllCreateNewsActivity) {
        var uploaded = false
        launchAndCollect({
            httpRepository.uploadImg(File(filePath))
        }, {
            onSuccess {
                uploaded = true
                if (ListUtils.isNotEmpty(it)) {
                    if (TextUtils.isEmpty(it[0].id)) {
                        uploadDetailLocalImgList.clear()
                        uploadDetailRemoteImgList.clear()
                    } else {
                        uploadDetailRemoteImgList.add(it[0].id!!)
                        // Removes by value. A duplicate path drops only its first copy, and the
                        // next pass uploads the second copy.
                        uploadDetailLocalImgList.remove(filePath)
                    }
                } else {
                    uploadDetailLocalImgList.clear()
                    uploadDetailRemoteImgList.clear()
                }
            }

            setOnComplete {
                if (!uploaded) {
                    uploadDetailLocalImgList.clear()
                    uploadDetailRemoteImgList.clear()
                }
                // Runs after success and after failure, and either starts the next upload or
                // reaches the final check.
                uploadDetailImg(a)
            }

        })
    }

    private var photoId = ""

    /**
     * Formats only to the hour; doSubmit appends ":00:00", so 14 o'clock is sent as "… 14:00:00".
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH")


    /**
     * Requires selectTimeData for news and selectActivity for video, because both are read with
     * !!. The status is "0" only when checkStatusData is false; null counts as "1".
     */
    internal fun doSubmit(isNews: Boolean, a: XllCreateNewsActivity) {
        launchAndCollect({

            if (isNews) {
                httpRepository.addNewsTopic(
                    titleNameData.value ?: "",
                    photoId,
                    if (selectCommunityIdList.value == null) null else listToString(
                        selectCommunityIdList.value
                    ),
                    dateFormat.format(selectTimeData.value!!.time) + ":00:00",
                    initLikeNumData.value,
                    initStarNumData.value,
                    if (checkStatusData.value != null) if (!checkStatusData.value!!) "0" else "1" else "1",
                    newsDetailData.value,
                    if (selectDetailImg.value == null) null else listToString(uploadDetailRemoteImgList)
                )
            } else {
                httpRepository.addVideo(
                    titleNameData.value ?: "",
                    photoId,
                    selectActivity.value!!.id,
                    videoId,
                    if (checkStatusData.value != null) if (!checkStatusData.value!!) "0" else "1" else "1"
                )
            }

        }, {
            // The server's message is shown as the toast. A response with empty data shows a fixed
            // text instead, and both cases post the success event.
            onSuccess {
                ToastUtil.showShortToast(it)
                EventBus.getDefault()
                    .post(XllCreateNewsSuccessBus())
            }

            onDataEmpty {
                ToastUtil.showShortToast("发布成功")
                EventBus.getDefault()
                    .post(XllCreateNewsSuccessBus())
            }


            setOnComplete {
                a.dismissLoading()
            }
        })
    }

    /**
     * Entry point of the publish flow, and it requires selectImg to hold a file path. A blank or
     * missing id stops the chain here, and the completion handler closes the dialog.
     */
    fun uploadImg(isNews: Boolean, a: XllCreateNewsActivity) {
        a.showLoading()
        var uploaded = false
        launchAndCollect({
            httpRepository.uploadImg(File(selectImg.value!!))
        }, {
            onSuccess {
                if (ListUtils.isNotEmpty(it)) {
                    if (TextUtils.isEmpty(it[0].id)) {
                        ToastUtil.showShortToast("图片上传异常")
                    } else {
                        photoId = it[0].id!!
                        uploaded = true
                        // uploaded is set first, so the completion handler leaves the dialog open
                        // for the steps that follow.
                        checkUpload(isNews, a)
                    }
                }
            }

            setOnComplete {
                if (!uploaded) {
                    a.dismissLoading()
                }
            }

        })
    }

}
