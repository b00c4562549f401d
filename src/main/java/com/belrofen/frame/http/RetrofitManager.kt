package com.belrofen.frame.http

import app.util.Prefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the one OkHttp client and Retrofit instance of the app and hands out the HttpAPI
 * service. The token saved at login (Prefs "sp_token") goes with every request in the "token"
 * header. The base URL is the system property [BASE_URL_PROPERTY] when set (runs and tests point
 * it at the local backend), else [HttpConfig.BASE_URL].
 */
object RetrofitManager {

    const val BASE_URL_PROPERTY = "frame.base_url"

    val baseUrl: String
        get() = System.getProperty(BASE_URL_PROPERTY, HttpConfig.BASE_URL)

    /** The S3 clients' endpoint: the base URL without its trailing slash (object links get one slash). */
    val s3Endpoint: String
        get() = baseUrl.trimEnd('/')

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val token = Prefs.getString("sp_token", "")
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header("token", token).build()
                )
            }
            .build()
    }

    @JvmStatic
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(CustomConverterFactory.create(HttpConfig.buildGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @JvmStatic
    val service: HttpAPI by lazy { retrofit.create(HttpAPI::class.java) }
}
