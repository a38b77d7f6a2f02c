/*
 * Builds a vertical, divided list of reply rows that can hold two model kinds, PropertyMyReply and
 * XllAboutMeBean.Data.Content, each with its own layout. Each row shows an avatar, a post image
 * and labels picked by type, plus a nested horizontal strip of up to three thumbnails. Tapping a
 * row or a thumbnail opens either a reply detail screen or a web page, depending on the model
 * kind. Tapping delete asks for confirmation first, then starts a network request that reports
 * back through mHandler. The file-level mDelMyReply holds the latest delete request.
 */
package com.elmemex.mvvm.ui.aboutme.adapter

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.community.MyReplyDetailActivity
import com.sytenia.neighborhood.dialog.CustomDialog
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.neighbor.PropertyMyReplyInfos.PropertyMyReply
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.elmemex.mvvm.ui.xll.bean.XllAboutMeBean

/**
 * Shared by every list built in this file, so a new delete stops whichever request was started
 * last, even if it came from another list.
 */
private var mDelMyReply: JsonThread? = null

/**
 * type 0 shows the "my reply" label with delete visible and reply hidden; any other value shows
 * the "reply to me" label with reply visible and delete hidden. Callers set models on the returned
 * adapter.
 */
fun RecyclerView.getAboutMeAbout(activity: BaseFragmentActivity, mHandler: Handler, type: Int): BindingAdapter = linear()
    .divider {
        setDivider(1, true)
        setMargin(64, 16, true)
        setColorRes(R.color.color_E6E6E6)
    }
    .setup {
        // Both layouts must contain every id looked up in onBind and onClick, since the two
        // branches query the same ids.
        addType<PropertyMyReply> { R.layout.item_about_me_reply }
        addType<XllAboutMeBean.Data.Content> { R.layout.view_item_xll_about_me_reply }
        onBind {
            // Used when the avatar URL is null or blank; it is loaded without the rounded
            // transform.
            val head = R.drawable.ic_head_img_temp

            if (getModel<Any>() is PropertyMyReply) {
                getModel<PropertyMyReply>().apply {
                    val headImg = findView<ImageView>(R.id.iv_head_img)
                    if (this.headimgurl.isNullOrBlank()) Glide.with(activity).load(head).into(headImg)
                    else  Glide.with(activity)
                        .load(this.headimgurl)
                        .error(R.drawable.ic_head_img_temp)
                        .apply(GlideUtil.getRoundRe(activity,50)) //圆角图片
                        .into(headImg)

                    val postImg = findView<ImageView>(R.id.iv_post_img)
                    // Only the first file's thumb_1 is loaded; with a null or empty list, postImg
                    // is not touched in this binding.
                    if (this.fileInfoList != null && this.fileInfoList.isNotEmpty()) Glide.with(activity)
                        .load(this.fileInfoList[0].thumb_1)
                        .error(R.drawable.widget_dpic_loading)
                        .centerCrop()
                        .into(postImg)

                    findView<TextView>(R.id.tv_type).text = context.getString(if (type == 0) R.string.about_me_my_reply else R.string.about_me_reply_me)
                    findView<TextView>(R.id.tv_reply).visibility = if (type != 0) View.VISIBLE else View.GONE
                    findView<TextView>(R.id.tv_del).visibility = if (type == 0) View.VISIBLE else View.GONE

                    // With no photos the nested strip is never set up for this row.
                    if (this.photoList == null || this.photoList.isEmpty()) return@apply
                    val ryImg = findView<RecyclerView>(R.id.ry_img)
                    // size is the full photo count, while models is capped at the first three; for
                    // example, 5 photos show 3 thumbnails, and the third one is labelled with 5.
                    getImgAdapter(activity, this, ryImg, this.photoList.size).apply {
                        if (photoList.size > 3) models = photoList.subList(0, 3)
                        else models = photoList
                    }
                }
            }

            else if (getModel<Any>() is XllAboutMeBean.Data.Content) {
                getModel<XllAboutMeBean.Data.Content>().apply {
                    val headImg = findView<ImageView>(R.id.iv_head_img)
                    if (this.avatar.isNullOrBlank()) Glide.with(activity).load(head).into(headImg)
                    else  Glide.with(activity)
                        .load(this.avatar)
                        .error(R.drawable.ic_head_img_temp)
                        .apply(GlideUtil.getRoundRe(activity,50)) //圆角图片
                        .into(headImg)

                    val postImg = findView<ImageView>(R.id.iv_post_img)
                    if (this.photoPath != null && this.photoPath.isNotEmpty()) Glide.with(activity)
                        .load(this.photoPath)
                        .error(R.drawable.widget_dpic_loading)
                        .centerCrop()
                        .into(postImg)

                    findView<TextView>(R.id.tv_type).text = context.getString(if (type == 0) R.string.about_me_my_reply else R.string.about_me_reply_me)
                    findView<TextView>(R.id.tv_reply).visibility = if (type != 0) View.VISIBLE else View.GONE
                    findView<TextView>(R.id.tv_del).visibility = if (type == 0) View.VISIBLE else View.GONE

                    // photos is a comma-separated string; a null or blank value skips the strip.
                    if (this.photos.isNullOrBlank()) return@apply
                    val ryImg = findView<RecyclerView>(R.id.ry_img)
                    // The count is the number of comma-separated pieces, so "a,b,c,d" gives size 4
                    // and the models "a", "b", "c".
                    getImgAdapterForXllAboutMe(activity, this, ryImg, this.photos.split(",").size).apply {

                        val photoList = photos.split(",")
                        if (photoList.size > 3) models = photoList.subList(0, 3)
                        else models = photoList
                    }
                }
            }
        }
        // PropertyMyReply uses the default isProperty = true; Content passes false, which selects
        // the topic-comment delete call.
        onClick(R.id.tv_del) {
            if (getModel<Any>() is PropertyMyReply) {
               val model = getModel<PropertyMyReply>()
                delMyReply(activity, mHandler, model.id)
            }
           else if (getModel<Any>() is XllAboutMeBean.Data.Content) {
               val model = getModel<XllAboutMeBean.Data.Content>()
               delMyReply(activity, mHandler, model.id,false)
           }
        }
        // Property replies open the reply detail screen, while Content rows open their detailUrl
        // in WebViewActivity.
        onClick(R.id.item) {
            if (getModel<Any>() is PropertyMyReply) {
                goMyReplyDetailActivity(activity,getModel())
            }
            else if (getModel<Any>() is XllAboutMeBean.Data.Content) {
                val model:XllAboutMeBean.Data.Content = getModel()
                WebViewActivity.startByDoXllNews(model.newsTopicId,activity,model.detailUrl,true)
            }
        }
    }



