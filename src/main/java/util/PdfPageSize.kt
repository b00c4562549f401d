package util

/** The page of the shared PDFs: A4 in PDF points (1/72 inch). */
object PdfPageSize {
    const val width = 595
    const val height = 842
}
