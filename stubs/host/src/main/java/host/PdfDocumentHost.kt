// Stands in for Android's PDF engine (android.graphics.pdf.PdfDocument) under Robolectric.
package host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.OutputStream

/**
 * The host's PDF engine: Robolectric's graphics have none that works (legacy graphics give a page no
 * native canvas, native graphics say "document is closed!"). Here a page draws on a canvas that
 * records the texts drawn on it, and writeTo writes a real PDF (PDFBox) with a page of the same size
 * and those texts for each finished page. Registered for every run in robolectric.properties.
 */
@Implements(PdfDocument::class)
class PdfDocumentHost {
    private val pages = ArrayList<Pair<PdfDocument.PageInfo, List<Pair<String, Float>>>>()

    /** Records each text run drawn, with its size (the views drawn are laid out by the app). */
    class PageCanvas(bitmap: Bitmap) : Canvas(bitmap) {
        val texts = ArrayList<Pair<String, Float>>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) { texts.add(text to paint.textSize) }
        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts.add(text.substring(start, end) to paint.textSize) }
        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { texts.add(text.substring(start, end) to paint.textSize) }
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) { texts.add(String(text, index, count) to paint.textSize) }
        override fun drawTextRun(text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts.add(String(text, index, count) to paint.textSize) }
        override fun drawTextRun(text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int, x: Float, y: Float, isRtl: Boolean, paint: Paint) { texts.add(text.substring(start, end) to paint.textSize) }
    }

    @Implementation
    protected fun __constructor__() {
    }

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val canvas = PageCanvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))
        val page = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        page.isAccessible = true
        return page.newInstance(canvas, info)
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        pages.add(page.info to (page.canvas as PageCanvas).texts)
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages.map { it.first }

    /** A page of the same size for each page, its texts one under the other. */
    @Implementation
    protected fun writeTo(out: OutputStream) {
        PDDocument().use { doc ->
            val font = PDType1Font(Standard14Fonts.FontName.HELVETICA)
            for ((info, texts) in pages) {
                val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat()))
                doc.addPage(page)
                PDPageContentStream(doc, page).use { content ->
                    content.beginText()
                    content.newLineAtOffset(10f, info.pageHeight - 10f)
                    for ((text, size) in texts) {
                        content.setFont(font, size.coerceAtLeast(1f))
                        content.newLineAtOffset(0f, -size)
                        content.showText(text.filter { it.code in 32..126 })
                    }
                    content.endText()
                }
            }
            doc.save(out)
        }
    }

    @Implementation
    protected fun close() {
    }
}
