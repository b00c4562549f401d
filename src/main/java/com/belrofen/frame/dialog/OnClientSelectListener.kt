/*
 * Callback interface that receives a ClientResult through onDismss.
 */
package com.belrofen.frame.dialog

import com.belrofen.frame.mvp.result.ClientResult

interface OnClientSelectListener {
    fun onDismss(clientResult: ClientResult)
}
