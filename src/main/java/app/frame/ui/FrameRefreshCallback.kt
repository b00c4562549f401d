/*
 * Drives paging of the fragment's outer frame list. Pull-to-refresh and load-more set the
 * fragment's loadMode before calling loadOuterFrames: 1 restarts at page 1, and 2 keeps the
 * current pageIndex. A selection in the adapter reloads from page 1, with the photo set's loved
 * ids as sortOrder.
 */
package app.frame.ui

import app.adapter.FrameListAdapter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FrameRefreshCallback(private val fragment: FrameSelectFragment) : OnRefreshLoadMoreListener, FrameListAdapter.SelectionListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageIndex is not reset here, so the load uses whatever page the fragment already holds.
        fragment.loadMode = 2
        fragment.loadOuterFrames()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadMode = 1
        fragment.pageIndex = 1
        fragment.loadOuterFrames()
    }

    override fun onSelected() {
        //有更多才去请求数据
        if (fragment.hasMore) {
            // sortOrder is replaced on every selection, so a null here also clears any earlier
            // order.
            fragment.sortOrder = fragment.photoSet.mOutLovesIds

            if (fragment.sortOrder != null) {
                fragment.loadMode = 1
                fragment.pageIndex = 1
                fragment.loadOuterFrames()
            } else {
                // With no loved ids, the activity's list is emptied and redrawn instead of being
                // requested.
                fragment.mActivity.outFrameList.clear()
                fragment.outerAdapter?.notifyDataSetChanged()
            }
        }
    }
}
