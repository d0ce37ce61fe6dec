/*
 * Shows a web page inside a fragment with its own title bar and a no-network overlay.
 * onViewCreated binds the views and must run before onActivityCreated, which reads the "re_url"
 * argument and calls initWebView. It then registers the "HFS" JavaScript bridge and loads either
 * that URL or a default H5 route built from stored user, school and grade values. While browsing,
 * the chrome client mirrors the page title into the title bar, and the view client shows the back
 * icon only when web history exists and shows the overlay on load errors. goBack lets the host
 * consume back presses, and onDestroy detaches every listener before destroying the web view.
 */
package com.brideza.banxue.homepage;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brideza.banxue.R;
import com.allalix.hfs.Constants;
import com.allalix.hfs.DownloadTask;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.yxdnaui.YxTitleBar1b;

import java.io.Serializable;

import kotlin.Unit;

public class ShopFragment extends BaseFragment {

    private static final String TAG = ShopFragment.class.getSimpleName();

    public static final String ARG_URL = "url";


    private View noNetworkView;


    private AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private YxTitleBar1b titleBar;
    private WebViewClient webViewClient;



    /**
     * URL taken from the "re_url" argument; when it is non-empty it replaces the default H5
     * address built in onActivityCreated.
     */
    public String reUrl;

    /**
     * Depends on webView, progressBar, noNetworkView and titleBar already being set by
     * onViewCreated; every field dereferenced here would be null otherwise.
     */
    private void initWebView() {
        if (webView.canGoBack()){
            webView.goBack();
        }


        // A download is handed to DownloadTask only after both storage permissions are granted
        // through PermissionUtil; the lambda returns Unit.INSTANCE because onGranted takes a
        // Kotlin function type.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            OnGrantedListener listener = () -> new DownloadTask(getActivity(), null).execute(url);
            PermissionUtil.Companion.with(getActivity())
                    .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .onGranted(() -> {
                        listener.onGranted();
                        return Unit.INSTANCE;
                    });
        });

        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The suffix is appended to the stock user agent with no separator, e.g.
        // "...HFS_XSversion=" plus the version name for students and the JZ form otherwise, so the
        // page can tell the role and app version.
        String ua = webSettings.getUserAgentString();
        if (HfsCommonPref.isStudent()) {
            webSettings.setUserAgentString(ua + "HFS_XSversion=" + HfsApp.getInstance().getVersionName());
        } else {
            webSettings.setUserAgentString(ua + "HFS_JZversion=" + HfsApp.getInstance().getVersionName());
        }


        // Tapping the overlay retries only when a network is connected; otherwise the overlay
        // simply stays visible.
        noNetworkView.setOnClickListener(v -> {
            if (NetWorkStateUtils.isNetworkConnected(HfsApp.getInstance())) {
                webView.reload();
                noNetworkView.setVisibility(View.GONE);
            } else {
                noNetworkView.setVisibility(View.VISIBLE);
            }
        });


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A null or empty title is shown as a blank string rather than left unchanged.
                titleBar.getTitleView().setText(TextUtils.isEmpty(title) ? "" : title);
            }
        });

        // YxWebViewClient is given the progress bar, and both overrides call super first so its
        // progress handling is kept.
        webViewClient = new YxWebViewClient(progressBar) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Recomputed after every finished page, so the back icon appears only while there
                // is web history to return to.
                if (webView.canGoBack()){
                    titleBar.getLeftIconView().setVisibility(View.VISIBLE);
                }else {
                    titleBar.getLeftIconView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any reported load error shows the overlay; it is hidden again only by a
                // successful retry tap.
                noNetworkView.setVisibility(View.VISIBLE);
            }

        };

        webView.setWebViewClient(webViewClient);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null){
            reUrl =getArguments().getString("re_url","");
        }
        initWebView();
        if (getActivity()!=null){
            // Registered before any loadUrl call so scripts on the first page can already reach
            // the "HFS" object; the cast assumes the host activity is a BaseActivity.
            webView.addJavascriptInterface(new NewWebviewOpenJsInterface((BaseActivity) getActivity(),webView), "HFS");

        }
        if (!TextUtils.isEmpty(reUrl)){


            webView.loadUrl(reUrl);
        }else {

            String url = Constants.getH5Url("#/optimization?") + "userId="+HfsCommonPref.getUserId()+"&projectId=5eb3a6400aa1fe8930673354&userTag="+StudentInfoSPCache.getUserTag()+"&schoolId="+StudentInfoSPCache.getSchoolId()+"&grade="+StudentInfoSPCache.getStudentGrade();
            webView.loadUrl(url);
        }
        // Starts hidden; a later onReceivedError is what makes it visible.
        noNetworkView.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shop, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients and the download listener are detached before webView.onDestroy so no callback
        // reaches this fragment's fields afterwards; nulling webView makes later goBack calls
        // return false.
        if (webView != null) {
            webViewClient = null;
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.onDestroy();
            webView = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView= view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.browser_progress_bar);
        noNetworkView = view.findViewById(R.id.rl_no_network_webview);


        titleBar = view.findViewById(R.id.titleBar);
        // The left icon routes to goBack, so it moves through web history and never closes the
        // screen.
        titleBar.getBottomView().setVisibility(View.GONE);
        titleBar.getLeftIconView().setOnClickListener(mView -> goBack());
    }


    /**
     * Returns true only when it stepped back in web history, and false when the view is gone or
     * has no history, so the caller can fall back to its own back handling.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * JavaScript bridge that adds backPreviousPage, which finishes the hosting activity instead of
     * moving through web history.
     */
    private static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {
        BaseActivity mContext;
        public NewWebviewOpenJsInterface(BaseActivity activity, WebView webView) {
            super(activity, webView);
            mContext = activity;
        }

        @JavascriptInterface
        public void backPreviousPage() {
            Activity activity = mContext;
            // The finishing check keeps repeated script calls from finishing the activity twice.
            if (activity != null && !activity.isFinishing()) {
                mContext.finish();
            }
        }
    }
}
