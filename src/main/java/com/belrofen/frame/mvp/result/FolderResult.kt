package com.belrofen.frame.mvp.result

import java.io.Serializable

/**
 * @Description: 文件夹
 *
 */
class FolderResult : Serializable {
    var id:Long? = null
    ///用户id
    var userId:Long ?= null
    ///层级 1 框 2 画 3 材料
    var type:Int ?= null
    ///父级id
    var parentId:Long ?= null
    ///父名称
    var parentName:String ?= null
    ///名称
    var name:String ?= null
    ///排序
    var sorts:Long ?= null

    var projectDos: MutableList<ProjectDoResult>? = null //项目
    /**
     * Child folders use this same type, so the tree can nest to any depth; it defaults to null.
     */
    var childFolders: MutableList<FolderResult>? = null //子级文件夹
    var isChoose:Boolean = false ///是否选中
}
