package com.belrofen.frame.activities

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import com.belrofen.frame.R

/**
 * Bottom sheet with the actions for one item of the attachment screen. Taking or choosing a
 * picture is always offered; delete and rotate only for an item that holds a picture (photoFlag
 * other than "1", the trailing add cell). For an attachment (enabledState) the sheet is titled with
 * its fernType. It sits at the bottom of the screen, as wide as it; a tap outside it closes it.
 */
class AttachmentDialogFragment : AppCompatDialogFragment() {

    private var callback: AttachmentCallback? = null

    fun setCallback(callback: AttachmentCallback) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_attachment_actions, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val hasPicture = args.getString(ARG_PHOTO_FLAG) != "1"
        val title = view.findViewById<TextView>(R.id.tv_attachment_title)
        val fernType = args.getString(ARG_FERN_TYPE)
        if (args.getBoolean(ARG_ENABLED_STATE) && !fernType.isNullOrEmpty()) {
            title.text = fernType
        } else {
            title.visibility = View.GONE
        }
        view.findViewById<View>(R.id.tv_attachment_delete).visibility = if (hasPicture) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_attachment_rotate).visibility = if (hasPicture) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.tv_attachment_camera).setOnClickListener { dismiss(); callback?.takePhoto() }
        view.findViewById<View>(R.id.tv_attachment_gallery).setOnClickListener { dismiss(); callback?.selectPhoto() }
        view.findViewById<View>(R.id.tv_attachment_delete).setOnClickListener { dismiss(); callback?.delete() }
        view.findViewById<View>(R.id.tv_attachment_rotate).setOnClickListener { dismiss(); callback?.rotate() }
        view.findViewById<View>(R.id.tv_attachment_cancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        private const val ARG_ENABLED_STATE = "enabled_state"
        private const val ARG_FERN_TYPE = "fern_type"
        private const val ARG_PHOTO_FLAG = "photo_flag"

        fun newInstance(enabledState: Boolean, fernType: String, photoFlag: String?): AttachmentDialogFragment {
            val fragment = AttachmentDialogFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_ENABLED_STATE, enabledState)
                putString(ARG_FERN_TYPE, fernType)
                putString(ARG_PHOTO_FLAG, photoFlag)
            }
            return fragment
        }
    }
}
