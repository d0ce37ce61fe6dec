/*
 * Shows a hosted H5 page in a web view under a title bar, with a button leading to the recharge
 * screen. initView wires the title, web view, progress bar and no-network panel, and tags the user
 * agent with the client type. It loads the page only when connected and exposes CommonJsInterface
 * to page scripts. The shared webViewClient drives the progress bar on page start and finish, and
 * onDestroy detaches and releases the web view.
 */
package com.brideza.banxue.mine.membercenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.brideza.banxue.R;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.utils.NetWorkStateUtils;

public class RaisePlanActivity extends BaseActivity {

    private final static String TAG = RaisePlanActivity.class.getSimpleName();

    private static final boolean DEBUG = false;
    private              View    noNetworkView;

    /**
     * Resets and starts the progress bar on every page start and completes it on finish; it uses
     * progressBar, which initView assigns before attaching this client.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
            progressBar.complete();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.reset();
            progressBar.start();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }
    };
    private AdvancedWebView  webView;
    private BrowserProgressBar progressBar;

    private void initView() {
        YxTitleContainer titleBar = findViewById(R.id.title);
        titleBar.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        titleBar.setTitle("提升方案");


        webView = findViewById(R.id.webview);

        progressBar = findViewById(R.id.browser_progress_bar);

        noNetworkView = findViewById(R.id.rl_no_network_webview);

        WebSettings webSettings = webView.getSettings();
        String UserAgent = webSettings.getUserAgentString();
        // Appends a client tag to the default user agent: HFS_XS for the student client and HFS_JZ
        // otherwise, so every request carries the client type.
        if (HfsCommonPref.isStudentClient()) {
            webSettings.setUserAgentString(UserAgent + "HFS_XS");
        } else {
            webSettings.setUserAgentString(UserAgent + "HFS_JZ");
        }

        // Connectivity is checked only here; when offline the web view is hidden, the no-network
        // panel is shown, and no URL is loaded.
        if (NetWorkStateUtils.isConnected(getApplicationContext())) {
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            webView.loadUrl(Constants.getH5Url("#/improveCheats"));
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);

        }

        webView.setWebViewClient(webViewClient);
        // Page scripts can reach CommonJsInterface under the name HFS.
        webView.addJavascriptInterface(new CommonJsInterface(this, webView), "HFS");


        final TextView tvMember = findViewById(R.id.tv_member);

        // The label depends on the stored membership flag, and a click records the purchase path
        // before opening recharge.
        tvMember.setText(
                HfsCommonPref.isMember() ? "续费会员" : "现在只需360，立即成为会员");

        tvMember.setOnClickListener(v -> {
            BuyPathHelp.setCurrentPathAndTrack(this, "wd_hyzx_kthy_click");
            startActivity(new Intent(this, RechargeActivity.class));
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_raise_plan);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients and the download listener are detached before release so no callback reaches the
        // destroyed activity, and both fields are nulled to drop the references.
        if (webView != null) {
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.release();
            webView = null;
            webViewClient = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initView();
    }
}