/**
 * Only neiid is passed, so the detail screen is keyed by that field and not by the reply id.
 */
private fun goMyReplyDetailActivity(activity:BaseFragmentActivity,model: PropertyMyReply) {
    val intent = Intent(activity, MyReplyDetailActivity::class.java)
    intent.putExtra("neiid", model.neiid)
    StaticMethod.startActivity(activity, intent)
}

/**
 * Creates a new horizontal adapter on the nested RecyclerView each time the parent row binds; size
 * is used only for the count label.
 */
private fun getImgAdapter(
    activity: BaseFragmentActivity,
    model: PropertyMyReply,
    recyclerView: RecyclerView,
    size: Int
) = recyclerView.linear(LinearLayoutManager.HORIZONTAL)
    .setup {
        addType<String> { R.layout.item_about_me_img }
        onBind {
            Glide.with(context)
                .load(getModel<String>())
                .error(R.drawable.widget_dpic_loading)
                .apply(GlideUtil.getRoundRe(context,4))
                .into(findView<ImageView>(R.id.iv_img))

            findView<TextView>(R.id.tv_content).let {
                // Only the third cell shows the total, which works because at most three models
                // are given; with 2 photos, no label appears.
                if (modelPosition == 2) {
                    it.visibility = View.VISIBLE
                    it.text = it.context.getString(R.string.about_me_img_size, size)
                } else it.visibility = View.GONE
            }
        }
        // A thumbnail tap leads to the same detail screen as a tap on the row.
        onClick(R.id.item) {
            goMyReplyDetailActivity(activity,model)
        }
    }

/**
 * Mirrors getImgAdapter for Content models; only the click target differs.
 */
private fun getImgAdapterForXllAboutMe(
    activity: BaseFragmentActivity,
    model: XllAboutMeBean.Data.Content,
    recyclerView: RecyclerView,
    size: Int
) = recyclerView.linear(LinearLayoutManager.HORIZONTAL)
    .setup {
        addType<String> { R.layout.item_about_me_img }
        onBind {
            Glide.with(context)
                .load(getModel<String>())
                .error(R.drawable.widget_dpic_loading)
                .apply(GlideUtil.getRoundRe(context,4))
                .into(findView<ImageView>(R.id.iv_img))

            findView<TextView>(R.id.tv_content).let {
                if (modelPosition == 2) {
                    it.visibility = View.VISIBLE
                    it.text = it.context.getString(R.string.about_me_img_size, size)
                } else it.visibility = View.GONE
            }
        }
        onClick(R.id.item) {
            WebViewActivity.startByDoXllNews(model.newsTopicId,activity,model.detailUrl,true)
        }
    }

/**
 * The request starts only after the positive button is pressed; the negative button has no
 * listener. repid may be null and is passed on unchecked.
 */
private fun delMyReply(activity: BaseFragmentActivity, mHandler: Handler, repid: String?,isProperty:Boolean=true) {
    CustomDialog.Builder(activity)
        .setTitle("是否删除该评论")
        .setMessage("删除后，评论下所有的回复都会被删除")
        .setNegativeButton("取消", null)
        .setPositionButton("确定"
        ) { _, _ ->
            activity.showProgressDialog()
            // The previous request is stopped before the field is overwritten, so only the newest
            // request stays tracked.
            activity.stopHttpThread(mDelMyReply)
            mDelMyReply = if(isProperty) JsonThreadFactory.delMyReply(activity.requestQueue, mHandler, repid)
            else JsonThreadFactory.deleteMyTopicComment(repid,activity.requestQueue, mHandler)
            activity.startHttpThread(mDelMyReply)
        }.show()
}
