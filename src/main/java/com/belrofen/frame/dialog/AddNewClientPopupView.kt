/*
 * Dialog fragment that collects a new client's company details and one contact person, suggests a
 * client id, and submits the result through two presenters. onCreateView inflates the layout and
 * builds the view binding by hand. onViewCreated sizes the window, attaches both presenters and
 * requests a random id, which arrives in setRandomClientId and fills the id field. Tapping confirm
 * turns the form into a ClientResult holding a single CompanyContact and passes it to
 * AddClientPresenter.addClient. A non-null client delivered to setClient goes to the registered
 * OnAddClientListener and closes the dialog, and the presenters are detached in onDestroy.
 */
package com.belrofen.frame.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBindings
import com.belrofen.frame.mvp.contract.AddClientContract
import com.belrofen.frame.mvp.contract.ClientIdContract
import com.belrofen.frame.mvp.presenter.AddClientPresenter
import com.belrofen.frame.mvp.presenter.ClientIdPresenter
import com.belrofen.frame.mvp.result.ClientResult
import com.belrofen.frame.mvp.result.CompanyContact
import com.belrofen.frame.mvp.result.UserInfo
import com.belrofen.frame.widget.views.XEditText
import databinding.DialogAddNewClientBinding
import common.StringUtils
import app.util.FramePriceUtils
import app.util.Prefs

/**
 * Acts as the view for both contracts, receiving the setRandomClientId, setClient, showLoading and
 * load-result callbacks that the presenters deliver.
 */
class AddNewClientPopupView : BaseFragmentDialog(), ClientIdContract.View, AddClientContract.View {

    private var _binding: DialogAddNewClientBinding? = null
    /**
     * Non-null access to _binding; reading it before onCreateView has assigned _binding throws a
     * NullPointerException from the !! operator.
     */
    private val binding get() = _binding!!

    /**
     * Receives the created client in setClient; while it is null a result still dismisses the
     * dialog, but nobody is told about the client.
     */
    private var onSelectDismissListener: OnAddClientListener? = null

