/*
 * Builds BRV binding adapters for three community lists: a linear list of the user's activities, a
 * linear feed with one header type plus forum posts, and a two-column grid of activity
 * participants. Each builder registers item types by layout, binds model fields into views in
 * onBind and turns clicks into Intents or helper calls further down. Collect and like toggles send
 * a JsonThread request kept in one of two file-level slots, change the bound PropertyNearHelpInfo
 * in place when the request succeeds, and post a RefreshRevisionInfoBus event instead of notifying
 * the adapter directly.
 */
package com.elmemex.mvvm.ui.community.adapter

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.sytenia.neighborhood.community.MyReplyDetailActivity
import com.sytenia.neighborhood.community.model.TopicBannerItemBean
import com.sytenia.neighborhood.community.model.TopicTitleInfoBean
import com.sytenia.neighborhood.jsonthread.ICallBack
import com.sytenia.neighborhood.jsonthread.JsonThread
import com.sytenia.neighborhood.jsonthread.JsonThreadFactory
import com.sytenia.neighborhood.model.neighbor.PropertyNearHelpInfo
import com.sytenia.neighborhood.model.property.PropertyActivitiesDetailBean
import com.sytenia.neighborhood.model.property.PropertyActivitiesIntro
import com.sytenia.neighborhood.model.property.PropertyBaseBean
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.myservice.activitys.ActivitiesApplyUserListActivity
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.sytenia.neighborhood.utils.DateUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.GridViewForScrollView
import com.sytenia.neighborhood.view.viewpager.InfiniteViewPager
import com.elmemex.mvvm.ui.community.bean.CommunityUserBean
import com.elmemex.mvvm.ui.community.bus.RefreshRevisionInfoBus
import com.elmemex.mvvm.ui.community.ui.CommunityActivitiesInfoActivity
import com.elmemex.mvvm.ui.community.ui.TopicListsActivity
import com.elmemex.mvvm.ui.main.MainActivity
import com.elmemex.mvvm.ui.mycollection.util.GlideUtil
import com.luck.picture.lib.utils.DensityUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus

/**
 * Sets up a vertical list whose rows are PropertyActivitiesIntro models bound to item_my_activity;
 * a tap opens the activity detail screen through the caller's Activity.
 */
fun RecyclerView.getMyActivityListAdapter(activity: Activity): BindingAdapter {
    return linear().setup {
        addType<PropertyActivitiesIntro>(R.layout.item_my_activity)

        onBind {
            val data = getModel<PropertyActivitiesIntro>()
            val ivIcon = findView<ImageView>(R.id.iv_img)

            // Only the first themeFile entry is shown, using its thumb_1 and corners rounded by
            // GlideUtil with 8; a null or empty list falls through to the placeholder.
            if (!data.themeFile.isNullOrEmpty()) {
                Glide.with(ivIcon.context)
                    .load(data.themeFile[0].thumb_1)
                    .error(R.drawable.widget_dpic_loading)
                    .apply(
                        GlideUtil.getRoundRe(
                            ivIcon.context, 8
                        )
                    )
                    .into(ivIcon)
            } else {
                // Loading the placeholder explicitly into a recycled view replaces any image left
                // over from the row it showed before.
                Glide.with(ivIcon.context)
                    .load(R.drawable.widget_dpic_loading)
                    .into(ivIcon)
            }

            val tvTitle = findView<TextView>(R.id.tv_title)
            tvTitle.text = data.title

            val tvLocation = findView<TextView>(R.id.tv_location)
            tvLocation.text = data.address

            val tvTime = findView<TextView>(R.id.tv_time)
            // Both dates are parsed with the "yyyy-MM-dd HH:mm:ss" pattern and rewritten as "MM/dd
            // HH:mm", so year and seconds are dropped before they go into the my_activity_time
            // string.
            tvTime.text = context.getString(
                R.string.my_activity_time,
                DateUtil.fromat(
                    "MM/dd HH:mm",
                    "yyyy-MM-dd HH:mm:ss",
                    data.startdate
                ),
                DateUtil.fromat("MM/dd HH:mm", "yyyy-MM-dd HH:mm:ss", data.enddate)
            )

            val tvPeople = findView<TextView>(R.id.tv_people_num)
            // A null, empty or "0" number uses the one-argument string with sum only; any other
            // value, such as "20" with sum 5, fills my_activity_people_2 with 5 and "20".
            if (!data.number.isNullOrEmpty() && data.number != "0") {
                tvPeople.text = context.getString(R.string.my_activity_people_2, data.sum, data.number)
            } else {
                tvPeople.text = context.getString(R.string.my_activity_people_1, data.sum)
            }

            val tvActivityStatus = findView<TextView>(R.id.tv_activity_status)
            tvActivityStatus.text = data.checkstatus.text
            // Status value "5" and "7" each get their own color and every other value falls back
            // to color_999999; the branch is evaluated on every bind so recycled rows never keep
            // an old color.
            tvActivityStatus.setTextColor(
                ContextCompat.getColor(
                    tvActivityStatus.context,
                    when {
                        data.checkstatus.`val` == "5" -> R.color.color_40DCB0
                        data.checkstatus.`val` == "7" -> R.color.color_FFA102
                        else -> R.color.color_999999
                    }
                )
            )
            // Value "6" swaps the status text for the iv_activity_finish image; both views are set
            // in each branch so a recycled row cannot show both or neither.
            if (data.checkstatus.`val` == "6") {
                tvActivityStatus.visibility = View.GONE
                findView<View>(R.id.iv_activity_finish).visibility = View.VISIBLE
            } else {
                tvActivityStatus.visibility = View.VISIBLE
                findView<View>(R.id.iv_activity_finish).visibility = View.GONE
            }

            val tvProperty = findView<TextView>(R.id.tv_property)
            // tv_property appears only when category val is "1".
            tvProperty.visibility = if (data.category.`val` == "1") View.VISIBLE else View.GONE
        }

        // The detail screen reads the activity id from the "actid" extra; the model is fetched at
        // click time, so it matches the row's current binding.
        onClick(R.id.item) {
            val intent = Intent(activity, CommunityActivitiesInfoActivity::class.java)
            intent.putExtra("actid", getModel<PropertyActivitiesIntro>().id)
            StaticMethod.startActivity(activity, intent)
        }
    }
}



