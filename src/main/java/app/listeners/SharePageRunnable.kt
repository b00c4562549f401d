package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.FileProvider
import androidx.core.widget.NestedScrollView
import com.belrofen.frame.activities.PrepareQuoteActivity
import com.belrofen.frame.activities.PrepareStickActivity
import com.belrofen.frame.activities.WorkOrderPrepareActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The share step of the quote (15), receipt (16) and work-order (17) screens, posted once their
 * share layout is set: the page is drawn into a one-page PDF under files/shares and handed to the
 * share sheet.
 */
class SharePageRunnable(val caseId: Int, val target: Any?) : Runnable {
    override fun run() {
        when (caseId) {
            15 -> sharePage(target as PrepareQuoteActivity, "quote")
            16 -> {
                val activity = target as PrepareStickActivity
                // Once the receipt photos are up (upload mode 1) the receipt is saved into the
                // project: its PDF goes up next (mode 2). Otherwise it is shared.
                if (activity.uploadMode == 1) {
                    activity.pdfFile = writePage(activity, "receipt")
                    activity.uploadMode = 2
                    activity.askToken()
                } else {
                    sharePage(activity, "receipt")
                }
                activity.showShareUi()
            }
            17 -> sharePage(target as WorkOrderPrepareActivity, "work_order")
        }
    }

    private fun sharePage(activity: Activity, name: String) {
        val file = writePage(activity, name)
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Each screen restores its editing look when the share sheet returns (request 1000).
        activity.startActivityForResult(Intent.createChooser(intent, name), 1000)
    }

    /** The page drawn into a one-page PDF, files/shares/[name].pdf. */
    private fun writePage(activity: Activity, name: String): File {
        val content = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        // A scrolling page is drawn whole, not only its visible part.
        val page: View = if (content is ScrollView || content is NestedScrollView) (content as ViewGroup).getChildAt(0) else content
        val document = PdfDocument()
        val pdfPage = document.startPage(PdfDocument.PageInfo.Builder(page.width, page.height, 1).create())
        page.draw(pdfPage.canvas)
        document.finishPage(pdfPage)
        val dir = File(activity.filesDir, "shares")
        dir.mkdirs()
        val file = File(dir, "$name.pdf")
        FileOutputStream(file).use { document.writeTo(it) }
        document.close()
        return file
    }
}
