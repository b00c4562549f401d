/*
 * Relays a download's callbacks to the attach quote fragment: PopupRunnable is posted with 1 on
 * start and 0 on finish, and a finished path goes with the request id to ActionRunnable on the UI
 * thread.
 */
package app.frame.ui

import app.listeners.ActionRunnable
import com.belrofen.frame.R
import com.belrofen.frame.http.DownloadListener
import app.util.DebugLog
import app.util.FramePriceUtils
import app.util.ToastHolder.ToastHelper

class FileDownloadListener(
    val fragment: AttachQuoteFragment,
    val requestId: Int
) : DownloadListener {
    override fun onStart() {
        fragment.mActivity.runOnUiThread(PopupRunnable(fragment, 1))
        DebugLog.log("downloadFile:onStart: ")
    }

    override fun onFinish(path: String) {
        fragment.mActivity.runOnUiThread(PopupRunnable(fragment, 0))
        // Only a path that isValidValue accepts is handed on; otherwise nothing follows the popup
        // runnable.
        if (FramePriceUtils.PriceCalculator.isValidValue(path)) {
            fragment.requireActivity().runOnUiThread(ActionRunnable(requestId,fragment,path))
        }
        DebugLog.log("downloadFile:onFinish: $path")
    }

    override fun onFailure(e: String) {
        // Failure hides the loading view directly instead of posting PopupRunnable.
        fragment.mActivity.runOnUiThread { fragment.hideCommonLoading() }
        ToastHelper.getInstance().show(fragment.requireContext().getString(R.string.download_fail))
        DebugLog.log("downloadFile:onFailure: $e")
    }

    override fun onProgress(progress: Int) {
        DebugLog.log("downloadFile:onLoading: $progress")
    }
}
