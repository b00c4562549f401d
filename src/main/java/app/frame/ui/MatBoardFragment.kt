/*
 * Lists mat boards for the mount at position in pages of 30 from MatBoardPresenter, filtered by
 * tag ids joined from photoSetResult.matBoardTags, and lets the user step between mounts through
 * the activity. Refresh and load-more both call loadMatBoards. pageIndex tells setMatBoardList
 * whether to replace or append, while nextPage is the page actually requested and only advances
 * after a full page. selectMatBoard writes the chosen board into the shared mount and marks it in
 * the adapter.
 */
package app.frame.ui

import android.view.View
import androidx.viewbinding.ViewBinding
import app.adapter.MatBoardAdapter
import com.belrofen.frame.R
import app.colorboard.databinding.MatBoardBinding
import app.util.FramePriceUtils
import app.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.belrofen.frame.activities.FrameMainActivity
import com.belrofen.frame.mvp.contract.MatBoardContract
import com.belrofen.frame.mvp.presenter.MatBoardPresenter
import com.belrofen.frame.mvp.result.MatBoardResult
import com.belrofen.frame.mvp.result.MountABCVariableResult

/**
 * 垫板
 * */
class MatBoardFragment (@JvmField val activity: FrameMainActivity?, @JvmField var position: Int, @JvmField var title: String?): BaseFragment<MatBoardBinding>(R.layout.mat_board) , MatBoardContract.View{

    companion object {
        const val DEFAULT_VALUE : Int = 0
    }

    /**
     * Only the first initView on this instance starts an automatic refresh; later calls keep the
     * list already loaded.
     */
    private var firstLoad = true
    @JvmField var pageIndex = 1
    @JvmField var nextPage = 1
    @JvmField val matBoards: ArrayList<MatBoardResult> = arrayListOf()
    lateinit var matBoardAdapter: MatBoardAdapter

    private var searchKey : String? = null
    var tagsParam:String? = null

    private val presenter: MatBoardPresenter by lazy {
        MatBoardPresenter()
    }

    override fun initView() {
        presenter.attachView(this);
        // activity must be non-null here, or the !! throws.
        matBoardAdapter = MatBoardAdapter(matBoards, position, activity!!)
        binding!!.recyclerView.setAdapter(matBoardAdapter)
        // A tap gives the row's board to this mount and redraws the picture; a tap on the board
        // already chosen opens its detail.
        matBoardAdapter.setOnItemClickListener(MatBoardTagClickListener(this, 1))

        binding!!.refreshLayout.setEnableOverScrollBounce(false)
        binding!!.refreshLayout.setEnableOverScrollDrag(false)
        binding!!.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex 2 only means "append"; the page fetched is still nextPage.
                pageIndex = 2
                loadMatBoards()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                // nextPage goes back to 1 so a refresh refetches from the first page.
                pageIndex = 1
                nextPage = 1
                loadMatBoards()
            }
        })

        val mountCount = FrameMainActivity.photoSetResult.framingMethodResult.mountVariables.size
        binding!!.titleView.text = this.getString(R.string.text_mat_board) + " " + this.title
        if (mountCount <= 1) {
            binding!!.prevButton.visibility = View.GONE
            binding!!.nextButton.visibility = View.GONE
        } else {
            if (position == mountCount - 1) {
                binding!!.nextButton.visibility = View.GONE
            }
        }
        binding!!.closeButton.setOnClickListener(View.OnClickListener {
            activity?.closeComingPop()
        })

        binding!!.prevButton.setOnClickListener(View.OnClickListener {
            activity?.nextOrPrevMount(position - 1)
        })

        binding!!.nextButton.setOnClickListener(View.OnClickListener {
            activity?.nextOrPrevMount(position + 1)
        })

        // 首次加载时调用刷新
        if (firstLoad) {
            firstLoad = false
            binding!!.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * index points into adapter.data; that board object is stored on the mount and flagged isCheck
     * and judgeDefault, and checkedPosition moves so the list redraws its mark.
     */
    fun selectMatBoard(index: Int) {
        (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).matBoardResult = matBoardAdapter.data[index] as MatBoardResult
        (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).matBoardResult.isCheck = true
        (FrameMainActivity.photoSetResult.framingMethodResult.mountVariables[position] as MountABCVariableResult).matBoardResult.judgeDefault = true
        matBoardAdapter.checkedPosition = index
        matBoardAdapter.notifyDataSetChanged()
    }

    fun loadMatBoards() {
        tagsParam = FramePriceUtils.PriceCalculator.joinMatTagIds(FrameMainActivity.photoSetResult.matBoardTags)
        // 30 items per page
        presenter.getMatBoardList(nextPage, 30, null, null, null, tagsParam, null, null, searchKey)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun bindView(view: View): ViewBinding {
        return MatBoardBinding.bind(view)
    }

    override fun showLoading() {
        // The full loading view shows only for the first page; later pages use the refresh
        // layout's footer.
        if (nextPage <= 1) {
            showCommonLoading()
        }
    }

    override fun onLoadSuccess(msg: String) {
        closeComingPop()
    }

    override fun onLoadFailed(msg: String) {
        // Stops both indicators; finishLoadMore(false) reports the load as failed.
        binding!!.refreshLayout.finishRefresh()
        binding!!.refreshLayout.finishLoadMore(false)
        closeComingPop()
    }

    override fun setMatBoardList(list: MutableList<MatBoardResult>) {
        if (pageIndex == 1) {
            binding!!.refreshLayout.finishRefresh()
            matBoards.clear()
        } else {
            binding!!.refreshLayout.finishLoadMore(true)
        }
        // a full page means more items may follow
        if (list.size < 30) {
            // E.g. 12 items: load-more turns off and nextPage stays; 30 items on page 1: nextPage
            // becomes 2 and load-more stays on.
            binding!!.refreshLayout.setEnableLoadMore(false)
        } else {
            nextPage++
            binding!!.refreshLayout.setEnableLoadMore(true)
        }
        // On refresh matBoards was cleared above, so this replaces the list; otherwise it appends.
        matBoards.addAll(list)
        matBoardAdapter.notifyDataSetChanged()
    }
}
