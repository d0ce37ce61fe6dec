/*
 * Shows the members' privileges list as an H5 page, built the same way as the savings calculator
 * screen. initWebView sets the title, adds a client tag to the user agent, loads the list only
 * when the network is connected, and attaches the progress WebViewClient and the HFS JavaScript
 * bridge. The bottom button logs an event, records purchase paths in both BuyMemberPathHelp and
 * BuyPathHelp, then starts RechargeActivity directly. onDestroy releases the web view and also
 * clears the path held by the BuyMemberPathHelp singleton.
 */
package com.allalix.user.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.BuyMemberPathHelp;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;
import com.allalix.user.recharge.activity.RechargeActivity;
import com.allalix.utils.NetWorkStateUtils;

public class PrivilegeListActivity extends BaseActivity {
    private static final String TAG = PrivilegeListActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    private com.allalix.ui.AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private WebViewClient webViewClient;
    private View noNetworkView;


    /**
     * Looks up all views itself, so setContentView must run first.
     */
    private void initWebView() {
        final YxTitleContainer titleContainer = (YxTitleContainer) findViewById(R.id.title);
        titleContainer.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onLeftButtonClick() {
                PrivilegeListActivity.this.finish();
            }
        });
        titleContainer.setTitle("会员学习专享一览");


        webView = (com.allalix.ui.AdvancedWebView) findViewById(R.id.webview);
        progressBar = (BrowserProgressBar) findViewById(R.id.browser_progress_bar);
        noNetworkView = findViewById(R.id.rl_no_network_webview);
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // 在user-agent里增加上app的标识
        if (HfsCommonPref.isStudentClient()) {
            settings.setUserAgentString(userAgent + "HFS_XS");
        } else {
            settings.setUserAgentString(userAgent + "HFS_JZ");
        }
        // Connectivity is read once here, and exactly one of the web view and the no-network view
        // is left visible.
        if (NetWorkStateUtils.isConnected(HfsApp.getInstance())) {

            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            // The boolean is appended as text and negated: when showCourse() is true the URL ends
            // with PRIVILEGE_LIST_PATH plus "false", and when it is false it ends with "true".
            webView.loadUrl(Constants.getH5Url(Constants.PRIVILEGE_LIST_PATH + (HfsApp
                    .showCourse() ? false : true)));
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }


        webViewClient = new YxWebViewClient(progressBar);
        webView.setWebViewClient(webViewClient);
        // Page scripts call CommonJsInterface, bound to this activity and web view, under the name
        // HFS.
        webView.addJavascriptInterface(new CommonJsInterface(this, webView),
                "HFS");
        TextView tv = findViewById(R.id.tv_member);
        // The label is chosen by membership at the time initWebView runs.
        tv.setText(HfsCommonPref.isMember() ? "续费会员" : "现在只需360，立即成为会员");

        tv.setOnClickListener(v -> {
            UmengEvent.onEvent(PrivilegeListActivity.this, "value_hyzx_hytqdb_Bcwhy");
            // Both path helpers are written before the recharge screen starts; the
            // BuyMemberPathHelp entry is cleared when this screen is destroyed.
            BuyMemberPathHelp.recordPath(PrivilegeListActivity.this, "hy110");
            BuyPathHelp.recordClickPath(PrivilegeListActivity.this, "wd_hyzx_kthy_click");
            startActivity(new Intent(PrivilegeListActivity.this, RechargeActivity.class));
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privilege_list);

        initWebView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the member path sits inside the null check, so it happens only if the web view
        // was set up and not yet released.
        if (webView != null) {
            webViewClient = null;
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.release();
            webView = null;
            // Teardown nulls webView first, so this clear runs at most once per activity.
            BuyMemberPathHelp.getInstance().clear();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent before initWebView reloads the page.
        setIntent(intent);

        initWebView();
    }

}
