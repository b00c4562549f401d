/*
 * Serializable holder for one contact's name, phone, email, position and address fields. Every
 * field is mutable, nullable and null until assigned, so each reader must handle missing values.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class CompanyContact : Serializable {
    var addressType: String? = null
    var areaId: Int? = null
    var areaName: String? = null
    var city: String? = null
    var companyId: Int? = null
    var country: String? = null
    var email: String? = null
    var firstName: String? = null
    var id: Int? = null
    var lastName: String? = null
    var phone: String? = null
    var position: String? = null
    var postal: String? = null
    var region: String? = null
    var remark: String? = null
    var street: String? = null
}
