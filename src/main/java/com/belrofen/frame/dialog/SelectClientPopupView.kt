/*
 * A centered XPopup dialog for picking a client by typing into one of five autocomplete fields:
 * number, name, email, phone and contact. Each field has its own ClientListAdapter, and all five
 * adapters are built over one shared clientList. onCreate attaches the view to a ClientPresenter,
 * shows a blocking spinner, wires the adapters and click listeners, and calls getClientList(1,
 * 500). The ClientContract.View callbacks setClientList, onLoadSuccess and onLoadFailed each
 * dismiss that spinner. Choosing a suggestion in any field stores that client, fills all five
 * fields from it and makes it readable through getSelectedClient.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.view.View
import android.widget.AdapterView
import app.adapter.ClientListAdapter
import databinding.SelectClientBinding
import app.util.logWithThread
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.belrofen.frame.R
import com.belrofen.frame.mvp.contract.ClientContract
import com.belrofen.frame.mvp.presenter.ClientPresenter
import com.belrofen.frame.mvp.result.ClientResult
import throttle.singleClick

class SelectClientPopupView(context: Context) : CenterPopupView(context), ClientContract.View {

    /**
     * Created on first use, which is the attachView call in onCreate; detachView in
     * onDetachedFromWindow ends that pairing.
     */
    private val mClientPresenter by lazy { ClientPresenter() }
    /**
     * Binds to popupImplView, the view inflated from getImplLayoutId; the first access happens in
     * onCreate, after super.onCreate().
     */
    private val binding: SelectClientBinding by lazy { SelectClientBinding.bind(popupImplView) }

    /**
     * The one list handed to all five adapters; setClientList refills this same instance and then
     * notifies every adapter.
     */
    private val clientList = ArrayList<ClientResult>()
    /**
     * Built once by showCommonLoading and kept afterwards, so later loads reshow the same spinner
     * instead of creating a new one.
     */
    private var loadingPopupView: LoadingPopupView? = null
     /**
      * Stays null until a suggestion is picked; onClearClick empties the fields but leaves this
      * value as it is.
      */
     private var client: ClientResult? = null

    /**
     * Returns the last picked client, or null if the user never picked a suggestion.
     */
    fun getSelectedClient(): ClientResult? {
        return client
    }

    /**
     * All five are assigned in onCreate; setClientList touches every one, so calling it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var clientNumberAutoAdapter: ClientListAdapter
    private lateinit var clientNameAutoAdapter: ClientListAdapter
    private lateinit var clientEmailAutoAdapter: ClientListAdapter
    private lateinit var clientPhoneAutoAdapter: ClientListAdapter
    private lateinit var clientContactAutoAdapter: ClientListAdapter

    /**
     * Layout that popupImplView is inflated from and that binding binds to.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.select_client
    }

    override fun getMaxWidth(): Int {
        // Width is capped at 80% of XPopupUtils.getScreenWidth(context); for 1080 that gives 864.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenWidth(context) * 0.80f).toInt()
    }

    override fun getMaxHeight(): Int {
        // Height is capped at 90% of XPopupUtils.getScreenHeight(context); for 2000 that gives 1800.
        return (com.lxj.xpopup.util.XPopupUtils.getScreenHeight(context) * 0.90f).toInt()
    }

    override fun onCreate() {
        super.onCreate()
        mClientPresenter.attachView(this)
        // The spinner goes up before the request so it covers the whole load; any of the three
        // presenter callbacks takes it down again.
        showCommonLoading()
        // 初始化各个Adapter
        initAutoClientNumber()
        initAutoClientName()
        initAutoClientEmail()
        initAutoClientPhone()
        initAutoClientContact()

        // Sent only after all five adapters exist, because the setClientList response notifies
        // each of them.
        mClientPresenter.getClientList(1, 500)
        initClick()
    }
    /**
     * Both buttons route to the singleClick-wrapped handlers at the end of the class.
     */
    private fun initClick(){
        binding.btnClear.setOnClickListener {
            onClearClick(it)

        }
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * The first adapter argument differs per field: 0 for number, 1 for name, 2 for email, 3 for
     * phone, 4 for contact. The same pattern repeats in the four functions below.
     */
    private fun initAutoClientNumber() {
        clientNumberAutoAdapter = ClientListAdapter(0, clientList)
        binding.etClientNumber.setAdapter(clientNumberAutoAdapter)
        // The handler reads the chosen item by position from this field's own adapter, the one
        // that showed the suggestion.
        binding.etClientNumber.setOnItemClickListener { parent, view, position, id ->
            onAutoNumberItemClick(parent, view, position, id)
        }
    }

    private fun initAutoClientName() {
        clientNameAutoAdapter = ClientListAdapter(1, clientList)
        binding.etClientName.setAdapter(clientNameAutoAdapter)
        binding.etClientName.setOnItemClickListener { parent, view, position, id ->
            onAutoNameItemClick(parent, view, position, id)
        }
    }

    private fun initAutoClientEmail() {
        clientEmailAutoAdapter = ClientListAdapter(2, clientList)
        binding.etClientEmail.setAdapter(clientEmailAutoAdapter)
        binding.etClientEmail.setOnItemClickListener { parent, view, position, id ->
            onAutoEmailItemClick(parent, view, position, id)
        }
    }

    private fun initAutoClientPhone() {
        clientPhoneAutoAdapter = ClientListAdapter(3, clientList)
        binding.etClientPhone.setAdapter(clientPhoneAutoAdapter)
        binding.etClientPhone.setOnItemClickListener { parent, view, position, id ->
            onAutoPhoneItemClick(parent, view, position, id)
        }
    }

    private fun initAutoClientContact() {
        clientContactAutoAdapter = ClientListAdapter(4, clientList)
        binding.etClientContact.setAdapter(clientContactAutoAdapter)
        binding.etClientContact.setOnItemClickListener { parent, view, position, id ->
            onAutoContactItemClick(parent, view, position, id)
        }
    }

     /**
      * Mirrors attachView in onCreate, so the presenter no longer holds this popup once it leaves
      * the window.
      */
     override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mClientPresenter.detachView()
    }

    /**
     * Left empty; the spinner is shown directly by showCommonLoading from onCreate instead.
     */
    override fun showLoading() {
    }

    /**
     * On failure only the spinner is closed; clientList and the adapters keep whatever they held
     * before.
     */
    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    /**
     * Dismisses without clearing the reference, so showCommonLoading can reuse the instance.
     */
    fun closeComingPop() {
        if (loadingPopupView != null) {
            loadingPopupView!!.dismiss()
        }
    }

    /**
     * Back press and outside touch are disabled, so the user cannot dismiss the spinner while the
     * client list is still loading.
     */
    fun showCommonLoading() {
        if (loadingPopupView == null) {
            loadingPopupView = XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(
                    null,
                    LoadingPopupView.Style.Spinner
                )
                .show() as LoadingPopupView
        }
        loadingPopupView!!.show()
    }

    /**
     * Replaces the whole list rather than appending; an empty result clears every field's
     * suggestions.
     */
    override fun setClientList(
        list: List<ClientResult>
    ) {
        closeComingPop()
        clientList.clear()
        clientList.addAll(list)
        clientNameAutoAdapter.notifyDataSetChanged()
        clientNumberAutoAdapter.notifyDataSetChanged()
        clientEmailAutoAdapter.notifyDataSetChanged()
        clientPhoneAutoAdapter.notifyDataSetChanged()
        clientContactAutoAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the picked client first, then fills all five fields from it, so whichever field was
     * used, all fields end up showing the same record.
     */
    private fun onAutoNumberItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        client = clientNumberAutoAdapter.getItem(position)
        binding.etClientName.setText(client?.name)
        binding.etClientNumber.setText(client?.clientId)
        binding.etClientEmail.setText(client?.contactEmail)
        binding.etClientPhone.setText(client?.contactInformation)
        // Joins last name, a space and first name; Kotlin string concatenation renders a null part
        // as "null", so a null last name with first name Ann gives "null Ann".
        binding.etClientContact.setText(client?.contactLastName + " " + client?.contactFirstName)
        logWithThread("filteredDataList:current:${client?.clientId}" + "name:${client?.name}")
    }

    /**
     * Same steps as the number handler, except the item is read from the name adapter.
     */
    private fun onAutoNameItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        client = clientNameAutoAdapter.getItem(position)
        binding.etClientName.setText(client?.name)
        binding.etClientNumber.setText(client?.clientId)
        binding.etClientEmail.setText(client?.contactEmail)
        binding.etClientPhone.setText(client?.contactInformation)
        binding.etClientContact.setText(client?.contactLastName + " " + client?.contactFirstName)
        logWithThread("filteredDataList:current:${client?.clientId}" + "name:${client?.name}")
    }

    /**
     * Same steps, with the item read from the email adapter.
     */
    private fun onAutoEmailItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        client = clientEmailAutoAdapter.getItem(position)
        binding.etClientName.setText(client?.name)
        binding.etClientNumber.setText(client?.clientId)
        binding.etClientEmail.setText(client?.contactEmail)
        binding.etClientPhone.setText(client?.contactInformation)
        binding.etClientContact.setText(client?.contactLastName + " " + client?.contactFirstName)
        logWithThread("filteredDataList:current:${client?.clientId}" + "name:${client?.name}")
    }

    /**
     * Same steps, with the item read from the phone adapter.
     */
    private fun onAutoPhoneItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        client = clientPhoneAutoAdapter.getItem(position)
        binding.etClientName.setText(client?.name)
        binding.etClientNumber.setText(client?.clientId)
        binding.etClientEmail.setText(client?.contactEmail)
        binding.etClientPhone.setText(client?.contactInformation)
        binding.etClientContact.setText(client?.contactLastName + " " + client?.contactFirstName)
        logWithThread("filteredDataList:current:${client?.clientId}" + "name:${client?.name}")
    }

    /**
     * Same steps, with the item read from the contact adapter.
     */
    private fun onAutoContactItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        client = clientContactAutoAdapter.getItem(position)
        binding.etClientName.setText(client?.name)
        binding.etClientNumber.setText(client?.clientId)
        binding.etClientEmail.setText(client?.contactEmail)
        binding.etClientPhone.setText(client?.contactInformation)
        binding.etClientContact.setText(client?.contactLastName + " " + client?.contactFirstName)
        logWithThread("filteredDataList:current:${client?.clientId}" + "name:${client?.name}")
    }

    /**
     * Closes the dialog; the body runs inside singleClick.
     */
    private fun onCloseClick(view: View) = singleClick {
        dismiss()
    }

    /**
     * Sets each field's text to null, which empties it; the selected client stays as it was.
     */
    private fun onClearClick(view: View) = singleClick {
        binding.etClientNumber.setText(null)
        binding.etClientName.setText(null)
        binding.etClientEmail.setText(null)
        binding.etClientPhone.setText(null)
        binding.etClientContact.setText(null)
    }

    companion object {
        @JvmStatic
        fun onAutoNumberItemClick(popup: SelectClientPopupView, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            popup.onAutoNumberItemClick(parent, view, position, id)

        @JvmStatic
        fun onAutoNameItemClick(popup: SelectClientPopupView, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            popup.onAutoNameItemClick(parent, view, position, id)

        @JvmStatic
        fun onAutoEmailItemClick(popup: SelectClientPopupView, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            popup.onAutoEmailItemClick(parent, view, position, id)

        @JvmStatic
        fun onAutoPhoneItemClick(popup: SelectClientPopupView, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            popup.onAutoPhoneItemClick(parent, view, position, id)

        @JvmStatic
        fun onAutoContactItemClick(popup: SelectClientPopupView, parent: AdapterView<*>, view: View, position: Int, id: Long) =
            popup.onAutoContactItemClick(parent, view, position, id)
    }
}
