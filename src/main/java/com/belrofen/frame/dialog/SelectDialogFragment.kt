/*
 * Lets the user pick one client from a list fetched through ClientPresenter. Five input fields
 * (number, name, email, phone and contact) each get a ClientListAdapter over the same shared
 * clientList, so one refill in setClientList updates every dropdown. Picking an entry in any field
 * stores that client and writes its values into all five fields. A loading popup opens before the
 * request and closes when the presenter reports back. On dismissal the stored client, if there is
 * one, goes to the registered listener, and getSelectedClient returns it on demand.
 */
package com.belrofen.frame.dialog

import app.adapter.ClientListAdapter
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.core.PopupInfo
import com.belrofen.frame.mvp.contract.ClientContract
import com.belrofen.frame.mvp.presenter.ClientPresenter
import com.belrofen.frame.mvp.result.ClientResult
import common.ClickThrottle
import databinding.SelectDialogBinding
import app.util.DebugLog

class SelectDialogFragment : DialogFragment(), ClientContract.View {

    private var _binding: SelectDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding: SelectDialogBinding get() = _binding!!

    /**
     * Created on first use, which is the attachView call in onViewCreated.
     */
    private val mClientPresenter by lazy { ClientPresenter() }
    /**
     * Shared by all five adapters and refilled in place, never replaced, so every adapter always
     * reads the current data.
     */
    private val clientList = mutableListOf<ClientResult>()

    private lateinit var  clientNumberAutoAdapter: ClientListAdapter
    private lateinit var  clientNameAutoAdapter: ClientListAdapter
    private lateinit var  clientEmailAutoAdapter: ClientListAdapter
    private lateinit var  clientPhoneAutoAdapter: ClientListAdapter
    private lateinit var  clientContactAutoAdapter: ClientListAdapter;

    /**
     * Holds the last client picked from any dropdown and stays null until a pick. The clear button
     * empties the fields but leaves this value as it is.
     */
    private var client: ClientResult? = null
    private var onSelectDismissListener: OnClientSelectListener? = null

    /**
     * Must be set before the dialog is dismissed for the pick to be delivered; passing null turns
     * the callback off.
     */
    fun setOnClientSelectListener(onSelectDismissListener: OnClientSelectListener?) {
        this.onSelectDismissListener = onSelectDismissListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with attachToRoot false, so the dialog adds the root view itself.
        _binding = SelectDialogBinding.bind(inflater.inflate(2131427443, container, false))
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 计算宽高
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()  // 80% 的屏幕宽度
        // On a 1080 x 2340 screen this gives 864 x 2106 pixels; toInt drops any fraction.
        val height = (resources.displayMetrics.heightPixels * 0.9).toInt()  // 90% 的屏幕高度
        // 设置对话框的宽高
        dialog?.window?.setLayout(width, height)
        // 使背景透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Adjust-pan moves the window so the focused field stays visible above the keyboard,
        // rather than resizing the dialog.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // Order matters here. All five adapters must exist before the list request, because
        // setClientList notifies each one, and an unset lateinit adapter would throw.
        mClientPresenter.attachView(this)
        showCommonLoading()
        initAutoClientNumber()
        initAutoClientName()
        initAutoClientEmail()
        initAutoClientPhone()
        initAutoClientContact()
        // Passes 1 and 1000 to the presenter; the answer comes back through setClientList,
        // onLoadSuccess or onLoadFailed.
        mClientPresenter.getClientList(1, 1000)
        initClick()
    }

    private fun initAutoClientNumber() {
        // Each adapter gets its own index (0 here, up to 4 for contact) and the same clientList.
        clientNumberAutoAdapter = ClientListAdapter(0, clientList)
        binding.clientNumber.setAdapter(clientNumberAutoAdapter)
        binding.clientNumber.setOnItemClickListener { parent, view, position, id ->
            client = clientNumberAutoAdapter.getItem(position)
            binding.clientName.setText(client?.name) // 处理选择逻辑
            binding.clientNumber.setText(client?.clientId) // 处理选择逻辑
            binding.clientEmail.setText(client?.contactEmail) // 处理选择逻辑
            binding.clientPhone.setText(client?.contactInformation) // 处理选择逻辑
            // The contact field shows the last name, a space, then the first name, for example
            // "Smith John".
            binding.clientContact.setText(client?.contactLastName + " " + client?.contactFirstName) // 处理选择逻辑
            DebugLog.log("filteredDataList:current:"+client?.clientId+"name:"+client?.name)

        }
    }

    private fun initAutoClientName(){
        clientNameAutoAdapter = ClientListAdapter(1, clientList)
        binding.clientName.setAdapter(clientNameAutoAdapter)
        binding.clientName.setOnItemClickListener { parent, view, position, id ->
            client = clientNameAutoAdapter.getItem(position)
            binding.clientName.setText(client?.name) // 处理选择逻辑
            binding.clientNumber.setText(client?.clientId) // 处理选择逻辑
            binding.clientEmail.setText(client?.contactEmail) // 处理选择逻辑
            binding.clientPhone.setText(client?.contactInformation) // 处理选择逻辑
            binding.clientContact.setText(client?.contactLastName + " " + client?.contactFirstName) // 处理选择逻辑
            DebugLog.log("filteredDataList:current:"+client?.clientId+"name:"+client?.name)
        }
    }

