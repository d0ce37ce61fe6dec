/*
 * Shows a red-packet share web page whose address comes from the launching intent's "url" extra,
 * with a title bar that either closes the screen or opens WalletActivity. A JavaScript bridge
 * named "HFS" lets the page call shareRedPacket, which opens a share dialog and shares a link
 * built from the signed-in user id and a coupon id. onCreate and onNewIntent both read the extra
 * and then rebuild the WebView setup. onActivityResult passes results to UMShareAPI so the share
 * flow can finish. The bridge creates the shared shareUtils on first use, and onDestroy drops it.
 */
package com.allalix.user.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.YxTitleBar;
import com.allalix.utils.NetWorkStateUtils;

import java.io.Serializable;

public class RedPacketShareActivity extends BaseActivity {
    private static final String TAG = RedPacketShareActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    private AdvancedWebView webView;
    private View noNetworkView;
    private BrowserProgressBar progressBar;

    private String url;

    private WebViewClient webViewClient;

    /**
     * Name under which the bridge object appears to page scripts, so the page calls
     * window.HFS.shareRedPacket(...).
     */
    public static final String JS_INTERFACE_NAME = "HFS";

    /**
     * Created on the first shareRedPacket call and reused for later calls; set back to null in
     * onDestroy.
     */
    YxShareUtils shareUtils;

    public static final String EXTRA_URL = "url";

    /**
     * If there is no intent, url keeps its earlier value; if the extra is missing, url becomes
     * null.
     */
    private void loadUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
        }
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        YxTitleBar title = (YxTitleBar) findViewById(R.id.title);
        title.setLeftButton(R.drawable.nav_button_back2_selector, view -> finish());

        title.setRightButton(R.string.mine_red_packets, view -> startActivity(new Intent(RedPacketShareActivity.this,WalletActivity.class)));

        title.setTitle("红包分享");
        webView = (AdvancedWebView) findViewById(R.id.webview);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(true); //支持混合网页加载
        progressBar = (BrowserProgressBar) findViewById(R.id.browser_progress_bar);
        noNetworkView = findViewById(R.id.rl_no_network_webview);

        final WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(android.webkit.WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // The role marker goes straight onto the default agent with no separator: "HFS_XS" when
        // HfsCommonPref.isStudent() is true, "HFS_JZ" otherwise.
        String defaultUserAgent = webSettings.getUserAgentString();
        if (HfsCommonPref.isStudent()) {
            webSettings.setUserAgentString(defaultUserAgent + "HFS_XS");
        } else {
            webSettings.setUserAgentString(defaultUserAgent + "HFS_JZ");
        }
        // With no connection the page is never loaded, only the no-network view is shown; nothing
        // here retries later.
        if (!NetWorkStateUtils.isNetworkConnected(getApplication())) {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            webView.loadUrl(url);
        }
        webView.addJavascriptInterface(new NewWebviewOpenJsInterface(this, webView), JS_INTERFACE_NAME);
        webViewClient = new YxWebViewClient(progressBar);
        webView.setWebViewClient(webViewClient);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the returning result to complete a share started from the dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_webview);
        // url has to be read before initWebView, because initWebView passes it to loadUrl.
        loadUrlFromIntent();
        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client, chrome client and download listener are detached before release(), and the
        // field is nulled, so later calls here find no view.
        if (null != webView) {
            webViewClient = null;
            webView.setWebViewClient(null); // To not hold reference
            webView.setWebChromeClient(null); // To not hold reference
            webView.setDownloadListener(null); // To not hold reference
            webView.release();
            webView = null; // To not hold reference
        }
        if(shareUtils != null){
            shareUtils = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes loadUrlFromIntent read the new extra and not the one
        // the activity first started with.
        setIntent(intent);
        loadUrlFromIntent();
        initWebView();
    }

    static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {
        RedPacketShareActivity mContext;

        public NewWebviewOpenJsInterface(BaseActivity context, WebView webView) {
            super(context, webView);
            mContext = (RedPacketShareActivity) context;
        }

        @JavascriptInterface
        public void shareRedPacket(String params[]) {
            String couponId = params[0];
            String content = params[1];
            String title = params[2];
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mContext.shareUtils == null) {
                        mContext.shareUtils = new YxShareUtils(mContext);
                    }
                    mContext.shareUtils.showShareDialog(new YxShareUtils.ShareClickCallBack() {
                        @Override
                        public void onPlatformSelected(SHARE_MEDIA platform) {
                            if (HfsApp.getInstance().isStudentClient()) {
                                // Fills the H5 template by regex replaceFirst. Example: user id
                                // "42" and coupon "7" give the getH5Url prefix followed by
                                // getRedPacket.html?u=42&g=7. The student client uses
                                // share_app_icon and the other client uses share_logo; the link is
                                // the same for both.
                                mContext.shareUtils.shareWeb(title, content, R.drawable.share_app_icon, Constants.getH5Url("getRedPacket.html?u={userId}&g={couponId}").replaceFirst("\\{userId\\}", HfsCommonPref.getUserId()).replaceFirst("\\{couponId\\}", couponId));
                            } else {
                                mContext.shareUtils.shareWeb(title, content, R.drawable.share_logo, Constants.getH5Url("getRedPacket.html?u={userId}&g={couponId}").replaceFirst("\\{userId\\}", HfsCommonPref.getUserId()).replaceFirst("\\{couponId\\}", couponId));
                            }
                        }
                    });
                }
            });

        }

        @JavascriptInterface
        public void showShare(boolean isShowShare) {
            // Ignored on this page.
        }
    }

}
