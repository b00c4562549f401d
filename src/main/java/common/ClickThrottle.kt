package common

import android.widget.ImageView
import app.util.Prefs
import com.belrofen.frame.mvp.result.CompanyResult

/**
 * The shared 300 ms click guard, and the session values screens read: the user's company (kept in
 * Prefs when it arrives from the server), category, languages and price access.
 */
object ClickThrottle {
    private const val MIN_CLICK_DELAY = 300L

    @JvmField
    var lastClickTime: Long = 0L

    /** True when this click comes within 300 ms of the last accepted one (the click is ignored). */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_CLICK_DELAY) return true
        lastClickTime = now
        return false
    }

    @JvmStatic
    fun isFastDoubleClick(): Boolean = isFastClick()

    @JvmStatic
    fun hasImage(view: ImageView): Boolean = view.drawable != null

    // Roles 5 and 6 are the agents' roles (no login entry, no order view).
    @JvmStatic
    fun isAgent(): Boolean {
        val role = Prefs.getInt(-1, "role_type")
        return role == 5 || role == 6
    }

    @JvmStatic
    fun isAttachmentHidden(): Boolean = isAgent()

    /** Set when the server pushes that the account is forbidden; lasts for this run of the app. */
    @Volatile
    private var forbidden = false

    /**
     * Prices are shown unless the user's price access is off or the account was forbidden. A company
     * price format of 1 only starts the studio with the amounts hidden (PhotoSetHelper), which the
     * price popup can switch.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        Prefs.getInt(1, "user_accessprice") != 0 && !forbidden

    /**
     * false is the log-out step (MyAccountActivity): the saved session ends as a forced logout ends
     * it (BaseObserver), so the start shows the login screen again.
     */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        if (enabled) {
            Prefs.put(1, "user_accessprice")
            return
        }
        Prefs.clearSession()
    }

    @JvmStatic
    fun setForbidden(forbidden: Boolean) {
        this.forbidden = forbidden
    }

    @JvmStatic
    fun isPriceModeOn(): Boolean = isEnabled()

    /** A price may be asked for only when prices are shown. */
    @JvmStatic
    fun canProceed(): Boolean = isEnabled()

    @JvmStatic
    fun canClick(): Boolean = isEnabled()

    // ----- category and languages -----

    @JvmStatic
    fun setCategoryId(id: Long?) {
        if (id != null) Prefs.putLong(id, "sp_categoryid")
    }

    @JvmStatic
    fun saveCategoryId(id: Long?) = setCategoryId(id)

    @JvmStatic
    fun getCategoryId(): Long = Prefs.getLong(0L, "sp_categoryid")

    @JvmStatic
    fun setLanguages(language: Int) {
        Prefs.putInt(language, "sp_language")
    }

    @JvmStatic
    fun getLanguages(): Int = Prefs.getInt(-1, "sp_language")

    /** Kept as "1,3,4", the form sp_language_array is read in. */
    @JvmStatic
    fun setCompanyLanguages(languages: LongArray?) {
        Prefs.putString(languages?.joinToString(",") ?: "", "sp_language_array")
    }

    /** The user works for a company: that company's category applies. */
    @JvmStatic
    fun isCompanyMode(): Boolean = getCompanyId() > 0L

    // ----- company -----

    @JvmStatic
    fun getId(): Long = getCompanyId()

    @JvmStatic
    fun getIdText(): String = getCompanyIdText()

    @JvmStatic
    fun getCompanyId(): Long = Prefs.getLong(-1L, "sp_companyid")

    /** The parent company's id, as login stored it (text; empty when the user has none). */
    @JvmStatic
    fun getCompanyIdText(): String = Prefs.getString("sp_parentcompany_id", "")

    /**
     * Keeps the details of the company the app works for (the user's, or an agent's parent
     * company) for the screens and the quote, receipt and work-order headers.
     */
    @JvmStatic
    fun saveCompany(result: CompanyResult) {
        Prefs.putString(result.companyLogoWithHead ?: result.companyLogo ?: "", "sp_companyid_logo")
        Prefs.putString(result.name ?: "", "sp_companyid_name")
        Prefs.putString(result.currencyUnitSign ?: "", "sp_currencyunitsign")
        Prefs.putString(result.taxRate ?: "", "company_tax")
        Prefs.putString(result.measurementUnit ?: "", "company_unit")
        Prefs.putInt(result.priceFormat ?: 0, "company_priceformat")
        Prefs.putString(result.quoteDisclaimer ?: "", "company_quotedisclaimer")
        Prefs.putString(result.receiptDisclaimer ?: "", "company_receiptdisclaimer")
        Prefs.putInt(result.companyAreaId ?: -1, "sp_company_area_id")
        Prefs.putString(result.laborCost ?: "", "sp_setcompanylaborcost")
        Prefs.putString(result.defaultMatName ?: "", "defaultMatName")
        Prefs.putString(result.companyStreet ?: "", "company_street")
        Prefs.putString(result.companyCity ?: "", "company_city")
        Prefs.putString(result.companyPostal ?: "", "company_postal")
        Prefs.putString(result.companyRegion ?: "", "company_region")
        Prefs.putString(result.companyCountry ?: "", "company_country")
        Prefs.putString(result.contactInformation ?: "", "company_contact")
        Prefs.putString(result.contactPerson ?: "", "company_contact_person")
        Prefs.putString(result.website ?: "", "company_website")
        Prefs.putString(result.bankingInfo ?: "", "company_banking")
        Prefs.putString(result.companyCode ?: "", "company_code")
        Prefs.putString(result.aboutUs ?: "", "company_about")
        Prefs.putString(result.remark ?: "", "company_remark")
    }

    @JvmStatic
    fun saveCompanyInfo(result: CompanyResult) = saveCompany(result)

    private fun value(key: String): String = Prefs.getString(key, "")

    @JvmStatic
    fun getCompanyName(): String = value("sp_companyid_name")

    @JvmStatic
    fun getCompanyLogo(): String = value("sp_companyid_logo")

    @JvmStatic
    fun getLogo(): String = getCompanyLogo()

    @JvmStatic
    fun getLogoUrl(): String = getCompanyLogo()

    @JvmStatic
    fun getCompanyCity(): String = value("company_city")

    @JvmStatic
    fun getCity(): String = getCompanyCity()

    @JvmStatic
    fun getPostcode(): String = value("company_postal")

    @JvmStatic
    fun getCompanyZipCode(): String = getPostcode()

    /** Street, then region and country, as one line. */
    @JvmStatic
    fun getCompanyAddress(): String =
        listOf(value("company_street"), value("company_region"), value("company_country"))
            .filter { it.isNotEmpty() }.joinToString(" ")

    @JvmStatic
    fun getAddress(): String = getCompanyAddress()

    @JvmStatic
    fun getCompanyPhone(): String = value("company_contact")

    @JvmStatic
    fun getPhone(): String = getCompanyPhone()

    @JvmStatic
    fun getCompanyEmail(): String = value("sp_email")

    @JvmStatic
    fun getEmail(): String = getCompanyEmail()

    @JvmStatic
    fun getCompanyWebsite(): String = value("company_website")

    @JvmStatic
    fun getWebsite(): String = getCompanyWebsite()

    @JvmStatic
    fun getCompanyTaxId(): String = value("company_code")

    @JvmStatic
    fun getCompanyTaxNumber(): String = getCompanyTaxId()

    @JvmStatic
    fun getVatNumber(): String = getCompanyTaxId()

    @JvmStatic
    fun getTaxId(): String = getCompanyTaxId()

    /** The tax rate in hundredths of a percent (10000 = 100 %), "0" when none is set. */
    @JvmStatic
    fun getTaxRate(): String = value("company_tax").ifEmpty { "0" }

    @JvmStatic
    fun getDescription(): String = value("company_about")

    @JvmStatic
    fun getReference(): String = value("company_remark")

    @JvmStatic
    fun getSalesPerson(): String = value("company_contact_person")

    @JvmStatic
    fun getContactName(): String = value("company_contact_person")

    @JvmStatic
    fun getContactTitle(): String = value("sp_rolename")

    @JvmStatic
    fun getDisclaimer(): String = value("company_quotedisclaimer")

    @JvmStatic
    fun getQuoteRemark(): String = getDisclaimer()

    @JvmStatic
    fun getMessage(): String = value("company_receiptdisclaimer")

    @JvmStatic
    fun getBankInfo(): String = value("company_banking")

    // Property spellings of the getters above, for callers that read properties.
    @get:JvmName("companyNameValue")
    val companyName: String get() = getCompanyName()

    @get:JvmName("companyTitleValue")
    val companyTitle: String get() = getCompanyName()

    @get:JvmName("logoUrlValue")
    val logoUrl: String get() = getCompanyLogo()

    @get:JvmName("addressPrefixValue")
    val addressPrefix: String get() = value("company_postal")

    @get:JvmName("addressSuffixValue")
    val addressSuffix: String get() = listOf(value("company_street"), value("company_city"))
        .filter { it.isNotEmpty() }.joinToString(" ")

    @get:JvmName("phoneValue")
    val phone: String get() = getCompanyPhone()

    @get:JvmName("emailValue")
    val email: String get() = getCompanyEmail()

    @get:JvmName("websiteValue")
    val website: String get() = getCompanyWebsite()

    // The company's details carry no fax number, so this stays empty (the fax row is hidden).
    @get:JvmName("faxValue")
    val fax: String get() = value("company_fax")

    @get:JvmName("disclaimerValue")
    val disclaimer: String get() = getDisclaimer()

    @get:JvmName("bankInfoValue")
    val bankInfo: String get() = getBankInfo()
}
