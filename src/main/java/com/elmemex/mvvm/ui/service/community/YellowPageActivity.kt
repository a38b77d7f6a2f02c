/*
 * Displays its layout beneath the shared action bar. The title is set to a fixed string, and the
 * back icon is shown and returns through onBackPressed.
 */
package com.elmemex.mvvm.ui.service.community

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity

class YellowPageActivity : BaseFragmentActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.act_yellow_page)

		// 头部
		val vHead = findViewById<TextView>(com.galvivik.xinghe.R.id.tv_all_action_bar_title)
		vHead.text = "黄页"

		val vBack = findViewById<View>(com.galvivik.xinghe.R.id.iv_all_action_bar_back)
		vBack.visibility = View.VISIBLE
		vBack.setOnClickListener { onBackPressed() }

	}
}
