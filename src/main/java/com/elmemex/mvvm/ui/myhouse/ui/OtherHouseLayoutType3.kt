/*
 * Yields the same constructor-supplied layout id whatever model or position is passed.
 */
package com.elmemex.mvvm.ui.myhouse.ui

class OtherHouseLayoutType3(private var layout: Int) :
    Function2<Any, Int, Int> {

    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
