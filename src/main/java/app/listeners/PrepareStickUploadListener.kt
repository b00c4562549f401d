/*
 * Finishes a price-sheet upload to S3 by attaching the uploaded file to the current project as a
 * quote of fileType 5. On completion it records both the path of the presigned URL and the full
 * URL on activity.quote. When photoSet has a company, an email and a project, it names the quote,
 * fills in the project ids and merges the selected photos into its receipts. It then replaces the
 * project's first fileType 5 attachment with the quote, or appends the quote if there is none, and
 * sends the whole project to projectPresenter.modifyProjectSelf. If any of those three is missing,
 * the user is told to contact service and the set is marked for refresh.
 */
package app.listeners

import android.text.TextUtils
import common.StringUtils
import app.util.DebugLog
import app.util.ToastHolder.ToastHelper
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.R
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.mvp.presenter.ProjectPresenter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PrepareStickUploadListener(private val s3Client: AmazonS3Client, private val presignRequest: GeneratePresignedUrlRequest, private val activity: PrepareStickActivity) : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                // 从AmazonS3Client中获取上传到S3的Uri地址
                val url = s3Client.generatePresignedUrl(presignRequest)
                if (!TextUtils.isEmpty(url.path)) {
                    // fileUrl gets the path without its leading slash ("/dir/q.pdf" becomes
                    // "dir/q.pdf"), while fileUrlWithHead further down gets the complete presigned
                    // URL including host and query.
                    val startUrl = if (url.path.startsWith("/")) url.path.substring(1) else url.path
                    StringUtils.logValue("uploadClient:url:", startUrl)
                    activity.quote.fileUrl = startUrl
                    // fileType 5 is also the value the search below uses to find the existing
                    // quote attachment.
                    activity.quote.fileType = 5
                    if (activity.photoSet.projectCompanyResult != null
                        && StringUtils.getEmail(activity.photoSet) != null
                        && activity.photoSet?.projectResult != null
                    ) {
                        // The name has the form project name, then an optional iteration part,
                        // then the date, then the price label, for example
                        // "Alpha_v2_<yyyyMMdd>_<text_price>". A null project name becomes the text
                        // "null" through the string template.
                        val str =
                            StringBuilder().append("${activity.photoSet.projectResult?.name}")
                        if (!TextUtils.isEmpty(activity.photoSet.projectResult?.iterationName)) {
                            str.append("_${activity.photoSet.projectResult?.iterationName}")
                        }
                        str.append("_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                            + "_${activity.getString(R.string.text_price)}")
                        activity.quote.fileName = str.toString()
                        activity.quote.fileUrlWithHead = url.toString()
                        activity.quote.projectId = activity.photoSet.projectResult?.id
                        activity.quote.parentId = activity.photoSet.projectCompanyResult?.id
                        activity.quote.userId = activity.photoSet.projectResult?.userId
                        // Selected photos are appended to whatever receipts the quote already
                        // holds.
                        if (activity.selectedPhotos.size > 0) {
                            activity.quote.receiptImageList = activity.quote.receiptImageList + activity.selectedPhotos
                        }
                        // Only the first attachment with fileType 5 is replaced, because of the
                        // break; with types [1, 5, 5], index 1 is replaced and index 2 stays. A
                        // project without a quote, including one with no attachments at all, gets
                        // the quote appended.
                        if (activity.photoSet.projectResult!!.attachFiles.size > 0) {
                            val findFileType = activity.photoSet.projectResult!!.attachFiles.find {
                                it.fileType == 5
                            }
                            if (findFileType != null) {
                                for (i in 0 until activity.photoSet.projectResult!!.attachFiles.size) {
                                    if (activity.photoSet.projectResult!!.attachFiles[i].fileType == 5) {
                                        // The list stores the activity's quote object itself, not
                                        // a copy, so later changes to activity.quote also show up
                                        // in this entry.
                                        activity.photoSet.projectResult!!.attachFiles[i]=activity.quote
                                        break
                                    }
                                }
                            } else {
                                activity.photoSet.projectResult!!.attachFiles.add(
                                    activity.quote
                                )
                            }
                        } else {
                            activity.photoSet.projectResult!!.attachFiles.add(activity.quote)
                        }
                        StringUtils.logValue("modifyProjectSelf:", activity.photoSet.projectResult?.id)
                        // Loading is not dismissed in this branch.
                        activity.projectPresenter.modifyProjectSelf(
                            activity.photoSet.projectResult!!
                        )
                    } else {
                        // Project data is incomplete: notify the user and
                        // mark the set for refresh instead of saving the file.
                        ToastHelper.instance.show(activity.getString(R.string.msg_contact_service))
                        // The file is already on S3, but no project is modified; only the refresh
                        // flag and the toast record the outcome.
                        activity.photoSet.needRefresh = true
                        activity.dismissLoading()
                    }
                }
            }

            // Failure only clears the loading indicator, and the user gets no message here.
            TransferState.FAILED -> {
                activity.dismissLoading()
                DebugLog.d("DemoUpload fail")
            }

            else -> DebugLog.d("Upload else")
        }
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    /**
     * Errors are only logged; the loading indicator is cleared by the FAILED state.
     */
    override fun onError(id: Int, ex: Exception?) {
        DebugLog.d("Upload fun onError：" + ex?.message)
    }
}
