package app.listeners

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.belrofen.frame.activities.NotificationActivity
import refresh.RefreshListener
import refreshapi.RefreshContainer
import task.FrameCornerTask

class NotificationRefreshListener(
    private val activity: NotificationActivity
) : RefreshListener {
    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        activity.pageNumber = 1
        // Refresh work runs 200 ms later on the layout's queue. Load-more below runs at once.
        refreshLayout.layout.postDelayed(FrameCornerTask(9, activity, refreshLayout), 200)
    }

    override fun onLoadMore(refreshLayout: RefreshContainer) {
        activity.pageNumber = 2
        activity.loadNotifications()
    }
}
