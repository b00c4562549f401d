/*
 * Bottom sheet popup for entering one signed number through a single field guarded by
 * MarginInputFilter. initPopupContent installs the filter and prefills the field. onShow makes the
 * Done key and both buttons close the popup only when checkInput accepts the text, and callers
 * read the result through comment or currentComment. A rejected value keeps the popup open without
 * any message.
 */
package com.belrofen.frame.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.belrofen.frame.R
import app.util.DebugLog
import app.util.MarginInputFilter

class CustomBottomMarginPopup @JvmOverloads constructor(
    context: Context,
    private var tempStr: String?
) : BottomPopupView(context) {

    private var etComment: EditText? = null


    /**
     * Rejects blank text, a lone minus sign, text that does not parse, values outside
     * -10000..10000 and values within 0.000001 of zero. For example, "-10000" passes, while
     * "10000.5" and "0.0000005" fail.
     */
    private fun checkInput(): Boolean {
        val txt = etComment?.text.toString()

        var pass = true;
        if (TextUtils.isEmpty(txt.trim { it <= ' ' })) pass = false

        if(pass && TextUtils.equals(txt,"-")) pass = false

        if(!TextUtils.isEmpty(txt) && !TextUtils.equals(txt,"-")) {
            // Non-numeric text fails at once, skipping the range checks.
            val value = txt.toDoubleOrNull() ?: return false
            if(value > 10000) pass = false
            if(value < -10000) pass = false
            if(Math.abs(value) < 0.000001) pass = false
        }

        return pass
    }

    val comment: String
        get() = etComment?.text.toString()

    val currentComment: String
        get() = comment

    override fun initPopupContent() {
        super.initPopupContent()
        etComment = findViewById(R.id.id_bottom_et_number)

        val limitFilter = MarginInputFilter()
        // Replaces any filters from the layout with the single margin filter.
        etComment?.filters = arrayOf(limitFilter)


        if (!TextUtils.isEmpty(tempStr)) {
            etComment?.setText(tempStr)
            if (!TextUtils.isEmpty(etComment?.text.toString())) etComment?.setSelection(etComment?.text.toString().length)
        }

    }

    override fun onShow() {
        super.onShow()
        DebugLog.w("SPInitPopupContent:onShow:",tempStr)

        // Returning false after Done keeps the default IME handling; returning true consumes other
        // actions.
        etComment?.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (checkInput()) {
                    dismiss()
                }
                return@OnEditorActionListener false
            }
            true
        })

        findViewById<View>(R.id.tv_dialog_cancel_k).setOnClickListener {
            if (checkInput()) {
                dismiss()
            }
        }
        findViewById<View>(R.id.tv_dialog_confirm_k).setOnClickListener {
            if (checkInput()) {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bottom_edit_margin_k
    }
}
