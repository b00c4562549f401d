/*
 * Holds one client record as a flat set of mutable properties covering costs, addresses, contacts,
 * invoicing, subscription, currency and product values, with no methods of its own. Every property
 * except companyContacts starts as null, so readers must null-check each value they use. Nothing
 * here validates or links related fields, so the caller that fills the object keeps them
 * consistent. The class is Serializable, so an instance can be written through Java serialization
 * together with the objects it references.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding,
 * removing or retyping a property makes earlier serialized instances fail to deserialize.
 */
class ClientResult : Serializable {

    /**
     * Costs are held as strings, so any arithmetic needs parsing first, and the caller must handle
     * a null or non-numeric value.
     */
    var laborCost: String? = null

    var monthlyCost: String? = null

    var yearlyCost: String? = null

    var renewalMethod: String? = null

    var accessPrice: String? = null

    /**
     * Unlike the cost strings, markup and taxRate are whole numbers, so a fractional rate cannot
     * be stored here.
     */
    var markup: Int? = null

    var taxRate: Int? = null

    var receiptDisclaimer: String? = null

    var quoteDisclaimer: String? = null

    /**
     * 商家总ID
     */
    var clientId: String? = null

    /**
     * 商家总名称
     */
    var name: String? = null

    var shopName: String? = null

    /**
     * 地址
     */
    var billingCountry: String? = null

    var billingPostal: String? = null

    var billingCity: String? = null

    var billingRegion: String? = null

    var billingStreet: String? = null

    var shippingCountry: String? = null

    var shippingPostal: String? = null

    var shippingCity: String? = null

    var shippingRegion: String? = null

    var shippingStreet: String? = null

    var contactPerson: String? = null

    var contactPhone: String? = null

    var contactEmail: String? = null

    var invoiceCompany: String? = null

    var invoiceFirstName: String? = null

    var invoiceLastName: String? = null

    var invoicePhone: String? = null

    var invoiceEmail: String? = null

    /**
     * 公司电子邮箱
     */
    var companyEmail: String? = null

    var companyAreaId: Int? = null

    var companyAreaName: String? = null

    var coreColorCode: String? = null

    //供应商信息
    var userId: Int? = null

    var companyLogo: String? = null

    var companyLogoWithHead: String? = null


    var companyInfo: String? = null

    var businessAreaId: String? = null

    var businessAreaName: String? = null

    var isUser: Int? = null

    //系统信息
    /**
     * 商家ID
     */
    var id: String? = null

    /**
     * 父ID
     */
    var parentId: Int? = null

    var isReseller: Int? = null

    var num: Int? = null

    var registrationNum: String? = null

    var refType: Int? = null

    var refDisplay: Int? = null

    var registrationDate: String? = null

    /**
     * 账户数
     */
    var accountNum: Int? = null

    var state: Int? = null

    var type: Int? = null

    /**
     * 激活日期
     */
    var activationDate: String? = null

    /**
     * 有效期天数
     */
    var effectiveDate: String? = null

    var updateType: String? = null

    var subscriptionId: String? = null

    /**
     * 自己的子分组
     */
    var categoryId: Int? = null;

    var showIcon: String? = null

    var website: String? = null

    var shopActive: Int? = null

    var parentCompanyLogo: String? = null

    var parentCompanyName: String? = null

    var measurementUnit: Int? = null

    var conditions: String? = null

    /**
     * 默认账户币种id
     */
    var currencyId: Int? = null

    /**
     * Nothing ties currencyCode and currencyUnitSign to currencyId, so changing one of the three
     * leaves the others stale unless they are updated as well.
     */
    var currencyCode: String? = null
    var currencyUnitSign: String? = null

    var factor: String? = null

    var companyCode: String? = null

    var bankingInfo: String? = null

    //厚度 单位
    var sheetThicknessUnit: String? = null

    var dimFormat: Int? = null

    var priceFormat: Int? = null

    var firstLanguage: Int? = null

    var languageIds: String? = null

    var priceId: String? = null

    /**
     * 是否是欧盟国家
     */
    var isEu: String? = null

    var payType: Int? = null

    var priceMonthly: String? = null

    var priceYearly: String? = null

    var taxNumber: String? = null

    var contactLastName: String? = null

    var contactFirstName: String? = null

    /**
     * 联系信息
     */
    var contactInformation: String? = null

    var contactCountry: String? = null

    var billingCycleAnchor: String? = null

    /**
     * 是否展示vat钱
     */
    var showVat: Int? = null

    /**
     * 是否对供应商隐藏
     */
    var hideFromSuppliers: Int? = null

    /**
     * 公司信息
     */
    var companyCountry: String? = null

    var companyRegion: String? = null

    var companyCity: String? = null

    var companyStreet: String? = null

    var companyPostal: String? = null

    var remark: String? = null

    var shopApp: Int? = null

    var shopWeb: Int? = null

    var shopObject: String? = null

    var sorts: String? = null

    var sheetThickness:String? = null

    var aboutUs:String? = null

    /**
     * The only property with a non-null default: it starts as an empty ArrayList, so contacts can
     * be added without a null check, while the var still allows another list to be swapped in.
     */
    var companyContacts: MutableList<CompanyContact> = ArrayList()

    var subscriptionOrderData:String?=null

    var subscriptionData:String?=null

    var subscriptionState:Int?=null

    var defaultMatId: String? = null

    var defaultMatImgUrl: String? = null

    var defaultMatName: String? = null

    var manufacturerId: String? = null

    var manufacturerCompanies: String? = null

    var defaultCompanyMatId: String? = null

    /**
     * Serializing this object also serializes userInfo when it is set, so its runtime type must be
     * Serializable or writing fails with NotSerializableException.
     */
    var userInfo: UserInfo? = null

    var manufacturerCode: String? = null


    var productId: String? = null

    var productName: String? = null

    /**
     * productCurrencyId is a String while currencyId is an Int?, so comparing the two needs a
     * conversion.
     */
    var productCurrencyId: String? = null

    var productCurrencyName: String? = null

    var productCurrencyUnitSign: String? = null

    var productTax: String? = null

    var productMonthly: String? = null

    var productYearly: String? = null
}
