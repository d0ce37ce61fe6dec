/*
 * Gson adapter for Double that writes a null value as JSON null and reads JSON null as 0.0 instead
 * of failing.
 */
package com.allalix.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object DoubleAdapter : TypeAdapter<Double>() {
    override fun write(writer: JsonWriter, aDouble: Double?) {
        if (aDouble == null) {
            writer.nullValue()
            return
        }
        writer.value(aDouble)
    }

    override fun read(reader: JsonReader): Double {
        // nextDouble also accepts a quoted number such as "2.5"; any other non-numeric token
        // throws.
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            0.0
        } else reader.nextDouble()
    }
}
