package app.frame.ui

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import q8.e_2

class RefreshLoadListener(
    val host: FramingMethodFragment
) : s8.e_2 {
    // refresh: reload from the first page
    override fun c(refreshLayout: SmartRefreshLayout) {
        // Refresh restarts paging by resetting pageNumber to 1.
        host.refreshMode = 1
        host.pageNumber = 1
        host.loadFramingMethods()
    }

    // load more
    override fun b(refreshLayout: e_2) {
        host.refreshMode = 2
        // Load more leaves pageNumber as it is.
        host.loadFramingMethods()
    }
}
