package com.belrofen.frame.http

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Null (and an empty string) becomes 0 when read, and null is written as 0, so an absent value
 * and zero look the same.
 */
class IntegerAdapter : TypeAdapter<Int?>() {

    override fun write(out: JsonWriter, value: Int?) {
        if (value == null) {
            out.value(0)
            return
        }
        out.value(value)
    }

    override fun read(reader: JsonReader): Int {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0
        }
        if (reader.peek() == JsonToken.STRING) {
            val text = reader.nextString()
            return if (text.isEmpty()) 0 else text.toInt()
        }
        return reader.nextInt()
    }

}
