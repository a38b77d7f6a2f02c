/*
 * Callback for HTTP results where only onSuccess is required; by default errors print a stack
 * trace, and failures with a message toast "code:msg".
 */
package com.elmemex.mvvm.framework

import android.text.TextUtils
import android.widget.Toast
import com.sytenia.neighborhood.utils.Utils

interface HttpCallback<T> {
    fun onSuccess(res: T, code: String?, msg: String?)

    fun onStart() {}

    fun onError(e: Throwable) {
        e.printStackTrace()
    }

    fun onFail(code: String?, msg: String?) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(Utils.getContext(), "$code:$msg", Toast.LENGTH_SHORT).show()
        }
    }
}
