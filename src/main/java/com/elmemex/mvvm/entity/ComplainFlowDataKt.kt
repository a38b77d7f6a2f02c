/*
 * Reformats HappenDate into a date line above an hours-and-minutes line.
 */
@file:JvmName("ComplainFlowDataKt")

package com.elmemex.mvvm.entity

import com.elmemex.mvvm.ext.convertDateStr

fun ComplainFlowData.formatHappenDate() : String{
    return this.HappenDate.convertDateStr("yyyy/MM/dd HH:mm:ss","yyyy-MM-dd\nHH:mm")
}
