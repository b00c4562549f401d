/*
 * A bottom sheet for editing one value, either as a decimal number or as free text, chosen by
 * mFlag, which decides which of two EditText views is shown. initPopupContent shows the chosen
 * field and fills it from tempStr, reformatting numbers to trimmed two-place decimals, then puts
 * the cursor at the end. onShow wires the keyboard Done action and both buttons to dismiss; when
 * mIsLimit is set, dismissal waits until checkInput passes. Callers read the entered text through
 * comment or currentComment. In number mode, checkInput rejects blank, non-numeric, zero or
 * negative input, and rejects with a toast anything over 400 when mIsCm is true or over 150
 * otherwise.
 */
package com.belrofen.frame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.NumberInputFilter
import app.util.ToastHolder
import com.lxj.xpopup.core.BottomPopupView
import com.belrofen.frame.R

/**
 * Description: 底部弹窗
 */
@SuppressLint("ViewConstructor")
class CustomBottomPopup : BottomPopupView {

    private var etComment: EditText? = null
    private var etText: EditText? = null
    /**
     * Selects the upper bound in checkInput: 400 when true, 150 when false.
     */
    private var mIsCm: Boolean = false
    private var tempStr: String? = null
    private var mFlag = false
    /**
     * Stays false with the three-argument constructor, so that form never validates input before
     * dismissing.
     */
    private var mIsLimit = false
    /**
     * 构造函数
     * @param context Context
     * @param tempStr 初始内容
     * @param mFlag true 数字输入框，false 文本输入框
     */
    constructor(
        context: Context,
        tempStr: String?,
        mFlag: Boolean
    ) : super(context){
        // The three-argument form always selects the 400 bound, though with mIsLimit false that
        // bound is never checked.
        mIsCm=true
        this.tempStr = tempStr
        this.mFlag = mFlag
    }

    /**
     * 传入弹框类型
     * @param mFlag
     * true 使用数字输入框，false 使用文本输入框，弹框结果通过getCurrentComment获取
     */
    constructor(context: Context, str: String, mFlag: Boolean, mIsLimit: Boolean, mIsCm: Boolean) : super(
        context
    ) {
        this.tempStr = str
        this.mFlag = mFlag
        this.mIsLimit = mIsLimit
        this.mIsCm = mIsCm
    }

    /**
     * Reads whichever field mFlag made visible; before initPopupContent the field is null and
     * Kotlin's toString on null yields "null".
     */
    val comment: String
        get() = if (mFlag) etComment?.text.toString() else etText?.text.toString()

    val currentComment: String
        get() = comment



    override fun getImplLayoutId(): Int {
        return R.layout.popup_custom_bottom
    }

    override fun initPopupContent() {
        super.initPopupContent()
        etComment = findViewById(R.id.et_comment)
        etText = findViewById(R.id.et_text)

        if (mFlag) {
            //使用数字输入框
            etComment?.visibility = View.VISIBLE
            etText?.visibility = View.GONE

            //设置输入类型
            etComment?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etComment?.setSingleLine() //限制单行
            etComment?.maxLines = 1 //现在maxLines也是为1.
            etComment?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT //输入框的起始位置居左

            //设置输入过滤器
            etComment?.setFilters(arrayOf<InputFilter>(NumberInputFilter()))

        } else {
            etComment?.visibility = View.GONE
            etText?.visibility = View.VISIBLE
        }

        if (!TextUtils.isEmpty(tempStr)) {
            if (mFlag){
                val rateFactor = FramePriceUtils.PriceCalculator.formatDecimalTwoTrimmed(
                    tempStr!!.toDouble()
                )
                var d = rateFactor
                // A zero value shows as a plain "0", e.g. "0.00" becomes "0".
                if (d == "0.0" || d == "0.00"){
                    d = "0"
                }
                etComment?.setText(d)
                // Moving the cursor to the end makes further typing append to the prefilled value.
                if (!TextUtils.isEmpty(etComment?.text.toString())) {
                    etComment?.setSelection(
                        etComment?.text.toString().length
                    )
                }
            }else{
                etText?.setText(tempStr)
                if (!TextUtils.isEmpty(etText?.text.toString())) {
                    etText?.setSelection(
                        etText?.text.toString().length
                    )
                }
            }
        }
        DebugLog.w("SPinitPopupContent:", tempStr)
    }

    override fun onShow() {
        super.onShow()
        DebugLog.w("SPinitPopupContent:onShow:", tempStr)
        // Done returns false so default IME handling still runs; every other action returns true
        // and is consumed.
        etComment?.setOnEditorActionListener { view: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                if(mIsLimit){
                    if(checkInput()) dismiss()
                }else dismiss()
                return@setOnEditorActionListener false
            }
            true
        }

        etText?.setOnEditorActionListener { view: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                if(mIsLimit){
                    if(checkInput()) dismiss()
                }else dismiss()
                return@setOnEditorActionListener false
            }
            true
        }
        // Close follows the same rule as confirm, so with mIsLimit set an invalid value keeps the
        // sheet open.
        findViewById<View>(R.id.iv_close).setOnClickListener {
            if(mIsLimit){
                if(checkInput()) dismiss()
            }else dismiss()
        }
        findViewById<View>(R.id.iv_confirm).setOnClickListener {
            if(mIsLimit){
                if(checkInput()) dismiss()
            }else dismiss()
        }
    }

    /**
     * 校验输入的数据
     */
    private fun checkInput():Boolean{
        var flag = if (mFlag) !TextUtils.isEmpty(etComment?.text.toString()) else !TextUtils.isEmpty(
            etText?.text.toString())
        // True only if something other than characters at or below space remains after trimming,
        // so "  " counts as empty.
        flag=if (mFlag) !TextUtils.isEmpty(etComment?.text.toString().trim { it <= ' ' }) else !TextUtils.isEmpty(
            etText?.text.toString().trim { it <= ' ' })
        if (mFlag){
            try {
                // Decimals pass, as the input type allows them; text that is not a number throws
                // here and the check returns false.
                val inputInt = etComment?.text.toString().trim { it <= ' ' }.toDouble()
                // Example: 401 with mIsCm true shows the cm toast and fails; 120 with mIsCm false
                // passes this step.
                if (mIsCm){
                    if (inputInt>400){
                        ToastHolder.ToastHelper.getInstance().showToast(context.getString(R.string.activity_limit_input_cm))
                        flag=false
                    }
                }else{
                    if (inputInt>150){
                        ToastHolder.ToastHelper.getInstance().showToast(context.getString(R.string.activity_limit_input_inch))
                        flag=false
                    }
                }
                // Zero or negative input fails without a toast, e.g. "0" returns false.
                if (inputInt<=0){
                    return false
                }
            }catch (e:NumberFormatException){
                e.printStackTrace()
                return false
            }
        }
        // In text mode this is only the non-blank check; in number mode it also carries the
        // over-limit result.
        return flag
    }


}
