/*
 * Bottom sheet popup that edits one value, either a decimal measurement in a single-line number
 * field or free text in a second field, chosen by mFlag. initPopupContent picks the visible field
 * and prefills it. onShow wires the keyboard Done action and both buttons to dismiss, and when
 * mIsLimit is set, checkInput decides whether that dismissal happens. Callers read the entered
 * value through comment or currentComment, which read whichever field mFlag selects.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.belrofen.frame.R
import filter.InchInputFilter
import app.util.DebugLog
import app.util.ToastHolder

class CustomBottomInchPopup @JvmOverloads constructor(
    context: Context,
    private var tempStr: String?,
    private var mFlag: Boolean
) : BottomPopupView(context) {

    private var etComment: EditText? = null
    private var etText: EditText? = null
    private var mIsLimit: Boolean = false
    private var mIsCm: Boolean = true


    /**
     * Secondary constructor that also turns validation on or off (mIsLimit) and picks the unit;
     * through the primary constructor validation stays off and the unit defaults to centimetres.
     */
    constructor(context: Context,tempStr: String,mFlag: Boolean, mIsLimit: Boolean, mIsCm: Boolean) : this(context,tempStr,mFlag) {
        this.mIsLimit = mIsLimit
        this.mIsCm = mIsCm
    }

    /**
     * Returns true when the visible field's trimmed text is acceptable. Text mode only needs
     * non-blank text. Number mode also parses the text, enforces the unit's upper bound and
     * requires a positive value, so "450" in cm shows msg_1004 and fails, while "120" in inches
     * passes.
     */
    private fun checkInput(): Boolean {
        val txt = if(mFlag) {
            etComment?.text.toString()
        } else {
            etText?.text.toString()
        }
        val trimmed = txt.trim { it <= ' ' }

        var pass = true;
        if (TextUtils.isEmpty(trimmed)) pass = false


        if(mFlag) {
            try {
                // Text that is not a number throws NumberFormatException, which fails the check.
                val num = trimmed.toDouble()
                if(mIsCm) {
                    if(num > 400) {
                        ToastHolder.ToastHelper.getInstance().showToast(context.getString(R.string.msg_1004))
                        pass = false;
                    }
                } else  { //inch
                    if(num > 150) {
                        ToastHolder.ToastHelper.getInstance().showToast(context.getString(R.string.msg_1003))
                        pass = false;
                    }
                }
                // Checked after the upper bounds, so "0" or a negative number fails without any
                // toast.
                if(num <= 0) {
                    pass = false
                }

            } catch (ignored: NumberFormatException) {
                // Reached for non-numeric text and for blank text, because an empty string also
                // fails to parse.
                ignored.printStackTrace()
                pass = false
            }
        }

        return pass
    }

    /**
     * Reads the field selected by mFlag at call time, untrimmed; currentComment returns the same
     * value.
     */
    val comment: String
        get() = if(mFlag) {
            etComment?.text.toString()
        } else {
            etText?.text.toString()
        }

    val currentComment: String
        get() = comment

    override fun initPopupContent() {
        super.initPopupContent()
        etComment = findViewById(R.id.id_bottom_et_number)
        etText = findViewById(R.id.id_bottom_et_text)
        if(mFlag) {
            etComment?.visibility = View.VISIBLE
            etText?.visibility = View.GONE
            // Number mode only: decimal numeric keyboard, one line, and InchInputFilter replacing
            // any filters the layout set.
            etComment?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            etComment?.setSingleLine()
            etComment?.maxLines = 1
            etComment?.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

            val limitFilter = InchInputFilter()
            etComment?.filters = arrayOf(limitFilter)
        } else {
            etComment?.visibility = View.GONE
            etText?.visibility = View.VISIBLE
        }

        // Prefills the visible field and moves the cursor after the text; a null or empty tempStr
        // leaves the layout's content as it is.
        if (!TextUtils.isEmpty(tempStr)) {
            if(mFlag) {
                etComment?.setText(tempStr)
                if (!TextUtils.isEmpty(etComment?.text.toString())) etComment?.setSelection(etComment?.text.toString().length)
            } else {
                etText?.setText(tempStr)
                if (!TextUtils.isEmpty(etText?.text.toString())) etText?.setSelection(etText?.text.toString().length)
            }
        }

        DebugLog.w("SPInitPopupContent:",tempStr)
    }




    override fun onShow() {
        super.onShow()
        DebugLog.w("SPInitPopupContent:onShow:",tempStr)

        // With mIsLimit set, Done dismisses only when checkInput passes. Returning false after
        // Done leaves the default IME handling in place, while returning true consumes other
        // actions. These listeners are reassigned on each show and replace the previous ones.
        etComment?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mIsLimit) {
                    if (checkInput()) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
                return@OnEditorActionListener false
            }
            true
        })
        etText?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (mIsLimit) {
                    if (checkInput()) {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
                return@OnEditorActionListener false
            }
            true
        })

        // Cancel uses the same gate as confirm, so with mIsLimit set it also closes only on valid
        // input.
        findViewById<View>(R.id.tv_dialog_cancel_k).setOnClickListener {
            if (mIsLimit) {
                if (checkInput()) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        findViewById<View>(R.id.tv_dialog_confirm_k).setOnClickListener {
            if (mIsLimit) {
                if (checkInput()) {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
    }

    /**
     * Layout that supplies both edit fields and the two buttons looked up above.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_edit_k
    }
}
