/*
 * Sorts community entries with rooms before those whose sublist is null or empty, since false
 * compares below true.
 */
package com.elmemex.mvvm.ui.myhouse.ui

import com.elmemex.mvvm.ui.myhouse.bean.MyHouseListBean
import kotlin.comparisons.compareValues

private class SublistEmptyComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as MyHouseListBean.Data).itemSublist.isNullOrEmpty(),
            (o2 as MyHouseListBean.Data).itemSublist.isNullOrEmpty()
        )
}