/**
 * Sets up the forum feed. topType picks which single header type is registered: 1 registers a
 * banner list, any other value registers a topic head, so a header model of the other kind has no
 * layout in this adapter. topType 2 also hides the topic tip on posts.
 */
fun RecyclerView.getRevisionListAdapter(activity:BaseFragmentActivity, topType: Int):BindingAdapter {
    return linear().setup {

        if (topType == 1) {
            addType<List<TopicBannerItemBean>>(R.layout.topic_banner_layout)
        } else {
            addType<TopicTitleInfoBean>(R.layout.topic_head_layout)
        }

        addType<PropertyNearHelpInfo>(R.layout.item_community_forum)

        onBind {
            // BRV uses the layout id given to addType as the view type, which is why the branches
            // compare itemViewType against layout resources.
            when (itemViewType) {
                R.layout.topic_banner_layout -> {
                    val model = getModel<List<TopicBannerItemBean>>()
                    findView<InfiniteViewPager>(R.id.comm_viewpager).run {
                        // Looping is turned off before the banner data is handed to the pager.
                        setLoop(false)
                        setData(model, true)
                    }
                }

                R.layout.topic_head_layout -> {
                    val model = getModel<TopicTitleInfoBean>()
                    // With no themeFile the placeholder itself is the load target; otherwise the
                    // first file's url is loaded and a failed load also shows the placeholder.
                    Glide.with(activity)
                        .load(
                            if (model.themeFile.isNullOrEmpty()) R.drawable.widget_dpic_loading else model.themeFile[0].url
                        )
                        .error(R.drawable.widget_dpic_loading)
                        .into(findView<ImageView>(R.id.iv_topic_pic))

                    findView<TextView>(R.id.tv_topic_desc).apply {
                        text = model.content
                    }
                }

                R.layout.item_community_forum -> {
                    val model = getModel<PropertyNearHelpInfo>()

                    // The divider is hidden only for the item at modelPosition 0 and shown for
                    // every other post, so the top row has no line above it.
                    findView<View>(R.id.view_line).apply {
                        visibility = if (modelPosition == 0) View.GONE else View.VISIBLE
                    }

                    // Avatars use a rounding value of 50 from GlideUtil and fall back to
                    // ic_head_img_temp when the url fails.
                    val ivHeadImg = findView<ImageView>(R.id.iv_head_img)
                    Glide.with(activity)
                        .load(model.headimgurl)
                        .error(R.drawable.ic_head_img_temp)
                        .apply(GlideUtil.getRoundRe(activity, 50))
                        .into(ivHeadImg)

                    // usertype 0 gets the head_bg frame with a padding of 8, 2, 8 and 7 pixels;
                    // other types clear both, which must happen because the ImageView may come
                    // from a recycled usertype 0 row.
                    if (model.usertype == 0) {
                        ivHeadImg.run {
                            setBackgroundResource(R.drawable.head_bg)
                            setPadding(8, 2, 8, 7)
                        }
                    } else {
                        ivHeadImg.run {
                            setBackgroundResource(0)
                            setPadding(0, 0, 0, 0)
                        }
                    }

                    // The price line is hidden for a null or blank marketGoodsMoney; otherwise the
                    // formatted community_price string is split into two size spans.
                    findView<TextView>(R.id.tv_price).run {
                        if (model.marketGoodsMoney.isNullOrBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            val sp = SpannableStringBuilder(
                                context.getString(
                                    R.string.community_price,
                                    model.marketGoodsMoney
                                )
                            )
                            // AbsoluteSizeSpan with an int takes pixels, so dip2px converts first.
                            // The first character is 14dp and index 1 to the end is 18dp; for a
                            // 6-character string that is ranges 0 to 1 and 1 to 6.
                            sp.setSpan(
                                AbsoluteSizeSpan(DensityUtil.dip2px(itemView.context, 14f)),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            sp.setSpan(
                                AbsoluteSizeSpan(DensityUtil.dip2px(itemView.context, 18f)),
                                1,
                                sp.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            text = sp
                        }
                    }

                    // One attachment goes into the single iv_img view; two or more go into the
                    // nine-grid GridView; none skips both.
                    if (model.themeFileAndEmotion.isNullOrEmpty().not()) {

                        if (model.themeFileAndEmotion!!.size == 1) {
                            findView<ImageView>(R.id.iv_img).run {

                                // A GIF attachment is loaded through asGif from its resourceId; a
                                // still image prefers thumb_2 and uses url only when thumb_2 is
                                // null or blank.
                                if (model.themeFileAndEmotion!![0].isGif) {
                                    Glide.with(activity)
                                        .asGif()
                                        .load(model.themeFileAndEmotion!![0].resourceId)
                                        .placeholder(R.drawable.widget_dpic_loading)
                                        .apply(GlideUtil.getRoundRe(activity, 4))
                                        .into(this)
                                } else {
                                    Glide.with(activity)
                                        .load(
                                            if (model.themeFileAndEmotion!![0].thumb_2.isNullOrBlank()) {
                                                model.themeFileAndEmotion!![0].url
                                            } else {
                                                model.themeFileAndEmotion!![0].thumb_2
                                            }
                                        )
                                        .placeholder(R.drawable.widget_dpic_loading)
                                        .apply(GlideUtil.getRoundRe(activity, 4))
                                        .into(this)
                                }
                            }
                        } else {
                            // The grid's adapter survives recycling with the view, so an existing
                            // CommunityImageListAdapter gets the new list and a full
                            // notifyDataSetChanged instead of being rebuilt.
                            val gv = findView<GridViewForScrollView>(com.lzy.ninegrid.R.id.grid)
                            var adapter = gv.adapter as CommunityImageListAdapter?
                            if (adapter == null) {
                                adapter =
                                    CommunityImageListAdapter(
                                        activity,
                                        model.themeFileAndEmotion!!
                                    );
                            } else {
                                adapter.setData(model.themeFileAndEmotion!!)
                                adapter.notifyDataSetChanged()
                            }
                            // The adapter is assigned again in both branches; for a reused adapter
                            // this sets the same instance back.
                            gv.adapter = adapter

                            // Tapping empty grid space opens the post detail with the model
                            // captured in this bind, and the listeners are replaced on every bind
                            // so they follow the current post.
                            gv.setOnBlankClickListener {
                                goMyReplyDetailActivity(activity,model)
                            }
                            // A tapped thumbnail opens the picture list at the same index,
                            // rereading the bound model when the click happens.
                            gv.setOnItemClickListener { parent, view, position, id ->
                                goEditPicListActivity(activity,position, getModel<PropertyNearHelpInfo>())
                            }
                        }
                    }

                    val tvTips = findView<TextView>(R.id.tv_tips)
                    // toInt() throws NumberFormatException if type.val is not an integer string.
                    // Only types 3 and 5 can show the tip here.
                    when (model.type.`val`.toInt()) {
                        // Type 3 shows orgname with the location icon at the start, or hides the
                        // tip when orgname is null or blank.
                        3 -> {
                            if (model.orgname.isNullOrBlank()) {
                                tvTips.visibility = View.GONE
                            } else {
                                tvTips.visibility = View.VISIBLE
                                tvTips.text = model.orgname
                                tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    ContextCompat.getDrawable(
                                        tvTips.context, R.drawable.ic_community_location
                                    ), null, null, null
                                )
                            }
                        }

                        // Type 5 shows the topic name through community_tips unless it is blank or
                        // this is a topType 2 list; drawables are cleared because a recycled type
                        // 3 row may still carry the location icon.
                        5 -> { //话题
                            if (model.topicName.isNullOrBlank() || topType == 2) {
                                tvTips.visibility = View.GONE
                            } else {
                                tvTips.visibility = View.VISIBLE
                                tvTips.text = tvTips.context.getString(R.string.community_tips, model.topicName)
                                tvTips.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    null, null, null, null
                                )
                            }
                        }

                        else -> tvTips.visibility = View.GONE
                    }

                    // The phone icon appears only when marketPhoneFlag is exactly "0"; null, empty
                    // or any other value hides it.
                    val ivPhone = findView<ImageView>(R.id.iv_phone)
                    ivPhone.visibility =
                        if (!model.marketPhoneFlag.isNullOrEmpty() && model.marketPhoneFlag == "0") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    // This must run after tvTips and ivPhone are set: the shared container is
                    // hidden only when both are GONE and shown when either is visible.
                    findView<View>(R.id.cl_tips_phone).apply {
                        visibility = if (tvTips.visibility == View.GONE && ivPhone.visibility == View.GONE) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    }


                    // The star icon follows iscollection on every bind, so a change made by
                    // doCollection shows once the row is bound again.
                    findView<TextView>(R.id.tv_collection).run {
                        if (model.iscollection) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context, R.drawable.ic_community_star_press
                                ), null, null, null
                            )
                        } else {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context, R.drawable.ic_community_star
                                ), null, null, null
                            )
                        }
                    }

                    // The like icon follows ispraise the same way, using the pressed drawable when
                    // the post is already liked.
                    findView<TextView>(R.id.tv_like).run {
                        if (model.ispraise) {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context, R.drawable.ic_community_like_press
                                ), null, null, null
                            )
                        } else {
                            setCompoundDrawablesRelativeWithIntrinsicBounds(
                                ContextCompat.getDrawable(
                                    context, R.drawable.ic_community_like
                                ), null, null, null
                            )
                        }
                    }

                }
            }
        }

        // A tap anywhere on the row opens the post detail without the comment flag.
        onClick(R.id.item) {
            goMyReplyDetailActivity(activity,getModel<PropertyNearHelpInfo>())
        }

        // Dialing is skipped when marketPhone is null or blank, even if the icon is visible.
        onClick(R.id.iv_phone) {
            val data=getModel<PropertyNearHelpInfo>()
            if (!data.marketPhone.isNullOrBlank()) {
                StaticMethod.dialPhone(activity, data.marketPhone)
            }
        }

        // The single-image view always opens the picture list at index 0, since it only shows the
        // first attachment.
        onClick(R.id.iv_img) {
            goEditPicListActivity(activity,0, getModel<PropertyNearHelpInfo>())
        }

        // A type 5 tip leads to the topic list by topicId; any other type leads to the post
        // detail, so a type 3 organisation tip opens the post.
        onClick(R.id.tv_tips) {
            val model=getModel<PropertyNearHelpInfo>()
            when (model.type.`val`.toInt()) {
                5 -> {
                    goTopicListsActivity(activity,model.topicId)

                }

                else -> {
                    goMyReplyDetailActivity(activity,model)
                }
            }


        }

        // Collect and like run through the helpers below, which pick add or cancel from the
        // model's current flag.
        onClick(R.id.tv_collection) {
            doCollection(activity,getModel<PropertyNearHelpInfo>())
        }

        onClick(R.id.tv_like) {
            doLike(activity,getModel<PropertyNearHelpInfo>())
        }

        // The comment button opens the same detail screen but passes showComment as true.
        onClick(R.id.tv_comment){
            goMyReplyDetailActivity(activity,getModel<PropertyNearHelpInfo>(),true)
        }



    }
}

