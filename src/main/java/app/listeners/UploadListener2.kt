/*
 * Handles transfer callbacks for an S3 upload started from WorkOrderGenerateActivity. On
 * completion it presigns presignRequest and stores the path and the full URL on activity.quotes.
 * It then names the file from the project, places quotes in the project's attachFiles, and sends
 * the project to projectPresenter.modifyProjectSelf. A failed transfer ends the loading state, and
 * other states and errors are only logged.
 */
package app.listeners

import android.text.TextUtils
import common.StringUtils
import app.util.DebugLog
import app.util.ToastHolder
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest
import com.belrofen.frame.R
import com.belrofen.frame.activities.WorkOrderGenerateActivity
import com.belrofen.frame.mvp.result.QuoteResult
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 *
 * 类描述：修改项目图纸 上传监听
 *
 */
class UploadListener2(
    private val s3Client: AmazonS3Client,
    private val presignRequest: GeneratePresignedUrlRequest,
    private val activity: WorkOrderGenerateActivity
) : TransferListener {

    override fun onStateChanged(id: Int, state: TransferState?) {
        when (state) {
            TransferState.COMPLETED -> {
                // The transfer reports no address, so one is rebuilt by presigning the same
                // request. url.path holds the object path, and toString() holds the whole signed
                // address.
                val url = s3Client.generatePresignedUrl(presignRequest)
                //上传完成
                if (!TextUtils.isEmpty(url.path)) {
                    var url2 = url.path//返回的路径带了一个/
                    //去掉url2路径里开始的/
                    if (url2.startsWith("/")) {
                        url2 = url2.substring(1)
                    }
                    StringUtils.logValue("uploadClient:url:", url2)

                    //修改报价单文件信息
                    activity.quotes.fileUrl = url2
                    // This is the same fileType 6 that the attachFiles search below matches, so an
                    // earlier entry is replaced instead of duplicated.
                    activity.quotes.fileType = 6
                    // Without a saved project nothing is sent to modifyProjectSelf: the loading
                    // ends and the user is told, while fileUrl and fileType stay set on quoteInfo.
                    if (activity.xORDERCREATE.projectCompanyResult == null
                        || StringUtils.companyDetailOf(activity.xORDERCREATE) == null
                        || activity.xORDERCREATE.projectResult == null) {
                        activity.dismissLoading()
                        ToastHolder.getInstance().show(activity.getString(R.string.work_order_no_project))
                        return
                    }
                    val itemFileName = StringBuilder()

                    itemFileName.append(activity.xORDERCREATE.projectResult?.name)

                    if (!TextUtils.isEmpty(activity.xORDERCREATE.projectResult?.iterationName)) {
                        itemFileName.append("_")
                        itemFileName.append(activity.xORDERCREATE.projectResult?.iterationName)
                    }
                    // The name is the project name, then "_" and iterationName only when that is
                    // non-empty, then "_", today's date as yyyyMMdd, "_" and the
                    // op_file_type_order string. With the name "Hall" and no iteration, it starts
                    // "Hall_" followed by the date.
                    itemFileName.append("_")
                        .append(
                            LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd"))
                        )
                        .append("_")
                        .append(activity.getString(R.string.op_file_type_order))
                    activity.quotes.fileName = itemFileName.toString()
                    // fileUrl keeps the trimmed path, while fileUrlWithHead keeps the full
                    // presigned URL, query included.
                    activity.quotes.fileUrlWithHead = url.toString()
                    //项目id
                    activity.quotes.projectId = activity.xORDERCREATE.projectResult?.id
                    //项目公司id
                    activity.quotes.parentId = activity.xORDERCREATE.projectCompanyResult?.id
                    //上传人
                    activity.quotes.userId = activity.xORDERCREATE.projectResult?.userId
                    // Only the first entry with fileType 6 is replaced: types [1, 6, 6] replace
                    // index 1. Types [1, 2], or an empty list, get quotes appended at the end.
                    if (activity.xORDERCREATE.projectResult!!.attachFiles.size > 0) {
                        var quoteResult: QuoteResult? = null
                        for (m in activity.xORDERCREATE.projectResult!!.attachFiles) {
                            if (m.fileType == 6) {
                                quoteResult = m
                                break
                            }
                        }
                        if (quoteResult != null) {
                            for (j in 0 until activity.xORDERCREATE.projectResult!!.attachFiles.size) {
                                if (activity.xORDERCREATE.projectResult!!.attachFiles[j].fileType == 6) {
                                    activity.xORDERCREATE.projectResult!!.attachFiles[j] =
                                        activity.quotes
                                    break
                                }
                            }
                        } else {
                            activity.xORDERCREATE.projectResult!!.attachFiles.add(activity.quotes)
                        }
                    } else {
                        activity.xORDERCREATE.projectResult!!.attachFiles.add(activity.quotes)
                    }
                    StringUtils.logValue("modifyProjectSelf:", activity.xORDERCREATE.projectResult?.id)

                    // The whole project is sent, with its edited attachFiles, so the update
                    // carries the added or replaced entry.
                    activity.projectPresenter.modifyProjectSelf(activity.xORDERCREATE.projectResult!!)
                }
            }
            // Within this listener, only this branch and the missing-project check call
            // dismissLoading. No message is shown here.
            TransferState.FAILED -> {
                activity.dismissLoading()
                DebugLog.d("DemoUpload fail")
            }
            else -> DebugLog.d("Upload else")
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {

    }

    /**
     * Only logs. ex may be null, and then the logged message text is "null".
     */
    override fun onError(id: Int, ex: java.lang.Exception?) {
        DebugLog.d("Upload fun onError：" + ex?.message)
    }


}
