/*
 * Holds one attachment's fields as nullable properties, each defaulting to null, for the lists
 * inside AttachResult.
 */
package com.belrofen.frame.mvp.result

/**
 * @Description:    附件
 */
class AttachFile {
    var fileUrl: String? = null
    var fileName: String? = null
    var fileUrlWithHead: String? = null
    var modifyFileUrl: String? = null
    var modifyFileUrlWithHead: String? = null
    var id: Int? = null
    var sorts: Int? = null
    var fileType: Int? = null
    var attachId: Int? = null
    var noteText: String? = null
}