/**
 * Thin wrapper so the tip click handler has one call for opening a topic list by id.
 */
private fun goTopicListsActivity(activity: Activity, topicId: Int) {
    TopicListsActivity.startActivity(activity,topicId)
}


/**
 * The post id goes under "neiid"; "showComment" is put only when true, so default calls leave the
 * key out of the Intent.
 */
private fun goMyReplyDetailActivity(activity:Activity,model: PropertyNearHelpInfo,showComment:Boolean=false) {
    val intent = Intent(activity, MyReplyDetailActivity::class.java)
    intent.putExtra("neiid", model.id)
    if (showComment){
        intent.putExtra("showComment", showComment)
    }
    StaticMethod.startActivity(activity, intent)

}

/**
 * Copies each attachment into a UserImage with path from url (never thumb_2), the GIF flag and
 * resourceId, then opens EditPicListActivity at position with false as the last argument. A null
 * or empty list returns without opening anything.
 */
private fun  goEditPicListActivity(activity:Activity,position:Int,model: PropertyNearHelpInfo) {
    val datas = model.themeFileAndEmotion
    if (datas.isNullOrEmpty()) {
        return
    }
    val mData = ArrayList<UserImage>()
    for (bean in datas) {
        val image = UserImage()
        image.path = bean.url
        image.isGif = bean.isGif
        image.resourceId = bean.resourceId
        mData.add(image)
    }
    EditPicListActivity.start(activity,position , mData, false)
}


