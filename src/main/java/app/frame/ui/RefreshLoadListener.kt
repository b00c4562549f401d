/*
 * Refresh sets mode 1 and page 1 before loading framing methods; load more sets mode 2 and leaves
 * pageNumber unchanged.
 */
package app.frame.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout

class RefreshLoadListener(
    val host: FramingMethodFragment
) : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
    // refresh: reload from the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        host.refreshMode = 1
        host.pageNumber = 1
        host.loadFramingMethods()
    }

    // load more
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        host.refreshMode = 2
        host.loadFramingMethods()
    }
}
