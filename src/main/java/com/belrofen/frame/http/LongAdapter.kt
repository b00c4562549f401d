package com.belrofen.frame.http

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Null (and an empty string) becomes 0L when read, and null is written as 0L, so an absent value
 * and zero look the same.
 */
class LongAdapter : TypeAdapter<Long?>() {

    override fun write(out: JsonWriter, value: Long?) {
        if (value == null) {
            out.value(0L)
            return
        }
        out.value(value)
    }

    override fun read(reader: JsonReader): Long {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0L
        }
        if (reader.peek() == JsonToken.STRING) {
            val text = reader.nextString()
            return if (text.isEmpty()) 0L else text.toLong()
        }
        return reader.nextLong()
    }

}
