package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field makes earlier serialized copies unreadable.
 */
class UserInfo : Serializable {


    /**
     * This is a String here but an Int in UserResult, so copying between the two needs a
     * conversion.
     */
    var subscribe: String? = null

    var pwdVerifyType: Int? = null

    var factorName: String? = null

    /**
     * user alias.
     */
    var alias: String? = null

    /**
     * remark
     */
    var remark: String? = null

    /**
     * parent company id
     */
    var parentCompanyId: Int? = null

    /**
     * create date
     */
    var createDate: String? = null

    /**
     * role type
     */
    var roleType: Int? = null

    /**
     * This is an Int here, while UserResult uses Long for categoryId.
     */
    var categoryId: Int? = null

    /**
     * language
     */
    var languages: Int? = null

    /**
     * company id
     */
    var companyId: Int? = null

    /**
     * company
     */
    var company: String? = null

    /**
     * user id
     */
    var id: Int? = null

    /**
     * user name
     */
    var userName: String? = null

    /**
     * user type
     */
    var userType: Int? = null

    /**
     * stripe id
     */
    var stripeId: String? = null

    /**
     * org or manufacturer id
     */
    var manufacturerId: String? = null

    var companyCategoryId: Int? = null

    /**
     * role id
     */
    var roleId: Int? = null

    /**
     * company markup
     */
    var markup: Int? = null

    /**
     * user access order price
     */
    var accessPrice: Int? = null

    /**
     * user company tax rate
     */
    var companyTax: Int? = null

    /**
     * is user or org
     */
    var isUser: Int? = null

    /**
     * user role name
     */
    var roleName: String? = null

    /**
     * trader code
     */
    var traderCode: String? = null

    /**
     * state
     */
    var state: Int? = null

    var contactInformation: String? = null

    /**
     * email address
     */
    var email: String? = null

    /**
     * last name
     */
    var lastName: String? = null

    /**
     * basic factor
     */
    var baseFactor: String? = null

    /**
     * basic factor id
     */
    var baseFactorId: String? = null

    /**
     * price factor
     */
    var priceFactor: String? = null

    /**
     * price factor id
     */
    var priceId: String? = null

    /**
     * first name
     */
    var firstName: String? = null

    var token: String? = null

    /**
     * registration id
     */
    var registrationId: String? = null

    /**
     * This holds a String here, while UserResult holds a List<UserResult>. The two cannot be
     * assigned directly.
     */
    var userList: String? = null

    var touchId: String? = null

    /**
     * parent id
     */
    var parentId: String? = null

    /**
     * the authentication time of the fingerprint module
     */
    var touchIdTime: String? = null

    /**
     * user roles
     */
    var roles: String? = null

    /**
     * This is an Int here but a Long in UserResult. Narrowing a Long above Int.MAX_VALUE would
     * wrap.
     */
    var sorts: Int? = null

}
