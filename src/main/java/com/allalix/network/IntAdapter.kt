/*
 * Gson adapter for Int that writes a null value as JSON null and reads JSON null as 0.
 */
package com.allalix.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object IntAdapter : TypeAdapter<Int>() {
    override fun write(writer: JsonWriter, integer: Int?) {
        if (integer == null) {
            writer.nullValue()
            return
        }
        writer.value(integer)
    }

    override fun read(reader: JsonReader): Int {
        return if (reader.peek() == JsonToken.NULL) {
            // nextInt accepts 3.0 as 3 but throws NumberFormatException for 3.5 or a value outside
            // Int range.
            reader.nextNull()
            0
        } else reader.nextInt()
    }
}
