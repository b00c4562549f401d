/*
 * Shows a company's terms-and-conditions page in a WebView. On creation it attaches an
 * AboutPresenter and picks a company id from Prefs. The presenter later calls back through
 * AboutContract.View: setUrl loads the page, and the load callbacks show toasts. Links with an
 * http or https scheme open in an outside app, and a progress bar tracks page loading. onDestroy
 * detaches the presenter and tears the WebView down.
 */
package com.belrofen.frame.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.belrofen.frame.base.BaseActivity
import com.belrofen.frame.mvp.contract.AboutContract
import com.belrofen.frame.mvp.presenter.AboutPresenter

import app.colorboard.databinding.WebPageBinding
import app.util.FramePriceUtils
import app.util.Prefs
import app.util.ToastHolder

class TermsAndConditionActivity : BaseActivity(), AboutContract.View {
    /**
     * Created on first access in onCreate, so attachView runs before any request is made.
     */
    private val presenter = lazy {
        AboutPresenter()
    }
    val viewBinding by lazy { WebPageBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        presenter.value.attachView(this)
        viewBinding.titleText.setOnClickListener { finish() }
        viewBinding.webView.settings.apply {
            javaScriptEnabled = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            useWideViewPort = true
            loadWithOverviewMode = true
        }

        viewBinding.webView.webChromeClient = ProgressChromeClient()
        viewBinding.webView.webViewClient = TermsWebViewClient()

        // A stored company id of 0 or less sends no request. Roles 3 and 5 use the parent company
        // id, and only when it passes isValidValue. Every other role uses its own id. For example,
        // role 5 with parent "42" calls getAboutAndCondition(42, 2).
        if (Prefs.getLong(0L, "sp_companyid") > 0){
            if (Prefs.getInt(-1, "role_type") == 3 || Prefs.getInt(-1, "role_type") == 5){
                if (FramePriceUtils.isValidValue(Prefs.getString("sp_parentcompany_id", ""))){
                    presenter.value.getAboutAndCondition(Prefs.getString("sp_parentcompany_id", "").toLong(), 2)
                }
            }else{
                presenter.value.getAboutAndCondition(Prefs.getLong(0L, "sp_companyid"), 2)
            }
        }
    }

    /**
     * Back first steps through the WebView's own history and only leaves the activity when that
     * history is empty.
     */
    override fun onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from its parent before destroy(). Any exception here is ignored,
        // so detachView below still runs.
        try {
            if (viewBinding.webView != null) {
                val definedParent = viewBinding.webView.parent?.let { it as ViewGroup }
                definedParent!!.removeView(viewBinding.webView)
                viewBinding.webView.stopLoading()
                viewBinding.webView.settings.javaScriptEnabled = false
                viewBinding.webView.clearHistory()
                viewBinding.webView.clearView()
                viewBinding.webView.removeAllViews()
                viewBinding.webView.destroy()
            }
        } catch (e: Exception) {
            // no need to handle
        }
        presenter.value.detachView()
    }

    override fun showLoading() {

    }

    override fun onLoadSuccess(msg: String) {
        ToastHolder.instance.show(msg)
    }

    override fun onLoadFailed(msg: String) {
        ToastHolder.instance.show(msg)
    }

    /**
     * Called by the presenter once it has the page address.
     */
    override fun setUrl(url: String) {
        viewBinding.webView.loadUrl(url)
    }

    inner class TermsWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return if (url.contains("https://") || url.contains("http://")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
                true
            } else {
                false
            }
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            return if (request.url.toString().contains("https://") ||
                request.url.toString().contains("http://")
            ) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(request.url.toString()))
                startActivity(intent)
                true
            } else {
                false
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            viewBinding.progressBar.progress = newProgress
            // At 100 the load is complete, so the bar is hidden; any lower value shows it again.
            if (newProgress == 100) {
                viewBinding.progressBar.visibility = View.GONE
            } else {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
            super.onProgressChanged(view, newProgress)
        }
    }
}
