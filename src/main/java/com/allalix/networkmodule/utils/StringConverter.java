/*
 * Gson TypeAdapter that lets String fields accept JSON null, numbers and booleans without a parse
 * error; read never returns null.
 */
package com.allalix.networkmodule.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapter for String fields: JSON null is read as "", numbers and booleans as their text;
 * null is written as JSON null.
 */
public class StringConverter extends TypeAdapter<String> {

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            // The null token must be consumed so the reader moves past it; it becomes an empty
            // string.
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // nextString also accepts a JSON number and returns its text, so 12 reads as "12"; an
        // object or array here makes it throw.
        return in.nextString();
    }
}
