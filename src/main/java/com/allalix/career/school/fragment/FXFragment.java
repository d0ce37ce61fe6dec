/*
 * Hosts a web page in an AdvancedWebView and exposes a JavaScript bridge for sharing.
 * onViewCreated looks up the web view, progress bar and no-network view, and onActivityCreated
 * then runs loadWebPage, which needs those fields already set. loadWebPage configures the settings
 * and user agent, installs a new client and bridge, and either loads the page or shows the
 * no-network view; tapping that view runs it again. Share requests from the page arrive off the UI
 * thread and are moved onto it through a weak activity reference. onDestroy detaches the clients
 * and releases the web view.
 */
package com.allalix.career.school.fragment;

import android.graphics.Bitmap;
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

import com.allalix.career.R;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseFragment;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.h5.WebShareEntity;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.utils.CaptureUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 发现页面
 */
public class FXFragment extends BaseFragment {

    private AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private View noNetworkView;

    private WebViewClient webViewClient;
    private InnerJsInterface jsInterface;

    /**
     * Rebuilt on each loadWebPage call from the FIND_URL base address plus a hash route to the
     * page.
     */
    private String url;

    public static final String URL_ARG = "url";

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setPageName("");
    }

    /**
     * Bridge object that holds the activity only weakly, so the loaded page does not keep the
     * activity reachable.
     */
    private static final class InnerJsInterface extends CommonJsInterface {
        private WeakReference<BaseActivity> reference;

        public InnerJsInterface(BaseActivity activity, WebView webView) {
            super(activity, webView);
            reference = new WeakReference<>(activity);
        }

        /**
         * Runs f on the activity's UI thread while the activity is still reachable, and otherwise
         * drops the call silently; JavaScript-interface methods are called off the UI thread, so
         * this hop is needed before touching views.
         */
        private void todo(Function1<BaseActivity, Unit> f) {
            if (reference != null && reference.get() != null) {
                final BaseActivity activity = reference.get();
                activity.runOnUiThread(() -> f.invoke(activity));
            }
        }

        @JavascriptInterface
        @Override
        public void toShare(String json) {
            // Runs the inherited handling first, then opens this class's share panel as well.
            super.toShare(json);
            WebShareEntity shareEntity = JsonUtils.fromJson(json, WebShareEntity.class);
            // A null parse result ends the call after the inherited handling.
            if (shareEntity != null) {
                // Array positions are fixed: 0 title, 1 content, 2 picture, 3 url, 4 screenshot
                // flag; the private overload reads them by these indexes.
                toShare(new String[]{
                        shareEntity.getTitle(),
                        shareEntity.getContent(),
                        shareEntity.getPicture(),
                        shareEntity.getUrl(),
                        shareEntity.isSreenShot()
                });
            }
        }

        private void toShare(String[] args) {
            todo((activity) -> {
                final String title = args[0];
                final String content = args[1];
                // An empty picture falls back to the app's share icon as an Integer resource id,
                // and any other value passes on the picture string, hence the Object type.
                final Object image = TextUtils.isEmpty(args[2]) ?
                        Integer.valueOf(com.allalix.hfs.R.drawable.share_app_icon)
                        : args[2];
                final String shareUrl = args[3];
                final String isSreenShot = args[4];
                final YxShareUtils utils = new YxShareUtils(activity);
                utils.showSharePanel((s) -> {
                    // Only the exact string true selects a screenshot of the web view; any other
                    // value, including null, shares the page's title, content, image and URL.
                    if ("true".equals(isSreenShot)) {
                        // The capture happens when the user picks a share target in the panel, not
                        // when the panel opens.
                        Bitmap bitmap = CaptureUtils.captureWebView(mWebView);
                        if (bitmap != null) {
                            utils.share("", "", bitmap, "");
                        } else {
                            ToastUtils.showToast(activity, "分享失败，请再次尝试");
                        }
                    } else {
                        utils.share(content, title, image, shareUrl);
                    }
                });
                // Function1 needs a return value when implemented from Java, so Unit.INSTANCE is
                // returned.
                return Unit.INSTANCE;
            });
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading here relies on onViewCreated having already set the view fields.
        super.onActivityCreated(savedInstanceState);
        loadWebPage();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fx, container, false);
    }

    private void loadWebPage() {
        url = ServiceCreator.getBaseUrl(URLTYPE.FIND_URL) + "#/pages/find/index";
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(true);
        WebSettings webSetting = webView.getSettings();
        //设置字体
        webSetting.setTextSize(WebSettings.TextSize.NORMAL);
        //设置js
        webSetting.setJavaScriptEnabled(true);
        //设置存储DomStorage
        webSetting.setDomStorageEnabled(true);
        //默认UTF-8
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The suffix added to the current user agent depends on HfsCommonPref.isStudent() and
        // carries the app's version name.
        String ua = webSetting.getUserAgentString();
        if (HfsCommonPref.isStudent()) {
            webSetting.setUserAgentString(ua + "HFS_XSversion=" + HfsApp.getInstance().getVersionName());
        } else {
            webSetting.setUserAgentString(ua + "HFS_JZversion=" + HfsApp.getInstance().getVersionName());
        }
        // Tapping the no-network view runs the whole setup again through reload.
        noNetworkView.setOnClickListener(v -> reload());

        webViewClient = new YxWebViewClient(progressBar);
        // Requires the host activity to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        jsInterface = new InnerJsInterface((BaseActivity) getActivity(), webView);
        // The page reaches this bridge as the JavaScript object HFS; injected objects appear only
        // after the next page load, which the loadUrl call below provides.
        webView.addJavascriptInterface(jsInterface, "HFS");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        // The page loads only when the network is connected and the URL is whitelisted or
        // shielding is off; in every other case the no-network view is shown, even when the
        // network is up.
        if (NetWorkStateUtils.isConnected(HfsApp.getInstance())) {//是否连接网络
            boolean shieldResult = ShieldUtil.isWhitelisted(url);
            if (shieldResult || !ShieldUtil.isShieldEnabled()) {
                webView.setVisibility(View.VISIBLE);
                noNetworkView.setVisibility(View.GONE);
                webView.loadUrl(url);
            } else {
                webView.setVisibility(View.GONE);
                noNetworkView.setVisibility(View.VISIBLE);
            }
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a second onDestroy, or one that comes before onViewCreated, do
        // nothing; clients and the download listener are detached before release so no further
        // callbacks reach this fragment.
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = (AdvancedWebView) view.findViewById(R.id.webview);
        progressBar = (BrowserProgressBar) view.findViewById(R.id.browser_progress_bar);
        noNetworkView = view.findViewById(R.id.noNetwork);
    }

    public void reload() {
        loadWebPage();
    }
}
