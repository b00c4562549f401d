package com.belrofen.frame.activities

import com.belrofen.frame.http.HttpConfig
import com.belrofen.frame.http.RetrofitManager
import android.text.TextUtils
import app.util.FramePriceUtils
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.mvp.result.ReceiptAdapterResult
import com.belrofen.frame.mvp.result.S3ServiceResult
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.File

/**
 * Uploads the picture of one receipt of the receipt screen to S3 and emits its key. The receipt keeps
 * the key (fileUrl) and the address (fileUrlWithHead), and the activity's urlList collects the key.
 * A receipt without a picture file (the trailing add slot) emits an empty text.
 */
class ReceiptUploadSource(
    private val activity: PrepareStickActivity,
    private val token: S3ServiceResult,
    private val receipt: ReceiptAdapterResult
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val path = receipt.fileUrlWithHead
        val file = if (TextUtils.isEmpty(path)) null else File(path!!)
        if (file == null || !file.exists()) {
            emitter.onSuccess("")
            return
        }
        val credentials = StaticCredentialsProvider(
            BasicSessionCredentials(token.accessKeyId, token.secretAccessKey, token.sessionToken)
        )
        val s3Client = AmazonS3Client(credentials, Region.getRegion(Regions.EU_WEST_3))
        s3Client.setEndpoint(RetrofitManager.baseUrl)
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(false).build())
        val transferUtility = TransferUtility.builder()
            .s3Client(s3Client)
            .defaultBucket(HttpConfig.S3_BUCKET)
            .context(activity.applicationContext)
            .build()
        val key = "frame/Receipts/" + FramePriceUtils.getFileTimestamp() + "_" + file.name
        transferUtility.upload(key, file).setTransferListener(object : TransferListener {
            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    val url = s3Client.generatePresignedUrl(GeneratePresignedUrlRequest(HttpConfig.S3_BUCKET, key))
                    receipt.fileUrl = key
                    receipt.fileUrlWithHead = url.toString()
                    synchronized(activity.urlList) { activity.urlList.add(key) }
                    emitter.onSuccess(key)
                } else if (state == TransferState.FAILED || state == TransferState.CANCELED) {
                    emitter.tryOnError(IllegalStateException("Upload of $key ended as $state"))
                }
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            }

            override fun onError(id: Int, ex: Exception) {
                emitter.tryOnError(ex)
            }
        })
    }
}
