/*
 * Shows one notice's title, creation time and content. ARouter injection fills id, which initData
 * passes to getNoticeDetail, and the xllNoticeDetailData observer writes the returned fields into
 * the bound text views.
 */
package com.elmemex.mvvm.ui.xll.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galvivik.xinghe.R
import com.galvivik.xinghe.databinding.ActivityXllNoticeDetailBinding
import com.elmemex.mvvm.ui.xll.model.XllNoticeDetailModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class XllNoticeDetailActivity :
    Hilt_XllNoticeDetailActivity(R.layout.activity_xll_notice_detail) {

    override val vm: XllNoticeDetailModel by viewModels()

    @JvmField
    var id: String? = null

    private lateinit var binding: ActivityXllNoticeDetailBinding

    override fun initView() {
        // Copies the "id" string extra into id; when the extra is absent, id keeps its current
        // value, which may still be null.
        ARouter.getInstance().inject(this)
        super.initView()
        binding = getBinding()
    }

    override fun initData() {
        super.initData()
        vm.xllNoticeDetailData.observe(this) {
            binding.tvTitleName.text = it.title
            binding.tvTime.text = it.createTime
            binding.tvContent.text = it.noticeContent
        }
        vm.getNoticeDetail(id)
    }
}
