/*
 * Shows a single-select row of tags above a ViewPager2 of fragments. Both are built from the same
 * post_tags_values string array, so a tag's index equals its page's index. onCreate sets the
 * layout, then runs initView, setListener and initData in that order. The latter two dereference
 * back and title with !!, so initView must assign them first. Selecting a tag jumps the pager to
 * that index without animation, and the back button finishes the activity.
 */
package com.elmemex.mvvm.ui.mypost.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseActivity
import com.sytenia.neighborhood.common.StaticMethod
import com.elmemex.mvvm.ui.mycollection.adapter.FlowTagAdapter
import com.elmemex.mvvm.ui.mypost.adapter.MyPostFrgAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

/**
 * description: 我的发布
 */
class MyPostActivity : BaseActivity(), View.OnClickListener {
    private lateinit var flowTagLayout: FlowTagLayout
    private var back : ImageView? = null
    private var title : TextView? = null
    private lateinit var vp : ViewPager2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mypost_list)
        initView()
        setListener()
        initData()
    }

    private fun initView() {
        title = findViewById<View>(R.id.tv_all_action_bar_title) as TextView
        back = findViewById<View>(R.id.iv_all_action_bar_back) as ImageView
        vp = findViewById(R.id.vp_my_post)
        vp.adapter = MyPostFrgAdapter(this, mContext.resources.getStringArray(R.array.post_tags_values))
        // Swiping is disabled, so pages change only through tag selection.
        vp.isUserInputEnabled = false
        flowTagLayout = findViewById(R.id.tf_my_post)
        val adapter = FlowTagAdapter(mContext)
        flowTagLayout.adapter = adapter
        flowTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE)
        flowTagLayout.setOnTagSelectListener { parent, position, selectedList ->
            vp.setCurrentItem(position,false)
        }
        adapter.addTags(mContext.resources.getStringArray(R.array.post_tags_values))
        // 设置第一个标签为默认选择
        adapter.setSelectedPositions(0)
    }

    private fun setListener() {
        back!!.setOnClickListener(this)
    }

    private fun initData() {
        back!!.visibility = View.VISIBLE
        title!!.setText(R.string.myself_publish)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_all_action_bar_back -> {
                finish()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(activity:Activity) {
            val intent = Intent(activity, MyPostActivity::class.java)
            StaticMethod.startActivity(activity,intent)
        }
    }
}
