package com.allalix.network

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A [converter][Converter.Factory] which uses GSON to convert JSON.
 */
class YxGsonConverterFactory private constructor(private val gson: Gson, private val listener: OnGsonErrorListener?) : Converter.Factory() {

    /**
     * Accepts every type, so as a converter factory it handles anything no earlier factory took.
     */
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>,
                                       retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return YxGsonResponseBodyConverter(gson, adapter, listener)
    }

    /**
     * Also accepts every type, so any body parameter is serialized as JSON.
     */
    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>,
                                      methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return YxGsonRequestBodyConverter(gson, adapter, listener)
    }

    companion object {

        /**
         * Create an instance using a default [Gson] instance for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        fun createDefault(): YxGsonConverterFactory {
            // A default Gson with no error listener, so parse failures are only thrown.
            return create(Gson(), null)
        }

        /**
         * Create an instance using `gson` for conversion. Encoding to JSON and
         * decoding from JSON (when no charset is specified by a header) will use UTF-8.
         */
        fun create(gson: Gson, listener: OnGsonErrorListener?): YxGsonConverterFactory {
            return YxGsonConverterFactory(gson, listener)
        }
    }
}
