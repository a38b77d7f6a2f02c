/*
 * Type callback that returns the stored layout id for any model and position.
 */
package com.elmemex.mvvm.ui.xll.adapter

import kotlin.jvm.internal.Lambda

class XllGroupAddType1 (private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(any: Any, int: Int) = layout
}
