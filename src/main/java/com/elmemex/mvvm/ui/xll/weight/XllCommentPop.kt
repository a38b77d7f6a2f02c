/*
 * Implements a bottom comment sheet for the hosting web view screen: it lists comments, composes a
 * new comment or a reply, and submits it back to that activity. setBean fills the list and arms
 * each row's reply callback, which stores a reply target and opens the input row. The emotion
 * panel and the horizontal image strip exclude each other, and a chosen emotion and the selected
 * images live in selectedEmotionId and selectMedia until clearInput or a toggle resets them.
 * doReply validates the draft and then either hands the selected images to the upload manager or
 * calls the activity's reply request with the ids collected in uploadList, which
 * uploadImageSuccess re-enters after an upload.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager
import com.sytenia.neighborhood.community.emotion.EmotionPagerAdapter
import com.sytenia.neighborhood.community.model.Sticker
import com.sytenia.neighborhood.mainactivity.WebViewActivity
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.sytenia.neighborhood.utils.StringUtil
import com.sytenia.neighborhood.utils.ToastUtil
import com.elmemex.mvvm.ui.forum.adapter.ForumImageAdapter
import com.elmemex.mvvm.ui.forum.util.EndSpaceDecoration
import com.elmemex.mvvm.ui.xll.adapter.XllNewsCommentOnClick
import com.elmemex.mvvm.ui.xll.adapter.getXllNewsCommentAdapter
import com.elmemex.mvvm.ui.xll.bean.XllNewsCommentBean
import com.elmemex.mvvm.util.Utils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission.CAMERA
import com.hjq.permissions.Permission.MANAGE_EXTERNAL_STORAGE
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DensityUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import razerdp.basepopup.BasePopupWindow
import razerdp.util.KeyboardUtils
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * Holds mContext as the concrete activity type because it calls that activity's progress dialog,
 * request queue, handler and reply method, and casts it to Activity or FragmentActivity for the
 * picker, permission and image-loading calls.
 */
class XllCommentPop(private val mContext: WebViewActivity) : BasePopupWindow(mContext) {

    private val indicator1: ImageView
    private val indicator2: ImageView
    private val selected_emotion_iv: ImageView
    private val emotion_viewpager: ViewPager
    private val textView: TextView
    private val tvAddComment: TextView
    private val recyclerView: RecyclerView
    private val refresh: SmartRefreshLayout
    private val clInput: ConstraintLayout

    private val btn_reply : TextView
    private val edContent: EditText
    private val ryImage: RecyclerView
    private val emotion_layout: LinearLayout
    private val selected_emotion_layout: View
    private val emotion_btn: ImageView

    /**
     * Zero means no emotion is picked; doReply adds a sticker only when this is non-zero, and
     * clearInput and toggleImageLayout(true) reset it to zero.
     */
    private var selectedEmotionId = 0

    private var forumImageAdapter: ForumImageAdapter? = null
    private var adapter: BindingAdapter? = null
    private var selectMedia: MutableList<LocalMedia> = ArrayList()
    /**
     * Both permissions must be granted before the picker opens; a partial grant in doSelectImage
     * does nothing.
     */
    private val permissions = arrayOf(CAMERA,MANAGE_EXTERNAL_STORAGE)

    /**
     * 回复某个人
     */
    private var isReplyToSomeone=false
    /**
     * Set together by the row reply callback and reset to empty strings, not null, by clearInput;
     * replyId always holds the parent comment's id, even when replying to a child.
     */
    private var toUserName:String?=null
    private var toUserPhone:String?=null
    private var replyId:String?=null
    /**
     * Image entries built from selectMedia before an upload; the else branch of doReply turns
     * their ids into the photos argument and then empties it.
     */
    private val uploadList: MutableList<UserImage> = ArrayList()

