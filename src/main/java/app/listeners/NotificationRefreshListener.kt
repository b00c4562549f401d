/*
 * Refresh sets page mode 1 and schedules a NotificationRefreshTask on the refresh layout after 200
 * ms. Load-more sets mode 2 and loads notifications at once.
 */
package app.listeners

import com.belrofen.frame.activities.NotificationActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import task.NotificationRefreshTask

class NotificationRefreshListener(
    private val activity: NotificationActivity
) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.pageNumber = 1
        refreshLayout.layout.postDelayed(NotificationRefreshTask(9, activity, refreshLayout), 200)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.pageNumber = 2
        activity.loadNotifications()
    }
}