    /**
     * Both presenters are created on first access, which on the usual path is attachView in
     * onViewCreated, and both use this dialog as their view.
     */
    private val clientIdPresenter by lazy {
        ClientIdPresenter()
    }
    private val addClientPresenter by lazy {
        AddClientPresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false, so the inflated hierarchy is returned unattached for the fragment
        // to place in its dialog window.
        val view = inflater.inflate(2131427426, container, false)

        // 查找必需的子视图，缺失时抛出异常
        fun <T : View> findRequiredView(id: Int): T {
            // The cast to T is unchecked, so a view of the wrong class only fails with
            // ClassCastException where the result is stored as a concrete type; for calls whose
            // result is discarded, only the presence of the id is checked.
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById<View>(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // Every lookup runs the presence check, including those whose result is thrown away, so
        // the layout must contain all of these ids or creation fails with a NullPointerException
        // that names the missing resource.
        findRequiredView<ConstraintLayout>(2131230928)
        findRequiredView<ConstraintLayout>(2131230983)
        findRequiredView<ConstraintLayout>(2131231130)
        val etAddressStreet = findRequiredView<XEditText>(2131231961)
        findRequiredView<TextView>(2131231962)
        findRequiredView<XEditText>(2131231963)
        val etAddressType = findRequiredView<XEditText>(2131231964)
        findRequiredView<TextView>(2131231965)
        val tvClose = findRequiredView<TextView>(2131231988)
        val etAddressCity = findRequiredView<XEditText>(2131231989)
        val etClientId = findRequiredView<XEditText>(2131231993)
        findRequiredView<TextView>(2131231994)
        findRequiredView<TextView>(2131232004)
        val tvConfirm = findRequiredView<TextView>(2131232022)
        val etAddressCountry = findRequiredView<XEditText>(2131232038)
        val etUserEmail = findRequiredView<XEditText>(2131232073)
        findRequiredView<TextView>(2131232074)
        val etCompanyName = findRequiredView<XEditText>(2131232078)
        findRequiredView<TextView>(2131232079)
        val etFirstName = findRequiredView<XEditText>(2131232086)
        findRequiredView<TextView>(2131232087)
        val etCompanyTaxNumber = findRequiredView<XEditText>(2131232144)
        findRequiredView<TextView>(2131232145)
        val etLastName = findRequiredView<XEditText>(2131232177)
        findRequiredView<TextView>(2131232178)
        val etUserPhone = findRequiredView<XEditText>(2131232365)
        findRequiredView<TextView>(2131232366)
        val etUserPosition = findRequiredView<XEditText>(2131232379)
        findRequiredView<TextView>(2131232380)
        val etRemark = findRequiredView<XEditText>(2131232426)
        findRequiredView<TextView>(2131232427)
        val etCompanyRemark = findRequiredView<XEditText>(2131232429)
        findRequiredView<TextView>(2131232430)
        val etCompanyStreet = findRequiredView<XEditText>(2131232447)
        findRequiredView<TextView>(2131232448)
        val etCompanyCity = findRequiredView<XEditText>(2131232449)
        val etCompanyCountry = findRequiredView<XEditText>(2131232450)
        val etCompanyEmail = findRequiredView<XEditText>(2131232451)
        findRequiredView<TextView>(2131232452)
        val etCompanyContactInformation = findRequiredView<XEditText>(2131232459)
        findRequiredView<TextView>(2131232460)
        val etCompanyRegion = findRequiredView<XEditText>(2131232463)
        val etCompanyPostal = findRequiredView<XEditText>(2131232464)
        val etAddressRegion = findRequiredView<XEditText>(2131232488)
        findRequiredView<TextView>(2131232519)
        val etCompanyWebsite = findRequiredView<XEditText>(2131232571)
        findRequiredView<TextView>(2131232572)
        val etAddressPostal = findRequiredView<XEditText>(2131232587)

        // The arguments are positional, so their order must match the binding constructor's
        // parameter order; the cast makes a root that is not a LinearLayout fail with
        // ClassCastException.
        _binding = DialogAddNewClientBinding(
            view as LinearLayout, etAddressStreet, etAddressType, tvClose, etAddressCity, etClientId,
            tvConfirm, etAddressCountry, etUserEmail, etCompanyName, etFirstName, etCompanyTaxNumber,
            etLastName, etUserPhone, etUserPosition, etRemark, etCompanyRemark, etCompanyStreet,
            etCompanyCity, etCompanyCountry, etCompanyEmail, etCompanyContactInformation, etCompanyRegion,
            etCompanyPostal, etAddressRegion, etCompanyWebsite, etAddressPostal
        )
        val rootView: View = binding.root

        return rootView
    }

    /**
     * Because the presenters are lazy, a presenter never touched before is created here only to be
     * detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        clientIdPresenter.detachView()
        addClientPresenter.detachView()
    }

    /**
     * Supplies CreationExtras.Empty in place of the fragment's default extras, so view-model
     * factories that read extras from this fragment find none.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    /**
     * Success and failure both only call closeComingPop and ignore the message; neither callback
     * dismisses the dialog.
     */
    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 宽度：屏幕宽度的80%
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()

        // 高度：屏幕高度的90%
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()

        // Example: on a 1080 x 2400 pixel display the window becomes 864 x 2160; toInt drops any
        // fraction, so a width of 1081 gives 864.8 and then 864.
        dialog?.window?.setLayout(width, height)

        // 设置背景透明（如果需要）
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // 全局窗口调整
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // The presenters are attached before getRandomClientId, so the id request is made with
        // this dialog already registered as their view.
        clientIdPresenter.attachView(this)
        addClientPresenter.attachView(this)

        // The suggested id is only a starting value, because onConfirmClick reads whatever the
        // field holds when confirm is tapped.
        clientIdPresenter.getRandomClientId()

        initClick()
    }

    /**
     * Closing discards the form without sending anything, while confirming builds and submits it.
     */
    private fun initClick(){
        binding.tvClose.setOnClickListener { onCloseClick() }
        binding.tvConfirm.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        // The client id is the only required field: if it fails isValidValue, the method returns
        // before anything is built or sent and the dialog stays open. Empty text skips trimming
        // but still goes through the same check.
        var clientId: String = binding.etClientId.text.toString()
        if (!TextUtils.isEmpty(clientId)) {
            clientId = clientId.trim().toString()
        }
        if (!FramePriceUtils.PriceCalculator.isValidValue(clientId)) {
            return
        }

        // Each field below is assigned only when present and valid, so anything left blank keeps
        // whatever default ClientResult, UserInfo and CompanyContact give it.
        val client = ClientResult()
        client.clientId = clientId
        client.userInfo = UserInfo()

        // -1 is treated as "no role stored", so roleId is copied only when role_type holds another
        // value; the preference is read twice.
        if (Prefs.getInt(-1, "role_type") != -1){
            client.userInfo?.roleId = Prefs.getInt(-1, "role_type")
        }

        //公司名称
        var companyName: String = binding.etCompanyName.text.toString()
        // Every text field follows the same steps: read the text, skip it if empty, trim it, and
        // assign it only if isValidValue accepts the trimmed text.
        if (!TextUtils.isEmpty(companyName)) {
            companyName = companyName.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyName)) {
                client.name = companyName
            }
        }

