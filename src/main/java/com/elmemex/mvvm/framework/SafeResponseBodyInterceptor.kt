/*
 * Logs the response body under the tag "galaxy" between banner lines and returns the response
 * unchanged; the URL is not used.
 */
package com.elmemex.mvvm.framework

import android.util.Log

class SafeResponseBodyInterceptor : BaseResponseBodyInterceptor() {

    override fun intercept(response: okhttp3.Response, url: String, body: String?): okhttp3.Response {
        Log.i("galaxy", "<<<--------------galaxy http API------------------------------->>>")
        Log.i("galaxy", body)
        Log.i("galaxy", "<<<-----------------end---------------------->>>")
        return response
    }
}
