/*
 * Hosts a web page introducing one-to-one tutoring inside a WebView. initViews builds the page URL
 * and sets up cookies, JavaScript, DOM storage and a user agent that depends on the client type.
 * It loads the page only when the network is up and the URL passes ShieldUtil. The page title
 * feeds the title bar, the back icon walks the web history before closing, and the page can close
 * the activity through the bridge exposed as HFS.
 */
package com.allalix.user.recharge.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.user.R;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.yxdnaui.YxTitleBar1b;

import java.io.Serializable;

/**
 * 1V1辅导简介
 */
public class FudaoIntroduceActivity extends BaseActivity {

    /**
     * Name under which the bridge object is visible to page scripts.
     */
    public static final String JS_INTERFACE_NAME = "HFS";

    private YxTitleBar1b titleBar;
    private String url;
    private String title = "";
    private AdvancedWebView webView;
    private View noNetworkView;
    private BrowserProgressBar progressBar;

    private WebViewClient webViewClient;
    /**
     * Page titles overwrite the title bar as they arrive; the title field keeps only non-empty
     * ones, though the bar shows empty titles too.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            if (!TextUtils.isEmpty(s)) {
                title = s;
            }
            titleBar.getTitleView().setText(s);

        }
    };

    private void initViews() {
        url = Constants.getH5Url("#/courseCustomOneToOne");

        titleBar = findViewById(R.id.title);
        // Back moves through the page history first and finishes only when there is nothing to go
        // back to.
        titleBar.getLeftIconView().setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });

        webView = findViewById(com.allalix.hfs.R.id.webview);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(true);
        progressBar = findViewById(com.allalix.hfs.R.id.browser_progress_bar);
        noNetworkView = findViewById(com.allalix.hfs.R.id.rl_no_network_webview);
        WebSettings setting = webView.getSettings();
        setting.setTextSize(WebSettings.TextSize.NORMAL);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The client marker is appended straight onto the default user agent, with no separator.
        String userAgent = setting.getUserAgentString();
        if (HfsCommonPref.isStudentClient()) {
            setting.setUserAgentString(userAgent + "HFS_XS");
        } else {
            setting.setUserAgentString(userAgent + "HFS_JZ");
        }

        if (NetWorkStateUtils.isNetworkConnected(HfsApp.getInstance())) {
            // A whitelisted URL always loads; any other URL loads only while shielding is off,
            // otherwise the no-network view is shown under an invalid-page title.
            if (ShieldUtil.isWhiteListUrl(url) || !ShieldUtil.isShieldOn()) {
                webView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                webView.loadUrl(url);
            } else {
                webView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
                title = "无效页面";
                titleBar.getTitleView().setText(title);
            }
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
            title = "没有网络";
            titleBar.getTitleView().setText(title);
        }

        webView.addJavascriptInterface(new FudaoIntroduceActivity.NewWebviewOpenJsInterface(this, webView), JS_INTERFACE_NAME);

        webViewClient = new YxWebViewClient(progressBar);

        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
    }

    private static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {
        FudaoIntroduceActivity mContext;
        public NewWebviewOpenJsInterface(BaseActivity activity, WebView webView) {
            super(activity, webView);
            // The cast holds because initViews only ever passes this activity.
            mContext = (FudaoIntroduceActivity) activity;
        }

        /**
         * Page scripts can call this as HFS.backPreviousPage; it closes the activity with
         * RESULT_OK.
         */
        @JavascriptInterface
        public void backPreviousPage() {
            mContext.setResult(RESULT_OK);
            mContext.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, which finds every view by id.
        setContentView(R.layout.activity_fudao_introduce);
        initViews();
    }
}
