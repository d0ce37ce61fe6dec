/*
 * Gson adapter for Float that writes a null value as JSON null and reads JSON null as 0f.
 */
package com.allalix.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object FloatAdapter : TypeAdapter<Float>() {
    override fun write(writer: JsonWriter, aFloat: Float?) {
        if (aFloat == null) {
            writer.nullValue()
            return
        }
        writer.value(aFloat)
    }

    override fun read(reader: JsonReader): Float {
        // The value is parsed as a double and then narrowed, so 0.1 becomes the nearest float,
        // about 0.100000001.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            0f
        } else reader.nextDouble().toFloat()
    }
}
