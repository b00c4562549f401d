/*
 * Serializes a value as UTF-8 JSON into an in-memory okio Buffer and returns it as a request body
 * labelled application/json; charset=UTF-8.
 */
package com.belrofen.frame.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

class CustomRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer: Writer =
            OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter: JsonWriter = gson.newJsonWriter(writer)
        adapter.write(jsonWriter, value)
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer. Reading the
        // ByteString before this would drop any bytes still buffered in the writer.
        jsonWriter.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE: MediaType? = ("application/json; charset=UTF-8").toMediaTypeOrNull()
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
