/*
 * Tracks one receipt upload to S3. On completion it builds a presigned URL, stores its path and
 * the full URL on the result, and adds the result to the activity's selected photos. It hides the
 * sharing UI once the count reaches its threshold. A failed transfer dismisses the loading
 * indicator; other states and errors are only logged.
 */
package app.listeners

import android.text.TextUtils
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.mvp.result.ReceiptAdapterResult
import app.util.DebugLog

class UploadListener(
    private val s3Client: AmazonS3Client,
    private val urlRequest: GeneratePresignedUrlRequest,
    private val result: ReceiptAdapterResult,
    private val activity: PrepareStickActivity
) : TransferListener {

    override fun onStateChanged(i: Int, transferState: TransferState?) {
        when (transferState) {
            TransferState.COMPLETED -> {
                val url = s3Client.generatePresignedUrl(urlRequest)
                if (!TextUtils.isEmpty(url.path)) {
                    var path = url.path
                    // Drops the leading slash, so "/receipts/a.jpg" is stored as "receipts/a.jpg".
                    if (path.startsWith("/")) {
                        path = path.substring(1)
                    }
                    result.fileUrl = path
                    result.fileUrlWithHead = url.toString()
                    activity.selectedPhotos.add(result)
                }
                // This check runs after every completion, even when the path was empty. With 4
                // entries in receiptList, the UI hides once the third result is added.
                if (activity.selectedPhotos.size == activity.receiptList.size - 1) {
                    DebugLog.info("uploadReceipt:" + activity.selectedPhotos.size + "mReceiptList:" + activity.receiptList.size)
                    activity.hideShareUi()
                }
                DebugLog.debug("Upload succeeded:" + url.path)
            }

            TransferState.FAILED -> {
                activity.dismissLoading()
                DebugLog.debug("DemoUpload fail")
            }

            else -> {
                DebugLog.debug("Upload else")
            }
        }
    }

    override fun onProgressChanged(i: Int, v: Long, v1: Long) {

    }

    override fun onError(i: Int, e: Exception?) {
        DebugLog.debug("Upload fun onError：" + e?.message)
    }
}
