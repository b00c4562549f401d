/*
 * Shows notifications in a paged, refreshable list, 30 entries per request. notices is handed to
 * MultiTypeAdapter as the same list instance, so every change to it is made in place and followed
 * by notifyDataSetChanged. loadNotifications asks the presenter for page pageIndex, and
 * setNotificationList receives the reply. That reply replaces the list when pageNumber is 1 and is
 * appended otherwise, and pageIndex advances only after a full page. Closing the screen posts a
 * sticky PhotoEvent.
 */
package com.belrofen.frame.activities

import android.os.Bundle
import app.adapter.MultiTypeAdapter
import app.colorboard.databinding.RefreshListBinding
import app.frame.callbacks.DispatchListener
import app.listeners.NotificationRefreshListener
import common.StringUtils
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.NotificationListContract
import com.belrofen.frame.mvp.presenter.NotificationListPresenter
import com.belrofen.frame.mvp.result.NoticeResult
import com.belrofen.frame.mvp.result.PhotoEvent
import org.greenrobot.eventbus.EventBus

class NotificationActivity : BaseActivity(), NotificationListContract.View {
    val binding by lazy { RefreshListBinding.inflate(layoutInflater) }
    lateinit var notificationAdapter: MultiTypeAdapter
    var notices = ArrayList<NoticeResult>()
    val presenter by lazy { NotificationListPresenter() }
    var pageNumber = 1
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        // The cast keeps the same list instance, so rows added to notices are what the adapter
        // shows.
        notificationAdapter = MultiTypeAdapter(notices as ArrayList<Any?>)
        binding.recyclerView.adapter = notificationAdapter
        // Row clicks are handed to DispatchListener together with the code 11 and this activity.
        notificationAdapter.setOnItemClickListener(DispatchListener(11, this))
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableOverScrollDrag(false)
        binding.refreshLayout.setOnRefreshLoadMoreListener(
            NotificationRefreshListener(this)
        )
        // The first page is requested directly, after attachView, so the reply can reach this
        // view.
        loadNotifications()
        binding.emptyText.setOnClickListener { binding.refreshLayout.autoRefresh() }
    }

    fun loadNotifications() {
        // The page size of 30 must match the threshold checked in setNotificationList.
        presenter.getNotificationList(pageIndex, 30)
    }

    override fun setNotificationList(infoResultList: List<NoticeResult>?) {
        if (pageNumber == 1) {
            binding.refreshLayout.finishRefresh()
            notices.clear()
        } else {
            binding.refreshLayout.finishLoadMore(true)
        }
        // A page shorter than 30 entries is the last one
        if ((infoResultList?.size ?: 0) < 30) {
            binding.refreshLayout.setEnableLoadMore(false)
        } else {
            pageIndex++
            binding.refreshLayout.setEnableLoadMore(true)
        }
        // On page 1 a null reply still clears the list, so the screen ends up empty.
        infoResultList?.let { notices.addAll(it) }
        StringUtils.v(
            "NOTIFICATION:",
            notices.size
        )
        notificationAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        // The sticky post stays available to subscribers that register after this activity is
        // gone.
        EventBus.getDefault().postSticky(PhotoEvent(104))
    }

    override fun updateRead() {

    }

    override fun showLoading() {
    }

    /**
     * A failure stops both indicators, and passing false marks the load-more as failed.
     */
    override fun onLoadFailed(msg: String) {
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore(false)
    }

    override fun onLoadSuccess(msg: String) {
    }
}
