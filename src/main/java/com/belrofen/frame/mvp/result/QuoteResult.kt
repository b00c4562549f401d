/*
 * Holds one quote or attachment record as a Serializable bean. It covers file links, client
 * contact, named subtotals, discount, deposit, balance and payment data, and nested lists of
 * work-order variables, frames, materials and receipt images. Numeric totals start at 0f, and
 * counts start at 1.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

class QuoteResult : Serializable {
    var id: String? = null
    var name: String? = null
    var parentId: String? = null
    var userId: String? = null
    var projectId: String? = null
    var noteText: String? = null
    var fileName: String? = null
    var fileUrl: String? = null
    var modifyFileUrl: String? = null
    var fileUrlWithHead: String? = null
    var modifyFileUrlWithHead: String? = null
    var firstEnter = false
    var fileType = 0
    var quoteName: String? = null
    var client: String? = null
    var contact: String? = null
    var clientPhoneNumber: String? = null
    var otherName: String? = null
    var otherSubTotal = 0f
    var vfName: String? = null
    var vfRemark: String? = null
    var firstName: String? = null
    var firstSubTotal = 0f
    var secondName: String? = null
    var secondSubTotal = 0f
    var subtotalPrice = 0f
    /**
     * The nested lists start null until assigned, so readers must check for null before iterating.
     */
    var mountVariableList: List<WorkOrderVariableResult>? = null
    var price_17: String? = null
    var price_16: String? = null
    var price_20: String? = null
    var finalTouchTag = 0
    var price_19: String? = null
    var frameEntities: List<WorkOrderFrameResult>? = null
    var framingRef: String? = null
    var framingUrl: String? = null
    var framingName: String? = null
    var deposit: String? = null
    var balance: String? = null
    var paymentMethod: String? = null
    var disclaimer: String? = null
    var pickDate: String? = null
    var receiptDate: String? = null
    var remark: String? = null
    var grandTotalName: String? = null
    var grandTotalPrice = 0f
    var customFrmingTotalName: String? = null
    var discountPercent = 0f
    var chooseDiscount = 0
    var discountPrice = 0f
    var mountMaterialTypeFormulasVos: List<WorkOrderMaterialResult>? = null

    /**
     * Unlike the lists above, these start empty, so they can be iterated without a null check.
     */
    var finalMaterialList: List<MountMaterialTypeResult> = ArrayList()

    var receiptImageList: List<ReceiptAdapterResult> = ArrayList()
    /**
     * Nullable, unlike the other totals that default to 0f, so a missing tax stays apart from a
     * zero tax.
     */
    var totalTax: Float? = null

    //框价
    var firstUnitPrice: Float = 0f
    var secondUnitPrice: Float = 0f

    //工单框数
    var firstQty: Int = 1
    var secondQty: Int = 1
    /**
     * Counts default to 1 rather than 0, so a record that never sets them reports one frame.
     */
    var frameQty: Int = 1
}
