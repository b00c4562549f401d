/*
 * Downloads the PDF on an IO coroutine and opens it in the PDF view on the main thread. A
 * 60-second CountDownTimer races the download. If the timer ends first, it cancels both the
 * coroutine and the OkHttp call and reports failure. If the download ends first, it cancels the
 * timer. onDestroy cancels all three.
 */
package com.belrofen.frame.activities

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import app.colorboard.databinding.PdfViewBinding
import app.listeners.PdfViewRefresher
import app.util.DebugLog
import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Shows the PDF whose address comes in "bundle_photos": it is downloaded into the cache folder and
 * opened with the PDF viewer; the label under it shows the current page of the page count. A
 * download that takes longer than 60 s is given up.
 */
class PdfViewActivity : BaseActivity() {

    val binding: PdfViewBinding by lazy { PdfViewBinding.inflate(layoutInflater) }

    lateinit var countDownTimer: CountDownTimer

    private var downloadJob: Job? = null

    /**
     * Written on the IO thread in download and read on the main thread by the timer and onDestroy,
     * so it is volatile.
     */
    @Volatile
    private var downloadCall: Call? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // onTick does nothing, so only the timeout at 60000 ms matters. The timer is built before
        // the URL check but started only once a URL exists.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                downloadJob?.cancel()
                // Cancelling the coroutine does not stop a blocking execute(), so the call itself
                // is cancelled to break off the network read.
                downloadCall?.cancel()
                dismissLoading()
                showSnackBar(getString(R.string.pdf_load_failed))
            }
        }
        val url = intent.extras?.getString("bundle_photos")
        if (TextUtils.isEmpty(url)) {
            finish()
            return
        }
        countDownTimer.start()
        showLoading2()
        downloadJob = GlobalScope.launch(Dispatchers.IO) {
            val file = try {
                download(url!!)
            } catch (e: Exception) {
                DebugLog.log("PdfViewActivity:download:" + e.message)
                null
            }
            withContext(Dispatchers.Main) {
                // The result can arrive after the screen has closed, so nothing is touched then.
                if (isFinishing || isDestroyed) return@withContext
                countDownTimer.cancel()
                if (file == null) {
                    dismissLoading()
                    showSnackBar(getString(R.string.pdf_load_failed))
                } else {
                    // The viewer's page index starts at 0, so page 0 of 5 reads "1/5".
                    binding.pdfView.fromFile(file)
                        .defaultPage(0)
                        .enableSwipe(true)
                        .onPageChange { page, pageCount -> binding.tvPage.text = "${page + 1}/$pageCount" }
                        .onLoad(PdfViewRefresher(this@PdfViewActivity, 0))
                        .onError(PdfViewRefresher(this@PdfViewActivity, 0))
                        .load()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (this::countDownTimer.isInitialized) {
            countDownTimer.cancel()
        }
        downloadJob?.cancel()
        downloadCall?.cancel()
    }

    /** Writes the document at [url] into the cache folder and returns the file. */
    private fun download(url: String): File {
        // The file name is fixed, so each download overwrites the one before.
        val file = File(cacheDir, "pdf_view.pdf")
        val request = Request.Builder().url(url).build()
        val call = OkHttpClient().newCall(request)
        // The call is stored before execute so the timer or onDestroy can cancel it while it
        // blocks.
        downloadCall = call
        // A non-2xx status or a missing body throws. onCreate turns that into a null file and
        // shows the failure message.
        call.execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP " + response.code)
            val body = response.body ?: throw IllegalStateException("Empty response")
            file.outputStream().use { out -> body.byteStream().copyTo(out) }
        }
        return file
    }
}
