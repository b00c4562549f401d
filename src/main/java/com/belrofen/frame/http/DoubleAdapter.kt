/*
 * A Gson adapter that maps JSON null to 0.0 in both directions: a null Double is written as 0.0,
 * and a JSON null is consumed and read as 0.0.
 */
package com.belrofen.frame.http

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class DoubleAdapter : TypeAdapter<Double?>() {

    override fun write(out: JsonWriter, value: Double?) {
        if (value == null) {
            out.value(0.0)
            return
        }
        out.value(value)
    }

    override fun read(reader: JsonReader): Double {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0.0
        }
        // JsonReader.nextDouble also parses a numeric string, so "1.5" in quotes reads as 1.5.
        return reader.nextDouble()
    }

}