    private fun initAutoClientEmail(){
        clientEmailAutoAdapter = ClientListAdapter(2, clientList)
        binding.clientEmail.setAdapter(clientEmailAutoAdapter)
        binding.clientEmail.setOnItemClickListener { parent, view, position, id ->
            client = clientEmailAutoAdapter.getItem(position)
            binding.clientName.setText(client?.name) // 处理选择逻辑
            binding.clientNumber.setText(client?.clientId) // 处理选择逻辑
            binding.clientEmail.setText(client?.contactEmail) // 处理选择逻辑
            binding.clientPhone.setText(client?.contactInformation) // 处理选择逻辑
            binding.clientContact.setText(client?.contactLastName + " " + client?.contactFirstName) // 处理选择逻辑
            DebugLog.log("filteredDataList:current:"+client?.clientId+"name:"+client?.name)
        }
    }
    private fun initAutoClientPhone(){
        clientPhoneAutoAdapter = ClientListAdapter(3, clientList)
        binding.clientPhone.setAdapter(clientPhoneAutoAdapter)
        binding.clientPhone.setOnItemClickListener { parent, view, position, id ->
            client = clientPhoneAutoAdapter.getItem(position)
            binding.clientName.setText(client?.name) // 处理选择逻辑
            binding.clientNumber.setText(client?.clientId) // 处理选择逻辑
            binding.clientEmail.setText(client?.contactEmail) // 处理选择逻辑
            binding.clientPhone.setText(client?.contactInformation) // 处理选择逻辑
            binding.clientContact.setText(client?.contactLastName+ " " + client?.contactFirstName) // 处理选择逻辑
            DebugLog.log("filteredDataList:current:"+client?.clientId+"name:"+client?.name)
        }
    }
    private fun initAutoClientContact(){
        clientContactAutoAdapter = ClientListAdapter(4, clientList)
        binding.clientContact.setAdapter(clientContactAutoAdapter)
        binding.clientContact.setOnItemClickListener { parent, view, position, id ->
            client = clientContactAutoAdapter.getItem(position)
            binding.clientName.setText(client?.name) // 处理选择逻辑
            binding.clientNumber.setText(client?.clientId) // 处理选择逻辑
            binding.clientEmail.setText(client?.contactEmail) // 处理选择逻辑
            binding.clientPhone.setText(client?.contactInformation) // 处理选择逻辑
            binding.clientContact.setText(client?.contactLastName+ " " + client?.contactFirstName) // 处理选择逻辑
            DebugLog.log("filteredDataList:current:"+client?.clientId+"name:"+client?.name)
        }
    }

    private fun initClick()= binding.run {
        // Tapping the outer layout removes focus from every field, then hides the keyboard using
        // this layout's window token.
        shadowLayout.setOnClickListener {
            // 隐藏软键盘
            clientNumber.clearFocus()
            clientEmail.clearFocus()
            clientPhone.clearFocus()
            clientName.clearFocus()
            clientContact.clearFocus()

            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(shadowLayout.windowToken, 0)
        }
        clearButton.setOnClickListener {

            val currentTime = System.currentTimeMillis()
            // Suppose the last accepted click was at 1000 ms. A tap at 1250 ms is 250 ms later,
            // under 300, so it is ignored and the timestamp stays unchanged. A tap at 1350 ms is
            // accepted and stored.
            val isFastClick = currentTime - ClickThrottle.lastClickTime < 300
            if (!isFastClick) ClickThrottle.lastClickTime = currentTime
            if (!isFastClick) {
                clientNumber.text = null
                clientName.text = null
                clientEmail.text = null
                clientPhone.text = null
                clientContact.text = null

            }

        }
        // Uses the same global ClickThrottle timestamp as the clear button, so a close within 300
        // ms of an accepted clear is ignored.
        closeButton.setOnClickListener {  val currentTime = System.currentTimeMillis()
            val isFastClick = currentTime - ClickThrottle.lastClickTime < 300
            if (!isFastClick) ClickThrottle.lastClickTime = currentTime
            if (!isFastClick) {
                dismiss()
            }
        }
    }

    /**
     * Created once and then reused; stays null until showCommonLoading first runs.
     */
    private var loadingPopupView: LoadingPopupView? = null

    fun showCommonLoading(){
        if(loadingPopupView == null){
            // 加载弹窗配置
            val popupInfo = PopupInfo()
            // The user cannot close the spinner with the back key or by tapping outside it; only
            // closeComingPop hides it.
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            val popupView = LoadingPopupView(context)
            popupView.setTitle(null)
            popupView.setStyle(LoadingPopupView.Style.Spinner)
            popupView.popupInfo = popupInfo
            loadingPopupView = popupView.show() as LoadingPopupView
        }
        loadingPopupView?.show()
    }

    /**
     * Does nothing if the popup was never created.
     */
    fun closeComingPop(){
        loadingPopupView?.let {
            it.dismiss()
        }
    }
    fun getSelectedClient(): ClientResult? {
        return client
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps no views referenced after they are destroyed; the
        // presenter then releases this fragment.
        _binding = null
        mClientPresenter?.detachView()
    }

    /**
     * Success and failure both close the popup. After a failure, the dropdowns keep whatever
     * clientList already held.
     */
    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    /**
     * Left empty because the popup is opened directly by showCommonLoading in onViewCreated.
     */
    override fun showLoading() {
    }

    /**
     * Replaces the shared list's contents, then notifies each adapter; an empty list leaves every
     * dropdown empty.
     */
    override fun setClientList(list: List<ClientResult>) {
        closeComingPop()
        clientList.clear()
        clientList.addAll(list)
        clientNameAutoAdapter.notifyDataSetChanged()
        clientNumberAutoAdapter.notifyDataSetChanged()
        clientEmailAutoAdapter.notifyDataSetChanged()
        clientPhoneAutoAdapter.notifyDataSetChanged()
        clientContactAutoAdapter.notifyDataSetChanged()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on every dismiss, including the close button, with the last picked client; nothing
        // is passed if none was chosen.
        client?.let { onSelectDismissListener?.onDismss(it) }
    }
}
