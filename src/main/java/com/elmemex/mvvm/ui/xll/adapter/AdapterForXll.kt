/*
 * Builds the BRV BindingAdapters for the xll screens as RecyclerView extension functions. Each
 * builder sets a layout manager (vertical or horizontal linear, or a two-column grid), registers
 * one item class against one layout, and attaches bind and click handler objects. The comment
 * image helper turns photo URL strings into LocalMedia entries and shows them in a horizontal
 * ForumImageAdapter. Tapping one of those images leads through goEditPicListActivity into
 * EditPicListActivity with the full URL list.
 */
package com.elmemex.mvvm.ui.xll.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.sytenia.neighborhood.utils.DensityUtil
import com.elmemex.mvvm.ui.forum.adapter.ForumImageAdapter
import com.elmemex.mvvm.ui.xll.bean.XllClubBean
import com.elmemex.mvvm.ui.xll.bean.XllHomeBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsBean
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean
import com.elmemex.mvvm.ui.xll.bean.XllVideoBean
import com.elmemex.mvvm.ui.xll.ui.PlayVideoActivity
import com.elmemex.mvvm.ui.xll.weight.XllHomeDecoration
import com.luck.picture.lib.entity.LocalMedia

/**
 * tabArray is not read here; it is only passed to the XllHomeOnClick handler for taps on
 * R.id.item.
 */
fun RecyclerView.getXllHomeAdapter(tabArray: IntArray): BindingAdapter {
    // home adapter
    val adapter = linear(RecyclerView.HORIZONTAL).setup {
        addType<XllHomeBean>(R.layout.item_xll_home)
        onBind(XllHomeOnBind)
        onClick(R.id.item, XllHomeOnClick(tabArray))
    }
    return adapter
}


fun RecyclerView.getXllGroupAdapter(activity: Activity): BindingAdapter {
    val adapter = linear().setup {
        addType<XllClubBean>(R.layout.item_xll_group)
        // One decoration is built per adapter setup and handed to the single XllGroupOnBind
        // instance, so every bound row gets the same object. Its 10dp spacing is converted to
        // pixels with this RecyclerView's context.
        val decoration = XllHomeDecoration(DensityUtil.dip2px(this@getXllGroupAdapter.context, 10f))
        onBind(XllGroupOnBind(activity, decoration))
        onClick(R.id.iv_top, XllGroupOnClick)
    }
    return adapter
}

fun RecyclerView.getXllGroupChildAdapter(activity: Activity): BindingAdapter {
    val adapter = linear(RecyclerView.HORIZONTAL).setup {
        addType<XllClubBean.Club>(R.layout.item_xll_group_child)
        onBind(XllGroupChildOnBind)
        // The join button and the child image are separate click targets, each with its own
        // handler.
        onClick(R.id.tv_join, XllGroupChildOnClick(activity))
        onClick(R.id.iv_child, XllGroupChildDetailOnClick)
    }
    return adapter
}

fun RecyclerView.getXllActivityAdapter(): BindingAdapter {
    // Takes a prepared setup object in place of an inline block.
    val adapter = linear().setup(XllActivitySetup)
    return adapter
}


fun RecyclerView.getXllNewsVideoAdapter(activity: Activity): BindingAdapter {
    val adapter = linear(RecyclerView.HORIZONTAL).setup {
        addType<XllVideoBean.Content>(R.layout.view_item_xll_news_video)
        onBind(VideoBindItem)
        // The cover image and the play icon each get their own handler instance.
        onClick(R.id.iv_top, VideoPlayClick(activity))
        onClick(R.id.iv_top_play, VideoPlayClickAlt(activity))
    }
    return adapter
}

/**
 * Forwards to PlayVideoActivity.goPlayVideo, which takes the view second, before the URL and
 * title.
 */
fun goPlayVideo(activity: Activity, videoUrl: String?, title: String?, view: View) {
    PlayVideoActivity.goPlayVideo(activity, view, videoUrl, title)
}

fun RecyclerView.getXllNewsVideoGridAdapter(activity: Activity): BindingAdapter {
    // Two columns per row.
    val adapter = grid(2).setup {
        addType<XllVideoBean.Content>(R.layout.view_item_xll_news_video_2)
        onBind(VideoGridBindItem)
        onClick(R.id.iv_top, VideoGridPlayClick(activity))
        onClick(R.id.iv_top_play, VideoGridPlayClickAlt(activity))
    }
    return adapter
}


