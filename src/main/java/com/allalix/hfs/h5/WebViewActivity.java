/*
 * Shows an H5 page in a WebView set up from intent extras, and exposes a JavaScript bridge to the
 * page under the name "HFS". onCreate reads the extras, builds the title bar and web view, copies
 * the app's cookies into the WebView, then loads the URL, or shows the no-network view instead.
 * Bridge calls from the page write activity fields such as backInterceptor and hiddenBarState,
 * which onKeyDown and onResume read later. The back key is tried against fullscreen video, then
 * the page's interceptor, then backMode, then exit functions for some pages, then WebView history,
 * and finally closes the activity. A Handler timer restores screen mode 1 three seconds after the
 * last touch.
 */
package com.allalix.hfs.h5;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.Constants;
import com.allalix.hfs.DownloadTask;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.action.ActionTask;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ScreenModeEvent;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.ScreenModeUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.okhttp.cookie.PersistentCookieStore;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.YxTitleBar;
import com.allalix.utils.CaptureUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxrequest.action.ActionKeyReq;
import com.allalix.yxrequest.action.ActionUrlData;
import com.allalix.yxrequest.apptools.WrongQues;
import com.allalix.yxrequest.config.entity.ControlConfig;

import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 网页视图类 . <br/>
 * <p/>
 */
public class WebViewActivity extends BaseActivity {
    /**
     * Intent extra keys; readIntentExtras reads most of them and onCreate reads EXTRA_UMENG_EVENT.
     */
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_BACK_MODE = "backMode";
    public static final String EXTRA_PAGE_TYPE = "mPageType";
    public static final String EXTRA_UMENG_EVENT = "umeng_event";
    public static final String EXTRA_IS_HIDE_TITLE = "IS_HIDE_TITLE";
    public static final String EXTRA_LISTENER_DOWNLOAD = "listenerDownload";
    public static final String EXTRA_TITLE_RIGHT_TEXT = "title_right_text";
    public static final String EXTRA_PAGE_FROM = "pageFrom";//页面跳转来源
    public static final String EXTRA_UPDATE = "update";
    public static final int PAGE_FROM_MAIN = 1;
    public static final int PAGE_TYPE_UNIVERSITY = 1;
    public static final int PAGE_TYPE_FUDAO = 2;

    private static final String TAG = WebViewActivity.class.getSimpleName();
    public static final String EMPTY = "";
    public static final int REQUEST_CODE_OTHER = 111;

    public YxTitleBar titleBar;
    //WebView视图
    protected AdvancedWebView webView;
    //URL和页面标题
    private String url;
    private String title = EMPTY;
    //是否点击返回键直接返回
    private boolean backMode = false;
    //H5页面所需要的cookie的域：所打开的受信任页面，否则为空
    private String cookieUrl = "";
    //H5页面所需要的cookie的token的键
    private String tokenCookiePrefix = "sy_token=";
    private String cbsCookiePrefix = "cbsToken=";
    /**
     * Built once in initViews and kept; the null check there stops a second bridge object being
     * added when onNewIntent runs initViews again.
     */
    protected NewWebviewOpenJsInterface jsInterface;

    private BrowserProgressBar progressBar;

    private View noNetworkView;

    private YxShareUtils mShareUtils;

    private String shareThumbnail;

    //全屏显示视图的相关成员变量
    protected static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

    private FrameLayout fullscreenHolder;

    // the actual View to show in fullscreen
    private View customView;

    private WebChromeClient.CustomViewCallback customViewCallback;

    protected boolean hideTitle = false;

    private String rightText = "";

    /**
     * 0  不操作
     * 1：隐藏
     * <p>
     * 用来记录 JsBridge openBar的状态，当状态为1 的时候 onresume 需要在次将 状态栏隐藏
     */
    private int hiddenBarState = 0;

