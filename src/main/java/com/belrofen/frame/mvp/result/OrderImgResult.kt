package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * Every field is nullable, so readers must handle a missing id, orderId or type.
 */
class OrderImgResult : Serializable {
    var id: Long? = null    //id

    var orderId: Long? = null   //相关图片 orderId 外键

    var type: Int? = null       //类型 0 撤销图片  1发货图片

    var imgUrl: String? = null  //图片地址

    var imgUrlWithHead: String? = null  //图片地址+域名

    var sorts: Long? = null     //排序  值越大越前
}
