/*
 * Reads the whole response body as a string and inspects its code field. A code of 200 is parsed
 * in full by Gson into the declared Result type. Any other code yields a fresh Result holding only
 * code, msg and count. Malformed JSON is printed and an empty Result is returned, and the body is
 * closed in every case.
 */
package com.belrofen.frame.http

import com.google.gson.Gson
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Converter
import app.util.DebugLog
import java.lang.reflect.Type

class CustomResponseBodyConverter<T>(private val gson: Gson, private val type: Type) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {

        val body: String = value.string()
        var baseResult: Result<T> = Result()
        try {
            val jsonObject = JSONObject(body)
            // optInt yields 0 when code is missing. For example, {"msg":"x"} takes the else branch
            // with code 0 and msg "x".
            val code = jsonObject.optInt("code")
            val message = jsonObject.optString("msg")
            val count = jsonObject.optInt("count")
            if (code == 200) {
                baseResult = gson.fromJson<Result<T>>(body, type)
                DebugLog.d("CustomResponseBody", "convert: ${baseResult.data}")
            } else {
                baseResult.code = code
                baseResult.msg = message
                baseResult.count = count
            }
        } catch (throwable: JSONException) {
            throwable.printStackTrace()
        } finally {
            value.close()
        }
        return baseResult as T
    }

}
