/*
 * Serializable data class grouping a tag type's id, name, sort value and its tag list.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

data class MatBoardTagResult(var id: Int?,
                             var matTagList: List<MatTagResult>?,
                             var matTagTypeName: String?,
                             var sorts: String?) :Serializable
