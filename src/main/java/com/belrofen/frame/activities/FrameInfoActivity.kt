/*
 * Shows a web page whose URL arrives as the "bundle_url" Intent extra, in a WebView with
 * JavaScript turned on. ProgressWebChromeClient drives the progress bar from the loading progress
 * and hides it once loading completes. UrlOverrideWebViewClient stops the WebView from following
 * http and https links itself and opens them with an ACTION_VIEW Intent instead. Links with any
 * other scheme load inside the WebView. On destroy, the WebView is detached from its parent,
 * stopped and destroyed, and any exception raised along the way is swallowed.
 */
package com.belrofen.frame.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi

import databinding.FrameInfoBinding

import com.belrofen.frame.base.BaseActivity

/****************************************
 * 功能说明: 加载网页
 ****************************************/
class FrameInfoActivity : BaseActivity() {
    /**
     * Inflated on first access, which is the setContentView call, so the listeners set afterwards
     * act on the views that are shown.
     */
    private val viewBinding: FrameInfoBinding by lazy {
        FrameInfoBinding.inflate(layoutInflater)
    }

    companion object {
        const val ZERO_INDEX = 0
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.closeButton.setOnClickListener {
            finish()
        }

        val webSettings = viewBinding.webView.settings
        webSettings.javaScriptEnabled = true
        viewBinding.webView.webChromeClient = ProgressWebChromeClient()
        viewBinding.webView.webViewClient = UrlOverrideWebViewClient()

        val bundle = intent.extras
        // The Intent must carry extras, because with none the !! throws and onCreate fails; a
        // missing or empty URL leaves the page blank.
        val url = bundle!!.getString("bundle_url")
        if (!TextUtils.isEmpty(url))
            viewBinding.webView.loadUrl(url!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            viewBinding.webView.let {
                // The WebView is removed from its parent before it is stopped and destroyed; a
                // non-ViewGroup parent makes the cast throw, which the catch absorbs.
                val parent: ViewParent = it.parent
                (parent as ViewGroup).removeView(it)

                it.stopLoading()
                it.settings.javaScriptEnabled = false
                /** 清空历史记录  */
                it.clearHistory()
                /** 清空WebView  */
                it.removeAllViews()
                /** 销毁WebView  */
                it.destroy()
            }
        } catch (e: Exception) {

        }
    }

    inner class UrlOverrideWebViewClient : WebViewClient() {
        /**
         * Pre-N overload. Returning true tells the WebView not to load the link itself, and false
         * lets it load non-http links in place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("https://") || url.startsWith("http://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }

            return false
        }

        /**
         * Same check as the String overload, but it reads the URL from the request; the platform
         * calls this one from API N on.
         */
        @RequiresApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (request.url.toString().startsWith("https://") || request.url.toString()
                    .startsWith("http://")
            ) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                startActivity(intent)
                return true
            }

            return false
        }
    }

    inner class ProgressWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            viewBinding.progressBar.progress = newProgress
            // Only exactly 100 hides the bar, and any lower value shows it again, so it reappears
            // when a new page starts loading.
            if (newProgress == 100) {
                viewBinding.progressBar.visibility = View.GONE
            } else {
                viewBinding.progressBar.visibility = View.VISIBLE
            }

            super.onProgressChanged(view, newProgress)
        }
    }
}
