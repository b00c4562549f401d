/*
 * Gives fragments one lifecycle path: onCreateView inflates the constructor's layout ID without
 * attaching it, and onViewCreated passes that view to bindView, stores the result as binding, then
 * calls initView. The first showCommonLoading creates one XPopup loading dialog, and later calls
 * reuse it.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Fragment base of the framing studio: inflates the layout, keeps the ViewBinding that
 * [bindView] returns, then calls [initView].
 */
abstract class BaseFragment<VB : ViewBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    /** Public field for the Java listeners, set from [bindView] before [initView]. */
    lateinit var binding: VB

    /**
     * Same object as binding. Reading either one before onViewCreated throws, because binding is
     * lateinit.
     */
    val mBinding: VB
        get() = binding

    /**
     * The popup is kept after dismiss, so a later showCommonLoading shows the same popup again.
     */
    private var loadingPopupView: LoadingPopupView? = null

    protected abstract fun bindView(view: View): ViewBinding?

    protected open fun initView() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        binding = bindView(view) as VB
        initView()
    }

    fun showCommonLoading() {
        if (loadingPopupView == null) {
            // Back press and outside touches are turned off, so only closeComingPop or
            // hideCommonLoading closes the popup.
            loadingPopupView = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false).asLoading().show() as LoadingPopupView
        }
        loadingPopupView!!.show()
    }

    fun closeComingPop() {
        loadingPopupView?.dismiss()
    }

    fun hideCommonLoading() = closeComingPop()
}
