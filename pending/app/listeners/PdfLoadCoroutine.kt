package app.listeners

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.belrofen.frame.activities.PdfViewActivity
import o.d_2
import java.net.URL

/**
 * The timer and loading indicator start before the URL is opened, so both run while the network
 * open blocks.
 */
suspend fun PdfLoadCoroutine(activity: PdfViewActivity, url: String) {
    activity.countDownTimer.start()
    activity.showLoading2()
    val inputStream = FirebasePerfUrlConnection.openStream(URL(url))
    val configurator = activity.binding.pdfView.a_2(d_2(inputStream))
    configurator.b = true
    configurator.h = false
    configurator.c = true
    configurator.g = 0
    configurator.i = false
    configurator.j = null
    configurator.k = null
    configurator.l = true
    configurator.m = 0
    configurator.d = PdfViewRefresher(activity, 0)
    configurator.e = PdfViewRefresher(activity, 0)
    configurator.a()
}
