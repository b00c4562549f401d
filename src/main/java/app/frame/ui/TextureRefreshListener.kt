/*
 * Pages a MatBoardFragment's list from pull gestures: refresh sets page 1 and reloads after 200
 * ms, while load-more sets page 2 and loads at once.
 */
package app.frame.ui

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TextureRefreshListener(private val fragment: MatBoardFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.pageIndex = 1
        refreshLayout.layout.postDelayed({
            fragment.loadMatBoards()
        }, 200)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.pageIndex = 2
        fragment.loadMatBoards()
    }
}
