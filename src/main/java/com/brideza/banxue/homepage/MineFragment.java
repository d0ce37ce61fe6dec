/*
 * Shows the mine page as an H5 page in a fragment's web view. The view is inflated first, and its
 * web view, progress bar and offline view are found. Once the activity exists, loadWebPage
 * configures the web view, exposes a JavaScript bridge and loads the page, or shows the offline
 * view when there is no network. Tapping the offline view reruns the whole setup, each visible
 * dispatch asks the page to refresh, and onDestroy detaches the clients and releases the web view.
 */
package com.brideza.banxue.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brideza.banxue.R;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.utils.NetWorkStateUtils;

import java.lang.ref.WeakReference;

public class MineFragment extends BaseFragment {

    public static final String URL_KEY = "url";
    private WebViewClient webViewClient;
    private InnerJsInterface jsInterface;
    private AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private String url;
    private View noNetworkView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Reuses the fragment_fx layout; the ids looked up in onViewCreated must exist in it.
        return inflater.inflate(R.layout.fragment_fx, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (AdvancedWebView) view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.browser_progress_bar);
        noNetworkView = view.findViewById(R.id.noNetwork);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the activity exists, because the bridge casts getActivity() to
        // BaseActivity.
        loadWebPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the clients and the download listener, then releases the web view and clears
        // the field; the null check skips all of this when the view was never found.
        if (webView != null) {
            webViewClient = null;
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.release();
            webView = null;
        }
    }

    @Override
    protected void dispatchVisible() {
        super.dispatchVisible();
        // Runs each time BaseFragment dispatches visibility and calls the page's refreshMineOnShow
        // function; the null callback discards its result.
        webView.evaluateJavascript("javascript:refreshMineOnShow()", null);
    }

    /**
     * Bridge exposed to the page under the name HFS; on top of CommonJsInterface it only keeps a
     * WeakReference to the activity.
     */
    private final static class InnerJsInterface extends CommonJsInterface {

        private WeakReference<BaseActivity> reference;

        public InnerJsInterface(BaseActivity activity, WebView webView) {
            super(activity, webView);
            this.reference = new WeakReference<>(activity);
        }

    }

    /**
     * Runs from onActivityCreated and again on each tap of the offline view; every run reapplies
     * the settings and creates a new client and bridge.
     */
    private void loadWebPage() {
        url = Constants.getH5Url("pages/mine/index");
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(false);

        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // Appends XDBXversion= and the app version name directly to the default user agent, with
        // no separator.
        webSettings.setUserAgentString(webSettings.getUserAgentString() +
                "XDBXversion=" + HfsApp.getInstance().getVersionName());
        noNetworkView.setOnClickListener(v -> resetVisibilityFlags());
        webViewClient = new YxWebViewClient(progressBar);

        jsInterface = new InnerJsInterface((BaseActivity) getActivity(), webView);
        webView.addJavascriptInterface(jsInterface, "HFS");

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        // Network availability chooses between loading the page and showing the offline view,
        // whose click listener set above retries the load.
        if (NetWorkStateUtils.isNetworkAvailable(HfsApp.getInstance())) {
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    public void resetVisibilityFlags() {
        loadWebPage();
    }
}
