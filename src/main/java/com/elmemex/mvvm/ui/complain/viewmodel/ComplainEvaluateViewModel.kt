/*
 * Holds a ComplainEvaluateForm handed in through setEntity1 and fills its handled and rating
 * fields from radio-group selections. Submitting checks isHandle, serviceQuality and
 * commentContent in that order, then sends the form. On success it posts ComplainEventEvaluate,
 * which closes the detail screen, and closes this screen too. Every listener uses safe calls, so
 * before setEntity1 they change nothing.
 */
package com.elmemex.mvvm.ui.complain.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RadioGroup
import com.galvivik.xinghe.R
import com.elmemex.mvvm.entity.ComplainEvaluateForm
import com.elmemex.mvvm.entity.ComplainEventObj
import com.elmemex.mvvm.ext.shortToast
import com.elmemex.mvvm.framework.BaseGViewModel
import com.elmemex.mvvm.framework.HttpCallback
import com.elmemex.mvvm.http.DataRepository
import me.goldze.mvvmhabit.binding.command.BindingCommand
import org.greenrobot.eventbus.EventBus

class ComplainEvaluateViewModel(application: Application, model: DataRepository) : BaseGViewModel<DataRepository>(application, model){
    /**
     * Null until setEntity1 is called; the radio listeners then do nothing, and submitting only
     * logs and returns.
     */
    var entity : ComplainEvaluateForm? = null

    fun setEntity1(evaluateForm: ComplainEvaluateForm){
        entity = evaluateForm
    }
    companion object{
        /**
         * These labels are stored into the form fields as they stand.
         */
        private val  KIND_START1 = "非常不满意"
        private val  KIND_START2 = "不满意"
        private val  KIND_START3 = "一般"
        private val  KIND_START4 = "满意"
        private val  KIND_START5 = "非常满意"
        private val  KIND_DEAL = "已处理"
        private val  KIND_NOT_DEAL = "未处理"
    }

    val addIncidentEvaluate = View.OnClickListener {v ->
        if (entity == null){
            Log.e("galaxy","addIncidentEvaluate entity==null !!!")
            return@OnClickListener
        }
        // Only the first missing field is reported, e.g. with handling chosen but no rating, the
        // second toast shows.
        if (TextUtils.isEmpty(entity?.isHandle)){
            "请选择是否处理~".shortToast()
            return@OnClickListener
        }
        if (TextUtils.isEmpty(entity?.serviceQuality)){
            "请为本次服务打分吧~".shortToast()
            return@OnClickListener
        }
        if (TextUtils.isEmpty(entity?.commentContent)){
            "说点什么吧~~".shortToast()
            return@OnClickListener
        }
        // The dialog appears only after every check has passed.
        showDialog()

        // The !! relies on the null check at the top of this listener.
        sendHttp(model.addCustIncidentEvaluate(entity!!) , object : HttpCallback<ArrayList<String>>{
            override fun onSuccess(res: ArrayList<String>, code: String?, msg: String?) {
                "评价成功".shortToast()
                EventBus.getDefault().post(ComplainEventObj.ComplainEventEvaluate())
                finish()
            }
        })
    }

    /**
     * The typed value is ignored; the only effect is notifyChange on the form.
     */
    val contentListener = BindingCommand<String>{ _ ->
        entity?.notifyChange()
    }

    val kindCheckListener = RadioGroup.OnCheckedChangeListener { group, i ->
        when(i){
            R.id.rb_deal ->{
                entity?.isHandle = KIND_DEAL
            }
            R.id.rb_not_deal ->{
                entity?.isHandle = KIND_NOT_DEAL
            }else ->{
                // Any other id, including -1 when the group is cleared, resets the field to "", so
                // submitting fails validation.
                entity?.isHandle = ""
            }
        }
        entity?.notifyChange()
    }

    val startCheckListener = RadioGroup.OnCheckedChangeListener { group, i ->
        when (i) {
            // The five buttons map in order to the five rating labels; any other id resets the
            // rating.
            R.id.rb_start1 -> {
                entity?.serviceQuality = KIND_START1
            }
            R.id.rb_start2 -> {
                entity?.serviceQuality = KIND_START2
            }
            R.id.rb_start3 -> {
                entity?.serviceQuality = KIND_START3
            }
            R.id.rb_start4 -> {
                entity?.serviceQuality = KIND_START4
            }
            R.id.rb_start5 -> {
                entity?.serviceQuality = KIND_START5
            }else ->{
                entity?.serviceQuality = ""
            }
        }
        entity?.notifyChange()
    }
}
