/*
 * Serializable holder of three nullable Long ids, all null until assigned.
 */
package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * 文件夹 结果
 */
class FolderPopupResult : Serializable {
    var foldersId: Long? = null
    var id: Long? = null
    var projectId: Long? = null
}
