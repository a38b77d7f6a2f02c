/*
 * Layout selector returning the stored layout for any model and position.
 */
package com.elmemex.mvvm.ui.xll.adapter

class VideoLayoutType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
