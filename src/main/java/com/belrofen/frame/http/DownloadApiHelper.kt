/*
 * Builds Retrofit services that share one OkHttpClient, whose timeouts are given in seconds. The
 * shared instance uses 30 seconds for each timeout. buildRetrofit must be called before
 * createService, and each call replaces the stored Retrofit, so services created afterwards use
 * the latest baseUrl. No converter factory is added, so services only get Retrofit's built-in
 * converters.
 */
package com.belrofen.frame.http

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.Objects
import java.util.concurrent.TimeUnit

class DownloadApiHelper(connectTimeout: Int, readTimeout: Int, writeTimeout: Int) {
    companion object {
        private const val TAG = "DownloadApiHelper"
        val instance: DownloadApiHelper = DownloadApiHelper()
    }

    /**
     * Used only by the companion's instance; other timeouts need the public constructor.
     */
    private constructor() : this(connectTimeout = 30, readTimeout = 30, writeTimeout = 30) {}
    private val mHttpClient: OkHttpClient
    private var mRetrofit: Retrofit? = null

    /**
     * 创建Retrofit
     *
     * @param baseUrl base url
     * @return DownloadApiHelper
     */
    fun buildRetrofit(baseUrl: String): DownloadApiHelper {
        val builder = Retrofit.Builder()
        builder.baseUrl(baseUrl)
            .client(Objects.requireNonNull(mHttpClient, "client == null"))
        mRetrofit = builder.build()
        return this
    }

    /**
     * 创建具体服务
     *
     * @param clazz 服务接口class
     * @return 服务实例
     */
    fun <T> createService(clazz: Class<T>?): T {
        // Throws a NullPointerException if buildRetrofit has not been called yet.
        return mRetrofit!!.create(clazz)
    }

    /**
     * Runs during construction, so mHttpClient is set before any method can use it.
     */
    init {
        mHttpClient = OkHttpClient.Builder()
            .connectTimeout(connectTimeout.toLong(), TimeUnit.SECONDS)
            .readTimeout(readTimeout.toLong(), TimeUnit.SECONDS)
            .writeTimeout(writeTimeout.toLong(), TimeUnit.SECONDS)
            .build()
    }
}