    init {
        setContentView(createPopupById(R.layout.view_xll_comment_popup))
        setPopupGravity(Gravity.BOTTOM)
        // The sheet takes three quarters of the screen height, e.g. 2000 px gives 1500 px.
        setHeight((DensityUtil.getScreenHeight(context) * 0.75).toInt())
        setKeyboardAdaptive(true)
        indicator1 = findViewById(R.id.iv_indicator1)
        indicator2 = findViewById(R.id.iv_indicator2)
        selected_emotion_iv = findViewById(R.id.iv_selected_emotion)
        emotion_viewpager = findViewById(R.id.vp_emotion)
        textView = findViewById(R.id.tv_comment_title)
        tvAddComment = findViewById<TextView>(R.id.tv_add_comment)
        recyclerView = findViewById<RecyclerView>(R.id.ry)
        refresh = findViewById<SmartRefreshLayout>(R.id.ryView)

        clInput = findViewById(R.id.cl_input)
        btn_reply = findViewById(R.id.btn_reply)
        edContent = findViewById(R.id.et_reply)
        ryImage = findViewById(R.id.ry_image)
        emotion_layout = findViewById(R.id.layout_emotion)
        selected_emotion_layout = findViewById(R.id.layout_selected_emotion)
        emotion_btn = findViewById(R.id.btn_emotion)
        emotion_btn.setOnClickListener { showEmotion() }
        findViewById<ImageView>(R.id.btn_image).setOnClickListener { doSelectImage() }
        edContent.setMaxLines(5)
        edContent.setHorizontallyScrolling(false)
        edContent.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // With no images selected, any uploadList left from an earlier attempt is dropped
                // so it cannot be attached to this send; the button at 128 does the same.
                if (selectMedia.isEmpty()) uploadList.clear()
                doReply()
                return@setOnEditorActionListener true
            }
            false
        }
        btn_reply.setOnClickListener {
            if (selectMedia.isEmpty()) uploadList.clear()
            doReply()
        }
        edContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit so the send button follows the rule in changeBtReplyStatus.
                changeBtReplyStatus()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        EmotionPagerAdapter(mContext).apply {
            setEmotionSelectListener { this@XllCommentPop.processEmotionSelect(it) }
            emotion_viewpager.adapter = this
        }

        emotion_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Page 0 lights the first dot and any other page lights the second, so the two dots
            // assume two emotion pages.
            override fun onPageSelected(i: Int) {
                if (i == 0) {
                    indicator1.setImageResource(R.drawable.icon_point_focused)
                    indicator2.setImageResource(R.drawable.icon_point_normal)
                } else {
                    indicator1.setImageResource(R.drawable.icon_point_normal)
                    indicator2.setImageResource(R.drawable.icon_point_focused)
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })

        // Closing the keyboard while neither the emotion panel nor the image strip is open, with no
        // typed draft and no reply target, collapses the input.
        KeyboardUtils.observerKeyboardChange(mContext) { _: Rect?, isOpen: Boolean ->
            if (!isOpen && (emotion_layout.visibility == View.GONE && ryImage.visibility == View.GONE) &&
                    !isReplyToSomeone && TextUtils.isEmpty(edContent.editableText.toString())) {
                // Visibility is only written when it differs, and clearInput also closes the
                // keyboard and hides the emotion and image panels.
                if (clInput.visibility != View.GONE) clInput.visibility = View.GONE
                if (tvAddComment.visibility != View.VISIBLE) tvAddComment.visibility = View.VISIBLE
                clearInput()
            }
        }

        // The close icon dismisses the sheet without clearing the draft.
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        // Both refresh and load-more are off here and setBean turns load-more off again, so the
        // list is only what setBean gives it.
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(false)
        tvAddComment.setOnClickListener {
            clearInput()
            changeToInput()
        }
    }

    fun setBean( bean: MutableList<XllNewsCommentBean.Data>){
        // The count in the title is the size of the list passed in, which holds only top-level
        // entries if replies are nested inside them.
        textView.text = mContext.getString(R.string.xll_popup_comment,bean.size)
        // The adapter and layout manager are created once; later calls only replace the models
        // through setModels.
        if(adapter==null){
            adapter=getXllNewsCommentAdapter(mContext,recyclerView,object :XllNewsCommentOnClick{
                override fun doReply(parent: XllNewsCommentBean.Data, child: XllNewsCommentBean.Data?) {
                    // A reply to a child uses the child's name and phone, otherwise the parent's,
                    // e.g. replying to child B under parent A targets B but sends A's id.
                    if(child!=null){
                        toUserName=child.commentUserName
                        toUserPhone=child.commentUserPhone
                    }else{
                        toUserName=parent.commentUserName
                        toUserPhone=parent.commentUserPhone

                    }
                    replyId=parent.id
                    isReplyToSomeone=true
                    // The typed text is cleared and the emotion panel is hidden because replies do
                    // not allow emotions, which showEmotion also enforces.
                    edContent.setText("")
                    edContent.hint = mContext.getString(R.string.xll_input_username, toUserName)
                    changeToInput()

                    emotion_layout.visibility = View.GONE
                    emotion_btn.setImageResource(R.drawable.ic_send_emoji)
                }

            })
            recyclerView.layoutManager= LinearLayoutManager(mContext)
            recyclerView.adapter=adapter
        }


        adapter!!.setModels(bean)
        refresh.setEnableLoadMore(false)
    }

    /**
     * Shows the input row, hides the add-comment prompt and opens the keyboard on the text field.
     */
    private fun changeToInput() {
        clInput.visibility = View.VISIBLE
        tvAddComment.visibility = View.GONE
        KeyboardUtils.open(edContent)
    }

    /**
     * Public collapse of the input row; unlike the keyboard observer it also drops a draft and a
     * reply target.
     */
    fun hideInput(){
        clInput.visibility = View.GONE
        tvAddComment.visibility = View.VISIBLE
        clearInput()
    }

    /**
     * Resets reply target, text, picked emotion and both panels, and closes the keyboard;
     * selectMedia itself is left as it is.
     */
    private fun clearInput() {
        toUserName = ""
        toUserPhone = ""
        replyId = ""
        isReplyToSomeone = false

        edContent.hint = ""
        edContent.setText("")

        selected_emotion_layout.visibility = View.GONE
        selectedEmotionId = 0
        emotion_layout.visibility = View.GONE
        ryImage.visibility = View.GONE
        KeyboardUtils.close(edContent)
    }

    /**
     * Collapses back to the add-comment prompt only when the keyboard is closed, no emotion is
     * picked, both panels are hidden and the text is empty; any one of these keeps the input row
     * open.
     */
    private fun changeToInputShow() {
        if (!KeyboardUtils.isOpen() && (selected_emotion_layout.visibility == View.GONE &&
                        (emotion_layout.visibility == View.GONE &&
                                (ryImage.visibility == View.GONE &&
                                        TextUtils.isEmpty(edContent.editableText.toString()))))) {
            tvAddComment.visibility = View.VISIBLE
            clInput.visibility = View.GONE
        }
    }

    // 开启或者关闭表情视图
    private fun showEmotion() {
        // Emotions are refused while a reply target is set, showing a toast instead of toggling
        // the panel.
        if (isReplyToSomeone) {
            ToastUtil.showShortToast(mContext,"\u5b50\u8bc4\u8bba\u4e0d\u652f\u6301\u8868\u60c5")
            return
        }
        toggleEmotionLayout(emotion_layout.visibility == View.GONE)
    }

    /**
     * Opening the emotion panel first turns the image strip off, which also clears selectMedia, so
     * picking emotions discards selected images; it also hides a previously picked emotion preview
     * and swaps the button icon to a keyboard.
     */
    private fun toggleEmotionLayout(toggle: Boolean) {
        if (toggle) {
            toggleImageLayout(false)
            emotion_layout.visibility = View.VISIBLE
            selected_emotion_layout.visibility = View.GONE
            emotion_btn.setImageResource(R.drawable.ic_keyboard)
            KeyboardUtils.close(edContent)
        } else {
            // Closing only hides the panel and restores the emoji icon; the keyboard is not
            // reopened here.
            emotion_layout.visibility = View.GONE
            emotion_btn.setImageResource(R.drawable.ic_send_emoji)
        }
    }

    private fun doSelectImage() {
        // If both permissions are already held, the picker opens at once with no dialog.
        if (XXPermissions.isGranted(mContext, permissions)) {
            doGetPic()
            return
        }
        // The explanation dialog cannot be dismissed by back or outside touch; only the positive
        // button starts the permission request, and the neutral button just closes the dialog.
        MaterialDialog.Builder(mContext)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .title(R.string.text_splash_permission_title)
                .content(R.string.text_permission_content_complain)
                .positiveText(R.string.parking_agreed)
                .positiveColor(ContextCompat.getColor(mContext, R.color.custom_color_main_theme))
                .neutralText(R.string.text_splash_permission_disagree)
                .neutralColor(ContextCompat.getColor(mContext, R.color.color_999999))
                .onPositive { _, _ ->
                    XXPermissions.with(mContext)
                            .permission(permissions)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(permissions: List<String>, all: Boolean) {
                                    if (all) {
                                        doGetPic()
                                    }
                                }

                                override fun onDenied(permissions: List<String>, never: Boolean) {
                                    // Only a permanent denial sends the user to the system
                                    // permission page with a toast; an ordinary denial does
                                    // nothing.
                                    if (never) {
                                        XXPermissions.startPermissionActivity(mContext as Activity)
                                        ToastUtil.showShortToast(mContext, R.string.text_permission_content_complain)
                                    }
                                }
                            })
                }.show()
    }

    /**
     * Opens the picker with the current selection pre-checked, and on a result replaces
     * selectMedia with the returned list, showing the strip only if it is non-empty; cancel keeps
     * the old selection.
     */
    internal fun doGetPic() =
            Utils.getPictureSelector(mContext as Activity)
                    .setSelectedData(selectMedia)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            selectMedia.clear()
                            if (result != null) {
                                selectMedia.addAll(result)
                            }
                            toggleImageLayout(result != null && result.isNotEmpty())
                            changeBtReplyStatus()
                        }

                        override fun onCancel() {

                        }
                    })

    /**
     * The button is enabled when there is text or at least one selected image, e.g. empty text
     * with two images gives true and empty text with none gives false.
     */
    private fun changeBtReplyStatus() {
        var status = TextUtils.isEmpty(edContent.editableText.toString())

        status = if (status) (!selectMedia.isNullOrEmpty()) else true
        setBtReplyStatus(status)
    }

    private fun setBtReplyStatus(status: Boolean) {
        btn_reply.isClickable = status
        btn_reply.isEnabled = status
    }

    /**
     * Showing the strip closes the emotion panel, forces the input row visible and drops any
     * picked emotion, so images and an emotion are never sent together from this path.
     */
    private fun toggleImageLayout(toggle: Boolean) {
        if (toggle) {
            toggleEmotionLayout(false)
            clInput.visibility = View.VISIBLE
            tvAddComment.visibility = View.GONE
            selected_emotion_layout.visibility = View.GONE
            selectedEmotionId = 0
            // The image adapter, its click handlers and the horizontal layout are built once;
            // later calls only reassign mediaList.
            if (forumImageAdapter == null) {
                forumImageAdapter = ForumImageAdapter().apply {
                    onImageClick = object : ForumImageAdapter.OnImageClick {
                        override fun onDelete(position: Int) {
                            // Removing the last image turns the strip off; otherwise only the
                            // adapter is refreshed and the button state is left as it was.
                            selectMedia.removeAt(position)
                            if (selectMedia.isEmpty()) {
                                this@XllCommentPop.toggleImageLayout(false)
                            } else {
                                this@XllCommentPop.forumImageAdapter?.notifyDataSetChanged()
                            }
                        }

                        override fun onClick(position: Int) {
                            goEditPicListActivity(mContext as Activity, position, selectMedia)
                        }
                    }
                }

                LinearLayoutManager(mContext).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                    ryImage.addItemDecoration(EndSpaceDecoration(5))
                    ryImage.layoutManager = this
                    ryImage.adapter = forumImageAdapter
                }
            }
            forumImageAdapter?.mediaList = selectMedia
        } else {
            // Turning the strip off empties the selection, which is why uploadImageSuccess can
            // call this before sending.
            selectMedia.clear()
        }

        ryImage.visibility = if (toggle) View.VISIBLE else View.GONE
        changeBtReplyStatus()
        // Updates the send button, then may collapse the input row if nothing else keeps it open.
        changeToInputShow()
    }

    /**
     * Called here with the default resourceId of 0, so each image is marked non-GIF and given
     * resource id 0, and an empty list returns without opening the editor.
     */
    private fun goEditPicListActivity(activity: Activity, resource: Int, data: List<LocalMedia>, resourceId: Int? = 0) {

        if (data.isEmpty() && resourceId != null && resourceId == 0) {
            return
        }

        val tmpList = mutableListOf<UserImage>()

        data.forEach {
            UserImage().apply {
                this.path = it.realPath
                this.isGif = (resourceId == null || resourceId != 0)

                resourceId?.let { id ->
                    this.resourceId = id
                }

                tmpList.add(this)
            }
        }

        EditPicListActivity.start(activity, resource, tmpList, false)
    }

    /**
     * Loads the chosen emotion as an animated GIF into the preview, records its id for doReply and
     * swaps the panel for the preview.
     */
    private fun processEmotionSelect(resourceId: Int) {
        Glide.with((mContext as FragmentActivity))
                .asGif()
                .load(resourceId)
                .into(this@XllCommentPop.selected_emotion_iv)
        selectedEmotionId = resourceId
        emotion_layout.visibility = View.GONE
        selected_emotion_layout.visibility = View.VISIBLE
    }

    override fun onCreateShowAnimation(): Animation {
        // The sheet slides in from the bottom over 300 ms and slides back out the same way on
        // dismiss.
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig().from(Direction.BOTTOM).duration(300))
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig().to(Direction.BOTTOM).duration(300))
                .toDismiss()
    }

    /**
     * Clearing selectMedia first makes doReply take the send branch instead of uploading again, so
     * the ids gathered in uploadList become the photos argument.
     */
    fun uploadImageSuccess() {
        toggleImageLayout(false)
        doReply()
    }

    /**
     * Checks run in this order: empty text is allowed only with selected or uploaded images, and
     * non-empty text longer than 1000 characters is refused with a toast.
     */
    private fun doReply() {
        val content = edContent.editableText.toString()
        if (TextUtils.isEmpty(content)) {//内容为空
            if (selectMedia.isEmpty() && uploadList.isEmpty()) {//图片为空
                ToastUtil.showShortToast(mContext, mContext.getString(R.string.post_reply_release_comment_null) )
                return
            }
        } else if (content.length > 1000) {//内容大于1000个字
            ToastUtil.showShortToast(mContext, mContext.getString(R.string.post_reply_release_comment_surpass) )
            return
        }
        var emotion: String? = null
        // A picked emotion becomes a one-element sticker list at index 0, serialized to JSON; with
        // none picked the emotion argument stays null.
        if (selectedEmotionId != 0) {
            val list: MutableList<Sticker> = java.util.ArrayList()
            val sticker = Sticker()
            sticker.index = 0
            sticker.name = StringUtil.getEmotionStringById(selectedEmotionId)
            list.add(sticker)
            emotion = JSON.toJSONString(list)
        }
        // The progress dialog opens before either branch, both when images are handed to the
        // upload manager and when the reply is sent directly.
        mContext.showProgressDialog()

        if (selectMedia.isNotEmpty()) {
            // Each selected image becomes a UserImage holding only its real path, and the batch
            // goes to the upload manager with the activity's request queue and handler; the reply
            // is not sent in this branch.
            uploadList.clear()
            selectMedia.forEach {
                val image = UserImage().apply {
                    path = it.realPath
                }
                uploadList.add(image)
            }
            val bean = BatchUploadImagesBean(uploadList, false)
            UploadPictureManager.uploadingImages(mContext.requestQueue, mContext.mHandler as Handler, bean)
        } else {
            var photos = ""
            if (uploadList.isNotEmpty()) {
                // The ids are joined into a bracketed list, e.g. ids 3 and 7 give "[3,7]", with
                // the trailing comma removed; with no images photos stays an empty string.
                val sb = StringBuilder("[")
                uploadList.forEach {
                    sb.append(it.id)
                    sb.append(",")
                }

                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }

                photos = sb.append("]").toString()

                uploadList.clear()
            }
            // The reply target fields may be null or empty when posting a top-level comment, and
            // they are passed on unchanged.
            mContext.startHttpReplySomebody(replyId,toUserPhone,toUserName,content,emotion,photos)

        }
    }

}
