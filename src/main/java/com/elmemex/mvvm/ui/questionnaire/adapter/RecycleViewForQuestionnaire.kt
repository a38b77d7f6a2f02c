/*
 * Sets up a RecyclerView as a linear BRV list of QuesListBean rows, binding text, cover image,
 * answer status, response count and up to three respondent avatars. A helper sets each avatar
 * slot's visibility, and the bind step reads those results to decide whether the avatar container
 * is shown. A tapped row either gets a toast or sends a read request through one shared thread and
 * opens the detail page.
 */
package com.elmemex.mvvm.ui.questionnaire.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.myservice.bean.QuesListBean
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil

/**
 * Shared by every adapter built in this file, so each new read request replaces the last one
 * started.
 */
private var readJsonThread: JsonThread? = null
private fun setQuestionnaireRead(
  activity: BaseFragmentActivity,
  handler: Handler,
  surveyId: Int,
  roomId: Int,
) {
  // The previous request is stopped before being replaced, so only the latest one stays
  // referenced.
  activity.stopHttpThread(readJsonThread)
  readJsonThread =
      JsonThreadFactory.getQuestionnaireRead(activity.requestQueue, handler, surveyId, roomId)
  activity.startHttpThread(readJsonThread)
}

@SuppressLint("CheckResult")
fun RecyclerView.getQuestionnaireAdapter(
  activity: BaseFragmentActivity,
  handler: Handler,
): BindingAdapter =
    linear().setup {
      addType<QuesListBean>(R.layout.item_for_questionnaire)
      onBind {
        val model = getModel<QuesListBean>()
        findView<TextView>(R.id.tv_title).text = model.surveyName
        // Drops the last three characters of endTime, so it must have at least three.
        findView<TextView>(R.id.tv_time).text = model.endTime.substring(0, model.endTime.length - 3)
        findView<TextView>(R.id.tv_detail).text = model.questionaireName
        val imgView = findView<ImageView>(R.id.iv_img)
        if (model.surveyImageUrl.isNullOrBlank()) {
          Glide.with(imgView.context) //配置上下文
              .load(R.drawable.ic_questionnaire_tmp) //设置图片路径
              .into(imgView)
        } else
            Glide.with(imgView.context) //配置上下文
                .load(model.surveyImageUrl) //设置图片路径
                .error(R.drawable.ic_questionnaire_tmp)
                .apply(GlideUtil.getRoundRe(imgView.context, 10))
                .into(imgView)
        val tvStatus = findView<TextView>(R.id.tv_status)
        // The selected state and prompt text need answerState 0 with surveyState 1; otherwise
        // answerState 1 shows the answered text, and any other case shows answerStateInfo.
        tvStatus.isSelected = model.answerState == 0 && model.surveyState == 1
        tvStatus.text =
            if (model.answerState == 0 && model.surveyState == 1) {
              tvStatus.context.getString(R.string.questionnaire_go_answer)
            } else if (model.answerState == 1) {
              tvStatus.context.getString(R.string.questionnaire_already_answer)
            } else {
              model.answerStateInfo
            }
        findView<TextView>(R.id.tv_people_num).text =
            context.getString(R.string.questionnaire_people_num, model.surveyResponseNum)
        showQuestionnaireHeadImg(findView(R.id.iv_head_img_1), 0, model)
        showQuestionnaireHeadImg(findView(R.id.iv_head_img_2), 1, model)
        showQuestionnaireHeadImg(findView(R.id.iv_head_img_3), 2, model)
        // Hidden only when all three slots are GONE, which the helper does only when
        // surveyResponseNum is 0 or below.
        findView<View>(R.id.cl_head_img).visibility =
            if (findView<ImageView>(R.id.iv_head_img_1).visibility == View.GONE &&
                findView<ImageView>(R.id.iv_head_img_2).visibility == View.GONE &&
                findView<ImageView>(R.id.iv_head_img_3).visibility == View.GONE
            )
                View.GONE
            else View.VISIBLE
        findView<View>(R.id.iv_finish).visibility =
            if (model.surveyState == 2) View.VISIBLE else View.GONE
      }

      onClick(R.id.item) {
        val model = getModel<QuesListBean>()
        // With surveyState 2, an unanswered survey only shows a toast, while an answered one still
        // opens.
        if (model.answerState != 1 && model.surveyState == 2) {
          ToastUtil.showShortToast(context, context.getString(R.string.questionnaire_status_finish))
        } else {
          // The read request goes out only while model.read is 0, before navigation.
          if (model.read == 0) {
            // 设置已读
            setQuestionnaireRead(activity, handler, model.surveyId, model.roomId)
          }

          // A row without a detail URL can still be marked read but opens nothing.
          if (!model.detailUrl.isNullOrBlank()) {
            WebViewActivity.start(
                activity,
                model.detailUrl,
                "",
                "0",
                "",
                false,
            )
          }
        }
      }
    }

/**
 * Shows slot count only when surveyResponseNum exceeds it, loading that respondent's head image
 * when present, else the default image.
 */
private fun showQuestionnaireHeadImg(
  imageView: ImageView,
  count: Int,
  model: QuesListBean,
) {
  val visible: Int
  if (count + 1 > model.surveyResponseNum) visible = View.GONE
  else {
    visible = View.VISIBLE
    // userAnswer can be shorter than surveyResponseNum: with 3 responses and 1 entry, slot 0 loads
    // that entry's URL and slots 1 and 2 get the default image.
    if (model.userAnswer != null && model.userAnswer!!.size >= count + 1) {
      if (model.userAnswer?.get(count)?.headUrl.isNullOrBlank()) {
        Glide.with(imageView.context) //配置上下文
            .load(R.drawable.ic_head_img_temp) //设置图片路径
            .into(imageView)
      } else
          Glide.with(imageView.context) //配置上下文
              .load(model.userAnswer?.get(count)?.headUrl) //设置图片路径
              .placeholder(R.drawable.ic_head_img_temp)
              .error(R.drawable.ic_head_img_temp)
              .apply(GlideUtil.getRoundRe(imageView.context, 50))
              .into(imageView)
    } else {
      Glide.with(imageView.context) //配置上下文
          .load(R.drawable.ic_head_img_temp) //设置图片路径
          .into(imageView)
    }
  }
  imageView.visibility = visible
}
