/*
 * Serializes a value into a JSON request body for Retrofit. It writes through the Gson TypeAdapter
 * into an okio Buffer as UTF-8, then wraps the bytes with the JSON media type.
 */
package com.belrofen.frame.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

 class GsonRequestBodyConverter<T> (
        private val gson: Gson,
        private val adapter: TypeAdapter<T>
    ) : Converter<T, RequestBody> {
        companion object {
            private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
            private  val UTF_8 = Charset.forName("UTF-8")
        }

        override fun convert(value: T): RequestBody? {
            val buffer = Buffer()
            val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
            val jsonWriter = gson.newJsonWriter((writer))
            adapter.write(jsonWriter, value)
            // Closing flushes the characters held by OutputStreamWriter into the buffer before it
            // is read.
            jsonWriter.close()
            return buffer.readByteString().toRequestBody(MEDIA_TYPE)
        }
    }
