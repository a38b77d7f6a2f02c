/*
 * Lets ARouter turn objects into JSON and back through the shared Gson from GsonFactory. Both
 * parse methods call fromJson, one with a Class and one with a Type.
 */
package com.elmemex.mvvm.util

import android.content.Context
import com.alibaba.android.arouter.facade.service.SerializationService
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

class GsonSerializationService: SerializationService {
    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>?): T {
        return GsonFactory.getSingletonGson().fromJson(input,clazz)
    }

    override fun object2Json(instance: Any?): String {
       return GsonFactory.getSingletonGson().toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String?, clazz: Type?): T {
        return GsonFactory.getSingletonGson().fromJson(input,clazz)
    }

    /**
     * Needs no setup, since the Gson instance is fetched on each call.
     */
    override fun init(context: Context?) {
    }
}
