package com.belrofen.frame.http

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object HttpConfig {

    const val BASE_URL_DEBUG: String = "https://api.example/frame/"
    const val BASE_URL: String = "https://api.example/frame/"
    /** The S3 bucket for uploads: system property frame.s3_bucket, default the backend replacement's bucket. */
    @JvmField val S3_BUCKET: String = System.getProperty("frame.s3_bucket", "frame-uploads")

    fun buildGson(): Gson {
        // Int::class.java, Double::class.java and Long::class.java are the JVM primitive classes.
        // Boxed java.lang.Integer, Double and Long are distinct classes; nullSafe keeps their null
        // as null both ways.
        return GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Int::class.java, IntegerAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, IntegerAdapter().nullSafe())
            .registerTypeAdapter(Double::class.java, DoubleAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, DoubleAdapter().nullSafe())
            .registerTypeAdapter(String::class.java, StringAdapter())
            .registerTypeAdapter(Long::class.java, LongAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, LongAdapter().nullSafe())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create()
    }

}
