/*
 * Fades views in and shows or hides the soft keyboard through InputMethodManager. Show requests
 * are posted 400 ms later on the main looper, while hide requests run at once.
 */
package com.elmemex.mvvm.ext

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

/**
 *
 * View 相关的扩展方法
 */

/**
 * 由透明渐入显示
 */
fun View.startAlphaAni() {
    // A zero-length animation snaps alpha to 0, and its end action then fades to 1 over 400 ms.
    this.animate().setDuration(0).alpha(0f).withEndAction {
        this.animate().setDuration(400).alpha(1f)
    }
}

/**
 * 键盘相关方法
 */
fun TextView.showSoftInput() {
    Handler(Looper.getMainLooper()).postDelayed({
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            this.requestFocus()
            imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
        }
    }, 400)
}

fun Activity.showSoftInput() {
    Handler(Looper.getMainLooper()).postDelayed({
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null) {
            imm.showSoftInput(this.currentFocus, InputMethodManager.SHOW_FORCED) // 显示输入框
        }
    }, 400)
}

fun TextView.hideSoftInput() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        // Uses the view's window token, which is null while the view is detached from a window.
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }
}

fun Activity.hideSoftInput() {
    val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (imm != null) {
        imm.hideSoftInputFromWindow(this.currentFocus?.windowToken, 0) // 隐藏输入框
    }
}
