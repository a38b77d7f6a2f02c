/*
 * Returns the constructor's layout id for any item at any position.
 */
package com.elmemex.mvvm.ui.xll.adapter

/**
 * description:第二种类
 */
class XllHomeAddType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
