/*
 * Holds one option record as mutable, nullable fields; its cost fields mix String and Int types.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * As a data class, its equality, hashCode and copy cover all thirteen constructor properties.
 */
data class MatOption (
    var countType: Int?,
    var fixedCost: String?,
    var id: Int?,
    var matId: Int?,
    var optionsId: Int?,
    var optionsType: String?,
    var perFoot: String?,
    var perMeter: Int?,
    var squareInch: String?,
    var squareMeter: String?,
    var tableId: String?,
    var tableName: String?,
    var tableType: Int?
):Serializable
