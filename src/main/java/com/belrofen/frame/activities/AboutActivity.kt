/*
 * Shows a web page inside this screen's WebView. If a launch extra is non-empty, a fixed page is
 * loaded directly. Otherwise the presenter is asked for content, and its result comes back through
 * setUrl. The presenter is attached in onCreate and detached in onDestroy after the WebView has
 * been torn down. Http(s) links open in an external app, and the progress bar follows the page's
 * load progress.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belrofen.frame.R
import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.AboutContract
import com.belrofen.frame.mvp.presenter.AboutPresenter

import common.ClickThrottle
import databinding.ActivityAboutBinding
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder

class AboutActivity : BaseActivity(), AboutContract.View {

    /**
     * Lazy presenter; attachView runs before any request, so setUrl and the toast callbacks can
     * reach this view.
     */
    private val presenter by lazy { AboutPresenter() }
    private val binding by lazy { ActivityAboutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.attachView(this)

        binding.button.setOnClickListener {
            supportFinishAfterTransition()
        }
        val webSettings = binding.webView.settings

        webSettings.javaScriptEnabled = false

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        binding.webView.webChromeClient = ProgressChromeClient()
        binding.webView.webViewClient = LinkWebViewClient()

        // When the extra under this key is non-empty, the fixed page loads and the presenter is
        // never called.
        if (!TextUtils.isEmpty((this.intent.extras?.getString("https://studio.example")))) {
            binding.webView.loadUrl("https://frames.example")
        } else {
            // When getId() is zero or negative, nothing is loaded and the text view is never set
            // up.
            if (ClickThrottle.getId() > 0) {
                binding.textView.text = getString(R.string.about_us)
                binding.textView.visibility = View.VISIBLE
                // Clicking repeats the same request as the initial load below, so the user can
                // fetch the content again.
                binding.textView.setOnClickListener {
                    // Prefs returns -1 when role_type is unset. For role 3 or 5, the id text is
                    // preferred if isValidValue accepts it. For example, "42" requests 42L.
                    // Otherwise the code falls back to getId().
                    if (Prefs.getInt(-1, "role_type") == 3 || Prefs.getInt(-1, "role_type") == 5) {
                        if (FramePriceUtils.isValidValue(ClickThrottle.getIdText())) {
                            presenter.getAboutAndCondition(ClickThrottle.getIdText().toLong(), 1)
                        } else if (ClickThrottle.getId() > 0) {
                            presenter.getAboutAndCondition(ClickThrottle.getId(), 1)
                        }
                    } else if (ClickThrottle.getId() > 0) {
                        presenter.getAboutAndCondition(ClickThrottle.getId(), 1)
                    }

                }
                // Sends the request straight away on open, choosing the id the same way as the
                // click handler.
                if (Prefs.getInt(-1, "role_type") == 3 || Prefs.getInt(-1, "role_type") == 5) {
                    if (FramePriceUtils.isValidValue(ClickThrottle.getIdText())) {
                        presenter.getAboutAndCondition(ClickThrottle.getIdText().toLong(), 1)
                    } else if (ClickThrottle.getId() > 0) {
                        presenter.getAboutAndCondition(ClickThrottle.getId(), 1)
                    }
                } else if (ClickThrottle.getId() > 0) {
                    presenter.getAboutAndCondition(ClickThrottle.getId(), 1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the WebView from its parent before destroy(). Any exception is swallowed so
        // that detachView still runs.
        try {
            if (binding.webView != null) {
                (binding.webView.parent as ViewGroup).removeView(binding.webView)
                binding.webView.stopLoading()
                binding.webView.settings.javaScriptEnabled = false
                binding.webView.clearHistory()
                binding.webView.removeAllViews()
                binding.webView.destroy()
            }
        } catch (_: Exception) {
        }
        presenter.detachView()
    }

    override fun showLoading() {
    }

    override fun onLoadSuccess(msg: String) {
        ToastHolder.getInstance().show(msg)
    }

    override fun onLoadFailed(msg: String) {
        ToastHolder.getInstance().show(msg)
    }

    /**
     * Receives the presenter's result and loads the URL it supplied.
     */
    override fun setUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    inner class LinkWebViewClient : WebViewClient() {
        /**
         * Older string-URL callback. It returns true after handing an http(s) URL to an external
         * app, so the WebView does not load it itself. Other schemes return false and load in
         * place.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //穿件intent 隐式启动
            if (url.startsWith("https://") || url.startsWith("http://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                return true
            }
            return false
        }

        /**
         * Opens http(s) links in an external browser instead of the WebView.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            // Same scheme check as the string overload, reading the URL from the request.
            if (request.url.toString().startsWith("https://") || request.url.toString()
                    .startsWith("http://")
            ) {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                startActivity(intent)
                return true
            }
            return false
        }
    }

    /**
     * Shows the page loading progress in the progress bar.
     */
    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            binding.progressBar.progress = newProgress //设置进度值
            // Only a value of exactly 100 hides the bar. Any lower value shows it again, so it
            // reappears for later navigations.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE //加载完毕进度条消失
            } else {
                binding.progressBar.visibility = View.VISIBLE //开始加载网页时显示进度条
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
