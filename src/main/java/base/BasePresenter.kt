package base

/**
 * Base of the MVP presenters: holds the view between attachView and detachView.
 */
open class BasePresenter<V> {

    var mRootView: V? = null

    val isViewAttached: Boolean
        get() = mRootView != null

    @Suppress("UNCHECKED_CAST")
    open fun attachView(view: DebugFlags?) {
        mRootView = view as V?
    }

    open fun detachView() {
        mRootView = null
    }

    /**
     * Throws when no view is attached, so a request is not started for a closed screen.
     */
    fun checkViewAttached() {
        if (!isViewAttached) {
            throw IllegalStateException("attachView must be called before requesting data")
        }
    }
}
