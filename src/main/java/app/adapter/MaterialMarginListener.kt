/*
 * Callback that reports a margin value, as text, for the MountMaterialTypeResult at a list
 * position.
 */
package app.adapter

import com.belrofen.frame.mvp.result.MountMaterialTypeResult

//MountMaterialTypeResult
interface MaterialMarginListener {

    fun onMaterialMarginChange(position: Int, marginValue: String, mountMaterialTypeResult: MountMaterialTypeResult)
}