    private boolean listenerDownload = true;
    private Handler handler = new Handler();
    /**
     * Puts the screen back in mode 1; scheduleRestoreScreenMode posts it, and onScreenModeEvent
     * and onDestroy remove it.
     */
    private Runnable restoreScreenModeRunnable = () -> ScreenModeUtil.INSTANCE.setScreenMode(1, WebViewActivity.this);
    /* 设置webview的页面类型 01.大学页面*/
    private int pageType;
    /*设置webview的页面来源 */
    private int pageFrom;
    /**
     * Name of a page JavaScript function that onKeyDown calls in place of normal back handling; ""
     * means no interceptor is set.
     */
    private String backInterceptor = "";
    /**
     * Last mode from onScreenModeEvent; the value "1" turns on the touch-driven switch in
     * dispatchTouchEvent.
     */
    private String screenMode = "";

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_bar_status_ffffff).statusBarDarkFont(true).init();

    }

    /**
     * In mode "1", every finger-down switches to mode 2 and restarts the 3 s restore timer, so the
     * screen stays in mode 2 while the user keeps touching. Example: touches at 0 s and 2 s mean
     * mode 1 returns at 5 s. The event is still passed on to super either way.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //当前屏幕指定某种模式了
        if (screenMode.equals("1")) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                ScreenModeUtil.INSTANCE.setScreenMode(2, this);
                scheduleRestoreScreenMode();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Drops any interceptor left by the old page before reloading, so the reloaded page must
     * register it again. Skipped once the activity is finishing.
     */
    public void onAfterInit() {
        if (!isFinishing()) {
            clearBackInterceptor();
            webView.reload();
        }
    }

    public static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {
        protected WebViewActivity mContext;

        public NewWebviewOpenJsInterface(BaseActivity context, WebView webView) {
            super(context, webView);
            this.mContext = (WebViewActivity) context;
        }

        @JavascriptInterface
        public void clearBackInterceptor() {
            if (mContext != null) {
                mContext.clearBackInterceptor();
            }
        }

        /**
         * hiddenBarState is recorded so that onResume can hide the bars again after the activity
         * returns to the front.
         */
        @JavascriptInterface
        public void openBar(boolean isShow) {
            if (mContext == null) return;
            if (!isShow) {
                mContext.hiddenBarState = 1;
            } else {
                mContext.hiddenBarState = 0;
            }
            mContext.runOnUiThread(() -> mContext.setSystemUiVisible(isShow));
        }

        /**
         * A null name is stored as "", which onKeyDown treats as no interceptor.
         */
        @JavascriptInterface
        public void setBackInterceptor(String callbackFuncName){
            if (mContext != null) {
                mContext.backInterceptor = callbackFuncName == null ? "" : callbackFuncName;
            }
        }

        @JavascriptInterface
        public void statusBarColor(String hexColor) {
            mContext.runOnUiThread(() -> ImmersionBar.with(mContext).statusBarColor(hexColor).init() );
        }

        @Override
        @JavascriptInterface
        public void toShare(String shareJson) {
            // Parses the JSON into the five-entry array that the private toShare expects. If
            // parsing yields null, nothing happens.
            WebShareEntity shareInfo = JsonUtils.fromJson(shareJson, WebShareEntity.class);
            if (shareInfo != null) {
                toShare(new String[]{shareInfo.getTitle(), shareInfo.getContent(), shareInfo.getPicture(), shareInfo.getUrl(), shareInfo.isSreenShot()});
            }
        }

        @JavascriptInterface
        public void shareContent(final String title , final String content, final String picture, final String shareUrl) {
            mContext.runOnUiThread(() -> {
                if (mContext.mShareUtils == null) {
                    mContext.mShareUtils = new YxShareUtils(mContext);
                }
                // With no picture, the app icon drawable id is used as the thumbnail; otherwise
                // the picture string is passed on as given.
                Object thumbnail = TextUtils.isEmpty(picture) ? R.drawable.share_app_icon : picture;
                mContext.mShareUtils.showDefaultShareDialog(platform -> mContext.mShareUtils.setShareContent(content, title, thumbnail, shareUrl));
            });
        }

        @Override
        @JavascriptInterface
        public void sharePage(final String[] contents) {
            // Puts a share button in the title bar; tapping it shares the contents array the page
            // gave here.
            mContext.runOnUiThread(() -> mContext.titleBar.setRightImage(R.drawable.nav_button_share_selector, view -> {
                TextUtils.equals(mContext.url, Constants.buildWebUrl("#/shareTeacherWechat"));
                toShare(contents);
            }));
        }

        /**
         * contents must have at least five entries (title, content, picture, link, screenshot
         * flag); a shorter array throws ArrayIndexOutOfBoundsException on the UI thread.
         */
        private void toShare(final String[] contents) {
            mContext.runOnUiThread(() -> {
                //标题：contents[0],内容：contents[1]，图片：contents[2]，链接：contents[3]
                final String title = contents[0];
                final String content = contents[1];
                String picture = contents[2];
                String shareUrl = contents[3];
                //判断是否截屏分享
                final String sreenShot = contents[4];
                if (mContext.mShareUtils == null) {
                    mContext.mShareUtils = new YxShareUtils(mContext);
                }
                Object thumbnail = TextUtils.isEmpty(picture) ? R.drawable.share_app_icon : picture;
                mContext.mShareUtils.showDefaultShareDialog(platform -> {
                    // Only the exact string "true" picks screenshot sharing; the bitmap is taken
                    // when a platform is chosen, not when the dialog opens.
                    if ("true".equals(sreenShot)) {
                        //截图分享
                        Bitmap sreenBitmap = CaptureUtils.captureWebView(mWebView);
                        if (sreenBitmap != null) {
                            mContext.mShareUtils.setShareContent("", "", sreenBitmap, "");
                        } else {
                            ToastUtils.showShort(mContext, "");
                        }
                    } else {
                        mContext.mShareUtils.setShareContent(content, title, thumbnail, shareUrl);
                    }
                });
            });
        }

        @JavascriptInterface
        public void toPay(String[] contents, boolean openMenHuToken) {

        }

        @JavascriptInterface
        public void backPreviousPage() {
            if (mContext != null) {
                mContext.finish();
            }
        }
    }

    /**
     * true clears every system UI flag. false hides the bars: on API 21 and up it uses sticky
     * immersive fullscreen that also hides navigation, on API 16–20 it hides only the status bar,
     * and below 16 it does nothing.
     */
    private void setSystemUiVisible(boolean isShow) {
        if (isShow) {
            getWindow().getDecorView().setSystemUiVisibility(0);
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 16) {
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                } else {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                }
            }
        }
    }

    private void clearBackInterceptor(){
        backInterceptor = "";
    }

    /**
     * Reads fields that readIntentExtras sets (hideTitle, pageType, url, rightText, title), so it
     * must run after that method.
     */
    protected void initViews() {
        titleBar = (YxTitleBar) findViewById(R.id.title);
        if (hideTitle) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
        }
        titleBar.setLeftImage(R.drawable.nav_button_back2_selector, new YxTitleBar.OnLeftButtonClickListener() {
            @Override
            public void onClick(View v) {
                // backMode makes the title-bar back button close the page at once, without going
                // back through WebView history.
                if (backMode) {
                    finish();
                    return;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        /* 大学 右边的是分享 */
        if (pageType == PAGE_TYPE_UNIVERSITY) {
            titleBar.setRightImage(R.drawable.nav_button_share_selector, view -> {
                if (mShareUtils == null) {
                    mShareUtils = new YxShareUtils(WebViewActivity.this);
                }
                // Shares the current title and webView.getUrl(), so the share follows the page the
                // user has moved to, not the URL the activity was opened with.
                mShareUtils.showDefaultShareDialog(platform -> mShareUtils.setShareContent(getString(R.string.share_content_university_detail), title, shareThumbnail, webView.getUrl()));
            });
        }
        // The right container is hidden here for every page type and shown again only in the FUDAO
        // branch below.
        titleBar.hideRightContainer();
        /* 辅导机构 右边的是分享 */
        if (pageType == PAGE_TYPE_FUDAO) {
            titleBar.showRightContainer();
            // This share dialog offers only the two WeChat targets.
            List<SHARE_MEDIA> shareTypes = new ArrayList<>();
            shareTypes.add(SHARE_MEDIA.WEIXIN);
            shareTypes.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            titleBar.setRightImage(R.drawable.nav_button_share_selector, view -> {
                if (mShareUtils == null) {
                    mShareUtils = new YxShareUtils(WebViewActivity.this);
                }
                mShareUtils.showShareDialogWithPlatforms(platform ->
                                mShareUtils.setShareContent(getString(R.string.share_content_fudao_join_detail)
                                        , getString(R.string.share_title_fudao_join)
                                        , shareThumbnail
                                        , webView.getUrl())
                        , shareTypes);
            });
        }
        //植入WebView
        webView = (AdvancedWebView) findViewById(R.id.webview);
        //初始化控制权限
        webView.setOpenFileInputListener(intent -> {
            // The file picker is started only after camera and storage permissions are granted;
            // its result comes back through onActivityResult under webView.requestCodeFilePicker.
            PermissionUtil.Companion.setActivity(this)
                    .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).check(() ->
                            {
                                startActivityForResult(intent, webView.requestCodeFilePicker);
                                return Unit.INSTANCE;
                            }
                    );
            return Unit.INSTANCE;
        });
        //开启webView下载监听，当点击下载icon的时候回调用当前方法，在这里执行自己的下载任务
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            OnGrantedListener onGrantedListener = () ->
            {
                DownloadTask downloadTask = new DownloadTask(WebViewActivity.this, null);
                downloadTask.execute(url);
            };
            // On grant the file is fetched by DownloadTask. On denial an empty result is passed to
            // the web view through onActivityResult(0, 0, null).
            PermissionUtil.Companion.setActivity(this)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).withShowRationale(true)
                    .check2(() -> {
                        onGrantedListener.onGranted();
                        return Unit.INSTANCE;
                    }, () -> {
                        webView.onActivityResult(0, 0, null);
                        return Unit.INSTANCE;
                    });
        });
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // No http script on an https page, as it would reach the bridge; http pictures still show.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        progressBar = (BrowserProgressBar) findViewById(R.id.browser_progress_bar);

        noNetworkView = findViewById(R.id.rl_no_network_webview);
        // The bridge name "HFS" is the global object name pages use to call
        // NewWebviewOpenJsInterface.
        if (jsInterface == null)  {
            jsInterface = new NewWebviewOpenJsInterface(this, webView);
            webView.addJavascriptInterface(jsInterface, "HFS");
        }

        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置缓存模式

        // Runs before loadUrl below, so the first request already carries the synced cookies.
        syncCookies();

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The version marker is appended straight onto the existing user agent with no separator.
        settings.setUserAgentString(settings.getUserAgentString() + "XDBXversion=" + HfsApp.getInstance().getVersionName());

        // Without a network the URL is never loaded and the title is cleared; nothing in this
        // class loads it later when the network returns.
        if (NetWorkStateUtils.isNetworkAvailable(HfsApp.getInstance())) {
            //初始状态显示WebView，隐藏无网络
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            //传递Url到WebView
            webView.loadUrl(url);
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
            title = "";
            titleBar.setTitle(title);
        }

        //覆写必要方法

        webViewClient = new YxWebViewClient(progressBar) {
            // Clearing on every page start and every load error means an interceptor lasts only
            // for the page that registered it.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                clearBackInterceptor();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                clearBackInterceptor();
            }
        };
        webView.setWebViewClient(webViewClient);

        //处理不同状态下的页面title

        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            //处理标题改变
            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Empty page titles are ignored, so the last non-empty title stays. The stored
                // title also feeds the university share text.
                if (!TextUtils.isEmpty(t)) {
                    titleBar.setTitle(t);
                    title = t;
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(WebViewActivity.this);
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitCustomView();
            }
        });

        // 右边的按钮
        if (!TextUtils.isEmpty(rightText)) {
            titleBar.setRightTextWithListener(rightText, view -> downloadSampleHomework());
        }
    }

    private WebViewClient webViewClient;

    /**
     * Passing true clears FLAG_FULLSCREEN and passing false sets it. showCustomView passes false,
     * and exitCustomView passes true.
     */
    private void setWindowFullscreen(boolean isFullScreen) {
        int fullscreen = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (isFullScreen) {
            fullscreen = 0;
        }
        getWindow().setFlags(fullscreen, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 显示自定义视图
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view can be shown at a time; a second request is ended at once
            // through its own callback.
            callback.onCustomViewHidden();
            return;
        }
        // Lets the sensor rotate the screen while the custom (video) view is shown; exitCustomView
        // locks portrait again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenHolder = new FullscreenHolder(this);
        fullscreenHolder.addView(view, FULLSCREEN_LAYOUT_PARAMS);
        decor.addView(fullscreenHolder, FULLSCREEN_LAYOUT_PARAMS);
        customView = view;
        setWindowFullscreen(false);
        customViewCallback = callback;
    }

    /**
     * Acts only when the control config has a non-empty summer-homework sample URL; the bridge
     * then downloads it.
     */
    private void downloadSampleHomework() {
        ControlConfig controlConfig = HfsCommonPref.getControlConfig();
        if (controlConfig != null && controlConfig.getCtbHomework() != null
                && !TextUtils.isEmpty(controlConfig.getCtbHomework().getSummerHomework().getSampleUrl())) {
            jsInterface.downloadHomework(controlConfig.getCtbHomework().getSummerHomework().getSampleUrl());
        }
    }

    // 会员页的点击上报，参数取自页面Url的query
    private void reportMemberClick() {
        // The URL query is parsed as JSON into ActionUrlData. The click report is sent on the io
        // scheduler, and both its result and its errors are ignored. A malformed URL is rethrown
        // unchecked as RuntimeException.
        if (url.contains("memberPages/member/member")) {
            try {
                ActionUrlData actionUrlData = JsonUtils.fromJson(new URI(url).getQuery(), ActionUrlData.class);
                if (actionUrlData != null) {
                    ActionKeyReq req = new ActionKeyReq();
                    req.setAction("click");
                    req.setAid(actionUrlData.getActionId());
                    req.setCid(actionUrlData.getActionName());
                    addDisposable(new ActionTask().reportByKey(req).subscribeOn(Schedulers.io()).subscribe(result -> {}, throwable -> {}));
                }
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private void exitCustomView() {
        if (customView == null) {
            return;
        }
        // Undoes showCustomView: locks portrait, clears the fullscreen flag, removes the black
        // holder, then tells WebView the view is gone.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setWindowFullscreen(true);

        // Remove the custom view from its container.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenHolder);
        fullscreenHolder = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Black full-screen container for WebView custom views. onTouchEvent returns true so touches
     * it receives are consumed.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 reports profile success only on RESULT_OK and returns early, so these
        // results never reach the share SDK or the web view.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                jsInterface.setProfileSuccess();
            }
            return;
        }
        // 收到的知识点信息继续往H5传
        if (data != null) {
            final String points = data.getStringExtra("points");
            final String pointDesc = data.getStringExtra("points");
            if (points != null && pointDesc != null) {
                jsInterface.updateKnowledge(pointDesc, points);
            }
        }

        // Every other result goes to the share SDK and then to the web view, which handles its
        // file-picker request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (null != webView) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Counts the page opening under the analytics event the opener named. */
    private void setUmengEvent(String event) {
        if (!TextUtils.isEmpty(event)) {
            UmengEvent.onEvent(this, event);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        Intent intent = getIntent();
        // The analytics event is counted once per creation; onNewIntent does not count it again.
        setUmengEvent(intent.getStringExtra(EXTRA_UMENG_EVENT));

        // Registration here is paired with unregister in onDestroy; it delivers WeChat subscribe
        // responses and wrong-question updates on the main thread.
        EventBus.getDefault().register(this);
        readIntentExtras();
        //绑定控件
        initViews();
        // init runs after initViews has found and set up webView.
        webView.init();
    }

    @Override
    public void onDestroy() {
        // The WebView clients and download listener are detached before webView.onDestroy. The
        // pending screen-mode restore is removed so it cannot run after destroy.
        super.onDestroy();
        // 清除backInterceptor
        EventBus.getDefault().unregister(this);
        clearBackInterceptor();
        if (null != webView) {
            webViewClient = null;
            webView.setWebViewClient(null);
            webView.setWebChromeClient(null);
            webView.setDownloadListener(null);
            webView.onDestroy();
            webView = null;
        }
        if (null != mShareUtils) {
            mShareUtils = null;
        }
        if (handler != null && restoreScreenModeRunnable != null)
            handler.removeCallbacks(restoreScreenModeRunnable);
    }

    /**
     * Any WeChat subscribe-message response closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscribeMessage.Resp resp) {
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshData(WrongQues item) {
        // The qid is wrapped in single quotes, so qid "123" runs
        // javascript:removeCuotiCollect('123').
        if (item != null && !TextUtils.isEmpty(item.getQid())) {
            webView.evaluateJavascript(
                    "javascript:removeCuotiCollect(" + "'" + item.getQid() + "'" + ")",
                    new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
        }
    }

    /**
     * Back-key order: close fullscreen video, then call the page's interceptor, then backMode
     * finish, then the JavaScript exit functions for the study-room and member pages, then WebView
     * history, then finish. Returning false without calling super skips the activity's default
     * back handling, so the page's JavaScript decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && null != webView) {
            if (customView != null) {
                exitCustomView();
                return true;
            }
            //执行backInterceptor中的方法而不是返回上一页并终止方法执行
            if (!TextUtils.isEmpty(backInterceptor)){
                webView.evaluateJavascript("javascript:" + backInterceptor + "()", null);
                return false;
            }
            // When finish() is called here, control still falls through to super.onKeyDown at the
            // end.
            if (backMode) {
                finish();
            } else {
                // 获取当前的Url，如果当前页是特定使用的的页面，用js处理返回键的操作，不进行默认的处理
                String currentUrl = webView.getUrl();
                if (currentUrl != null) {
                    if (currentUrl.contains("studyRoom/room/roomStudying")) {
                        webView.evaluateJavascript("javascript:roomStudyingExit()", null);
                        return false;
                    }
                    if (currentUrl.contains("memberPages/member/member")) {
                        webView.evaluateJavascript("javascript:memberExit()", null);
                        return false;
                    }
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else {
                        finish();
                    }
                } else {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else {
                        finish();
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {

            url = intent.getStringExtra(EXTRA_URL);
            // Cookies are tied to the page URL only when isTrustedUrl accepts it; otherwise
            // cookieUrl is EMPTY.
            cookieUrl = CommonJsInterface.isTrustedUrl(url) ? url : EMPTY;

            title = intent.getStringExtra(EXTRA_TITLE);
            if (TextUtils.isEmpty(title)) {
                title = EMPTY;
            }

            backMode = intent.getBooleanExtra(EXTRA_BACK_MODE, false);
            //类型
            pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, 0);
            //来源
            pageFrom = intent.getIntExtra(EXTRA_PAGE_FROM, 0);
            hideTitle = intent.getBooleanExtra(EXTRA_IS_HIDE_TITLE, false);
            // rightText may be null here; initViews checks it with TextUtils.isEmpty before use.
            listenerDownload = intent.getBooleanExtra(EXTRA_LISTENER_DOWNLOAD, true);
            // 右边展示的文字
            rightText = intent.getStringExtra(EXTRA_TITLE_RIGHT_TEXT);
        }
    }

    /**
     * 同步Cookies
     */
    private void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();
        cookieManager.removeAllCookies(null);
        PersistentCookieStore cookieStore = new PersistentCookieStore(this);
        List<Cookie> cookies = cookieStore.getCookies();
        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            String cookieString = cookie.name() + "=" + cookie.value();
            cookieManager.setCookie(cookieUrl, cookieString);
        }
        //设置Cookies
        String token = HfsCommonPref.getUserToken();
        if (!TextUtils.isEmpty(token)) {
            cookieManager.setCookie(cookieUrl, tokenCookiePrefix + token);
        }

        String cbsToken = UserInfoSPCache.getCbsToken();
        if (!TextUtils.isEmpty(cbsToken)) {
            cookieManager.setCookie(cookieUrl, cbsCookiePrefix + cbsToken);
        }
        CookieManager.getInstance().flush();
    }

    /**
     * Copies the URL from the intent, not the current page URL, as plain text. The View parameter
     * and boolean return match View.OnLongClickListener.
     */
    private boolean copyUrlToClipboard(View v) {
        //复制URL到剪切板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //创建剪切数据集,设置为纯文本类型
        ClipData clipData = ClipData.newPlainText("", url);
        clipboard.setPrimaryClip(clipData);
        ToastUtils.showShort(this, "已经复制到剪切板");
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.hiddenBarState == 1) {
            setSystemUiVisible(false);
        }
    }

    /**
     * Removing first means at most one restore is pending, and it fires 3000 ms after the most
     * recent call.
     */
    private void scheduleRestoreScreenMode() {
        handler.removeCallbacks(restoreScreenModeRunnable);
        handler.postDelayed(restoreScreenModeRunnable, 3 * 1000);
    }

    /**
     * Mode "1" only arms the restore timer. Any other value cancels it and applies that mode at
     * once through Integer.parseInt, so a non-numeric value throws NumberFormatException. A null
     * event is ignored.
     */
    public void onScreenModeEvent(ScreenModeEvent event) {
        if (event != null) {
            screenMode = event.getScreenMode();
            if (screenMode.equals("1")) {
                scheduleRestoreScreenMode();
            } else {
                handler.removeCallbacks(restoreScreenModeRunnable);
                ScreenModeUtil.INSTANCE.setScreenMode(Integer.parseInt(screenMode), this);
            }
        }
    }
}
