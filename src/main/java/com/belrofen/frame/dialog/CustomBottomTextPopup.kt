/*
 * A bottom sheet for editing a single text field, prefilled from str with the cursor at its end.
 * The keyboard Done action and both buttons only dismiss once the field is non-empty, and callers
 * read the result through comment.
 */
package com.belrofen.frame.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.belrofen.frame.R

/**
 * Description: 底部弹窗
 */
@SuppressLint("ViewConstructor")
class CustomBottomTextPopup : BottomPopupView {

    private var etComment: EditText? = null
    val str: String?
    /**
     * 构造函数
     * @param context Context
     * @param str 初始内容
     */
    constructor(
        context: Context,
        str: String?
    ) : super(context){
        this.str = str
    }

    val comment: String
        get() = etComment?.text.toString()


    override fun getImplLayoutId(): Int {
        return R.layout.popup_custom_bottom_text
    }

    override fun initPopupContent() {
        super.initPopupContent()
        etComment = findViewById(R.id.et_comment)

        if (!TextUtils.isEmpty(str)) {
            etComment?.setText(str)
            // The cursor goes after the last character of str, which is the text just set.
            etComment?.setSelection(str!!.length)
        }
    }

    override fun onShow() {
        super.onShow()
        etComment?.setOnEditorActionListener { view: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                if(checkInput()) dismiss()
                return@setOnEditorActionListener false
            }
            // Actions other than Done are consumed; Done returns false so default handling
            // continues.
            true
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            // Even the close button is blocked while the field is empty.
            if(checkInput()) dismiss()
        }
        findViewById<View>(R.id.iv_confirm).setOnClickListener {
            if(checkInput()) dismiss()
        }
    }

    /**
     * 校验输入的数据
     */
    private fun checkInput():Boolean{
        // No trimming here, so whitespace-only text counts as valid.
        val flag = !TextUtils.isEmpty(etComment?.text.toString())
        return flag
    }


}
