/*
 * Holds one shared Gson, built lazily on the first getGson call. It uses the date format, the
 * null-tolerant primitive adapters, and whatever adapters and factories were registered before
 * that moment. Registrations made later are stored but never reach the built instance, so
 * registerAdapter and addFactory must run before any toJson or fromJson.
 */
package com.allalix.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapterFactory

import java.lang.reflect.Type

internal object GsonHolder {
    private val adapters = LinkedHashMap<Type, Any>()

    private val instance by lazy {
        // Registration order is fixed: the null adapters first, then custom adapters in insertion
        // order, then factories.
        GsonBuilder()
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .disableHtmlEscaping()
            .serializeNulls()
            .registerNullAdapters()
            .also {
                it.registerTypeAdapters()
                factories.forEach { factory ->
                    it.registerTypeAdapterFactory(factory)
                }
            }
            .create()
    }

    private var factories = ArrayList<TypeAdapterFactory>()

    fun addFactory(factory: TypeAdapterFactory) {
        factories.add(factory)
    }

    fun registerAdapter(type: Type, adapter: Any) {
        adapters[type] = adapter
    }

    fun toJson(any: Any): String = getGson().toJson(any)

    fun toJson(any: Any, type: Type = any.javaClass): String = getGson().toJson(any, type)

    fun <T> fromJson(
        json: String,
        type: Type
    ): T? {
        // Only a JsonParseException, which includes syntax errors, is turned into null; any other
        // exception propagates to the caller.
        return try {
            getGson().fromJson(json, type)
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }

    private fun GsonBuilder.registerTypeAdapters() {
        if (!adapters.isEmpty()) {
            for (type in adapters.keys) {
                registerTypeAdapter(type, adapters[type])
            }
        }
    }

    fun getGson(): Gson {
        return instance
    }
}
