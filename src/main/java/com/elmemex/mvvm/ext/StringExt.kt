/*
 * Date helpers build a new SimpleDateFormat in the default locale on each call, and fall back to
 * the input or the current time when parsing fails. The rest of the file shows toasts through the
 * application instance, masks phone numbers, converts dp to pixels and parses JSON into reified
 * types.
 */
package com.elmemex.mvvm.ext

import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import com.sytenia.neighborhood.NeighborApplication
import com.sytenia.neighborhood.utils.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

const val YMD = "yyyyMMdd"
const val MD_HM = "MM-dd HH:mm"
const val YMD_ZH = "yyyy年MM月dd日"
const val YMD_HM_ZH = "yyyy年MM月dd日 HH:mm"
const val YMD_HMS = "yyyy-MM-dd HH:mm:ss"
const val YMD_HMS1 = "yyyy/MM/dd HH:mm:ss"

/**
 * 日期转成指定格式，默认 yyyy-MM-dd HH:mm:ss
 */
fun Date.toFormatStr(pattern: String = YMD_HMS): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    return sdf.format(this)
}

/**
 * 转换时间格式
 */
fun String.convertDateStr(pattern: String = YMD_HMS, toPattern: String = YMD_HMS): String {
    // Equal patterns return the string as-is, even when it would not parse.
    if (pattern == toPattern) {
        return this
    }

    var result = this
    val format = SimpleDateFormat(pattern, Locale.getDefault())
    try {
        val date = format.parse(this)
        if (date != null) {
            result = date.toFormatStr(toPattern)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Returns the original text when parsing throws or yields null, so a failed conversion looks
    // the same as input already in the target form.
    return result
}

/**
 * 返回中文的时间格式：yyyy-MM-dd HH:mm:ss 转换成 yyyy年MM月dd日 HH:mm 格式
 */
fun convert2ZhDataStr(originData: String?, toPattern: String = YMD_HM_ZH): String {
    // Null input gives an empty string, and the source pattern is always YMD_HMS.
    return originData?.convertDateStr(toPattern = toPattern) ?: ""
}


/**
 * String toast
 */
fun String.shortToast() {
    ToastUtil.showShortToast(NeighborApplication.getInstance(), this)
}

/**
 * Toast for callers without a String receiver, e.g. shortToast("...") in a view model.
 */
@JvmName("shortToastOf")
fun shortToast(msg: String) = msg.shortToast()

/**
 * 手机号码隐藏中间四位
 */
fun String.phoneAsterisks(): String {
    // Masks indices 3 to 6: 12345678901 gives 4567, and every occurrence of that text becomes
    // ****, giving 123****8901. Input shorter than seven characters makes substring throw.
    val replaceStr = substring(3, 7)
    return replace(replaceStr, "****")
}

/**
 * 获取月份
 */
fun getDateMonth(data: String?): String {
    val format = "yyyy-MM-dd HH:mm:ss"
    if (TextUtils.isEmpty(data)) {
        return ""
    }

    var date = Date()
    // An unparseable string leaves date at the current time, so the name of the current month is
    // returned.
    try { date = SimpleDateFormat(format, Locale.getDefault()).parse(data!!) ?: Date() } catch (e: Exception) {}

    val instance = Calendar.getInstance()
    instance.time = date
    val month = instance.get(Calendar.MONTH) + 1
    return getDateMonthZH(month)
}

/**
 * 获取日
 */
fun getDateDay(data: String?): String {
    val format = "yyyy-MM-dd HH:mm:ss"
    if (TextUtils.isEmpty(data)) {
        // Null and empty input both return an empty string.
        return data ?: ""
    }

    var date = Date()
    try { date = SimpleDateFormat(format, Locale.getDefault()).parse(data!!) ?: Date()  } catch (e: Exception) {}

    val instance = Calendar.getInstance()
    instance.time = date
    return instance.get(Calendar.DAY_OF_MONTH).toString()
}

fun getDateMonthZH(month: Int): String {
    when (month) {
        1 -> return "一月"
        2 -> return "二月"
        3 -> return "三月"
        4 -> return "四月"
        5 -> return "五月"
        6 -> return "六月"
        7 -> return "七月"
        8 -> return "八月"
        9 -> return "九月"
        10 -> return "十月"
        11 -> return "十一月"
        12 -> return "十二月"
    }
    return ""
}

/**
 * dp 转 px
 */
fun Number.getToPx(): Int {
    // Scales by the system display density and truncates, e.g. 10 at density 2.75 gives 27.5,
    // returned as 27.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()
}

/**
 * 使用 新增的 inline reified 特性
 * 先通过 inline 特性 把函数抽象到调用处执行，然后在通过 reified 保留泛型类型
 */
inline fun <reified T> Gson.fromJson(json: String): T {
    return this.fromJson(json, object : TypeToken<T>() {}.type)
}
