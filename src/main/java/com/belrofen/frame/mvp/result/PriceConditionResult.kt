package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 分支条件列表
 * */

class PriceConditionResult : Serializable {
    /**
     * 分支条件类型：1=幅数 ，2=面积 ，3=组件，4=周长，5=体积，
     */
    var type: String? = null

    var id: Long? = null

    var componentType: Int? = null

    /**
     * 链接/备份, 标识链接多少条, 非1则有 原始值 和 复制值 的关系, 也就是会派生边界.
     */
    var mark: String? = null

    /**
     * 分支条件balue值下边界范围
     */
    var lowest: String? = null

    /**
     * 分支条件balue值上边界范围
     */
    var highest: String? = null

    /**
     * 用户填写的值
     */
    var value: Long? = null

    /**
     * 成本价
     */
    var sellingPrice3: String? = null

    /**
     * 线上的零售价
     */
    var sellingPrice2: String? = null

    /**
     * 线上的零售价的含税单价
     */
    var sellingPrice: String? = null

    var costPrice: String? = null

    /**
     * 单价
     */
    var unitPrice: String? = null
    /**
     * Prints only id, type, the bounds and value; mark, componentType and the prices are left out.
     * The bounds are strings and value is a Long, so comparing them needs parsing.
     */
    override fun toString(): String {
        return "PriceConditionResult(id=$id, type=$type, lowest=$lowest, highest=$highest, value=$value)"
    }

}