/**
 * These slots live at file level, so every adapter and activity in the process shares one pending
 * collect request and one pending like request; each keeps pointing at its last request after that
 * request ends.
 */
private var doCollection: JsonThread? = null
private var doLike: JsonThread? = null

/**
 * Sends add or cancel depending on info.iscollection. Any request still held in the slot is passed
 * to stopHttpThread first, and the progress dialog opens before the send and closes in every
 * callback on the UI thread.
 */
private fun doCollection(activity:BaseFragmentActivity,info: PropertyNearHelpInfo) {
    activity.stopHttpThread(doCollection)
    activity.showProgressDialog()
    doCollection = if (!info.iscollection) {
        JsonThreadFactory.doNeighborCollection(activity.requestQueue,
            object : ICallBack<PropertyBaseBean> {
                override fun onSuccess(bean: PropertyBaseBean?) {
                    activity.runOnUiThread {
                        activity.hideProgressDialog()
                        // State changes only on success with a non-null bean: iscollection flips
                        // and collectioncount moves by one, for example 3 to 4, then onInfoChange
                        // posts the updated model.
                        if (bean != null) {
                            info.iscollection = true
                            info.collectioncount = info.collectioncount + 1
                            onInfoChange(activity,info)
                        }
                    }
                }

                // On failure the model is left unchanged and only a toast appears, so the star
                // keeps its old state.
                override fun onFail() {
                    activity.runOnUiThread {
                        activity.hideProgressDialog()
                        ToastUtil.showShortToast(
                            activity,
                            activity.getString(R.string.property_collection_fail)
                        )
                    }
                }
            }, info.id)
    } else {
        JsonThreadFactory.cancelNeighborCollection(activity.requestQueue,
            object : ICallBack<PropertyBaseBean> {
                override fun onSuccess(bean: PropertyBaseBean?) {
                    activity.runOnUiThread {
                        activity.hideProgressDialog()
                        if (bean != null) {
                            info.iscollection = false
                            info.collectioncount = info.collectioncount - 1
                            onInfoChange(activity,info)
                        }
                    }
                }

                override fun onFail() {
                    activity.runOnUiThread {
                        ToastUtil.showShortToast(
                            activity,
                            activity.getString(R.string.property_cancle_praise_fail)
                        )
                        activity.hideProgressDialog()
                    }
                }
            }, info.id)
    }
    // The new request is started only after it is stored in the slot, so the next toggle can hand
    // it to stopHttpThread.
    activity.startHttpThread(doCollection)
}

