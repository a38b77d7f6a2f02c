/*
 * Bottom sheet built on XPopup that lists PopBean names under a title and hands back the chosen
 * entry. The library inflates getImplLayoutId's layout and then calls initPopupContent. That
 * method sets the title, puts a XllSelectPopAdapter into the RecyclerView, and passes each row tap
 * to the caller's listener before dismissing. getMaxHeight caps the sheet at 400 dp, converted to
 * pixels.
 */
package com.elmemex.mvvm.ui.xll.weight

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvivik.xinghe.R
import com.sytenia.neighborhood.utils.DensityUtil
import com.lihang.R as LihangR
import com.lxj.xpopup.core.BottomPopupView

class XllSelectPop(
    context: Context,
    private val titleText:String,
    private val contentList: List<PopBean>,
    private val listener:OnClick)
    : BottomPopupView(context){

    interface OnClick {
        fun onClick(position: Int ,content:PopBean)
    }
    override fun initPopupContent() {
        super.initPopupContent()
        val view = findViewById<RecyclerView>(R.id.ry)

        // The title view id comes from the com.lihang R class, not from the app's own R.
        findViewById<TextView>(LihangR.id.title).text = titleText

        val adapter = XllSelectPopAdapter(contentList,
            object : XllSelectPopAdapter.OnClick{
                override fun onClick(position: Int, content: PopBean) {
                    listener.onClick(position,content)
                    dismiss()
                }

            })

        view.layoutManager = LinearLayoutManager(context)
        view.adapter = adapter

    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_xll_select_pop
    }

    override fun getMaxHeight(): Int {
        return DensityUtil.dip2px(context, 400f)
    }
}
