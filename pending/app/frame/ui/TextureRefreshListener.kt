package app.frame.ui

import app.refresh.RefreshListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import q8.e_2

class TextureRefreshListener(private val fragment: MatBoardFragment) : RefreshListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        // A pull-to-refresh starts again at page 1, and the load runs 200 ms later on the layout's
        // view.
        fragment.pageIndex = 1
        refreshLayout.layout.postDelayed({
            fragment.loadMatBoards()
        }, 200)
    }

    override fun onLoadMore(refreshLayout: e_2) {
        fragment.pageIndex = 2
        fragment.loadMatBoards()
    }
}
