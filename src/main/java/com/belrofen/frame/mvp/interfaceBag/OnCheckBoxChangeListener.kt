/*
 * Callback pair for checkbox changes: one gives the changed position and an Int-keyed map of
 * projects, the other a list of folders.
 */
package com.belrofen.frame.mvp.interfaceBag

import com.belrofen.frame.mvp.result.FolderResult
import com.belrofen.frame.mvp.result.ProjectDoResult

interface OnCheckBoxChangeListener {
    fun onCheckChange(position: Int, projectResults: Map<Int, ProjectDoResult>)

    fun onCheckFolderChange(folderResults: List<FolderResult>)
}
