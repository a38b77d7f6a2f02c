/*
 * Holds the form state for creating an activity and drives its validation and submission. The
 * screen writes each input into the LiveData fields. doConfirm checks them in a fixed order and
 * stops at the first failure with a toast. It then chains three asynchronous steps through
 * launchAndCollect callbacks: an optional cover upload that sets photoId, a one-at-a-time upload
 * of the detail images that fills uploadDetailRemoteImgList, and finally addActivity. The loading
 * dialog is shown by the upload steps and dismissed by whichever step ends the chain, and success
 * is broadcast through EventBus.
 */
package com.elmemex.mvvm.ui.xll.model

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvivik.xinghe.databinding.ActivityXllCreateActivityBinding
import com.sytenia.neighborhood.utils.ListUtils
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.http.GalaxyHttpRepository
import com.elmemex.mvvm.ui.base.CommonViewModel
import com.elmemex.mvvm.ui.xll.bean.XllCommunityBean
import com.elmemex.mvvm.ui.xll.bean.XllCreateActivityGroupData
import com.elmemex.mvvm.ui.xll.bus.XllCreateActivitySuccessBus
import com.elmemex.mvvm.ui.xll.ui.XllCreateActivityActivity
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject

class XllCreateActivityModel @Inject constructor(private var httpRepository: GalaxyHttpRepository) :
    CommonViewModel() {

    /**
     * 自定义数据总线或LiveData
     * 此处可定义模块使用的数据，如字段、对象等
     */
    val titleNameData = MutableLiveData<String>()
    val amountData = MutableLiveData<String>()
    val amountAdultData = MutableLiveData<String>()
    val amountChildData = MutableLiveData<String>()
    val addressData = MutableLiveData<String>()
    val personNumberData = MutableLiveData<String>()
    val personNumberAdultData = MutableLiveData<String>()
    val personNumberChildData = MutableLiveData<String>()
    val personNumberSignUpData = MutableLiveData<String>()
    val detailData = MutableLiveData<String>()
    /**
     * Starts at "0". doSubmit sends a single price only when this is "1" and adult and child
     * prices only when it is "2", so with the default no price is sent.
     */
    val chargeTypeData = MutableLiveData<String>("0")
    val selectImg = MutableLiveData<String>()
    val selectDetailImg = MutableLiveData<List<String>>()
    val selectStartTimeData = MutableLiveData<Calendar>()
    val selectEndTimeData = MutableLiveData<Calendar>()
    val selectSignUpTimeData = MutableLiveData<Calendar>()
    /**
     * Community ids joined into the submitted list; validation instead checks selectCommunityList,
     * so both must be kept in step.
     */
    val selectCommunityIdList = MutableLiveData<ArrayList<String>>()
    val selectCommunityList = MutableLiveData<List<XllCommunityBean>>()
    val selectGroupData = MutableLiveData<XllCreateActivityGroupData>()

    /**
     * Backing list of clubs the activity can be launched under, exposed read-only through
     * activityGroupListData.
     */
    private val _activityGroupListData = MutableLiveData<List<XllCreateActivityGroupData>>()
    val activityGroupListData: LiveData<List<XllCreateActivityGroupData>> get() = _activityGroupListData

    /**
     * Id of the uploaded cover image. It is reset to empty when no cover is chosen, so a value
     * from an earlier attempt is not resubmitted.
     */
    private var photoId = ""
    /**
     * Queue of local detail-image paths still to upload; the head is uploaded next and removed
     * once it gets an id.
     */
    private val uploadDetailLocalImgList: MutableList<String> = mutableListOf()
    /**
     * Ids returned for the uploaded detail images, in upload order; its size is compared with the
     * selection to detect failure.
     */
    private val uploadDetailRemoteImgList: MutableList<String> = mutableListOf()
    /**
     * Minute precision only; doSubmit appends ":00" so the server receives seconds as well.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

    /**
     * 自定义业务处理方法，如需要额能力，请在HttpRepository中提供接口
     */
    fun getClubOptionList() {
        // postValue lets the result be delivered from whatever thread the collector runs on.
        launchAndCollect({ httpRepository.getClubOptionList() }) {
            setOnSuccess {
                _activityGroupListData.postValue(it)
            }
        }
    }

    /**
     * Checks run in the order below, and the first failing one shows its toast and returns, so
     * only one message appears per tap. binding supplies radio and switch states for validation; a
     * is used for the loading dialog in later steps.
     */
    fun doConfirm(binding: ActivityXllCreateActivityBinding, a: XllCreateActivityActivity) {
        if (titleNameData.value.isNullOrBlank()) {
            ToastUtil.showShortToast("请输入标题")
            return
        }

        if (null == selectStartTimeData.value) {
            ToastUtil.showShortToast("请选择开始时间")
            return
        }

        if (null == selectEndTimeData.value) {
            ToastUtil.showShortToast("请选择结束时间")
            return
        }

        if (ListUtils.isEmpty(selectCommunityList.value)) {
            ToastUtil.showShortToast("请选择可参与小区")
            return
        }

        if (null == selectGroupData.value) {
            ToastUtil.showShortToast("请选择发起社团")
            return
        }

        // Price checks follow the checked radio button, not chargeTypeData. For example "0.00"
        // compares equal to zero and is rejected, while "12.5" passes.
        if (binding.rbCreateActivityType2.isChecked) {
            if (amountData.value.isNullOrBlank() || BigDecimal(amountData.value).compareTo(
                    BigDecimal.ZERO
                ) <= 0
            ) {
                ToastUtil.showShortToast("请输入正确的金额")
                return
            }
        }

        if (binding.rbCreateActivityType3.isChecked) {
            if (amountAdultData.value.isNullOrBlank() || BigDecimal(amountAdultData.value).compareTo(
                    BigDecimal.ZERO
                ) <= 0
            ) {
                ToastUtil.showShortToast("请输入正确的金额(大人)")
                return
            }

            if (amountChildData.value.isNullOrBlank() || BigDecimal(amountChildData.value).compareTo(
                    BigDecimal.ZERO
                ) <= 0
            ) {
                ToastUtil.showShortToast("请输入正确的金额(儿童)")
                return
            }
        }

        if (null == selectSignUpTimeData.value) {
            ToastUtil.showShortToast("请选择报名截止时间")
            return
        }

        if (addressData.value.isNullOrBlank()) {
            ToastUtil.showShortToast("请输入活动地点")
            return
        }

        // A blank total means no limit; only an entered total must be positive.
        if (!personNumberData.value.isNullOrBlank()) {
            if (personNumberData.value!!.toInt() <= 0) {
                ToastUtil.showShortToast("总人数不能为0")
                return
            }
        }

        // Rejects only when both counts are entered and both are 0. Adult "0" with a blank child
        // count passes here.
        if (!personNumberAdultData.value.isNullOrBlank()) {
            if (personNumberAdultData.value!!.toInt() == 0) {
                if (!personNumberChildData.value.isNullOrBlank()) {
                    if (personNumberChildData.value!!.toInt() == 0) {
                        ToastUtil.showShortToast("大人数和儿童数不能同时为0")
                        return
                    }
                }
            }
        }

        // Without a total, any positive adult or child count is refused. Adult "2" with a blank
        // total fails with the total-required message.
        if (personNumberData.value.isNullOrBlank()) {
            if (!personNumberAdultData.value.isNullOrBlank()) {
                if (personNumberAdultData.value!!.toInt() > 0) {
                    ToastUtil.showShortToast("请输入总人数")
                    return
                }
            }

            if (!personNumberChildData.value.isNullOrBlank()) {
                if (personNumberChildData.value!!.toInt() > 0) {
                    ToastUtil.showShortToast("请输入总人数")
                    return
                }
            }
        }

        // Once a total is set, both the adult and child counts become mandatory, which lets the
        // sum check below read all three.
        if (!personNumberData.value.isNullOrBlank()) {
            if (personNumberAdultData.value.isNullOrBlank()) {
                ToastUtil.showShortToast("限制总人数时，大人数不能为空")
                return
            }
        }

        if (!personNumberData.value.isNullOrBlank()) {
            if (personNumberChildData.value.isNullOrBlank()) {
                ToastUtil.showShortToast("限制总人数时，儿童数不能为空")
                return
            }
        }

        // Total 10 with adult 6 and child 3 gives 9, which does not equal 10, so it is rejected.
        if (!personNumberData.value.isNullOrBlank()) {
            if (!personNumberAdultData.value.isNullOrBlank()) {
                if (!personNumberChildData.value.isNullOrBlank()) {
                    if ((personNumberData.value!!.toInt() != personNumberAdultData.value!!.toInt() + personNumberChildData.value!!.toInt())) {
                        ToastUtil.showShortToast("大人数儿童数相加不等于总人数，请核对")
                        return
                    }
                }
            }
        }

        if (binding.rbCreateActivitySignUpPersonYes.isChecked) {
            if (personNumberSignUpData.value.isNullOrBlank()) {
                ToastUtil.showShortToast("请输入每个账号限制人数")
                return
            }
        }

        // The description length must be between 10 and 1000 characters inclusive.
        if (TextUtils.isEmpty(detailData.value) || detailData.value!!.length < 10 || detailData.value!!.length > 1000) {
            ToastUtil.showShortToast("请正确填写活动介绍")
            return
        }

        // With no cover the flow skips straight to the detail images; otherwise the cover upload
        // calls checkUpload when it succeeds.
        if (selectImg.value.isNullOrBlank()) {
            photoId = ""
            checkUpload(a)
        } else {
            uploadImg(a)
        }
    }

    /**
     * 第一步:上传封面图
     */
    private fun uploadImg(a: XllCreateActivityActivity) {
        // On a good upload the dialog stays open through the later steps and is closed by
        // doSubmit; it is only closed here on failure.
        a.showLoading()
        // Set by the success callback so setOnComplete can tell a failed request apart and close
        // the dialog only then.
        var uploaded = false

        launchAndCollect({ httpRepository.uploadImg(File(selectImg.value!!)) }) {
            setOnSuccess {
                uploaded = true
                if (ListUtils.isNotEmpty(it)) {
                    // A response without an id is treated as a failed upload and ends the flow.
                    if (TextUtils.isEmpty(it[0].id)) {
                        a.dismissLoading()
                        ToastUtil.showShortToast("图片上传异常")
                        return@setOnSuccess
                    }

                    photoId = it[0].id!!
                    checkUpload(a)
                } else {
                    a.dismissLoading()
                    ToastUtil.showShortToast("图片上传异常")
                }
            }

            setOnComplete {
                if (!uploaded) a.dismissLoading()
            }
        }
    }

    /**
     * 第二步:检查是否需要多图上传,多图需要一张张上传,上传成功后得到的id保存起来
     */
    private fun checkUpload(a: XllCreateActivityActivity) {
        // Copies the selection into a fresh queue and clears old ids, so a retry after a failure
        // starts the detail uploads over from scratch.
        if (ListUtils.isNotEmpty(selectDetailImg.value)) {
            a.showLoading()

            uploadDetailLocalImgList.clear()
            uploadDetailLocalImgList.addAll(selectDetailImg.value!!)
            uploadDetailRemoteImgList.clear()

            uploadDetailImg(a)
        } else {
            doSubmit(a)
        }
    }

    /**
     * 上传多图:处理
     */
    private fun uploadDetailImg(a: XllCreateActivityActivity) {
        // Called again after each upload completes, giving a sequential loop. When the queue is
        // empty, the id count decides the result: 3 selected and 3 ids leads to submit, while a
        // failure clears both lists, giving 0 ≠ 3 and an error.
        if (ListUtils.isNotEmpty(uploadDetailLocalImgList)) {
            doUploadDetailImg(uploadDetailLocalImgList[0], a)
        } else {
            val remoteImgSize = uploadDetailRemoteImgList.size

            if (remoteImgSize == selectDetailImg.value!!.size) {
                doSubmit(a)
            } else {
                a.dismissLoading()
                ToastUtil.showShortToast("图片上传异常,请重试")
            }
        }
    }

    /**
     * Uploads one path. Success moves it from the local queue to the id list, and any failure
     * empties both lists so the next uploadDetailImg call stops the loop.
     */
    private fun doUploadDetailImg(filePath: String, a: XllCreateActivityActivity) {
        var uploaded = false
        launchAndCollect({ httpRepository.uploadImg(File(filePath)) }) {
            setOnSuccess {
                uploaded = true
                if (ListUtils.isNotEmpty(it)) {
                    if (TextUtils.isEmpty(it[0].id)) {
                        uploadDetailLocalImgList.clear()
                        uploadDetailRemoteImgList.clear()

                        return@setOnSuccess
                    }

                    uploadDetailRemoteImgList.add(it[0].id!!)
                    // remove drops only the first matching path, so a path selected twice is
                    // uploaded twice.
                    uploadDetailLocalImgList.remove(filePath)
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
                // Always advances the loop, whether this upload succeeded or not.
                uploadDetailImg(a)
            }
        }
    }

    /**
     * 第三步:发布活动
     */
    private fun doSubmit(a: XllCreateActivityActivity) {
        // Every value is read when the request runs, after all uploads have finished, so photoId
        // and uploadDetailRemoteImgList hold their final ids.
        launchAndCollect({
            val albumImageIds = photoId
            val campName = if (null == titleNameData.value) "" else titleNameData.value!!
            val clubId = if (null == selectGroupData.value) "" else selectGroupData.value!!.id
            val locationDetail = if (null == addressData.value) "" else addressData.value!!
            val time = dateFormat.format(selectStartTimeData.value!!.time) + ":00"
            val timeEnd = dateFormat.format(selectEndTimeData.value!!.time) + ":00"
            // The raw charge type is sent as cost, or null if blank.
            val cost = chargeTypeData.value.takeUnless { it.isNullOrBlank() }
            val description = detailData.value.takeUnless { it.isNullOrBlank() }
            val communitys = if (ListUtils.isNotEmpty(selectCommunityIdList.value)) {
                listToString(selectCommunityIdList.value!!)
            } else {
                ""
            }

            val salePriceStrNormal = if (chargeTypeData.value == "1") {
                amountData.value.takeUnless { it.isNullOrBlank() }
            } else {
                null
            }

            val salePriceStrChild = if (chargeTypeData.value == "2") {
                amountChildData.value.takeUnless { it.isNullOrBlank() }
            } else {
                null
            }

            val salePriceStrAdult = if (chargeTypeData.value == "2") {
                amountAdultData.value.takeUnless { it.isNullOrBlank() }
            } else {
                null
            }

            // The start, end and sign-up-deadline times are all required by doConfirm, so the !!
            // reads on them rely on that earlier validation.
            val signTimeEnd = dateFormat.format(selectSignUpTimeData.value!!.time) + ":00"
            val weCount = if (a.binding.switchCreateActivitySignUpNumber.isChecked) 1 else 0
            // Sends 1 when a total was entered, and maxCount carries that total.
            val limitParticipance = if (personNumberData.value.isNullOrBlank()) 0 else 1

            val maxCount = if (!personNumberData.value.isNullOrBlank()) {
                personNumberData.value!!.toInt()
            } else {
                null
            }

            val maxParticipanceAdult = if (!personNumberAdultData.value.isNullOrBlank()) {
                personNumberAdultData.value!!.toInt()
            } else {
                null
            }

            val maxParticipanceChild = if (!personNumberChildData.value.isNullOrBlank()) {
                personNumberChildData.value!!.toInt()
            } else {
                null
            }

            val signLimitTypeOBJ = if (a.binding.rbCreateActivitySignUpPersonYes.isChecked) 1 else 0
            // A per-account limit is sent only when the yes option is checked and a number was
            // entered; otherwise it is null.
            val signLimitCount =
                if (a.binding.rbCreateActivitySignUpPersonYes.isChecked && !personNumberSignUpData.value.isNullOrBlank()) {
                    personNumberSignUpData.value!!.toInt()
                } else {
                    null
                }

            // With no detail ids an empty string is sent, not the "[]" that listToString would
            // return.
            val photos = if (ListUtils.isNotEmpty(uploadDetailRemoteImgList)) {
                listToString(uploadDetailRemoteImgList)
            } else {
                ""
            }

            httpRepository.addActivity(
                albumImageIds,
                campName,
                clubId,
                "1",
                locationDetail,
                time,
                timeEnd,
                cost,
                description,
                communitys,
                salePriceStrNormal,
                salePriceStrAdult,
                salePriceStrChild,
                signTimeEnd,
                weCount,
                limitParticipance,
                maxCount,
                maxParticipanceAdult,
                maxParticipanceChild,
                signLimitTypeOBJ,
                signLimitCount,
                photos
            )
        }) {
            // The server message is shown as the toast, and listeners are notified through
            // XllCreateActivitySuccessBus.
            setOnSuccess {
                ToastUtil.showShortToast(it)
                EventBus.getDefault().post(XllCreateActivitySuccessBus())
            }

            // An empty response still counts as success, so the same event is posted with a fixed
            // toast.
            setOnDataEmpty {
                ToastUtil.showShortToast("发布成功")
                EventBus.getDefault().post(XllCreateActivitySuccessBus())
            }

            // This is where the loading dialog opened by the upload steps is finally closed.
            setOnComplete {
                a.dismissLoading()
            }
        }
    }

    /**
     * Joins items with commas inside brackets. For example ["a","b"] becomes "[a,b]", and a null
     * or empty list becomes "[]" because the trailing-comma removal is skipped.
     */
    private fun listToString(list: List<String>?): String {
        val sb = StringBuilder()

        list?.forEach {
            sb.append(it).append(",")
        }

        if (sb.isNotEmpty()) {
            sb.deleteCharAt(sb.length - 1)
        }

        return "[$sb]"
    }
}
