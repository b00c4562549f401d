package app.listeners

import com.belrofen.frame.activities.PdfViewActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * The timer and loading indicator start before the URL is opened, so both run while the network
 * open blocks an IO thread; the views are touched on the caller's (main) thread.
 */
suspend fun PdfLoadCoroutine(activity: PdfViewActivity, url: String) {
    activity.countDownTimer.start()
    activity.showLoading2()
    val inputStream = withContext(Dispatchers.IO) { URL(url).openStream() }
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
