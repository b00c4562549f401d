/*
 * Carries one company's profile, addresses, pricing and display settings as a serializable bean of
 * mutable properties. Every property except languageIds is nullable and null until set, so callers
 * check each value before use. The custom toString renders only a subset of the fields as text.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class CompanyResult : Serializable {
    var aboutUs: String? = null
    var accountNum: Long? = null
    var bankingInfo: String? = null
    var categoryId: Long? = null
    var companyAreaId: Int? = null
    var companyCity: String? = null
    var companyCode: String? = null
    var companyCountry: String? = null
    var companyLogo: String? = null
    var companyLogoWithHead: String? = null
    var companyPostal: String? = null
    var companyRegion: String? = null
    var companyStreet: String? = null
    var contactInformation: String? = null
    var contactPerson: String? = null
    var coreColorCode: String? = null
    var currencyCode: String? = null
    var currencyId: Long? = null
    var currencyUnitSign: String? = null
    var defaultCompanyMatId: Int? = null
    var defaultMatId: Int? = null
    var defaultMatImgUrl: String? = null
    var defaultMatName: String? = null
    var dimFormat: Int? = null
    var factor: Long? = null
    var id: Long? = null
    var laborCost: String? = null
    /**
     * This is the only non-null property. It starts as a one-element array holding 100L, so
     * readers need no null check, though it can still be replaced with an empty array.
     */
    var languageIds: LongArray = longArrayOf(100L)
    var measurementUnit: String? = null
    var monthlyCost: Long? = null
    var name: String? = null
    var num: Long? = null
    var parentId: Long? = null
    var priceFormat: Int? = null
    var priceId: Long? = null
    var quoteDisclaimer: String? = null
    var receiptDisclaimer: String? = null
    var refDisplay: Int? = null
    var registrationDate: String? = null
    var remark: String? = null
    var sheetThickness: String? = null
    var sheetThicknessUnit: Int? = null
    var shippingCity: String? = null
    var shippingCountry: String? = null
    var shippingPostal: String? = null
    var shippingRegion: String? = null
    var shippingStreet: String? = null
    var sorts: Long? = null
    var state: Int? = null
    var taxRate: String? = null
    var type: Int? = null
    var userId: Long? = null
    var website: String? = null
    var yearlyCost: Long? = null
    /**
     * Builds the text from the id, naming, hierarchy, address, contact and account fields. The
     * currency, tax, disclaimer, default-material and format fields are not included.
     */
    override fun toString(): String {
        // contentToString prints the elements, giving [100] for the default. Interpolating the
        // array directly would give only its type and hash code.
        return "CompanyResult(id=$id, name=$name, companyCode=$companyCode, type=$type, companyLogo=$companyLogo, companyLogoWithHead=$companyLogoWithHead, aboutUs=$aboutUs, sorts=$sorts, parentId=$parentId, num=$num, priceId=$priceId, factor=$factor, languageIds=${languageIds.contentToString()}, website=$website, " +
                "companyStreet=$companyStreet, companyCity=$companyCity, companyRegion=$companyRegion, companyPostal=$companyPostal, companyCountry=$companyCountry, shippingStreet=$shippingStreet, shippingCity=$shippingCity, shippingRegion=$shippingRegion, shippingPostal=$shippingPostal, shippingCountry=$shippingCountry, contactInformation=$contactInformation, contactPerson=$contactPerson, remark=$remark, accountNum=$accountNum, monthlyCost=$monthlyCost, yearlyCost=$yearlyCost, registrationDate=$registrationDate, state=$state, userId=$userId)"
    }

}
