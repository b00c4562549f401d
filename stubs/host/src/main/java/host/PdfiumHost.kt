// Stands in for the PDF viewer's renderer (com.shockwave.pdfium.PdfiumCore, a native library) under Robolectric.
package host

import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import com.shockwave.pdfium.util.Size
import org.apache.pdfbox.Loader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The PDF viewer's renderer: its native libraries do not load on the host. Here a document is read
 * with PDFBox for its page count and page sizes (in points), a page renders plain white, and the
 * document has no metadata, bookmarks or links. Only what the viewer calls. Registered for every
 * run in robolectric.properties (with the renderer's package instrumented).
 */
@Implements(PdfiumCore::class)
class PdfiumHost {
    private val documents = HashMap<PdfDocument, List<Size>>()

    companion object {
        /** In place of loading the native libraries. */
        @JvmStatic
        @Implementation
        protected fun __staticInitializer__() {
        }
    }

    @Implementation
    protected fun newDocument(fd: ParcelFileDescriptor, password: String?): PdfDocument {
        val bytes = ParcelFileDescriptor.AutoCloseInputStream(fd).use { it.readBytes() }
        val constructor = PdfDocument::class.java.getDeclaredConstructor()
        constructor.isAccessible = true
        val document = constructor.newInstance()
        documents[document] = Loader.loadPDF(bytes).use { pdf -> pdf.pages.map { Size(it.mediaBox.width.toInt(), it.mediaBox.height.toInt()) } }
        return document
    }

    @Implementation
    protected fun getPageCount(document: PdfDocument): Int = documents.getValue(document).size

    @Implementation
    protected fun getPageSize(document: PdfDocument, index: Int): Size = documents.getValue(document)[index]

    @Implementation
    protected fun openPage(document: PdfDocument, index: Int): Long = index.toLong()

    @Implementation
    protected fun renderPageBitmap(document: PdfDocument, bitmap: Bitmap, index: Int, startX: Int, startY: Int, sizeX: Int, sizeY: Int, annotations: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    @Implementation
    protected fun getDocumentMeta(document: PdfDocument): PdfDocument.Meta = PdfDocument.Meta()

    @Implementation
    protected fun getTableOfContents(document: PdfDocument): List<PdfDocument.Bookmark> = emptyList()

    @Implementation
    protected fun getPageLinks(document: PdfDocument, index: Int): List<PdfDocument.Link> = emptyList()

    @Implementation
    protected fun closeDocument(document: PdfDocument) {
        documents.remove(document)
    }
}
