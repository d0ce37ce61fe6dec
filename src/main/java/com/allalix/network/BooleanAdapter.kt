/*
 * Gson adapter for Boolean that writes a null value as JSON null and reads JSON null as false, so
 * a null never reaches a non-null Boolean.
 */
package com.allalix.network

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

object BooleanAdapter : TypeAdapter<Boolean>() {
    override fun write(writer: JsonWriter, aBoolean: Boolean?) {
        if (aBoolean == null) {
            writer.nullValue()
            return
        }
        writer.value(aBoolean)
    }

    override fun read(reader: JsonReader): Boolean {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            false
        } else {
            // Any other token, such as the quoted string "true", makes nextBoolean throw
            // IllegalStateException.
            reader.nextBoolean()
        }
    }
}
