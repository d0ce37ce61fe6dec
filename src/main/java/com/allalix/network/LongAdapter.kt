/*
 * Gson adapter for Long that writes a null value as JSON null and reads JSON null as 0L.
 */
package com.allalix.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object LongAdapter : TypeAdapter<Long>() {
    override fun write(writer: JsonWriter, aLong: Long?) {
        if (aLong == null) {
            writer.nullValue()
            return
        }
        writer.value(aLong)
    }

    override fun read(reader: JsonReader): Long {
        // nextLong throws NumberFormatException for a fraction such as 2.5 or a value beyond Long
        // range.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            0L
        } else reader.nextLong()
    }
}
