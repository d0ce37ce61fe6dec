/*
 * Decodes a response body through the given Gson TypeAdapter, reading characters with the charset
 * that OkHttp's charStream() picks from the body's content type.
 */
package com.allalix.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * 与 Gson 的 GsonResponseBodyConverter 不同的是解析失败时会把响应内容回调给 [OnGsonErrorListener]
 */
internal class YxGsonResponseBodyConverter<T> internal constructor(private val gson: Gson, private val adapter: TypeAdapter<T>, private val listener: OnGsonErrorListener?) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            return adapter.read(jsonReader)
        } catch (e: Exception) {
            if (listener != null) {
                // Text read from the body's char stream is passed to the listener together with
                // the exception. The exception is rethrown either way, and finally closes the body
                // on success and failure alike.
                listener!!.onResponseError(value.charStream().readText(), e)
            }
            throw e
        } finally {
            value.close()
        }
    }
}
