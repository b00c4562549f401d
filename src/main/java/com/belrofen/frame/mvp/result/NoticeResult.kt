package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * Serializable so it can be passed whole. type defaults to 0, while every other field starts as
 * null.
 */
class NoticeResult : Serializable {
    /*消息id*/
    var id: Long? = null

    /*用户id*/
    var userId: Long? = null

    /*标题*/
    var title: String? = null

    /*参数传递*/
    var params: String? = null

    /*参数描述*/
    var paramsDepict: String? = null

    /*类型*/
    var type: Int? = 0

    /*是否重要*/
    var isImportant: Int? = null

    /*消息状态*/
    var state: Int? = null

    /*推送内容*/
    var content: String? = null

    /*推送时间*/
    var pushTime: String? = null

    /*通知读取 0未读 1已读*/
    var noticeRead: Int? = null

    /*订单id*/
    var orderId: Long? = null
}
