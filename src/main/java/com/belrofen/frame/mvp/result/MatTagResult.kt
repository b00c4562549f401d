/*
 * Serializable holder for a tag entry; every field is nullable and mutable.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

data class MatTagResult (
    var id: Int?,
    var isShow: Int?,
    var matTagName: String?,
    var matTagTypeId: Int?,
    var sorts: Int?
):Serializable
