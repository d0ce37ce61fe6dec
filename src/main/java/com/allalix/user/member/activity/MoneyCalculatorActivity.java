/*
 * Hosts an H5 savings calculator in an AdvancedWebView under a title bar, with a membership button
 * beneath. initWebView, called from onCreate and again from onNewIntent, sets the title, adds a
 * client tag to the user agent, and loads the calculator route when the network is connected;
 * otherwise it shows the no-network view. It then attaches a WebViewClient driving the progress
 * bar and a JavaScript bridge named HFS. The button opens the recharge screen by ARouter path, and
 * onDestroy detaches the web view's listeners and releases it.
 */
package com.allalix.user.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allalix.hfs.Constants;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.utils.BuyPathHelp;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.titlebarfactory.TitleBarClickListener;
import com.allalix.ui.titlebarfactory.YxTitleContainer;
import com.allalix.user.R;
import com.allalix.utils.NetWorkStateUtils;

/**
 * 省钱计算器
 */
public class MoneyCalculatorActivity extends BaseActivity {
    private static final String TAG = MoneyCalculatorActivity.class.getSimpleName();
    private static final boolean DEBUG = false;

    private com.allalix.ui.AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private WebViewClient webViewClient;
    private View noNetworkView;


    /**
     * Looks up all views itself, so it depends on setContentView having already run.
     */
    private void initWebView() {
        final YxTitleContainer titleContainer = (YxTitleContainer) findViewById(R.id.title);
        titleContainer.setOnTitleBarClickListener(new TitleBarClickListener() {
            @Override
            public void onLeftButtonClick() {
                MoneyCalculatorActivity.this.finish();
            }
        });
        titleContainer.setTitle("省钱计算器");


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
        // Connectivity is read once at this point, and the two views are toggled so only one of
        // them is visible.
        if (NetWorkStateUtils.isConnected(HfsApp.getInstance())) {

            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            // Constants.getH5Url supplies the H5 base that the calculator route fragment is
            // appended to.
            webView.loadUrl(Constants.getH5Url("#/calculation"));
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }


        webViewClient = new YxWebViewClient(progressBar);
        webView.setWebViewClient(webViewClient);
        // Page scripts reach CommonJsInterface, holding this activity and the web view, under the
        // global name HFS.
        webView.addJavascriptInterface(new CommonJsInterface(this, webView),
                "HFS");
        TextView tv = findViewById(R.id.tv_member);
        // The label reflects membership at the moment initWebView runs.
        tv.setText(HfsCommonPref.isMember() ? "续费会员" : "现在只需360，立即成为会员");

        tv.setOnClickListener(v -> {
            UmengEvent.onEvent(MoneyCalculatorActivity.this, "value_hyzx_sqjsq_Bcwhy");
            BuyPathHelp.recordClickPath(MoneyCalculatorActivity.this, "wd_hyzx_kthy_click");
            // Opens the recharge screen by its route path, whereas the other member screens start
            // RechargeActivity by class.
            ARouter.getInstance().build("/user/activity/RechargeActivity").navigation();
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
        // The null check guards teardown, and webView is cleared afterwards so it cannot be
        // released twice; the client, chrome client and download listener are detached before
        // release.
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
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent; initWebView then reloads
        // the page if the network is connected.
        setIntent(intent);

        initWebView();
    }

}