/**
 * Same flow as doCollection for likes: ispraise selects like or cancel, the slot's previous
 * request goes to stopHttpThread, and a non-null success flips ispraise and moves praisecount by
 * one, for example 0 to 1 or back.
 */
private fun doLike(activity:BaseFragmentActivity,info: PropertyNearHelpInfo) {
    activity.stopHttpThread(doLike)
    activity.showProgressDialog()
    doLike = if (!info.ispraise) {
        JsonThreadFactory.doNeighborLike(activity.requestQueue, object : ICallBack<PropertyBaseBean> {
            override fun onSuccess(bean: PropertyBaseBean?) {
                activity.runOnUiThread {
                    activity.hideProgressDialog()
                    if (bean != null) {
                        info.ispraise = true
                        info.praisecount = info.praisecount + 1
                        onInfoChange(activity,info)
                    }
                }
            }

            override fun onFail() {
                activity.runOnUiThread {
                    activity.hideProgressDialog()
                    ToastUtil.showShortToast(
                        activity,
                        activity.getString(R.string.property_praise_fail)
                    )
                }
            }
        }, info.id)
    } else {
        JsonThreadFactory.cancelNeighborLike(activity.requestQueue,
            object : ICallBack<PropertyBaseBean> {
                override fun onSuccess(bean: PropertyBaseBean?) {
                    activity.runOnUiThread {
                        activity.hideProgressDialog()
                        if (bean != null) {
                            info.ispraise = false
                            info.praisecount = info.praisecount - 1
                            onInfoChange(activity,info)
                        }
                    }
                }

                override fun onFail() {
                    activity.runOnUiThread {
                        ToastUtil.showShortToast(
                            activity,
                            activity.getString(R.string.property_cancle_praise_fail)
                        )
                        activity.hideProgressDialog()
                    }
                }
            }, info.id)
    }
    // Starts the like request after it is stored in the doLike slot.
    activity.startHttpThread(doLike)
}

