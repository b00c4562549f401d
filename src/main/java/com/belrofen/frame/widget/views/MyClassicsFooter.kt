/*
 * Load-more footer built on SmartRefreshLayout's ClassicsFooter that keeps its title hidden and
 * blank and signals only through the arrow. setNoMoreData hides the arrow and freezes the footer.
 * While that flag is set, onStateChanged returns at once, so no state can bring the arrow back
 * until setNoMoreData(false) is called.
 */
package com.belrofen.frame.widget.views

import android.content.Context
import android.view.View
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

class MyClassicsFooter(context: Context) : ClassicsFooter(context) {
    init {
        mTitleText.visibility = INVISIBLE
    }

    /**
     * Only a real change of the flag touches the views. The method always returns true.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            val arrowView: View = mArrowView
            if (noMoreData) {
                mTitleText.text = null
                arrowView.visibility = GONE
            } else {
                mTitleText.text = null
                arrowView.visibility = VISIBLE
            }
        }
        return true
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        val arrowView: View = mArrowView
        // Once no-more-data is set, all state changes are ignored.
        if (mNoMoreData) {
            return
        }
        when (newState) {
            RefreshState.None -> {
                arrowView.visibility = VISIBLE
                mTitleText.text = null
                // The arrow points at 180 degrees while dragging and flips to 0 on ReleaseToLoad,
                // which shows that letting go will start loading.
                arrowView.animate().rotation(180f)
            }
            RefreshState.PullUpToLoad -> {
                mTitleText.text = null
                arrowView.animate().rotation(180f)
            }
            // Both loading states hide the arrow. None makes it visible again.
            RefreshState.Loading, RefreshState.LoadReleased -> {
                arrowView.visibility = GONE
                mTitleText.text = null
            }
            RefreshState.ReleaseToLoad -> {
                mTitleText.text = null
                arrowView.animate().rotation(0f)
            }
            RefreshState.Refreshing -> {
                mTitleText.text = null
                arrowView.visibility = GONE
            }
            else -> {}
        }
    }
}
