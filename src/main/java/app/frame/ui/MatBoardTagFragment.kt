/*
 * Shows mat board tags in wrapping flexbox rows and lets the user search mat boards by a field
 * chosen from tagType. initView attaches the presenter, requests the tag list and collects the
 * checked mat boards from the shared photo set. Three recycler views then show the tags, the photo
 * set's mat tags and those chosen boards. A search from the keyboard or the icon sends a params
 * map to the presenter, and blank text reloads all tags instead. The presenter answers through the
 * View callbacks, which close the loading popup or refill flexTags.
 */
package app.frame.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.viewbinding.ViewBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.MatBoardTagContract
import com.belrofen.frame.mvp.presenter.MatBoardTagPresenter
import com.belrofen.frame.mvp.result.MatBoardTagResult
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MatTagResult
import com.belrofen.frame.mvp.result.MountABCVariableResult
import app.adapter.MatBoardAdapter2
import app.adapter.MultiTypeAdapter
import app.colorboard.databinding.EditTextBinding
import app.base.BaseFragment

/**
 * maxChooseCount is compared with the chosen board count in initView, and tagType selects the
 * search field in fieldName.
 */
class MatBoardTagFragment(@JvmField val mActivity: FrameMainActivity, @JvmField var maxChooseCount:Int, @JvmField var tagType:String?) :
    BaseFragment<EditTextBinding>(2131427459), MatBoardTagContract.View {

    /**
     * The presenter is built on first access, and onDestroy reads presenterLazy.value, so it
     * creates and detaches one even if initView never ran.
     */
    private val presenterLazy = lazy { MatBoardTagPresenter() }

    /**
     * Assigned only in initView, so setMatBoardTagList must not run before it, or the lateinit
     * access throws.
     */
    private lateinit var flexAdapter: MatBoardAdapter2

    /**
     * The same list object is handed to flexAdapter, so edits appear after notifyDataSetChanged.
     */
    @JvmField val flexTags = ArrayList<MatBoardTagResult>()

    lateinit var flexChooseAdapter: MultiTypeAdapter
    lateinit var flexMatBoardChooseAdapter: MatBoardAdapter2

    @JvmField var isInitialized = false

    /**
     * Read once when the fragment is built, so it keeps pointing at that photo set's matBoardTags
     * list.
     */
    @JvmField val matTags: MutableList<MatTagResult> = FrameMainActivity.photoSetResult.matBoardTags

    @JvmField val chosenMatBoards = ArrayList<MatBoardResult>()

    override fun initView() {

        // Attaching first gives the presenter a view before the request that follows.
        presenterLazy.value.attachView(this)

        presenterLazy.value.getMatBoardTagList()

        // Runs before the chosen-boards adapter is built, so the size check against maxChooseCount
        // sees the loaded boards.
        loadChosenMatBoards()

        val layoutManager = FlexboxLayoutManager(mActivity)
        // FlexboxLayoutManager constants: direction 0 is row, justify 0 is flex-start, and align 2
        // is center, so items wrap left to right and are centred on each line.
        layoutManager.flexDirection = 0
        // requestLayout runs only when the value actually changes.
        if (layoutManager.justifyContent != 0) {
            layoutManager.justifyContent = 0
            layoutManager.requestLayout()
        }
        layoutManager.alignItems = 2

        (binding!! as EditTextBinding).flexRecycler.layoutManager = layoutManager
        flexAdapter = MatBoardAdapter2(2131427470, 0, flexTags as ArrayList<Any>)
        flexAdapter.setResultListener(object :
            OnItemClickListener<MatBoardTagResult?> {
            override fun onItemClick(result: MatBoardTagResult?) {
            }
        })
        // A tapped tag type opens its tags; the one chosen filters the mat boards.
        flexAdapter.setOnItemClickListener(MatBoardTagClickListener(this, 0))
        (binding!! as EditTextBinding).flexRecycler.adapter = flexAdapter

        val choseLayoutManager = FlexboxLayoutManager(mActivity)
        choseLayoutManager.flexDirection = 0
        if (choseLayoutManager.justifyContent != 0) {
            choseLayoutManager.justifyContent = 0
            choseLayoutManager.requestLayout()
        }
        choseLayoutManager.alignItems = 2

        (binding!! as EditTextBinding).flexChooseRecycler.layoutManager = choseLayoutManager

        flexChooseAdapter = MultiTypeAdapter(2131427471, 0, matTags as MutableList<Any?>)
        flexChooseAdapter.setResultListener {
        }
        (binding!! as EditTextBinding).flexChooseRecycler.adapter = flexChooseAdapter

        val chooseLayoutManager = FlexboxLayoutManager(mActivity)
        chooseLayoutManager.flexDirection = 0
        if (chooseLayoutManager.justifyContent != 0) {
            chooseLayoutManager.justifyContent = 0
            chooseLayoutManager.requestLayout()
        }
        chooseLayoutManager.alignItems = 2
        (binding!! as EditTextBinding).matBoardChooseRecycler.layoutManager = chooseLayoutManager


        flexMatBoardChooseAdapter = MatBoardAdapter2(2131427472, 2, chosenMatBoards as ArrayList<Any>)
        (binding!! as EditTextBinding).matBoardChooseRecycler.adapter = flexMatBoardChooseAdapter
        // When more boards are chosen than allowed, the adapter's selected position is set to the
        // limit. For example, 4 chosen with a max of 3 selects position 3, the first board past
        // the limit.
        if (chosenMatBoards.size > maxChooseCount) {
            flexMatBoardChooseAdapter.setSelectedPosition(maxChooseCount)
        }

        flexMatBoardChooseAdapter.setDrawableColors(2131232253, 2131231473)

        flexMatBoardChooseAdapter.setChildClickListener(object :
            OnItemClickListener<MatBoardTagResult?> {
            override fun onItemClick(result: MatBoardTagResult?) {
            }
        })


        (binding!! as EditTextBinding).tvColor.setOnClickListener(LikeToggleClickListener(this, 0))
        (binding!! as EditTextBinding).ivLikeToggle.setOnClickListener(LikeToggleClickListener(this, 1))
        (binding!! as EditTextBinding).closeLayout.setOnClickListener {
            closeComingPop()
        }

        (binding!! as EditTextBinding).searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // trim drops every character up to and including a space, so whitespace-only text
                // counts as blank and reloads the full tag list.
                if ((binding!! as EditTextBinding).searchEdit.editableText.toString().trim { it <= ' ' }.isNotEmpty()) {
                    val fieldName = fieldName
                    val input = (binding!! as EditTextBinding).searchEdit.editableText.toString().trim { it <= ' ' }
                    // The request body has the shape params → {field: text}. For example, with
                    // tagType null and input oak, it is params → {MatBoardSearchEnum.NAME_DESC:
                    // oak}.
                    val hashMap = HashMap<String, Any>()
                    val oMap: MutableMap<String, String?> = HashMap()
                    oMap[fieldName] = input
                    hashMap["params"] = oMap
                    presenterLazy.value.loadBoardBySearch(hashMap)
                } else {
                    presenterLazy.value.getMatBoardTagList()
                }
            }
            // Returning true consumes every editor action, not only search.
            true
        }


        //执行搜索操作
        (binding!! as EditTextBinding).searchIcon.setOnClickListener {

            // Same search as the keyboard action, built the same way.
            if ((binding!! as EditTextBinding).searchEdit.editableText.toString().trim { it <= ' ' }.isNotEmpty()){

                val fieldName = fieldName
                val input = (binding!! as EditTextBinding).searchEdit.editableText.toString().trim { it <= ' ' }
                val hashMap = HashMap<String, Any>()
                val oMap: MutableMap<String, String?> = HashMap()
                oMap[fieldName] = input
                hashMap["params"] = oMap
                presenterLazy.value.loadBoardBySearch(hashMap)

            }else{
                //搜索的时候，默认查找全部的板材
                presenterLazy.value.getMatBoardTagList()
            }
        }
    }

    override fun bindView(view: View): ViewBinding {
        return EditTextBinding.bind(view)
    }


    /**
     * Nothing happens unless the framing method has an id and at least one mount variable. In that
     * case chosenMatBoards is not cleared either and keeps its earlier contents.
     */
    fun loadChosenMatBoards() {
        if (FrameMainActivity.photoSetResult.framingMethodResult.id != null) {
            if (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size > 0) {
                chosenMatBoards.clear()
                //获取选中的所有matboardResult
                for (i in 0 until FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size) {
                    // Each mount variable is cast to MountABCVariableResult. Only boards with
                    // isCheck set are kept, in mount order.
                    if ((FrameMainActivity.photoSetResult.framingMethodResult
                            .mountVariables[i] as MountABCVariableResult).matBoardResult.isCheck
                    ) {
                        chosenMatBoards.add((FrameMainActivity.photoSetResult.framingMethodResult
                            .mountVariables[i] as MountABCVariableResult).matBoardResult)
                    }
                }
            }
        }
    }

    private val fieldName: String
        get() {
            var searchField = ""
            val tag = tagType

            // Only SERIES_AND_COLOR maps to the series/color field. Null, DESCRIPTION and any
            // other tagType all use NAME_DESC.
            searchField = if (tag == null) {
                MatBoardSearchEnum.NAME_DESC
            } else if (tag == Constants.SERIES_AND_COLOR) {
                MatBoardSearchEnum.SERIES_COLOR
            } else if (tag == Constants.DESCRIPTION) {
                MatBoardSearchEnum.NAME_DESC
            } else {
                MatBoardSearchEnum.NAME_DESC
            }
            return searchField
        }

    override fun onDestroy() {
        presenterLazy.value.detachView()
        super.onDestroy()
    }

    /**
     * Success and failure both just close the loading popup, and msg is not shown.
     */
    override fun onLoadSuccess(msg: String) {
        // 关闭加载dialog，
        closeComingPop()
    }

    override fun onLoadFailed(msg: String) {
        closeComingPop()
    }

    override fun setMatBoardTagList(matBoardList: List<MatBoardTagResult>) {
        // An empty result empties the list, so a search with no hits shows no tags.
        flexTags.clear()
        if (matBoardList.isNotEmpty()) {
            flexTags.addAll(matBoardList)
            // A leading entry with id -1 and a padded label from a string resource is added only
            // when results exist. For example, 5 results give 6 entries, with the extra one at
            // index 0.
            flexTags.add(0, MatBoardTagResult(-1, null, "       " + requireContext().getString(2131820840) + "       ", null))
        }
        flexAdapter.notifyDataSetChanged()
    }

    override fun showLoading() {
        showCommonLoading()
    }

    companion object {
        const val INITIAL_TYPE: Int = 0
    }
}
