/*
 * Callback interface with two hooks, each carrying a selected index.
 */
package app.adapter

import android.widget.TextView

interface FrameEventListener {
    fun onShowFrameTypeList(templateId: Long, type: Long, select: Int, right: Boolean)
    fun onFrameMarginModify(v: TextView, c: String, select: Int)
}
