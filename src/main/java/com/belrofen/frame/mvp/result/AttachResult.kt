/*
 * Describes one stage record with its attachments; the attachment list starts empty rather than
 * null, so callers can add to it without checks.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description:    阶段数据
 */
class AttachResult : Serializable {
    var id: Int? = null
    var userId: Int? = null
    var projectId: Int? = null
    var name: String? = null
    var remark: String? = null
    var contact: String? = null
    var iterationName: String? = null
    var sorts: Int? = null
    var attachFiles: MutableList<AttachFile> = mutableListOf()
}
