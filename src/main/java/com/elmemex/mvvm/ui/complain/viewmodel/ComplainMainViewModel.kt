/*
 * Runs the complaint submission screen around one shared AddComplainForm. Radio groups, the
 * content binding and setVisitTime fill the form, and onRefresh picks a default room for
 * showRoomInfo. postForm checks the form, copies the community, customer and room IDs from
 * IncidentClientConfig, uploads any images, then submits. On success it opens
 * ComplainRecordActivity and clears the typed fields. setEntity1 or setEntity must run first,
 * because every handler does nothing while the form is null.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup

import androidx.lifecycle.MutableLiveData

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.ListUtils
import com.elmemex.mvvm.entity.AddComplainForm
import com.elmemex.mvvm.entity.AddComplainResponse
import com.elmemex.mvvm.entity.ComplainMainSpaceItem
import com.elmemex.mvvm.entity.RoomListForWorkItemItem
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.ext.toFormatStr
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.framework.HttpCallback
import com.elmemex.mvvm.http.DataRepository
import com.elmemex.mvvm.ui.complain.ComplainRecordActivity
import com.elmemex.mvvm.ui.complain.IncidentClientConfig
import com.elmemex.mvvm.util.RXUtils
import com.elmemex.mvvm.util.UploadUtils
import com.google.gson.JsonElement
import com.luck.picture.lib.entity.LocalMedia

import io.reactivex.Observable

import java.util.Date

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class ComplainMainViewModel(application: Application, model: DataRepository) :
    BaseGViewModel<DataRepository>(application, model) {

    /**
     * Shared by all handlers and by postForm; stays null until setEntity1 or setEntity supplies
     * it.
     */
    private var entity: AddComplainForm? = null

    val showRoomInfo: MutableLiveData<ComplainMainSpaceItem> = MutableLiveData()
    val resetEvent: SingleLiveEvent<String> = SingleLiveEvent()
    val selectRoomEvent: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * onRefresh reads orgId and phoneNum, so they are copied here at construction, before any
     * refresh can run.
     */
    init {
        val app = NeighborApplication.getInstance()
        IncidentClientConfig.orgId = app.orgid
        IncidentClientConfig.phoneNum = app.user.username
    }

    /**
     * The passed text is not written to the form; the handler only calls notifyChange so that
     * bound views re-read it.
     */
    val contentListener: BindingCommand<String?> =
        BindingCommand<String?>(object : BindingConsumer<String?> {
            override fun call(content: String?) {
                if (entity != null) {
                    entity?.notifyChange()
                }
            }
        })

    /**
     * The checks run in order: form and IDs, then service type, then content. Each failure shows a
     * toast and returns, so nothing is sent.
     */
    fun postForm(mSelectList: ArrayList<LocalMedia>) {
        val form = entity
        if (form == null || TextUtils.isEmpty(IncidentClientConfig.commID) || TextUtils.isEmpty(
                IncidentClientConfig.roomID
            ) || TextUtils.isEmpty(IncidentClientConfig.custID)) {
            shortToast("数据有误")
            return
        }

        if (TextUtils.isEmpty(form.corpTypeID)) {
            shortToast("请选择服务类型")
            return
        }
        // With corpTypeID "100000359" (the cb_report value), the final place is whatever
        // areaCheckListener chose. Any other type forces "户内", the cb_indoor value.
        if (("100000359" == form.corpTypeID)) {
            form.setIncidentPlaceFinal(form.incidentPlace)
        } else {
            form.setIncidentPlaceFinal("户内")
        }

        if (TextUtils.isEmpty(form.incidentContent)) {
            shortToast("请输入内容")
            return
        }
        // A blank reserveDate becomes the current time formatted by toFormatStr; a time from
        // setVisitTime is kept.
        form.setReserveDateForm(if (TextUtils.isEmpty(form.reserveDate)) Date().toFormatStr() else form.reserveDate)
        form.commID=IncidentClientConfig.commID
        form.custID=IncidentClientConfig.custID
        form.roomID= IncidentClientConfig.roomID
        form.notifyChange()

        //images upload
        if (!ListUtils.isEmpty(mSelectList)) {
            // If the upload fails, the dialog is closed, a toast is shown and the incident is not submitted.
            UploadUtils.uploadFile(model, mSelectList)
                .compose(RXUtils.schedulersTransformer())
                .compose(RXUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe { showDialog() }
                .subscribe({
                    // appendPicInfo always ends by submitting the form, so a successful upload
                    // leads to exactly one submission.
                    appendPicInfo(entity!!, it)
                }, { it ->
                    dismissDialog()
                    shortToast(it.message ?: "上传失败")
                })
        } else {//no image
            addCusIncident(form)
        }

    }

    /**
     * Only the first call takes effect and sets the defaults that match cb_report and cb_indoor;
     * later calls leave the current form untouched.
     */
    fun setEntity1(form:AddComplainForm) {
        if(this.entity==null) {
            this.entity=form
            entity!!.corpTypeID = "100000359"
            entity!!.incidentPlace = "户内"
        }
    }
    /**
     * Replaces the form with no checks; passing null switches off every handler.
     */
    fun setEntity(form:AddComplainForm?) {
        this.entity = form
    }

    fun getEntity() : AddComplainForm? {
        return this.entity
    }

    override fun onRefresh() {
        super.onRefresh()
        // Loads the incident room list, then the user's own rooms, and reduces them to a single
        // room for showRoomInfo.
        val disposable = model.getRoomListForIncident(IncidentClientConfig.orgId)
            .flatMap { galaxyRes ->
                model.getRooms(IncidentClientConfig.phoneNum).flatMap { twRes ->
                    if (ListUtils.isEmpty(twRes.data)) {
                        // An empty room list ends the stream with this message, which reaches the
                        // error handler as a Throwable.
                        return@flatMap Observable.error<ComplainMainSpaceItem>(Throwable("请联系物业管家添加房屋信息"))
                    }
                    // A room whose isLastSelect is "是" wins. Failing that, the first room whose
                    // jzRoomID appears in the incident list is used, and after that simply the
                    // first room.
                    val room = twRes.data!!.firstOrNull { it.isLastSelect == "是" }
                    if (room != null) {
                        return@flatMap Observable.just(room)
                    }
                    val incidentRooms = ArrayList<ComplainMainSpaceItem>()
                    twRes.data!!.forEach { room ->
                        if ((galaxyRes.data as ArrayList<RoomListForWorkItemItem>?)?.map { it.jeezRoomId }
                                ?.contains(room.jzRoomID) == true) {
                            incidentRooms.add(room)
                        }
                    }
                    if (!ListUtils.isEmpty(incidentRooms)) {
                        return@flatMap Observable.just(incidentRooms.first())
                    }
                    return@flatMap Observable.just(twRes.data!![0])
                }
            }
            .compose(RXUtils.schedulersTransformer())
            .compose(RXUtils.exceptionTransformer())
            .subscribe({ updateJzRoomList(it) }, {
                // The toast uses only the message of the error's cause; if there is no cause, only
                // the stack trace is printed.
                it.cause?.message?.let { it1 -> shortToast(it1) }
                it.printStackTrace()
            })

        addSubscribe(disposable)
    }

    private fun updateJzRoomList(item: ComplainMainSpaceItem) {
        showRoomInfo.postValue(item)
    }

    /**
     * postValue hands the value to observers on the main thread, so this can be called from any
     * thread.
     */
    fun updateSelectJzRoom(item: ComplainMainSpaceItem) {
        showRoomInfo.postValue(item)
    }

    /**
     * Expects an object such as {"Result":"true","data":"<url>"}; only then is data stored as the
     * image URL. Any other shape, or a parse exception, leaves the images unchanged.
     */
    private fun appendPicInfo(form: AddComplainForm, res: JsonElement) {
        try {
            var url = ""
            if (res.isJsonObject) {
                val obj = res.asJsonObject
                if ("true" == obj.get("Result").asString) {
                    url = obj.get("data").asString
                    form.setIncidentImgs(url)
                }
            }
        } catch (e: Exception) {
            e.message?.let { shortToast(it) }
        } finally {
            // Runs even when parsing throws, so the incident is submitted with or without its
            // image.
            addCusIncident(form)
        }
    }

    private fun addCusIncident(form: AddComplainForm) {
        sendHttp(
            model.addCustIncident(form),
            object : HttpCallback<ArrayList<AddComplainResponse>> {
                override fun onSuccess(
                    res: ArrayList<AddComplainResponse>,
                    code: String?,
                    msg: String?
                ) {
                    // Navigation happens before the reset; resetEvent then tells the view to clear
                    // its own inputs.
                    naviToListActivity(res)
                    resetPostForm()
                }
            })
    }

    private fun resetPostForm() {
        // Clears only content, date and images; type, place and IDs stay set for the next report.
        val form = entity ?: return
        form.incidentContent=""
        form.reserveDate = ""
        form.incidentImgs =""
        form.notifyChange()
        resetEvent.call()
    }

    private fun naviToListActivity(incidentInfo: ArrayList<AddComplainResponse>) {
        // An empty response list shows a toast; the activity is started in either case.
        if (ListUtils.isEmpty(incidentInfo)) {
            shortToast("返回的数据有误")
        }
        var bundle = Bundle()
        bundle.putBoolean("post_ok", true)
        startActivity(ComplainRecordActivity::class.java,bundle)
    }

    val onSwitchRoom = View.OnClickListener {
        selectRoomEvent.call()
    }

    /**
     * Each radio ID maps to a type code. An unknown ID clears the type, which postForm then
     * rejects with its service-type toast.
     */
    val kindCheckListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.cb_report -> {
                    entity?.setCorpTypeID("100000359")
                }
                R.id.cb_praise -> {
                    entity?.setCorpTypeID("100000358")
                }
                R.id.cb_complain -> {
                    entity?.setCorpTypeID("100000360")
                }
                else -> entity?.setCorpTypeID("")
            }
            entity?.notifyChange()
        }

    /**
     * The place is used only when the type is "100000359"; for other types postForm replaces it.
     */
    val areaCheckListener =
        RadioGroup.OnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.cb_indoor -> {
                    entity?.setIncidentPlace("户内")
                }
                R.id.cb_outdoor -> {
                    entity?.setIncidentPlace("公区")
                }
                else -> entity?.setIncidentPlace("")
            }
            entity?.notifyChange()
        }
    /**
     * The time stored here becomes reserveDate in postForm in place of the current time.
     */
    fun setVisitTime(time:String) {
        this.entity?.reserveDate=time
        this.entity?.notifyChange()
    }
}
