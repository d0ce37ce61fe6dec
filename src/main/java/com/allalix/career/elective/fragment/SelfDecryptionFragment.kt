/*
 * Shows a web page in a fragment, with the user's token sent as a cookie. newInstance puts the
 * address into arguments, and onCreate reads it back into url. onCreateView inflates the layout
 * that holds webView. onActivityCreated then calls initWebView, which configures the WebView,
 * writes a cookie made of the token followed by the cookies already stored for cookieDomain, saves
 * the cookie store and only then loads url, so the first request already carries the cookie.
 */
package com.allalix.career.elective.fragment

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import com.allalix.career.R
import com.allalix.hfs.HfsCommonPref
import com.allalix.hfs.base.BaseFragment
import com.allalix.ui.AdvancedWebView
import kotlinx.android.synthetic.main.fragment_self_decryption.*

/**
 * 自主解套 webview
 */
class SelfDecryptionFragment : BaseFragment() {
    // Starts empty and is replaced in onCreate from arguments; if it ends up null, loadUrl gets an
    // empty string.
    var url: String? = ""
    // Name and equals sign put in front of the token to form the first cookie pair.
    private val tokenCookiePrefix: String = "sy_token="
    // Domain whose existing cookies are read and appended after the token pair.
    private val cookieDomain = ".school-platform.example"

    companion object {
        const val KEY_URL = "key_url"

        fun newInstance(url: String): SelfDecryptionFragment {
            val fragment = SelfDecryptionFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_URL, url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here because webView is reached through the synthetic layout accessor, which needs
        // the view inflated in onCreateView.
        initWebView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            url = it.getString(KEY_URL)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_self_decryption, container, false)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.setCookiesEnabled(true)
        webView.setThirdPartyCookiesEnabled(true)
        webView.setMixedContentAllowed(true)
        val settings: WebSettings = webView.settings
        settings.textSize = WebSettings.TextSize.NORMAL
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL


        val cookieManager = CookieManager.getInstance()
        // For example, token abc and stored cookies "a=1" give "sy_token=abc;a=1".
        val oldCookie = cookieManager.getCookie(cookieDomain)
        //拼接
        val newCookie =
            tokenCookiePrefix + HfsCommonPref.getToken() + ";" + oldCookie

        cookieManager.setAcceptCookie(true)
        // The combined string is set against url, not cookieDomain, so it is attached to requests
        // for the page's own address.
        cookieManager.setCookie(url, newCookie)
        //需要同步到硬盘
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above flush writes cookies to persistent storage; older versions need
            // CookieSyncManager created before sync.
            cookieManager.flush()
        } else {
            CookieSyncManager.createInstance(fragmentContext().applicationContext)
            CookieSyncManager.getInstance().sync()
        }
        // Called last so the cookie is in place before the first request.
        webView.loadUrl(url ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
