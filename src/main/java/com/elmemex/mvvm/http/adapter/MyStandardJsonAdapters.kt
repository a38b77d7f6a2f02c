package com.elmemex.mvvm.http.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Primitive adapters that read a JSON null as the type's zero value instead of failing.
 */
object MyStandardJsonAdapters {
    private val ZERO: Map<Class<*>, Any> = mapOf(
        Int::class.javaPrimitiveType!! to 0, Long::class.javaPrimitiveType!! to 0L,
        Double::class.javaPrimitiveType!! to 0.0, Float::class.javaPrimitiveType!! to 0f,
        Boolean::class.javaPrimitiveType!! to false
    )

    @JvmField
    val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
        override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
            val zero = ZERO[type] ?: return null
            if (annotations.isNotEmpty()) return null
            val delegate = moshi.nextAdapter<Any>(this, type, annotations)
            return object : JsonAdapter<Any>() {
                override fun fromJson(reader: JsonReader): Any? =
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>().let { zero } else delegate.fromJson(reader)

                override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
            }
        }
    }
}
