/*
 * Forwards each request along the OkHttp chain and returns the response unchanged. Subclasses must
 * also implement the three-argument intercept.
 */
package com.elmemex.mvvm.framework

import okhttp3.Interceptor
import okhttp3.Response

abstract class BaseResponseBodyInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response
    }

    abstract fun intercept(response: Response, url: String, body: String?): Response

}
