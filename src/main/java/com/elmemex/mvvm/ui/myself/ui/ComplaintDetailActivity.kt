/*
 * Shows one complaint, fetched by the id that ARouter injects, and lets the user open its photos
 * in a picture viewer. inject must run before initData, so id is set when getComplainInfo is
 * called; a null id is sent as an empty string. When detailData emits photo urls, the grid gets a
 * new adapter and the url list is stored as a view tag. The click listener reads that tag back to
 * build the list for EditPicListActivity.
 */
package com.elmemex.mvvm.ui.myself.ui

import android.os.Bundle
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityComplaintDetailBinding
import com.sytenia.neighborhood.model.user.UserImage
import com.sytenia.neighborhood.selectorimage.EditPicListActivity
import com.elmemex.mvvm.ui.myself.adapter.ImageListForComplaintAdapter
import com.elmemex.mvvm.ui.myself.model.ComplaintDetailModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComplaintDetailActivity:Hilt_ComplaintDetailActivity() {
    private lateinit var binding: ActivityComplaintDetailBinding
    private val vm: ComplaintDetailModel by viewModels()

    @JvmField
    @Autowired
    var id:String? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complaint_detail)
        binding.lifecycleOwner = this
        binding.vm =vm
        initData()
    }

    private fun initData(){
        vm.detailData.observe(this, {
            // Emissions with no photos leave the grid as it was.
            if (it.photoUrlList.isNullOrEmpty()) return@observe
            val adapter = ImageListForComplaintAdapter(mContext, it.photoUrlList)
            binding.gridImages.adapter = adapter
            // The listener reads this tag from its parent view, so it gets the same urls the
            // adapter displays.
            binding.gridImages.setTag(R.id.my_grid_image, it.photoUrlList)
            binding.gridImages.onItemClickListener = mImageListOnItemClickListener
        })
        vm.getComplainInfo(id.orEmpty())
    }
    /**
     * The listener is built when the activity object is constructed, so it already exists when the
     * observer assigns it.
     */
    private val mImageListOnItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        val list: MutableList<UserImage> = ArrayList()
        val tempList = parent.getTag(R.id.my_grid_image) as List<String>
        for (url in tempList) {
            val ui = UserImage()
            ui.path = url
            ui.gif = false
            list.add(ui)
        }
        // Here id is the listener's Long row id of the clicked item, not the routed id field, and
        // it is narrowed to Int.
        EditPicListActivity.start(this, id.toInt(), list, false)
    }
}
