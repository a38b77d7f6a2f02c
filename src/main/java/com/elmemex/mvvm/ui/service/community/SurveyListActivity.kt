/*
 * Hosts the questionnaire list. After setting the shared action bar title and back button, it
 * builds the list fragment from an ARouter route and places it in the frameLayout container.
 */
package com.elmemex.mvvm.ui.service.community

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elmemex.mvvm.ui.ARouterPagePath
import com.galvivik.xinghe.R
import com.sytenia.neighborhood.base.BaseFragmentActivity

class SurveyListActivity : BaseFragmentActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.act_survey_list)
		// 头部
		val vHead = findViewById<TextView>(com.galvivik.xinghe.R.id.tv_all_action_bar_title)
		vHead.text = "问卷调查"

		val vBack = findViewById<View>(com.galvivik.xinghe.R.id.iv_all_action_bar_back)
		vBack.visibility = View.VISIBLE
		vBack.setOnClickListener { onBackPressed() }

		// 问卷列表: the questionnaire list fragment, from its route (which hands it its arguments)
		val fragment = ARouter.getInstance().build(ARouterPagePath.COMMUNITY_QUESTIONNAIRE_FRAGMENT).navigation() as Fragment
		// replace drops any fragment already in the container. commit schedules the transaction to
		// run later on the main thread rather than at once.
		supportFragmentManager.beginTransaction().replace(R.id.frameLayout, fragment).commit()
	}
}