/**
 * The event type is 1 when the hosting activity is a MainActivity and 2 otherwise; the same
 * mutated model object is sent on the default EventBus, and no adapter here is notified directly.
 */
private fun onInfoChange(activity: BaseFragmentActivity, event: PropertyNearHelpInfo) {
    val type= if (activity is MainActivity){
        1
    }else{
        2
    }
    EventBus.getDefault().post(RefreshRevisionInfoBus(type,event))
}

/**
 * Sets up a two-column grid of CommunityUserBean items; mPropertyActivitiesDetail is captured for
 * the click handler so it can check ownership and pass the applicant list.
 */
fun RecyclerView.getCommunityUserAdapter(activity: Activity,
    mPropertyActivitiesDetail: PropertyActivitiesDetailBean.PropertyActivitiesDetail):BindingAdapter {
    return grid(2).setup {
        addType<CommunityUserBean>(R.layout.item_community_detail_user)

        onBind {
            val data = getModel<CommunityUserBean>()

            val ivHead = findView<ImageView>(R.id.iv_head_img)
            // Participant avatars use the same rounding and fallback image as forum post avatars.
            Glide.with(activity)
                .load(data.icon)
                .error(R.drawable.ic_head_img_temp)
                .apply(GlideUtil.getRoundRe(activity, 50))
                .into(ivHead)

            findView<TextView>(R.id.tv_name).text = data.name
            // Each cell shows the participant's name and their count formatted through
            // activity_detail_people_num_2.
            findView<TextView>(R.id.tv_num).text =
                activity.getString(R.string.activity_detail_people_num_2, data.count)
        }

        onClick(R.id.item) {
            // Only the activity's creator gets a reaction to a tap; for anyone else the click does
            // nothing. In this branch isOwnCreate is always true.
            if (StaticMethod.isCurrentUserId(mPropertyActivitiesDetail.userid)) {
                val intent = Intent(activity, ActivitiesApplyUserListActivity::class.java)
                intent.putExtra(
                    "isOwnCreate",
                    StaticMethod.isCurrentUserId(mPropertyActivitiesDetail.userid)
                )
                // The full activityuserList is passed with sum; the cast to Serializable throws
                // ClassCastException if the list type does not implement it.
                intent.putExtra("sum", mPropertyActivitiesDetail.sum)
                intent.putExtra(
                    "activity_user_list",
                    mPropertyActivitiesDetail.activityuserList as Serializable
                )
                StaticMethod.startActivity(
                    activity,
                    intent
                )
            }
        }
    }
}