        //公司网址
        var companyWebsite: String = binding.etCompanyWebsite.text.toString()
        if (!TextUtils.isEmpty(companyWebsite)) {
            companyWebsite = companyWebsite.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyWebsite)) {
                client.website = companyWebsite
            }
        }

        //公司邮箱
        var companyEmail: String = binding.etCompanyEmail.text.toString()
        if (!TextUtils.isEmpty(companyEmail)) {
            companyEmail = companyEmail.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyEmail)) {
                client.companyEmail = companyEmail
                // The company email also becomes the UserInfo email; when it is missing or
                // invalid, UserInfo.email stays unset.
                client.userInfo?.email = companyEmail
            }
        }

        //公司联系方式
        var companyContactInformation: String = binding.etCompanyContactInformation.text.toString()
        if (!TextUtils.isEmpty(companyContactInformation)) {
            companyContactInformation = companyContactInformation.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyContactInformation)) {
                client.contactInformation = companyContactInformation
            }
        }

        //公司税号
        var companyTaxNumber: String = binding.etCompanyTaxNumber.text.toString()
        if (!TextUtils.isEmpty(companyTaxNumber)) {
            companyTaxNumber = companyTaxNumber.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyTaxNumber)) {
                client.taxNumber = companyTaxNumber
            }
        }

        //公司地址street
        var companyStreet: String = binding.etCompanyStreet.text.toString()
        if (!TextUtils.isEmpty(companyStreet)) {
            companyStreet = companyStreet.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyStreet)) {
                client.companyStreet = companyStreet
            }
        }

        //公司地址city
        var companyCity: String = binding.etCompanyCity.text.toString()
        if (!TextUtils.isEmpty(companyCity)) {
            companyCity = companyCity.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyCity)) {
                client.companyCity = companyCity
            }
        }

        //公司地址region
        var companyRegion: String = binding.etCompanyRegion.text.toString()
        if (!TextUtils.isEmpty(companyRegion)) {
            companyRegion = companyRegion.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyRegion)) {
                client.companyRegion = companyRegion
            }
        }

        //公司地址postal
        var companyPostal: String = binding.etCompanyPostal.text.toString()
        if (!TextUtils.isEmpty(companyPostal)) {
            companyPostal = companyPostal.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyPostal)) {
                client.companyPostal = companyPostal
            }
        }

        //公司地址country
        var companyCountry: String = binding.etCompanyCountry.text.toString()
        if (!TextUtils.isEmpty(companyCountry)) {
            companyCountry = companyCountry.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyCountry)) {
                client.companyCountry = companyCountry
            }
        }

        //备注
        var companyRemark: String = binding.etCompanyRemark.text.toString()
        if (!TextUtils.isEmpty(companyRemark)) {
            companyRemark = companyRemark.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(companyRemark)) {
                client.remark = companyRemark
            }
        }

        // A single contact is built and later appended to client.companyContacts, even when none
        // of its fields were filled.
        val contact = CompanyContact()
        //用户 first_name
        var firstName: String = binding.etFirstName.text.toString()
        if (!TextUtils.isEmpty(firstName)) {
            firstName = firstName.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(firstName)) {
                contact.firstName = firstName
            }
        }

        //用户 last_name
        var lastName: String? = binding.etLastName.text.toString()
        if (!TextUtils.isEmpty(lastName)) {
            // lastName is declared nullable but always holds the field text here, so the safe-call
            // chain just yields the trimmed string.
            lastName = lastName?.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(lastName)) {
                contact.lastName = lastName
            }
        }

        // When the company name is not valid, the client name falls back to the contact's trimmed
        // first and last names. Example, when each given name is valid: "Ann" and "Lee" give "Ann
        // Lee", "Ann" alone gives "Ann " with a trailing space, "Lee" alone gives "Lee", and
        // neither gives an empty name.
        if (!FramePriceUtils.PriceCalculator.isValidValue(companyName)){
            val builder = StringBuilder()
            if (FramePriceUtils.PriceCalculator.isValidValue(firstName)) {
                builder.append(firstName)
                builder.append(" ")
                if (FramePriceUtils.PriceCalculator.isValidValue(lastName)) {
                    builder.append(lastName)
                }
            } else if (FramePriceUtils.PriceCalculator.isValidValue(lastName)) {
                builder.append(lastName)
            }

            // This cannot overwrite a company name, since client.name was assigned above only in
            // the opposite case, when the company name is valid.
            client.name = builder.toString()
        }

        //用户 职位
        var positionUser: String = binding.etUserPosition.text.toString()
        if (!TextUtils.isEmpty(positionUser)) {
            positionUser = positionUser.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(positionUser)) {
                contact.position = positionUser
            }
        }

        //用户 邮箱
        var userEmail: String = binding.etUserEmail.text.toString()
        if (!TextUtils.isEmpty(userEmail)) {
            userEmail = userEmail.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(userEmail)) {
                contact.email = userEmail
            }
        }

        //用户 联系方式
        var userPhoneNumber: String = binding.etUserPhone.text.toString()
        if (!TextUtils.isEmpty(userPhoneNumber)) {
            userPhoneNumber = userPhoneNumber.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(userPhoneNumber)) {
                contact.phone = userPhoneNumber
            }
        }

        //地址类型
        var addressType: String = binding.etAddressType.text.toString()
        if (!TextUtils.isEmpty(addressType)) {
            addressType = addressType.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressType)) {
                contact.addressType = addressType
            }
        }

        // 获取 地址street
        var addressStreet: String = binding.etAddressStreet.text.toString()
        if (!TextUtils.isEmpty(addressStreet)) {
            addressStreet = addressStreet.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressStreet)) {
                contact.street = addressStreet
            }
        }

        // 获取 地址city
        var addressCity: String = binding.etAddressCity.text.toString()
        if (!TextUtils.isEmpty(addressCity)) {
            addressCity = addressCity.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressCity)) {
                contact.city = addressCity
            }
        }

        // 获取 地址region
        var addressRegion: String = binding.etAddressRegion.text.toString()
        if (!TextUtils.isEmpty(addressRegion)) {
            addressRegion = addressRegion.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressRegion)) {
                contact.region = addressRegion
            }
        }

        // 获取 地址postal
        var addressPostal: String = binding.etAddressPostal.text.toString()
        if (!TextUtils.isEmpty(addressPostal)) {
            addressPostal = addressPostal.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressPostal)) {
                contact.postal = addressPostal
            }
        }

        // 获取 地址country
        var addressCountry: String = binding.etAddressCountry.text.toString()
        if (!TextUtils.isEmpty(addressCountry)) {
            addressCountry = addressCountry.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(addressCountry)) {
                contact.country = addressCountry
            }
        }

        // 获取 备注
        var remark: String = binding.etRemark.text.toString()
        if (!TextUtils.isEmpty(remark)) {
            remark = remark.trim().toString()
            if (FramePriceUtils.PriceCalculator.isValidValue(remark)) {
                contact.remark = remark
            }
        }
        // The dialog stays open after this call; it is dismissed only through setClient or the
        // close button.
        client.companyContacts.add(contact)
        addClientPresenter.addClient(client)
    }

    private fun onCloseClick() {
        dismiss()
    }

    /**
     * A null result is ignored and leaves the dialog open; a non-null one goes to the listener, if
     * one is set, and then the dialog is dismissed.
     */
    override fun setClient(clientResult: ClientResult?) {
        clientResult?.let {
            onSelectDismissListener?.onDismss(it)
            dismiss()
        }
    }

    /**
     * The listener must be set before a client is created to receive it; passing null removes it.
     */
    fun setOnClientSelectListener(onSelectDismissListener: OnAddClientListener?) {
        this.onSelectDismissListener = onSelectDismissListener
    }

    /**
     * Overwrites any text already in the id field, including edits the user made before the
     * suggested id arrived.
     */
    override fun setRandomClientId(randomClientId: String?) {
        StringUtils.logDebug("setRandomClientId:", randomClientId)
        binding.etClientId.setText(randomClientId)
    }

    /**
     * In this class it is paired with closeComingPop, which onLoadSuccess and onLoadFailed call.
     */
    override fun showLoading() {
        showCommonLoading()
    }
}
