/*
 * A Retrofit converter factory that writes request bodies with a Gson adapter and reads responses
 * through CustomResponseBodyConverter. The request adapter is cast to TypeAdapter<Any> so one
 * converter class can accept values of any type.
 */
package com.belrofen.frame.http

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * 以下属于框架开发需要注意在“书写”的细节部分
 * 1. Converter.Factory 是一个转换器的“工厂”，用于创建“转换器”
 */
class CustomConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val adapter: TypeAdapter<Any> = gson.getAdapter(
            TypeToken.get(
                type
            )
        ) as TypeAdapter<Any>
        return CustomRequestBodyConverter<Any>(
            gson,
            adapter
        )
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // This converter receives the raw Type instead of an adapter, because it calls
        // gson.fromJson itself and only when the body's code is 200.
        return CustomResponseBodyConverter<Any>(gson, type)
    }

    companion object {
        /**
         * Passing null explicitly throws; Java callers also get a no-argument create() that uses a
         * default Gson.
         */
        @JvmOverloads
        fun create(gson: Gson? = Gson()): CustomConverterFactory {
            if (gson == null) throw NullPointerException("gson == null")
            return CustomConverterFactory(gson)
        }
    }

}
