/*
 * Serializes a request value to JSON through the given Gson TypeAdapter into a UTF-8 RequestBody.
 * When writing fails and a listener is set, the listener gets the exception and convert returns
 * null; without a listener the exception propagates.
 */
package com.allalix.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

internal class YxGsonRequestBodyConverter<T> internal constructor(private val gson: Gson, private val adapter: TypeAdapter<T>, private val listener: OnGsonErrorListener?) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        var body: RequestBody? = null
        try {
            adapter.write(jsonWriter, value)
            // Closing flushes the JsonWriter and its OutputStreamWriter into the buffer. Reading
            // the bytes before that could miss characters still held in the writers.
            jsonWriter.close()
            body = RequestBody.create(MEDIA_TYPE, buffer.readByteString())
        } catch (e: Exception) {
            if (listener != null) {
                listener!!.onRequestError(e)
            } else {
                throw e
            }
        }

        return body
    }

    companion object {

        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
