/*
 * A Retrofit converter factory that turns request and response bodies into JSON through a Gson
 * TypeAdapter looked up for each declared type. Neither body method returns null, so it claims
 * every type, and factories added after it never see bodies. stringConverter defers to the base
 * class, which returns null, so Retrofit falls back to its own string handling.
 */
package com.belrofen.frame.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class CustGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // getAdapter resolves the adapter once per declared type, including any adapters
        // registered on the supplied Gson.
        val v = gson.getAdapter(
            TypeToken.get(type)
        )
        return GsonRequestBodyConverter(
            gson,
            v
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val v = gson.getAdapter(
            TypeToken.get(type)
        )
        return GsonResponseBodyConverter(v)
    }

    override fun stringConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? {
        return super.stringConverter(type, annotations, retrofit)
    }

    companion object {
        @JvmOverloads
        fun create(gson: Gson? = Gson()): CustGsonConverterFactory {
            if (gson == null) throw NullPointerException("gson == null")
            return CustGsonConverterFactory(gson)
        }
    }
}
