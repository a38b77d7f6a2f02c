/*
 * Adds an MD5 signature named sign to GET requests and form-encoded POST requests before passing
 * them down the OkHttp chain. It collects the name/value pairs, sorts them by name, appends each
 * name plus trimmed value to a fixed salt and hashes the result. A GET gets sign as an extra query
 * parameter. A form POST gets a rebuilt body with sign appended. Any other request goes on
 * unchanged.
 */
package com.elmemex.mvvm.http

import android.text.TextUtils
import android.util.Log

import com.sytenia.neighborhood.utils.MD5

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class GalaxySignInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var requestBuilder = originalRequest.newBuilder()
        if (METHOD_GET == originalRequest.method()) {
            // Signing input starts with this salt. For the query b=2&a=1&c= it becomes the salt
            // followed by a1b2, because c is empty and the pairs are sorted by name.
            var signKey: String = "SIGN_SALT_PLACEHOLDER";
            val httpUrl = originalRequest.url()
            /*将请求url里的非空参数逐一取出，参与签名*/
            val keyBean: MutableList<Pair<String, String>> = ArrayList()
            for (key in httpUrl.queryParameterNames()) {
                // queryParameter returns the decoded first value for a name, so a repeated name is
                // signed once, and GET values are signed in decoded form.
                httpUrl.queryParameter(key)?.let {
                    if (!TextUtils.isEmpty(it)) {
                        keyBean.add(Pair(key,it));
                    }
                }
            }

            // Names are sorted in String's case-sensitive natural order, so uppercase names come
            // before lowercase ones.
            keyBean.sortBy{ it.first };
            for (mbean in keyBean) {
                signKey +=  mbean.first + mbean.second.trim();
            }
            /*md5加密*/
            val md5 = MD5.md5sumString(signKey);

            // sign is appended after the existing parameters. If the request had no non-empty
            // parameters, sign is the hash of the salt alone.
            val newBuilder = httpUrl.newBuilder()
            newBuilder.addEncodedQueryParameter("sign", md5)
            val newHttpUrl = newBuilder.build()
            requestBuilder = requestBuilder.url(newHttpUrl);

        } else if (METHOD_POST == originalRequest.method() && originalRequest.body() is FormBody) {
            // This branch is reached only for a POST whose body is a FormBody; multipart bodies,
            // such as file uploads, are not signed.
            val formBuilder = FormBody.Builder()
            var signKey: String = "SIGN_SALT_PLACEHOLDER"

            val keyBean: MutableList<Pair<String, String>>  = ArrayList();

            val formBody : FormBody = originalRequest.body() as FormBody
            //form 的键值对数量
            val bodySize: Int = formBody.size()

            //遍历所有参数
            for (j in 0 until bodySize) {
                //FormBody.Builder 的键值对必须是编码
                val encodedName: String = formBody.encodedName(j)
                // POST pairs are signed in their encoded form, unlike GET values, so any escaped
                // characters are hashed as their escapes.
                val encodedValue: String = formBody.encodedValue(j)
                formBuilder.addEncoded(encodedName, encodedValue)
                // Every field is copied into the new body, but only fields with a non-empty name
                // are signed. Here the test is on the name, whereas the GET branch tests the
                // value.
                if (!TextUtils.isEmpty(encodedName)) {
                    keyBean.add(Pair(encodedName, encodedValue));
                }
            }
            // An empty form gets no sign field at all, while a GET always gets one.
            if (keyBean.size > 0) {
                keyBean.sortBy { it.first };
                for (mbean in keyBean) {
                    signKey += mbean.first + mbean.second.trim();
                }
                //加密 sign，将 sign 加到 form请求体中
                val md5 = MD5.md5sumString(signKey);
                formBuilder.addEncoded("sign",md5);
            }

            // The debug log under tag galaxy prints each field's decoded name and value, sign
            // included.
            val formBody1 = formBuilder.build()
            val formBody1Size = formBody1.size()
            for (k in 0 until formBody1Size) {
                Log.d("galaxy",formBody1.name(k).toString() + " " + formBody1.value(k).toString())
            }
            // The body is replaced while the URL, headers and POST method stay the same.
            requestBuilder = requestBuilder.post(formBody1)
        }
        // Both branches only change the builder, so a request with any other method proceeds as an
        // unchanged copy.
        return chain.proceed(requestBuilder.build())
    }

    companion object {

        private const val METHOD_GET = "GET";
        private const val METHOD_POST = "POST";
    }
}
