/*
 * Collects a complaint from the user and hands it to the view model. The complaint holds one or
 * more types picked from a flow tag list and optional images. The type list comes from the view
 * model's complaintTreeData, which is requested once in initData and drawn into a reused tag
 * adapter. On submit, any images are uploaded first through UploadPictureManager, and the result
 * message reaches the inner Handler, which then calls addComplain. addComplain joins the selected
 * tag texts and the image urls into comma-separated strings and stops with a toast when no type is
 * selected.
 */
package com.elmemex.mvvm.ui.myself.ui

import android.content.Intent
import android.os.Bundle
import android.os.Message
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityComplaintBinding
import com.sytenia.neighborhood.base.StaticHandler
import com.sytenia.neighborhood.common.uploadimage.BatchUploadImagesBean
import com.sytenia.neighborhood.common.uploadimage.UploadPictureManager
import com.sytenia.neighborhood.utils.ToastUtil
import com.sytenia.neighborhood.view.PropertyUpLoadImageView
import com.elmemex.mvvm.ui.myself.adapter.ComplaintFlowTagAdapter
import com.elmemex.mvvm.ui.myself.model.ComplaintModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComplaintActivity:Hilt_ComplaintActivity() {
    private lateinit var binding: ActivityComplaintBinding
    private val vm: ComplaintModel by viewModels()
    private lateinit var uploadImageView: PropertyUpLoadImageView
    private lateinit var myHandler: Handler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint)
        binding.lifecycleOwner = this
        binding.vm = vm
        binding.click = Click()
        myHandler = Handler(this)
        initView()
        initData()
    }

    private fun initView(){
        uploadImageView = binding.root.findViewById(R.id.gv_uploadimage)
        uploadImageView.setImg_nu(3)
        // multi-select mode
        binding.tfComplaint.setTagCheckedMode(2)
        binding.vTitleBar.setOnRightTextClickListener {

            ARouter.getInstance()
                .build("/complaint/list")
                .navigation()
        }
    }

    private fun initData(){
        vm.complaintTreeData.observe(this, {
            // A null or empty emission leaves the tags already shown untouched.
            if (it==null || it.isEmpty()) return@observe
            val tfAdapter:ComplaintFlowTagAdapter
            // The adapter is created only on the first non-empty emission; later emissions reuse
            // it and replace all tags through clearAndAddTags.
            if (binding.tfComplaint.adapter==null){
                tfAdapter = ComplaintFlowTagAdapter(mContext)
                binding.tfComplaint.adapter = tfAdapter

            }else {
                tfAdapter = binding.tfComplaint.adapter as ComplaintFlowTagAdapter
            }
            val list = mutableListOf<String>()
            for (type in it){
                // Types with null or blank names are skipped, so tag positions can differ from
                // positions in the emitted list.
                if (type.name.isNullOrBlank()) continue
                list.add(type.name)
            }
            tfAdapter.clearAndAddTags(list)
        })
        vm.getComplainTypeList()
    }

    inner class Click{
        fun doSubmit(){

            //判断照片是否为空，如为空则直接提交，若有则先上传
            val list = uploadImageView.getImagelist()
            if (list==null || list.isEmpty()){
                addComplain()
            }else {
                showProgressDialog()
                val imagesBean = BatchUploadImagesBean(list, false)
                // The outcome arrives later as a message on myHandler, which hides the progress
                // dialog shown above.
                UploadPictureManager.uploadingImages(requestQueue, myHandler, imagesBean)
            }
        }
    }
    inner class Handler(val a: ComplaintActivity):StaticHandler<ComplaintActivity>(a){
        override fun handleMessage(msg: Message?, t: ComplaintActivity) {
            super.handleMessage(msg, t)
            if (msg==null) return
            // The dialog is hidden for any non-null message, and what values other than 125 and
            // 126 cause nothing else.
            a.hideProgressDialog()
            // 125: images uploaded, 126: upload failed
            when(msg.what){
                125->{
                    a.addComplain()
                }
                126->{
                    ToastUtil.showShortToast(a, "图片上传失败!")
                }
            }

        }
    }
    /**
     * Joins the texts of the selected tag indexes with commas and drops the trailing comma. For
     * example, indexes {0, 2} over tags [A, B, C] give "A,C" in the set's iteration order. Returns
     * "" before any adapter is set, which addComplain treats as no selection.
     */
    private fun getSelectedText(): String {
        val tfAdapter = binding.tfComplaint.adapter as? ComplaintFlowTagAdapter ?: return ""
        val set = tfAdapter.getSelectedIndexs()
        val sb = StringBuilder()
        for (tag in set) {
            sb.append(binding.tfComplaint.adapter.getItem(tag))
            sb.append(",")
        }
        if (sb.length>0){
            sb.deleteCharAt(sb.length-1)
        }
        return sb.toString()
    }
    /**
     * Joins each image's url the same way; with no images the result is "".
     */
    private fun getUploadImage():String{
        val sb = StringBuilder()
        val list = uploadImageView.getImagelist()
        if (list != null && list.isNotEmpty()) {
            for (ui in uploadImageView.getImagelist()){
                sb.append(ui.url)
                sb.append(",")
            }

        }
        if (sb.length>0){
            sb.deleteCharAt(sb.length-1)
        }
        return sb.toString()
    }

    private fun addComplain(){
        val type = this.getSelectedText()
        val imgUrl = this.getUploadImage()
        // On the upload path this check runs only after the images have been sent.
        if (type.isBlank()){
            ToastUtil.showShortToast(mContext, "请最少选择一项投诉类型!")
            return
        }
        vm.addComplain(this, type, imgUrl)
    }

    /**
     * Every activity result, whatever its requestCode, is forwarded to the upload image view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        uploadImageView.onActivityResult(requestCode, resultCode, data)
    }
}
