/*
 * Handles refresh and load-more for the group list by setting the activity's paging fields and
 * asking its presenter for projects of the stored company id.
 */
package app.listeners

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.belrofen.frame.activities.MyGroupActivity
import app.util.Prefs
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class GroupRefreshListener(
    private val activity: MyGroupActivity
) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh resets both counters to the first page before the request reads pageIndex.
        activity.pageNumber = 1
        activity.pageIndex = 1
        activity.presenter.getAllProjectByFather(
            activity.pageIndex,
            activity.pageSize,
            null,
            Prefs.getLong(0L, "sp_companyid").toString(),
            null
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more only sets mode 2 and leaves pageIndex unchanged, so the request uses whatever
        // page the activity currently holds.
        activity.pageNumber = 2
        activity.presenter.getAllProjectByFather(
            activity.pageIndex,
            activity.pageSize,
            null,
            Prefs.getLong(0L, "sp_companyid").toString(),
            null
        )
    }
}
