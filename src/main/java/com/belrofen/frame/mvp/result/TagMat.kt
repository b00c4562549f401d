/*
 * Serializable data class of three nullable Int ids, where equality compares all three.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

data class TagMat(
        var id: Int?,
        var matId: Int?,
        var tagId: Int?) : Serializable
