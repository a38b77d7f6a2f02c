/*
 * Shows the collection screen as a row of single-choice tags above a ViewPager2. The tags and the
 * pages come from the same string array, so a tag's position and its page's position match.
 * onCreate inflates the layout, wires the views and tags, then attaches the back listener. The
 * action bar title and back icon are set again in every onResume. Selecting a tag is the only way
 * pages change, since swiping is turned off.
 */
package com.elmemex.mvvm.ui.mycollection.ui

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
import com.elmemex.mvvm.ui.mycollection.adapter.MyCollectionFrgAdapter
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

class MyCollectionActivity : BaseActivity() ,View.OnClickListener{
    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            val intent = Intent(activity, MyCollectionActivity::class.java)
            StaticMethod.startActivity(activity,intent)
        }
    }
    private var back: ImageView? = null
    private var title: TextView? = null
    private lateinit var vp: ViewPager2
    private lateinit var flowTagLayout: FlowTagLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mycollection_list)
        initView()
        // Must run after initView, which assigns back; if called earlier, back!! would throw.
        setListener()
    }

    private fun initView() {
        title = findViewById<View>(R.id.tv_all_action_bar_title) as TextView
        back = findViewById<View>(R.id.iv_all_action_bar_back) as ImageView
        vp = findViewById(R.id.vp_my_collection)
        val array = mContext.resources.getStringArray(R.array.collection_tags_values);
        val adapter = MyCollectionFrgAdapter(this, array)
        vp.adapter = adapter
        // Swiping is off so the shown page cannot drift away from the selected tag.
        vp.isUserInputEnabled = false

        flowTagLayout = findViewById(R.id.tf_my_collection)
        val tagAdapter = FlowTagAdapter(mContext)
        flowTagLayout.adapter = tagAdapter
        flowTagLayout.tagCheckedMode = FlowTagLayout.FLOW_TAG_CHECKED_SINGLE
        // Jumps without animation to the page at the tapped tag's index; in single check mode that
        // is the one selected tag.
        flowTagLayout.setOnTagSelectListener { parent, position, selectedList ->
            vp.setCurrentItem(position, false)
        }
        tagAdapter.addTags(mContext.resources.getStringArray(R.array.collection_tags_values))
        // 设置选中的item 第一个选中的position
        tagAdapter.setSelectedPositions(0)
    }

    private fun setListener() {
        back!!.setOnClickListener (this)
    }

    private fun initData() {
        back!!.visibility = View.VISIBLE
        title!!.setText(R.string.myself_collect)
    }

    /**
     * Only the back icon is registered with this listener, so only its id is handled.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_all_action_bar_back -> finish()
        }
    }
    override fun onResume() {
        super.onResume()

        initData()
    }
}
