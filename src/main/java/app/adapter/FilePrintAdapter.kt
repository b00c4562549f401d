/*
 * Prints a file already on disk by passing its bytes unchanged to the Android print framework. The
 * framework calls onLayout first, which only checks that the file exists and reports a document
 * with no page count. It then calls onWrite, which copies the file into the destination descriptor
 * and reports every page as written. Both steps check cancellation before doing any work.
 */
package app.adapter

import android.content.Context
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import common.StringUtils
import app.util.DebugLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FilePrintAdapter(context: Context, val filePath: String) :
    PrintDocumentAdapter() {

    override fun onStart() {
        super.onStart()
    }

    override fun onFinish() {
        super.onFinish()
    }

    override fun onLayout(
        oldAttributes: PrintAttributes,
        newAttributes: PrintAttributes,
        cancellationSignal: CancellationSignal,
        callback: LayoutResultCallback,
        extras: Bundle
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onLayoutCancelled()
        } else {
            val file = File(filePath)
            if (file.exists()) {
                // No page count is set on the builder, so the framework treats the count as
                // unknown.
                val info: PrintDocumentInfo = PrintDocumentInfo.Builder("name")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build()
                // Passing true reports the layout as changed, so the framework goes on to request
                // a write.
                callback.onLayoutFinished(info, true)
            } else {
                // The failure message reads "document page count is 0", although the actual cause
                // is a missing file.
                callback.onLayoutFailed("文档页数为0")
            }
        }
    }


    override fun onWrite(
        pages: Array<PageRange>,
        destination: ParcelFileDescriptor,
        cancellationSignal: CancellationSignal,
        callback: WriteResultCallback
    ) {
        if (cancellationSignal.isCanceled) {
            callback.onWriteCancelled()
        } else {
            var input: FileInputStream? = null
            var output: FileOutputStream? = null
            try {
                input = FileInputStream(filePath)
                output = FileOutputStream(destination.fileDescriptor)
                val buf = ByteArray(1024)
                var bytesRead: Int
                // read returns -1 at end of file, which ends the loop. The whole file is copied
                // whatever page ranges were requested, and the finish callback reports all pages.
                while (input.read(buf).also { bytesRead = it } > 0) {
                    output.write(buf, 0, bytesRead)
                }
                // 写入完成后回调
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                // Any exception while opening or copying, including a file deleted after layout,
                // is logged and passed to onWriteFailed with its message.
                DebugLog.log("onPrint:" + e.message)
                callback.onWriteFailed(e.message)
            } finally {
                // Each close has its own catch, so a failure closing the output still lets the
                // input stream be closed.
                try {
                    output?.close()
                } catch (e: IOException) {
                    StringUtils.warn("onPrint:catch:", e.message)
                }
                try {
                    input?.close()
                } catch (e: IOException) {
                    DebugLog.log("onPrint:catch:" + e.message)
                }
            }
        }
    }
}
