/*
 * Returns the fixed layout id from the constructor for any item.
 */
package com.elmemex.mvvm.ui.xll.adapter

class XllNewsCommentChildAddType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, position: Int): Int {
        return layout
    }
}
