/*
 * Callbacks for check changes reported as Int-keyed maps of order or project results, and for a
 * price change that passes both the old and the new PriceCountResult.
 */
package com.belrofen.frame.mvp.interfaceBag

import com.belrofen.frame.mvp.result.PriceCountResult
import com.belrofen.frame.mvp.result.ProjectDoResult
import com.belrofen.frame.mvp.result.ProjectOrderResult

interface OnCheckChangeListener {
    fun onAddCheckChange(map: Map<Int, ProjectOrderResult>)

    fun onCheckChange(projectResults: Map<Int, ProjectDoResult>)

    fun onGetNewPrice(
        oldPrice: PriceCountResult,
        newPrice: PriceCountResult,
    )
}
