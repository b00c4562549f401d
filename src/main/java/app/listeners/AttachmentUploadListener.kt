/*
 * Reacts to the S3 transfer state of an attachment upload. When the transfer completes, it builds
 * a presigned URL from the stored request and saves that URL's path, without its leading slash, as
 * the fileUrl of the selected Photo. What happens next depends on the activity's pendingAction:
 * "insert" stores the photo through the view model and listens for currentId, while "update"
 * copies pendingImagePath into the item and refreshes its row. The activity's photoItems,
 * selectedPosition, pendingAction and pendingImagePath must all be set before the upload starts,
 * because this callback reads them only once the transfer has finished.
 */
package app.listeners

import android.text.TextUtils
import common.StringUtils
import app.util.DebugLog
import app.util.ToastHolder
import com.belrofen.frame.R
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.activities.AttachmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import photo.dao.Photo

class AttachmentUploadListener(private val s3Client: AmazonS3Client, private val presignRequest: GeneratePresignedUrlRequest, private val activity: AttachmentActivity) : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                // 从AmazonS3Client中获取上传到S3的Uri地址
                val url = s3Client.generatePresignedUrl(presignRequest)
                DebugLog.log("Upload succeeded:" + url.path)
                if (!TextUtils.isEmpty(url.path)) {
                    // Only the path of the presigned URL is kept, and the host and query string
                    // are dropped; for example "/dir/a.jpg" becomes "dir/a.jpg".
                    val startUrl = if (url.path.startsWith("/")) url.path.substring(1) else url.path
                    // The assignment below needs selectedPosition to index an element of
                    // photoItems that is a Photo; otherwise the index lookup or the cast throws.
                    StringUtils.logValue("Upload succeeded:startUrl:", startUrl)
                    (activity.photoItems[activity.selectedPosition] as Photo).fileUrl =
                        startUrl
                    // Any pendingAction value other than "insert" or "update" only records fileUrl
                    // and leaves the loading indicator up.
                    if (activity.pendingAction == "insert") {
                        // The insert runs on the IO dispatcher so the write stays off the main
                        // thread; a GlobalScope coroutine is not cancelled when the activity goes
                        // away.
                        GlobalScope.launch(Dispatchers.IO) {
                            activity.viewModel.insertPhoto(activity.photoItems[activity.selectedPosition] as Photo)
                        }
                        // Earlier observers are removed first, so repeated uploads do not stack up
                        // several AttachmentViewListener instances on currentId. Loading is not
                        // dismissed in this branch.
                        activity.viewModel.currentId.removeObservers(activity)
                        activity.viewModel.currentId.observe(activity, AttachmentViewListener(activity,3))
                    } else if (activity.pendingAction == "update") {
                        // The bounds check keeps the update from indexing past the list when items
                        // were removed during the upload.
                        if (activity.photoItems.size > 0 && activity.photoItems.size > activity.selectedPosition) {
                            (activity.photoItems[activity.selectedPosition] as Photo).imagePath =
                                activity.pendingImagePath
                            activity.photoAdapter?.notifyItemChanged(activity.selectedPosition)
                        }
                        activity.dismissLoading()
                    }
                }
            }

            // On failure the user sees the save-failed message, and the photo's fileUrl is left
            // unchanged.
            TransferState.FAILED -> {
                DebugLog.d("DemoUpload fail")
                activity.dismissLoading()
                ToastHolder.getInstance().show(activity.getString(R.string.save_failed))
            }
            else -> DebugLog.d("Upload else")
        }
    }

    /**
     * Progress is ignored, so no partial-upload feedback is shown.
     */
    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
    }

    /**
     * Errors are only logged; dismissing the loading indicator is left to the FAILED state.
     */
    override fun onError(id: Int, ex: Exception?) {
        DebugLog.d("Upload fun onError：" + ex?.message)
    }
}
