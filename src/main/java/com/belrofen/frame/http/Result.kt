package com.belrofen.frame.http

/**
 * The server's response envelope: code 200 is success, msg the text for the user, data the
 * payload, count the total for paged lists, redisKey an optional key handed on instead of msg.
 */
class Result<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
    var count: Int = 0
    var redisKey: String? = null
}
