package task

import com.belrofen.frame.activities.NotificationActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The notification list's pull-to-refresh step (case 9): loading starts again from page 1;
 * setNotificationList finishes the refresh when the page arrives.
 */
class NotificationRefreshTask(val caseId: Int, val activity: NotificationActivity, val refreshLayout: RefreshLayout) : Runnable {
    override fun run() {
        when (caseId) {
            9 -> {
                activity.pageIndex = 1
                refreshLayout.setNoMoreData(false)
                activity.loadNotifications()
            }
        }
    }
}
