package helper

import android.app.Activity
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import android.view.View
import display.DensityUtils
import kotlinx.coroutines.Dispatchers
import util.PdfPageSize
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext

/** Writes screens into the PDFs that are shared from the app's "shares" folder. */
object SharePdfWriter {

    /** Writes [view] as one page into shares/[name].pdf. */
    fun writeView(activity: Activity, view: View, name: String) {
        writePdf(activity, "$name.pdf", view)
    }

    /** Writes the three parts of the work order, one page each, into shares/[name].pdf. */
    fun writeWorkOrder(activity: Activity, first: View, second: View, third: View, name: String) {
        writePdf(activity, "$name.pdf", first, second, third)
    }

    /** Where background PDF work runs. */
    fun backgroundContext(): CoroutineContext = Dispatchers.IO

    /** One page per laid-out view, each scaled down to fit the page width and height. */
    private fun writePdf(activity: Activity, fileName: String, vararg views: View) {
        val dir = "${activity.filesDir}/shares/"
        if (!DensityUtils.makeDirs(dir)) return
        val document = PdfDocument()
        val info = PdfDocument.PageInfo.Builder(PdfPageSize.width, PdfPageSize.height, 1).create()
        for (view in views) {
            if (view.width <= 0 || view.height <= 0) continue
            val page = document.startPage(info)
            val scale = minOf(1f, (PdfPageSize.width - 10f) / view.width, (PdfPageSize.height - 10f) / view.height)
            page.canvas.scale(scale, scale)
            view.draw(page.canvas as Canvas)
            document.finishPage(page)
        }
        try {
            FileOutputStream(File(dir, fileName)).use { document.writeTo(it) }
        } finally {
            document.close()
        }
    }
}
