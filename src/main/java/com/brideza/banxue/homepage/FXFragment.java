/*
 * Shows the study room web page in a fragment, loading it only when the device reports a network
 * connection and otherwise showing a placeholder whose tap reruns the whole setup. Views are
 * looked up in onViewCreated, the WebView is configured and loaded in onActivityCreated, and every
 * time the fragment becomes visible two page functions are called so the page can refresh. Page
 * scripts reach native code through the "HFS" bridge, whose share call opens a share dialog with
 * the page's title, text, picture and link, or with a screenshot of the WebView. onDestroy
 * detaches the clients and releases the WebView.
 */
package com.brideza.banxue.homepage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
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
import com.allalix.hfs.h5.WebShareEntity;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.utils.CaptureUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.ToastUtils;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FXFragment extends BaseFragment {

    public static final String URL_KEY = "url";
    private String url;


    private AdvancedWebView webView;
    private BrowserProgressBar progressBar;
    private View noNetworkView;

    private void initWebView() {
        // Rebuilt on every run of initWebView, including each retry from the placeholder.
        url = Constants.buildMobileWebUrl("studyRoom/index/index");
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        webView.setMixedContentAllowed(false);
        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Adds "XDBXversion=" plus the app version name to the user agent, letting the server or
        // page see the app version.
        settings.setUserAgentString(settings.getUserAgentString() + "XDBXversion=" + HfsApp.getInstance().getVersionName());
        // Tapping the placeholder reruns this whole setup, reloading the page if the network is
        // now available.
        noNetworkView.setOnClickListener(v -> {
            resetVisibilityFlags();
        });
        webViewClient = new YxWebViewClient(progressBar);
        // The cast requires the host activity to be a BaseActivity.
        jsInterface = new InnerJsInterface((BaseActivity) getActivity(), webView);
        webView.addJavascriptInterface(jsInterface, "HFS");
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        if(NetWorkStateUtils.isNetworkConnected(HfsApp.getInstance())){
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            webView.loadUrl(url);
        }else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void destroyCommonView() {
        super.destroyCommonView();
        setPageName("");
    }

    @Override
    protected void dispatchVisible() {
        super.dispatchVisible();
        // Runs on every visible dispatch, asking the page to refresh both its private room and its
        // study room.
        webView.evaluateJavascript("javascript:refreshPrivateRoom()" , null);
        webView.evaluateJavascript("javascript:refreshStudyRoomOnShow()" , null);
    }

    public void resetVisibilityFlags() {
        initWebView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the views it uses are found in onViewCreated, which the fragment
        // lifecycle calls before onActivityCreated.
        initWebView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fx, container, false);
    }

    private WebViewClient webViewClient;
    private InnerJsInterface jsInterface;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clients are detached before release so no callbacks reach this fragment, and the
        // reference is dropped so the null check skips this block if called again.
        if(webView != null){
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
        webView = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.browser_progress_bar);
        noNetworkView = view.findViewById(R.id.noNetwork);
    }



    /**
     * H5通用交互，参见{@link CommonJsInterface}
     */
    private static final class InnerJsInterface extends CommonJsInterface {

        private WeakReference<BaseActivity> reference;
        public InnerJsInterface(BaseActivity activity, WebView webView) {
            super(activity, webView);
            reference = new WeakReference<>(activity);
        }

        /**
         * Runs the action on the UI thread only while the activity is still alive; otherwise it is
         * skipped.
         */
        private void todo(Function1<BaseActivity, Unit> action){
            if(reference != null && reference.get() != null){
                BaseActivity activity = reference.get();
                activity.runOnUiThread(() ->{action.invoke(activity); });
            }
        }

        @Override
        @JavascriptInterface
        public void toShare(String params) {
            // The base class handles the share first; this override then also builds its own share
            // dialog from the same params.
            super.toShare(params);
            final WebShareEntity entity = JsonUtils.fromJson(params, WebShareEntity.class);

            if (entity != null) {
                // The order of these five strings is the one toShare(String[]) reads by index.
                String[] shareParams = new String[5];
                shareParams[0] = entity.getTitle();
                shareParams[1] = entity.getContent();
                shareParams[2] = entity.getPicture();
                shareParams[3] = entity.getUrl();
                shareParams[4] = entity.isSreenShot(); //是否截屏分享

                toShare(shareParams);
            }
        }

        private void toShare(String[] params){
            todo(activity -> {
                String title = params[0];
                String circleTitle = params[1];
                String shardPictureUrl = params[2];
                String shareLink = params[3];
                String isScreenShot = params[4];
                // An empty or null picture URL falls back to the bundled app icon resource id.
                Object objectpic = TextUtils.isEmpty(shardPictureUrl)
                        ? Integer.valueOf(R.drawable.share_app_icon) : shardPictureUrl;
                YxShareUtils shareUtils = new YxShareUtils(activity);
                // The callback runs after the user picks a target, so any screenshot captures the
                // WebView content at that moment.
                shareUtils.showDefaultShareDialog(media -> {
                    String link = shareLink;
                    // Only the exact string "true" selects a screenshot share, which sends empty
                    // title, text and link with the bitmap.
                    if ("true".equals(isScreenShot)) {
                        Bitmap bitmap = CaptureUtils.captureWebView(mWebView);
                        if (bitmap != null) {
                            shareUtils.setShareContent("", "", bitmap, "");
                        } else {
                            ToastUtils.showShort(activity, "分享失败，请再次尝试");
                        }
                    } else {
                        shareUtils.setShareContent(circleTitle, title, objectpic, link);
                    }
                });
                return  Unit.INSTANCE;
            });
        }
    }

}
