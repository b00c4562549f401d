/*
 * Pull-to-refresh header built on SmartRefreshLayout's ClassicsHeader that hides the title and
 * last-update text and animates only the arrow through the refresh states.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.view.View
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class MyClassicsHeader(context: Context) : ClassicsHeader(context) {
    init {
        mTitleText.visibility = GONE
        mLastUpdateText.visibility = GONE
    }

    /**
     * Hides the title again before the superclass finishes, and passes its return value through
     * unchanged.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        mTitleText.visibility = GONE
        return super.onFinish(layout, success)
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val arrowView: View = mArrowView
        val lastUpdateText: View = mLastUpdateText
        when (newState) {
            RefreshState.None -> {
                // Resetting to None clears the title and turns the arrow back to 0 degrees so the
                // next pull starts from a clean view.
                mTitleText.text = ""
                lastUpdateText.visibility = GONE
                arrowView.visibility = VISIBLE
                arrowView.animate().rotation(0f)
            }
            RefreshState.PullDownToRefresh -> {
                arrowView.visibility = VISIBLE
                arrowView.animate().rotation(0f)
            }
            RefreshState.Refreshing, RefreshState.RefreshReleased -> arrowView.visibility = GONE
            // The arrow turns 180 degrees once releasing would refresh, and returns to 0 when
            // pulling continues or a two-level release is offered.
            RefreshState.ReleaseToRefresh -> arrowView.animate().rotation(180f)
            RefreshState.ReleaseToTwoLevel -> arrowView.animate().rotation(0f)
            // While the footer is loading, the header's arrow and last-update text stay hidden.
            RefreshState.Loading -> {
                arrowView.visibility = GONE
                lastUpdateText.visibility = GONE
            }
            else -> {}
        }
    }
}
