/*
 * Hosts an upgrade page in a WebView and lets the page drive native actions through a JavaScript
 * bridge named HFS. onCreate builds a MinePresenter, reads the page URL from the "url" extra, then
 * sets up the title bar, the WebView settings and the load. Bridge calls open WebViewActivity or
 * go through MemberUpgrade. The last step also reloads user info, which comes back through
 * showMineInfo into HfsCommonPref.
 */
package com.allalix.user.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.YxTitleBar;
import com.allalix.user.R;
import com.allalix.user.mine.entity.MemberUpgrade;
import com.allalix.user.mine.presenter.MinePresenter;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.io.Serializable;

@Deprecated
public class MemberUpgradeActivity extends BaseActivity implements UserCenterContract.MineView {

    public final static String JS_INTERFACE_NAME = "HFS";
    public final static String EXTRA_URL = "url";
    private static final boolean DEBUG = false;
    private final static String TAG = MemberUpgradeActivity.class.getSimpleName();

    private AdvancedWebView webView;
    private String url;
    private WebViewClient webViewClient;
    private String shareTitle;
    private String flag = "0";
    private BrowserProgressBar progressBar;
    private MinePresenter presenter;
    YxShareUtils shareUtils;

    /**
     * Leaves url null when there is no intent or no extra. The shield check and loadUrl then
     * receive null.
     */
    private void readUrlFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra(EXTRA_URL);
        }
    }

    private View noNetworkView;

    private void initWebView() {
        YxTitleBar titleView = findViewById(R.id.title);
        titleView.setLeftButton(R.drawable.nav_button_back2_selector, new YxTitleBar.OnLeftButtonClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleView.setRightButton(R.drawable.nav_button_share_selector, new YxTitleBar.OnRightButtonClickListener() {
            @Override
            public void onClick(View view) {
                // The share helper is created on the first tap and reused for later taps.
                if(shareUtils == null){
                    shareUtils = new YxShareUtils(MemberUpgradeActivity.this);
                }
                
                shareUtils.showSharePanel(new YxShareUtils.ShareClickCallBack() {
                    @Override
                    public void onPlatformSelected(SHARE_MEDIA share_media) {
                        // Shares fixed text, a fixed title, the share logo and the
                        // shareUpgrade.html H5 link.
                        shareUtils.share("提供更好的服务让学生有效提升，里面还有活动福利哦~",
                                "好分数会员全面升级!", R.drawable.share_logo,
                                Constants.buildH5Url("shareUpgrade.html"));
                    }
                });

            }
        });
        titleView.setTitle("会员升级");
        webView = findViewById(R.id.webview);
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(true);
        progressBar = findViewById(R.id.browser_progress_bar);
        noNetworkView = findViewById(R.id.rl_no_network_webview);
        WebSettings webSettings;
        webSettings = webView.getSettings();
        WebSettings.TextSize textSize = WebSettings.TextSize.NORMAL;
        webSettings.setTextSize(textSize); // 字体
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        // A client-type suffix is appended to the default user agent: the default string plus
        // HFS_XS on the student client, and plus HFS_JZ otherwise.
        String userAgent = webSettings.getUserAgentString();
        if (HfsCommonPref.isStudentClient()) {
            webSettings.setUserAgentString(userAgent + "HFS_XS");
        } else {
            webSettings.setUserAgentString(userAgent + "HFS_JZ");
        }

        // The page loads only when a network is available and the URL is allowed or the shield is
        // off. For example, with the shield enabled and a disallowed URL, the no-network view
        // shows even when online.
        if (NetWorkStateUtils.isNetworkAvailable(getApplication())) {
            if (!ShieldUtil.isUrlAllowed(url) && ShieldUtil.isShieldEnabled()) {
                webView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
            } else {
                webView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                webView.loadUrl(url);
            }
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }

        // Registered under the same name as JS_INTERFACE_NAME. Page scripts call the methods of
        // NewWebviewOpenJsInterface through it.
        webView.addJavascriptInterface(
                new NewWebviewOpenJsInterface(MemberUpgradeActivity.this, webView),
                "HFS");
        webViewClient = new YxWebViewClient(progressBar);
        webView.setWebViewClient(webViewClient);

    }

    private static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {

        MemberUpgradeActivity mContext;

        public NewWebviewOpenJsInterface(BaseActivity context, WebView webView) {
            super(context, webView);
            // The cast requires the given activity to be a MemberUpgradeActivity, or construction
            // throws ClassCastException. The reference gives the bridge access to the presenter.
            mContext = (MemberUpgradeActivity) context;
        }

        @JavascriptInterface
        public void open(String url) {
            // Opens WebViewActivity on the #/upgradeHelp H5 page with a fixed title.
            Intent intent = new Intent();
            intent.setClass(mContext, WebViewActivity.class);
            intent.putExtra("url", Constants.buildH5Url("#/upgradeHelp"));
            intent.putExtra("title", "会员升级说明");
            mContext.startActivity(intent);
        }


        @JavascriptInterface
        public void upgradeFirst() {
            // upgradeFirst, upgradeSecond and upgradeThird differ only in the value handed to
            // navigateToMain: 2, 3 and 4.
            MemberUpgrade.getInstance().navigateToMain(mContext, 2);
        }

        @JavascriptInterface
        public void upgradeSecond() {
            MemberUpgrade.getInstance().navigateToMain(mContext, 3);
        }

        @JavascriptInterface
        public void upgradeThird() {
            MemberUpgrade.getInstance().navigateToMain(mContext, 4);
        }

        @JavascriptInterface
        public void upgradeFourth() {
            // Triggers a user info reload whose result arrives in showMineInfo, then records 5
            // through setCurrentStep2.
            mContext.presenter.loadMineInfo();
            MemberUpgrade.getInstance().setCurrentStep2(5);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists before initWebView runs, since bridge calls may use it once the
        // page is loaded.
        presenter = new MinePresenter(this);
        setContentView(R.layout.activity_webview);
        readUrlFromIntent();
        initWebView();
    }

    @Override
    public void showMineInfo(UserSnapshot userSnapshot) {
        // Persists the snapshot reloaded after upgradeFourth.
        HfsCommonPref.saveUserSnapshot(userSnapshot);
    }
}
