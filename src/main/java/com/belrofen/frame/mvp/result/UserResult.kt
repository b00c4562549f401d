package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * Every field but companyLanguages starts null. That array starts with one element, so it is empty
 * only if reassigned. No serialVersionUID is declared, so field changes break reading older
 * serialized copies.
 */
class UserResult : Serializable {

    var pwdVerifyType: Int? = null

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
    var parentCompanyId: String? = null

    /**
     * create date
     */
    var createDate: String? = null

    /**
     * role type
     */
    var roleType: Int? = null

    var categoryId: Long? = null

    /**
     * language
     */
    var languages: Int? = null

    /**
     * user all languages
     */
    var companyLanguages: LongArray = longArrayOf(0x64)

    /**
     * company id
     */
    var companyId: Long? = null

    /**
     * company
     */
    var company: String? = null

    /**
     * user id
     */
    var id: Long? = null

    /**
     * user name
     */
    var userName: String? = null

    /**
     * user type
     */
    var userType: Int? = null

    /**
     * password
     */
    var pwd: String? = null

    /**
     * stripe id
     */
    var stripeId: String? = null

    var companyCategoryId: Long? = null

    /**
     * role id
     */
    var roleId: Long? = null

    /**
     * user access order price
     */
    var accessPrice: Int? = null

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

    /**
     * email address
     */
    var email: String? = null

    /**
     * basic factor
     */
    private var baseFactor: Long? = null

    /**
     * price factor
     */
    var priceFactor: Long? = null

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
     * This is private and read only by toString in this class. Each nested entry prints through
     * its own toString.
     */
    private var userList: List<UserResult>? = null

    var touchId: String? = null

    /**
     * parent id
     */
    var parentId: Long? = null

    /**
     * the authentication time of the fingerprint module
     */
    var touchIdTime: String? = null

    var subscribe: Int? = null

    /**
     * This is a Long here but an Int in UserInfo, so copying it into UserInfo narrows it.
     */
    var sorts: Long? = null

    var factorName: String? = null

    var website: String? = null

    /**
     * contentToString prints the array elements rather than the array identity.
     */
    override fun toString(): String {
        return "UserResult(id=$id, userName=$firstName, email=$userName, pwd=***, createDate=$createDate, languages=$languages, companyLanguages=${companyLanguages.contentToString()}, alias=$alias, token=***, roleId=$roleId, roleName=$roleName, traderCode=$traderCode, state=$state, registrationId=$registrationId, touchId=$touchId, touchIdTime=$touchIdTime, subscribe=$subscribe, baseFactor=$baseFactor, priceFactor=$priceFactor, company=$company, remark=$remark, parentId=$parentId, userList=$userList, sorts=$sorts, companyId=$companyId, factorName=$factorName, website=$website)"
    }


}
