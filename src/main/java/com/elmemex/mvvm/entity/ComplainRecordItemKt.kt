/*
 * Reformats the record's year-first date strings that include seconds into a shorter month-day
 * hour-minute form for display.
 */
@file:JvmName("ComplainRecordItemKt")

package com.elmemex.mvvm.entity

import com.elmemex.mvvm.ext.convertDateStr

fun ComplainRecordItem.formatReserveDate(): String =
    ReserveDate.convertDateStr("yyyy/MM/dd HH:mm:ss", "MM-dd HH:mm")

fun ComplainRecordItem.formatIncidentDate(): String =
    IncidentDate.convertDateStr("yyyy/MM/dd HH:mm:ss", "MM-dd HH:mm")
