/*
 * Turns a Throwable from a network call into a ResponseThrowable that keeps the original as its
 * cause. Its message is a string resource chosen by exception type and, for HTTP errors, by status
 * code. Every text is read through FramePriceUtils.requireApplication(), so an application must be
 * available. onException and onFailure only pass text to DebugLog.
 */
package com.belrofen.frame.http

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.belrofen.frame.R
import org.json.JSONException
import retrofit2.HttpException
import app.util.DebugLog
import app.util.FramePriceUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException

/**
 * 功能：异常类的处理
 */
object ExceptionHandle {

    /**
     * Status codes compared with HttpException.code(); any code not listed gets http_err_default.
     */
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504

    fun handleException(e: Throwable): ResponseThrowable {

        val ex: ResponseThrowable
        when (e) {
            is HttpException -> {  //HTTP错误
                ex = ResponseThrowable(e)

                // For example, 404 yields http_err_0404, while 429 falls to the default text.
                when (e.code()) {
                    UNAUTHORIZED -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0401)
                    FORBIDDEN -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0403)
                    NOT_FOUND -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0404)
                    REQUEST_TIMEOUT -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0408)
                    INTERNAL_SERVER_ERROR -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0500)
                    BAD_GATEWAY -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0502)
                    SERVICE_UNAVAILABLE -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0503)
                    GATEWAY_TIMEOUT -> ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_0504)
                    else -> {
                        ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_default)
                    }
                }
            }

            is JsonParseException, is JSONException, is MalformedJsonException -> {
                ex = ResponseThrowable(e)
                ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_parse)
            }

            is ConnectException -> {
                ex = ResponseThrowable(e)
                ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_connect)
            }



            is SSLHandshakeException -> {
                // Handshake failures have no dedicated text and use the generic message.
                ex = ResponseThrowable(e)
                ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_unknown)
            }

            is SocketTimeoutException -> {
                ex = ResponseThrowable(e)
                ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_connect_time_out)
            }

            else -> {
                ex = ResponseThrowable(e)
                ex.message = FramePriceUtils.requireApplication().getString(R.string.http_err_unknown)
            }
        }
        return ex
    }


    /**
     * message shadows Throwable.message and stays null until set, so it does not show the cause's
     * own message; that remains reachable through cause.
     */
    class ResponseThrowable(cause: Throwable) : Exception(cause) {
        override var message: String? = null
    }


    fun onException(responseThrowable: ResponseThrowable) {
        // Logs only the mapped message.
        DebugLog.log(responseThrowable.message)
    }

    /**
     * Logs a caller-supplied text unchanged.
     */
    fun onFailure(string: String) {
        DebugLog.log(string)

    }

}
