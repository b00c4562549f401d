/*
 * Finishes a quote upload to S3. On completion it turns a presigned URL for the uploaded object
 * into a relative path and records it on the activity's currentQuote as a type-3 file, then
 * attaches that quote to the current project and asks the project presenter to save it. Incomplete
 * project data instead marks the data for refresh, shows an error toast and hides the loading
 * indicator. A failed transfer also hides the indicator, while onError and other states are only
 * logged.
 */
package app.listeners

import android.text.TextUtils
import app.util.DebugLog
import common.StringUtils
import app.util.ToastHolder
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.R
import com.belrofen.frame.activities.ResultPlusActivity

class UploadTransferListener(
    val uploadClient: AmazonS3Client,
    val urlStr: GeneratePresignedUrlRequest,
    val activity: ResultPlusActivity
) : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                // Only the URL's path is kept, so the presigned query parameters are dropped. An
                // empty path returns silently and leaves the loading indicator showing.
                val generatedUrl = uploadClient.generatePresignedUrl(urlStr)
                if (TextUtils.isEmpty(generatedUrl.path)) {
                    return
                }
                var path = generatedUrl.path
                // For example "/folder/quote.pdf" becomes "folder/quote.pdf".
                if (path.startsWith("/")) {
                    path = path.substring(1)
                }
                StringUtils.logInfo("uploadClient:url:", path)
                activity.currentQuote.fileUrl = path
                activity.currentQuote.fileType = 3
                // All three project parts must be present, and the later !! on projectResult rely
                // on this check.
                if (activity.projectData.projectCompanyResult != null && StringUtils.resolveProject(activity.projectData) != null && activity.projectData.projectResult != null) {
                    activity.currentQuote.name = activity.projectData.projectResult?.name
                    activity.currentQuote.projectId = activity.projectData.projectResult?.id
                    activity.currentQuote.parentId = activity.projectData.projectCompanyResult?.id
                    activity.currentQuote.userId = activity.projectData.projectResult?.userId
                    val stringBuilder = StringBuilder()
                    stringBuilder.append(activity.projectData.projectResult?.name)
                    // The file name is the project name, plus "_" and the iteration name when that
                    // is non-empty, so "Alpha" with "v2" gives "Alpha_v2" and "Alpha" alone stays
                    // "Alpha".
                    if (!TextUtils.isEmpty(activity.projectData.projectResult?.iterationName)) {
                        stringBuilder.append("_").append(activity.projectData.projectResult?.iterationName)
                    }
                    activity.currentQuote.fileName = stringBuilder.toString()
                    // An empty list goes straight to the append in the else branch. With existing
                    // attachments, the break below means only the first type-3 entry is swapped
                    // for currentQuote.
                    if (activity.projectData.projectResult!!.attachFiles.size > 0) {
                        // Replace the existing attachment of type 3, or append a new one
                        if (activity.projectData.projectResult!!.attachFiles.firstOrNull { it.fileType == 3 } != null) {
                            val size = activity.projectData.projectResult!!.attachFiles.size
                            for (index in 0 until size) {
                                if (activity.projectData.projectResult!!.attachFiles[index].fileType == 3) {
                                    activity.projectData.projectResult!!.attachFiles[index] = activity.currentQuote
                                    break
                                }
                            }
                        } else {
                            activity.projectData.projectResult!!.attachFiles.add(activity.currentQuote)
                        }
                    } else {
                        activity.projectData.projectResult!!.attachFiles.add(activity.currentQuote)
                    }
                    StringUtils.logInfo("modifyProjectSelf:", activity.projectData.projectResult?.id)
                    // The presenter is held in a Lazy, so the first access here creates it. The
                    // project it saves already carries the updated attachment list.
                    activity.projectPresenterLazy.value.modifyProjectSelf(activity.projectData.projectResult!!)
                } else {
                    activity.projectData.needRefresh = true
                    ToastHolder.ToastHelper.instance().show(activity.getString(R.string.data_error))
                    activity.dismissLoading()
                }
            }
            TransferState.FAILED -> {
                activity.dismissLoading()
                DebugLog.debug("DemoUpload fail")
            }
            else -> DebugLog.debug("Upload else")
        }
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {}

    /**
     * Only logs and does not dismiss the loading indicator, unlike the FAILED state.
     */
    override fun onError(id: Int, ex: Exception?) {
        DebugLog.debug("Upload fun onError：" + ex?.message)
    }
}
