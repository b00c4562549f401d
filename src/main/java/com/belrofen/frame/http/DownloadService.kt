/*
 * Retrofit download endpoint: @Url supplies the full address, and @Streaming avoids buffering the
 * whole body.
 */
package com.belrofen.frame.http

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {
    /**
     * 下载
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String?): Call<ResponseBody>
}
