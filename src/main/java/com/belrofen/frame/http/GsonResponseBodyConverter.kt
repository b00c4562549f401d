/*
 * Retrofit body converter that parses the response with a Gson TypeAdapter and refuses a body
 * holding more than one JSON value.
 */
package com.belrofen.frame.http

import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads a whole response body as JSON with the given adapter.
 */
class GsonResponseBodyConverter<T>(private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the body even when reading or the check below throws.
        value.use {
            val reader = JsonReader(it.charStream())
            val result = adapter.read(reader)
            // For a body such as {"a":1}{"b":2} the adapter stops after the first object, so
            // anything left except whitespace fails the call instead of being dropped.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
