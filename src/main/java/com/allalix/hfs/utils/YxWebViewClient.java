/*
 * Tracks page loads on a progress bar and routes navigation: web addresses load in place, and
 * other URLs become an ACTION_VIEW intent. The bar is optional, and every callback checks it for
 * null.
 */
package com.allalix.hfs.utils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allalix.ui.BrowserProgressBar;

/**
 * The app's web view client: drives the page progress bar, keeps http(s) pages inside the web
 * view and hands other schemes (tel:, mailto:, weixin:, app links) to the system.
 */
public class YxWebViewClient extends WebViewClient {

    private final BrowserProgressBar progressBar;

    public YxWebViewClient(BrowserProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (progressBar != null) {
            progressBar.start();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (progressBar != null) {
            progressBar.complete();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Completing here as well as in onPageFinished ends the bar's run whichever of the two
        // arrives.
        if (progressBar != null) {
            progressBar.complete();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false leaves http(s) and null URLs for the web view to load itself.
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets the start work from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (Exception ignored) {
            // no app for this scheme: stay on the page
        }
        // Returns true even when no app took the intent, so the web view never tries to load a
        // non-web scheme itself.
        return true;
    }
}
