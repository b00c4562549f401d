/*
 * Loads the mat board tag types and their tags, either whole or filtered by a search text. Both
 * methods issue the same model request and report messages the same way. They differ in what they
 * pass to setMatBoardTagList.
 */
package com.belrofen.frame.mvp.presenter

import base.BasePresenter
import com.belrofen.frame.http.BaseObserver
import com.belrofen.frame.mvp.contract.MatBoardTagContract
import com.belrofen.frame.mvp.model.MatBoardTagModel
import com.belrofen.frame.mvp.result.MatBoardTagResult

class MatBoardTagPresenter : BasePresenter<MatBoardTagContract.View>(),
    MatBoardTagContract.Presenter {
    private val matBoardTagModel by lazy { MatBoardTagModel() }

    override fun getMatBoardTagList() {
        matBoardTagModel.getMatBoardTagList().subscribe(object :
            BaseObserver<List<MatBoardTagResult>>() {
            override fun onSuccess(t: List<MatBoardTagResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                t?.apply { mRootView?.setMatBoardTagList(this) }
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }

    /**
     * Searches the tag list: params is {"params": {field: text}}. Keeps the tags whose name
     * contains the text (case-insensitive), and every tag of a type whose name contains it; types
     * left without tags are dropped.
     */
    fun loadBoardBySearch(params: HashMap<String, Any>) {
        // The text is empty if the "params" entry is missing, is not a map, or has a first value
        // that is not a String. When the map holds several fields, only the first value it yields
        // is used.
        val text = ((params["params"] as? Map<*, *>)?.values?.firstOrNull() as? String)?.trim() ?: ""
        // Each search issues a fresh request rather than filtering a list fetched earlier.
        matBoardTagModel.getMatBoardTagList().subscribe(object :
            BaseObserver<List<MatBoardTagResult>>() {
            override fun onSuccess(t: List<MatBoardTagResult>?, msg: String?) {
                msg?.apply { mRootView?.onLoadSuccess(this) }
                // With text "oak", a type named "Wood" holding "Oak light" and "Pine" keeps only
                // "Oak light", and a type named "Oak series" keeps all its tags. An empty text
                // keeps every type with a non-null name together with all of its tags.
                val found = t.orEmpty().mapNotNull { type ->
                    val tags = if (type.matTagTypeName?.contains(text, true) == true) type.matTagList
                    else type.matTagList?.filter { it.matTagName?.contains(text, true) == true }
                    if (tags.isNullOrEmpty()) null else type.copy(matTagList = tags)
                }
                // Unlike getMatBoardTagList, the view is updated even when the body is null, and
                // it then receives an empty list.
                mRootView?.setMatBoardTagList(found)
            }

            override fun onFailure(msg: String?) {
                msg?.apply { mRootView?.onLoadFailed(this) }
            }
        })
    }
}
