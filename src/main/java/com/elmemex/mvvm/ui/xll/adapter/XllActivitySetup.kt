/*
 * Sets up a BindingAdapter for activity rows by mapping XllActivityBean.Content to its item
 * layout, then attaching the row bind callback and a click handler on the R.id.item view.
 */
package com.elmemex.mvvm.ui.xll.adapter

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.galvivik.xinghe.R
import com.elmemex.mvvm.ui.xll.bean.XllActivityBean
import java.lang.reflect.Modifier
import kotlin.jvm.internal.Lambda
import kotlin.reflect.typeOf

internal object XllActivitySetup : Lambda<Unit>(2), (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {

        // Interface types are registered in interfacePool and concrete classes in typePool, and
        // both paths map every Content model to view_item_xll_activity.
        if (Modifier.isInterface(XllActivityBean.Content::class.java.modifiers)) setup.interfacePool[typeOf<XllActivityBean.Content>()] =
            XllActivityAddType1(R.layout.view_item_xll_activity)
        else setup.typePool[typeOf<XllActivityBean.Content>()] =
            XllActivityAddType2(R.layout.view_item_xll_activity)

        setup.onBind(XllActivityOnBind)

        setup.onClick(R.id.item, XllActivityOnClick)

    }
}
