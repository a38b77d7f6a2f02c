// Stand-in for Longan (com.dylanc.longan), which no registry serves: only the members this project calls.
@file:JvmName("Longan")

package com.dylanc.longan

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes

/** The running application. */
val application: Application
    get() = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

private var loggable: Boolean? = null

/** Turns logDebug/logInfo on or off (by default they log when the app is debuggable). */
fun initLogger(isLoggable: Boolean) {
    loggable = isLoggable
}

private fun isLoggable() = loggable ?: (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)

/** Logs at debug level, tagged with the receiver's class name. */
fun Any.logDebug(message: Any?) {
    if (isLoggable()) Log.d(javaClass.simpleName, message.toString())
}

/** Logs at info level, tagged with the receiver's class name. */
fun Any.logInfo(message: Any?) {
    if (isLoggable()) Log.i(javaClass.simpleName, message.toString())
}

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

fun getString(@StringRes id: Int, vararg formatArgs: Any): String = application.getString(id, *formatArgs)
