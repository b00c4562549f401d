package app.listeners

import com.belrofen.frame.activities.PdfViewActivity
import java.net.URL

/**
 * The timer and loading indicator start before the URL is opened, so both run while the network
 * open blocks.
 */
suspend fun PdfLoadCoroutine(activity: PdfViewActivity, url: String) {
    activity.countDownTimer.start()
    activity.showLoading2()
    val inputStream = URL(url).openStream()
    activity.binding.pdfView.fromStream(inputStream)
        .enableSwipe(true)
        .swipeHorizontal(false)
        .enableDoubletap(true)
        .defaultPage(0)
        .enableAnnotationRendering(false)
        .password(null)
        .scrollHandle(null)
        .enableAntialiasing(true)
        .spacing(0)
        .onLoad(PdfViewRefresher(activity, 0))
        .onError(PdfViewRefresher(activity, 0))
        .load()
}
