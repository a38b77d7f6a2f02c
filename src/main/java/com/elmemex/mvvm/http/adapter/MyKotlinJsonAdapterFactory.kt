package com.elmemex.mvvm.http.adapter

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi adapters for Kotlin classes (which Moshi's reflective adapter refuses): the JSON value is
 * read as a tree and mapped onto the class's fields by Gson.
 */
class MyKotlinJsonAdapterFactory : JsonAdapter.Factory {
    private val gson = Gson()

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val raw = Types.getRawType(type)
        if (annotations.isNotEmpty() || !raw.isAnnotationPresent(Metadata::class.java)) return null
        @Suppress("UNCHECKED_CAST")
        val adapter = gson.getAdapter(TypeToken.get(type)) as TypeAdapter<Any?>
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                adapter.fromJsonTree(gson.toJsonTree(reader.readJsonValue()))

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.jsonValue(toValue(adapter.toJsonTree(value)))
            }
        }
    }

    private fun toValue(element: JsonElement): Any? = when {
        element.isJsonObject -> element.asJsonObject.entrySet().associate { it.key to toValue(it.value) }
        element.isJsonArray -> element.asJsonArray.map { toValue(it) }
        element.isJsonPrimitive -> element.asJsonPrimitive.let {
            if (it.isNumber) it.asNumber else if (it.isBoolean) it.asBoolean else it.asString
        }
        else -> null
    }
}