fun RecyclerView.getXllNewsTopicAdapter(a: Activity): BindingAdapter {
    val adapter = linear().setup {
        addType<XllNewsBean.Content>(R.layout.view_item_xll_news_topic)
        onBind(XllNewsTopicOnBind)
        onClick(R.id.item, XllNewsTopicOnClick(a))
    }
    return adapter
}

/**
 * Takes the RecyclerView as a parameter rather than as a receiver. The nullable callBack goes to
 * both the bind handler and the reply click handler.
 */
fun getXllNewsCommentAdapter(
    a: WebViewActivity,
    ry: RecyclerView,
    callBack: XllNewsCommentOnClick?
): BindingAdapter {
    val adapter = ry.linear().setup {
        addType<XllNewsCommentBean.Data>(R.layout.view_item_xll_news_comment_parent)
        onBind(XllNewsCommentOnBind(a, callBack))
        onClick(R.id.item, XllNewsCommentReplyClick(callBack))
    }
    return adapter
}


internal fun RecyclerView.getXllNewsCommentChildAdapter(
    a: WebViewActivity,
    parent: XllNewsCommentBean.Data,
    callBack: XllNewsCommentOnClick?
): BindingAdapter {
    val adapter = linear().setup {
        addType<XllNewsCommentBean.Data>(R.layout.view_item_xll_news_comment_child)
        onBind(XllNewsCommentChildOnBind(a))
        // The parent comment is fixed at setup and given to the tv_comment click handler for every
        // child row.
        onClick(R.id.tv_comment, XllNewsCommentChildOnClick(callBack, parent))
    }
    return adapter
}


fun RecyclerView.doXllNewsCommentImageRy(model: XllNewsCommentBean.Data, a: WebViewActivity) {
    val ry = this
    model.apply {
        // A null or empty photo list hides the view. The other branch makes it visible again, so
        // no state left from an earlier call is kept.
        if (commentPhotoList.isNullOrEmpty()) {
            ry.visibility = View.GONE
        } else {
            val imageList = mutableListOf<LocalMedia>()
            commentPhotoList.forEach {
                val localMedia = LocalMedia()
                // Each URL is used as both realPath and path.
                localMedia.realPath = it
                localMedia.path = it
                imageList.add(localMedia)
            }
            // An adapter already attached to this view is reused. The apply block then replaces
            // its media list and its click listener on every call.
            val forumImageAdapter: ForumImageAdapter = if (ry.adapter == null) {
                ForumImageAdapter()
            } else {
                ry.adapter as ForumImageAdapter
            }.apply {
                mediaList = imageList
                isShowDelete = false
                onImageClick = object : ForumImageAdapter.OnImageClick {
                    override fun onClick(position: Int) {
                        // Passes the tapped position and the original URL list. resId keeps its
                        // default of 0.
                        goEditPicListActivity(a, position, commentPhotoList)
                    }

                    override fun onDelete(position: Int) {
                        //do nothing
                    }
                }
            }

            // A new horizontal layout manager is set on every call.
            val layoutManager = LinearLayoutManager(ry.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }

            ry.apply {
                ry.layoutManager = layoutManager
                ry.adapter = forumImageAdapter
                ry.visibility = View.VISIBLE
            }
        }
    }
}


/**
 * 跳转到编辑列表
 * position 当前操作位置
 * imgList 所有图片url
 * resId 资源ID
 */
private fun goEditPicListActivity(
    activity: Activity,
    position: Int,
    imgList: List<String>,
    resId: Int? = 0
) {
    // Returns early only for an empty list with resId exactly 0. With a null resId, an empty list
    // still goes on and opens the screen with no images.
    if (imgList.isEmpty() && (resId != null && resId == 0)) {
        return
    }

    val list: ArrayList<UserImage> = arrayListOf()
    imgList.forEach {
        val userImage = UserImage().apply {
            path = it
            // isGif is true for a null or nonzero resId. With the default 0 it is false, and
            // resourceId is then set to 0.
            isGif = (resId == null) || (resId != 0)
            resId?.let { resourceId = it }
        }
        list.add(userImage)
    }


    EditPicListActivity.start(activity, position, list, false)
}
