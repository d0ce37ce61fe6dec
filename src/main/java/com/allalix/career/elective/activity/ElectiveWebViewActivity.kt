/*
 * Opens a page in a WebView inside the shared container, with JavaScript on, and takes the page
 * title from the intent. The rank list from the intent, when not empty, is added to the URL as a
 * comma-joined rank parameter. Back steps through the page history before leaving, and the WebView
 * is destroyed with the activity.
 */
package com.allalix.career.elective.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.allalix.career.base.SimpleQueryActivity

/**
 * An elective H5 page (e.g. the major map) with the ranking of the test dimensions appended.
 */
class ElectiveWebViewActivity : SimpleQueryActivity() {

    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_URL = "key_url"
        private const val KEY_RANK = "key_rank"

        /**
         * A null rank is sent as an empty list, which leaves the URL unchanged.
         */
        fun start(context: Context?, title: String, url: String?, rank: ArrayList<Int>?) {
            context ?: return
            context.startActivity(Intent(context, ElectiveWebViewActivity::class.java)
                    .putExtra(KEY_TITLE, title)
                    .putExtra(KEY_URL, url)
                    .putExtra(KEY_RANK, rank ?: arrayListOf<Int>()))
        }
    }

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle(intent.getStringExtra(KEY_TITLE) ?: "")
        useContainer()
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.webViewClient = WebViewClient()
        container.addView(webView)
        @Suppress("UNCHECKED_CAST")
        val rank = intent.getSerializableExtra(KEY_RANK) as? ArrayList<Int> ?: arrayListOf()
        val url = intent.getStringExtra(KEY_URL) ?: ""
        // The separator keeps an existing query intact: url "a?x=1" with rank [3, 1] loads
        // "a?x=1&rank=3,1", while url "a" with the same rank loads "a?rank=3,1".
        val separator = if (url.contains("?")) "&" else "?"
        webView.loadUrl(if (rank.isEmpty()) url else "$url${separator}rank=${rank.joinToString(",")}")
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
