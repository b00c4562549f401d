/*
 * A caller creates the dialog through show(), which stores the text and colour in the fragment
 * arguments. onViewCreated reads them back, so a dialog built any other way fails at
 * requireArguments. The picked colour lives in a local variable that both the swatch callback and
 * the Done handler capture. The listener is kept only in a field and is set on the instance that
 * show() returns.
 */
package tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.belrofen.frame.R

/** Dialog to type a text and pick its colour; Done hands both to the listener. */
class InputDialog : DialogFragment() {

    interface OnTextEditorListener {
        fun onDone(color: Int, text: String)
    }

    private var listener: OnTextEditorListener? = null

    fun setOnTextEditorListener(listener: OnTextEditorListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.add_text_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart so the full-width, content-high size is applied after the dialog
        // has set up its own window.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // This is a var because the swatch callback replaces it, and Done must hand on the latest
        // pick rather than the starting colour.
        var color = args.getInt(EXTRA_COLOR)
        val editText = view.findViewById<EditText>(R.id.add_text_edit_text)
        editText.setText(args.getString(EXTRA_TEXT))
        editText.setTextColor(color)
        // Each swatch tap saves the colour and also recolours the typed text, so the preview
        // always matches what Done reports.
        ShapeOptions.addColorSwatches(view.findViewById(R.id.add_text_color_picker_recycler_view)) { picked ->
            color = picked
            editText.setTextColor(picked)
        }
        view.findViewById<TextView>(R.id.add_text_done_tv).setOnClickListener {
            // The dialog closes on Done even when the field is empty. Only non-empty text reaches
            // the listener, so clearing the field drops the edit.
            dismiss()
            val text = editText.text.toString()
            if (text.isNotEmpty()) {
                listener?.onDone(color, text)
            }
        }
    }

    companion object {
        private const val TAG = "InputDialog"
        private const val EXTRA_TEXT = "extra_input_text"
        private const val EXTRA_COLOR = "extra_color_code"

        /** Shows the dialog over [activity] with [text] in [color]. */
        @JvmStatic
        fun show(activity: AppCompatActivity, text: String, color: Int): InputDialog {
            val dialog = InputDialog()
            dialog.arguments = Bundle().apply {
                putString(EXTRA_TEXT, text)
                putInt(EXTRA_COLOR, color)
            }
            // The returned instance is already showing. Its listener can still be set afterwards,
            // because only the Done click reads it.
            dialog.show(activity.supportFragmentManager, TAG)
            return dialog
        }
    }
}
