/*
 * Bottom popup that asks for a password and sends each changed entry to ConfirmUserPresenter,
 * which reports back through showLoading, onLoadSuccess and onLoadFailed. The presenter is
 * attached in onCreate and detached in onDismiss, so its callbacks apply only while the dialog is
 * open. The result is kept in isRight and read by callers through pwdTxt: success hides the
 * keyboard and closes the dialog, while failure shows the message and leaves it open.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.text.TextUtils
import app.util.Prefs
import app.util.ToastHolder.ToastHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.util.KeyboardUtils
import com.belrofen.frame.R
import com.belrofen.frame.mvp.contract.ConfirmUserContract
import com.belrofen.frame.mvp.presenter.ConfirmUserPresenter
import com.belrofen.frame.passwordEdit.MNPasswordEditText

class MyPwdDialog(context: Context) : BottomPopupView(context), ConfirmUserContract.View {

    private val mContext: Context = context
    private val mPresenter: ConfirmUserPresenter by lazy { ConfirmUserPresenter() }
    /**
     * True only when Prefs.getInt(1, "user_pwdverifytype") returns 2; the value is read again on
     * every access.
     */
    val isNotNeedToShow: Boolean
        get() = Prefs.getInt(1,"user_pwdverifytype") == 2

    private var loadingPopup: LoadingPopupView? = null
    private var tempStr: String? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_pwd

    /**
     * 输入框的数据检验
     *
     * @param pass 密码
     * @return boolean
     */
    private fun checkPwd(pass: String?): Boolean {
        // A null or empty entry fails here, before the length check.
        if (TextUtils.isEmpty(pass)) {
            ToastHelper.instance.show(mContext.getString(R.string.user_please_input_pwd))
            return false
        }
        // The value can only be non-empty here, and its length must be exactly 6, so an entry of 5
        // or of 7 characters shows the six-digit message.
        if (pass!!.length != 6) {
            ToastHelper.instance.show(mContext.getString(R.string.login_please_input_6pwd))
            return false
        }
        return true
    }

    override fun onCreate() {
        super.onCreate()
        mPresenter.attachView(this)
    }

    override fun onDismiss() {
        // The soft input is handled before the base dismiss logic runs.
        dismissOrHideSoftInput()
        super.onDismiss()
        // Detaching after the dismiss stops later presenter results from calling back into a
        // closed dialog.
        mPresenter.detachView()
    }

    override fun onShow() {
        super.onShow()
        // 设置输入监听
        findViewById<MNPasswordEditText>(R.id.edit_pwd).onTextChangeListener = object : MNPasswordEditText.OnTextChangeListener {
            override fun onTextChange(text: String?, isChange: Boolean) {
                if (isChange) {
                    tempStr = text
                    // The text goes to the presenter unchecked, without passing through checkPwd.
                    mPresenter.confirmPwd(tempStr!!)
                }
            }
        }
    }

    /**
     * The loading popup is built once and reused on later calls.
     */
    override fun showLoading() {
        if (loadingPopup == null) {
            loadingPopup = XPopup
                .Builder(getContext())
                .asLoading()
                .show() as LoadingPopupView
        } else {
            loadingPopup!!.show()
        }
    }

    private fun closePop() {
        // Needs showLoading to have run first, because loadingPopup is dereferenced with !!.
        if (loadingPopup!!.isShow) {
            loadingPopup!!.dismiss()
        }
    }

    override fun onLoadSuccess(msg: String) {
        closePop()
        // isRight is set before dismiss(), so code that reads pwdTxt once the dialog has closed
        // sees true.
        isRight = true
        KeyboardUtils.hideSoftInput(this@MyPwdDialog)
        dismiss()
    }

    override fun onLoadFailed(msg: String) {
        closePop()
        isRight = false
        ToastHelper.instance.show(msg)
    }

    /**
     * Starts false, so pwdTxt stays false until a success arrives.
     */
    private var isRight = false

    val pwdTxt: Boolean
        get() = isRight
}
