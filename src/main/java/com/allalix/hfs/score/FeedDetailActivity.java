/*
 * Shows a feed article in a web view and lets the user like, favorite and share it, and save
 * images from it. onCreate binds views, reads the url, feed id, page type and optional video time
 * from the intent in initIntentData, then initWebView picks a title layout, configures the web
 * view, copies stored cookies into it and loads the page when the network is up and the url passes
 * the shield check. The page talks back through a JavaScript bridge named "HFS": it reports like
 * and favorite states and counts, supplies share data through shareParamsCallback, and opens
 * further detail or column screens. Like and favorite taps go to the presenter, which answers
 * through showCancelPraised and showPraised; the like and favorite fields hold the state the
 * bottom bar is redrawn from. Fullscreen video puts a black holder on the window decor until the
 * page hides it, and the time between onResume and onPause is reported.
 */
package com.allalix.hfs.score;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.allalix.hfs.DownloadTask;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.column.ColumnHomepageActivity;
import com.allalix.hfs.credit.task.PostOperationTask;
import com.allalix.hfs.h5.CommonJsInterface;
import com.allalix.hfs.score.enums.FeedPageType;
import com.allalix.hfs.score.likebutton.LikeImageView;
import com.allalix.hfs.score.presenter.FeedDetailContract;
import com.allalix.hfs.score.presenter.FeedDetailPresenter;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.YxWebViewClient;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.networkmodule.request.DownloadUtils;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.okhttp.cookie.PersistentCookieStore;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.ui.AdvancedWebView;
import com.allalix.ui.BrowserProgressBar;
import com.allalix.ui.dialog.YxBottomDialog;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.FileUtil;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.YxTitleBar1a;
import com.allalix.yxrequest.feed.entity.FeedContent;
import com.allalix.yxrequest.feed.enums.FeedCustomType;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Cookie;

/**
 * Acts as the presenter's view and takes long presses on the web view so it can offer to save the
 * pressed image.
 */
public class FeedDetailActivity extends BaseActivity implements FeedDetailContract.View,
        View.OnLongClickListener {

    public static final String URL_KEY = "url";
    public static final String FEED_ID_KEY = "feed_id";
    public static final String TYPE_KEY = "type";
    public static final String FEED_VIDEO_TIME_KEY = "feedVideoTime";
    public static final String FEED_COLUMN_ID_KEY = "feed_column_id";
    private static final String TAG = FeedDetailActivity.class.getSimpleName();

    /**
     * -1 is MATCH_PARENT for both width and height; the same params are used for the fullscreen
     * holder and for the video view inside it.
     */
    protected static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(-1, -1);

    /**
     * Not bound by ButterKnife because the title bar sits inside a view stub that initWebView
     * inflates; it is null until then.
     */
    YxTitleBar1a titleBar;

    FrameLayout rootFrame;

    @BindView(R.id.webView)
    AdvancedWebView mWebView;

    @BindView(R.id.iv_favorite)
    LikeImageView mIvFavorite;
    @BindView(R.id.rl_favorite)
    RelativeLayout mRlFavorite;

    @BindView(R.id.iv_like)
    LikeImageView mIvLike;
    @BindView(R.id.rl_like)
    RelativeLayout mRlLike;
    @BindView(R.id.progressBar)
    BrowserProgressBar mBrowserProgressBar;

    private FeedDetailPresenter presenter;

    private String feedId;

    /**
     * liked and likeCount mirror mIvLike and mTvLike, and favorited and favoriteCount mirror the
     * favorite pair; setLikeState and setFavoriteState lift a zero count to 1 when the state turns
     * on.
     */
    private boolean liked;

    private boolean favorited;

    private int likeCount;

    private int favoriteCount;

    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    @BindView(R.id.line_bottom)
    View mLineBottom;
    /**
     * Set in onResume and subtracted from the clock in onPause to get the time spent on the page.
     */
    private long resumeTimeMillis;
    /**
     * Intent url, with "&time=" plus the video time added when one was given; this is what loadUrl
     * receives.
     */
    String url;

    private WebViewClient webViewClient;

    private YxBottomDialog saveImageDialog;

    private View shareView;

    private TextView saveImageText;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    private YxShareUtils shareUtils;
    /**
     * Defaults to PAGE_HOME and is replaced from the intent; the bridge reads it to pick the
     * detail type of pages opened from this one.
     */
    private FeedPageType pageType = FeedPageType.PAGE_HOME;
    /**
     * Empty (or null from the intent) selects the article layout with the fading title; any other
     * value selects the video layout with a transparent bar.
     */
    private String feedVideoTime = "";
    private PostOperationTask postOperationTask = new PostOperationTask();
    int whiteColor;
    int blackColor;
    /**
     * Scroll distance in pixels (84dp) over which the title color goes from white to black.
     */
    float maxScrollDistance;
    String pageTitle = "";
    /**
     * Running sum of vertical scroll deltas from the web view callback.
     */
    private float scrollOffset;
    String currentUrl = "";
    /**
     * Domain that syncCookies writes every stored cookie under.
     */
    private String cookieDomain = ".allalix.com";

    private ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private float scrollProgress = 0;
    private View customView;
    /**
     * Empty until the page calls sharePage; the share button uses it only when it has at least
     * four entries.
     */
    private String[] shareParams = new String[0];
    /**
     * Invoked from the bridge's sharePage, which runs on the web view's bridge thread, and
     * replaces the whole array; the share button reads it later on the main thread.
     */
    private Function1<String[], Unit> shareParamsCallback = strings -> {
        shareParams = strings;
        return Unit.INSTANCE;
    };
    /**
     * While true, onKeyDown consumes every key.
     */
    private boolean inFullscreen = false;


    /**
     * Picks the first of .jpg, .jpeg, .gif, .png, .webp found anywhere in the url, query included,
     * else "". Example: "/img/x.png?v=1.jpg" gives ".jpg" because .jpg is tested first.
     */
    private String getImageExtension(String url) {
        String extension = ".jpg";
        if (!url.contains(extension)) {
            if (url.contains(".jpeg")) {
                extension = ".jpeg";
            } else if (url.contains(".gif")) {
                extension = ".gif";
            } else if (url.contains(".png")) {
                extension = ".png";
            } else if (url.contains(".webp")) {
                extension = ".webp";
            } else {
                extension = "";
            }
        }
        if (TextUtils.isEmpty(extension)) {
            return "";
        }
        return extension;
    }

    /**
     * Routes fullscreen video to showCustomView and exitFullscreen and keeps the page title as the
     * default share title.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public View getVideoLoadingProgressView() {
            // A blank full-size frame is shown while a video is loading.
            FrameLayout loadingView = new FrameLayout(FeedDetailActivity.this);
            loadingView.setLayoutParams(new ViewGroup.LayoutParams(-1,
                    -1));
            return loadingView;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            exitFullscreen();
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // pageTitle is kept in both layouts; only the article layout puts it in the title
            // view, hidden until scrolling down shows it, with a color the scroll callback then
            // overrides.
            pageTitle = title;
            if (TextUtils.isEmpty(feedVideoTime)) {
                titleBar.getTitleView().setText(title);
                titleBar.getTitleView().setVisibility(View.INVISIBLE);
                titleBar.getTitleView().setTextColor(ContextCompat.getColor(FeedDetailActivity.this,R.color.color_c01));
            }
        }
    };

    /**
     * Undoes showCustomView; returns early when no custom view is shown, so a repeated hide does
     * nothing. setFullscreenFlag(true) clears the fullscreen window flag.
     */
    private void exitFullscreen() {
        if (customView == null) {
            return;
        }
        FeedDetailActivity.this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFullscreenFlag(true);
        ((FrameLayout) getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the web view its custom view is gone only after the holder has been removed from
        // the decor.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
        inFullscreen = false;
    }

    /**
     * Runs from onCreate and again from onNewIntent, so each new intent replaces url, feed id,
     * video time and page type.
     */
    private void initIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            feedVideoTime = intent.getStringExtra(FEED_VIDEO_TIME_KEY);
            url = intent.getStringExtra(URL_KEY);
            if (!TextUtils.isEmpty(feedVideoTime)) {
                // Example: url "detail?id=5" with video time "30" becomes "detail?id=5&time=30".
                url = url + "&time=" + feedVideoTime;
            }
            feedId = intent.getStringExtra(FEED_ID_KEY);
            // Reports the feed item for every intent this activity receives, before the page
            // loads.
            postOperationTask.reportFeedItemCount(getRxManager(), feedId);
            // A missing type extra falls back to PAGE_HOME's code.
            this.pageType = FeedPageType.getEnum(intent.getIntExtra(TYPE_KEY, FeedPageType.PAGE_HOME.getCode()));
        }
        // A new presenter is made on each call, so only the latest receives like and favorite
        // taps.
        presenter = new FeedDetailPresenter(this);
    }

    private void initWebView() {
        // A view stub can be inflated once and then leaves the layout, so on a later run
        // findViewById returns null and the null check skips inflating again.
        ViewStub viewStub = TextUtils.isEmpty(feedVideoTime) ?
                (ViewStub) findViewById(R.id.topViewStub) :
                (ViewStub) findViewById(R.id.floatViewStub);
        if (viewStub != null) {
            viewStub.inflate();
        }
        // Found by id only after the stub's layout has been inflated.
        titleBar = findViewById(R.id.title);
        titleBar.getTitleView().setMaxLines(1);
        titleBar.getTitleView().setMaxEms(13);
        titleBar.getTitleView().setGravity(Gravity.CENTER);
        titleBar.getTitleView().setEllipsize(TextUtils.TruncateAt.END);
        titleBar.getRightIconView().setOnClickListener(v -> {
            String title = pageTitle;
            String image = "";
            String desc = "";
            String url = currentUrl;
            // The page may supply its own share data: title, description, image, url
            if (shareParams.length >= 4) {
                title = shareParams[0];
                desc = shareParams[1];
                image = shareParams[2];
                url = shareParams[3];
            }
          
            if(shareUtils==null){
                shareUtils = new YxShareUtils(FeedDetailActivity.this);
            }
            FeedStatistics.getInstance().trackShare(pageType,feedId);
            // With no image from the page, the app icon's drawable resource id is shared instead
            // of an image url.
            Object finalImage = TextUtils.isEmpty(image) ? Integer.valueOf(R.drawable.share_app_icon) : image;
            // setShareContent gets the description in its first slot and the page title in its
            // second.
            String shareTitle = desc;
            String shareUrl = url;
            String shareContent =title;
            // Each chosen platform is recorded before the share content is set for it.
            shareUtils.showDefaultShareDialog(share_media -> {
					FeedStatistics.getInstance().trackShareToPlatform(pageType,feedId,share_media);
                shareUtils.setShareContent(shareTitle, shareContent, finalImage, shareUrl);
            });
        });

        rootFrame = findViewById(R.id.rootFl);

        // Any download the page starts goes to DownloadTask, which is only started from the
        // onGranted callback once both storage permissions are granted.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimeType,
                contentLength) -> {
            final OnGrantedListener onGrantedListener = () -> new DownloadTask(FeedDetailActivity.this,null).execute(url);
            PermissionUtil.Companion.with(FeedDetailActivity.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(() -> {
                        onGrantedListener.onGranted();
                        return Unit.INSTANCE;
                    });
        });

        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);
        // No http script on the https page, as it would reach the bridge; http pictures still show.
        mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        View rlNoNetWork = findViewById(R.id.rl_no_network_webview);
        WebSettings ws = mWebView.getSettings();
        ws.setTextSize(WebSettings.TextSize.NORMAL);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // The user agent gets "HFS_XS" when HfsCommonPref.isStudentClient() is true, otherwise
        // "HFS_JZ", so pages can tell which client loaded them.
        String ua = ws.getUserAgentString();
        if (HfsCommonPref.isStudentClient()) {
            ws.setUserAgentString(ua + "HFS_XS");
        } else {
            ws.setUserAgentString(ua + "HFS_JZ");
        }
        // Cookies are copied in before loadUrl so the first page request carries them.
        syncCookies();
        if (NetWorkStateUtils.isNetworkConnected(HfsApp.getInstance())) {
            // The page loads only when its url is trusted or the shield is off; otherwise the
            // no-network view is shown with an error title.
            if (ShieldUtil.isTrustedUrl(url) || !ShieldUtil.isH5Shield()) {
                mWebView.setVisibility(View.VISIBLE);
                rlNoNetWork.setVisibility(View.GONE);
                mWebView.loadUrl(url);
            } else {
                mWebView.setVisibility(View.GONE);
                rlNoNetWork.setVisibility(View.VISIBLE);
                titleBar.getTitleView().setText("无效页面");
            }
        } else {
            mWebView.setVisibility(View.GONE);
            rlNoNetWork.setVisibility(View.VISIBLE);
            // Offline: the no-network view is shown and the title is left blank.
            titleBar.getTitleView().setText("");
        }

        // Pages call the @JavascriptInterface methods of this object under the name HFS.
        mWebView.addJavascriptInterface(new NewWebviewOpenJsInterface(this, mWebView, shareParamsCallback), "HFS");

        webViewClient = new YxWebViewClient(mBrowserProgressBar) {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The last finished url becomes the default share link when the page supplies no
                // share data.
                currentUrl = url;
            }

            // Pages here reach the bridge, so a link off the trusted hosts opens in the browser.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null url or a trusted one gets the default handling of YxWebViewClient.
                if (url == null || CommonJsInterface.isTrustedUrl(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception ignored) {
                    // no app for this address: stay on the page
                }
                // Returning true stops the web view from loading the url itself, whether or not
                // another app opened it.
                return true;
            }
        };
        mWebView.setWebViewClient(webViewClient);

        mWebView.setWebChromeClient(chromeClient);

        // Article layout: the title starts hidden and fades in as the page scrolls.
        if (TextUtils.isEmpty(feedVideoTime)) {
            whiteColor = getResources().getColor(android.R.color.white);
            blackColor = getResources().getColor(android.R.color.black);

            maxScrollDistance = CommonUtils.dp2px(84.0F);

            // Example with maxScrollDistance equal to 84dp: at 42dp of total scroll the progress
            // is 0.5 and the title color is halfway from white to black; at 84dp or more it is
            // black; at 0 or less it is hidden.
            mWebView.setOnScrollChangedCallback((dx, dy) -> {
                scrollOffset = scrollOffset + dy;
                scrollProgress = scrollOffset / maxScrollDistance;
                if (scrollProgress <= 0) {
                    titleBar.getTitleView().setVisibility(View.INVISIBLE);
                } else {
                    titleBar.getTitleView().setVisibility(View.VISIBLE);
                }
                titleBar.getTitleView().setTextColor(evaluateColor(whiteColor, blackColor, scrollProgress));
            });

            titleBar.getLeftIconView().setImageResource(R.drawable.selector_back);
            titleBar.getRightIconView().setImageResource(R.drawable.ic_nav_icon_share_black);
        } else {

            // Video layout: a transparent bar over a background image, with white icons and no
            // bottom divider.
            rootFrame.setBackgroundResource(R.drawable.home_bg_nav);
            titleBar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
            titleBar.getBottomView().setVisibility(View.GONE);
            titleBar.getRightIconView().setImageResource(R.drawable.ic_nav_icon_share_white);
            titleBar.getLeftIconView().setImageResource(R.drawable.selector_back_white);
        }
        // Long presses go to onLongClick, which offers to save a pressed image.
        mWebView.setOnLongClickListener(this);

    }

    /**
     * Clears every web view cookie, then writes each cookie from the OkHttp store as a bare
     * "name=value" under cookieDomain; path, expiry and flags of the stored cookies are not
     * carried over.
     */
    private void syncCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.acceptCookie();

        cookieManager.removeAllCookies(null);
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(this);

        List<Cookie> cookies = persistentCookieStore.getCookies();

        for (int i = 0; i < cookies.size(); i++) {
            Cookie cookie = cookies.get(i);
            cookieManager.setCookie(cookieDomain, cookie.name() + "=" + cookie.value());
        }
        // Flush writes the cookie changes to storage.
        CookieManager.getInstance().flush();
    }

    /**
     * The download runs inside a Flowable on the schedulers set by YxSchedulers.switchSchedulers
     * and is registered through addDisposable; it emits the file path on success or "" on failure.
     * Files are named "feed" plus the current millis plus the extension, e.g. feed<millis>.png, in
     * the picture folder.
     */
    private void saveImage(final String url, final String extension) {
        addDisposable(Flowable.create((FlowableOnSubscribe<String>) e -> {
            String filePath = FileUtil.getPictureDir(FeedDetailActivity.this) +
                    "/feed" + System.currentTimeMillis() + extension;
            File file = new File(filePath);
            boolean result = DownloadUtils.download(url, file);
            if (result) {
                e.onNext(file.getPath());
            } else {
                e.onNext("");
            }
            e.onComplete();
        }, BackpressureStrategy.BUFFER).compose(YxSchedulers.switchSchedulers())
                .subscribeWith(new YxSubscriber<String>() {

                    @Override
                    public void onResult(String s) {
                        if (!TextUtils.isEmpty(s)) {
                            // The media scanner broadcast makes the saved file show up in the
                            // gallery.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.parse("file://" + s)));
                            ToastUtils.show(getContext(), "保存成功：" + s);
                        } else {
                            ToastUtils.show(getContext(), "下载失败");
                        }
                    }
                })
        );
    }

    /**
     * Builds the bottom dialog once and reuses it; the share and save listeners are bound again on
     * each show so they use the current image url and extension.
     */
    private void showSaveImageDialog(String imageUrl, String extension) {

        if (saveImageDialog == null) {
            YxBottomDialog.Builder builder = new YxBottomDialog.Builder(this)
                    .setCancelable(true);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_feed_detail_save_image, null, false);
            shareView = dialogView.findViewById(R.id.tv_share);
            saveImageText = dialogView.findViewById(R.id.tv_save_iv);
            View cancel = dialogView.findViewById(R.id.tv_cancel);
            saveImageText.setText("添加到\"照片\"");
            cancel.setOnClickListener(v -> {
                saveImageDialog.dismiss();
            });
            builder.setContentView(dialogView);
            saveImageDialog = builder.create();
        }

        // A second long press while the dialog is open changes nothing.
        if (!saveImageDialog.isShowing()) {
            shareView.setOnClickListener(v -> {
                saveImageDialog.dismiss();
                if(shareUtils==null){
                    shareUtils = new YxShareUtils(FeedDetailActivity.this);
                }
                // Shares the image url as both the title and the link, with a logo chosen by
                // client type.
                shareUtils.showDefaultShareDialog(share_media -> shareUtils.setShareContent(imageUrl,"",
				HfsApp.getInstance().isParentClient() ?
                R.drawable.share_logo :
                R.drawable.share_app_icon,imageUrl));
            });
            saveImageText.setOnClickListener(v -> {
                saveImageDialog.dismiss();
                requestSaveImage(imageUrl, extension);
            });
            saveImageDialog.show();
        }

    }

    /**
     * setFlags with mask FLAG_FULLSCREEN changes only that bit: true writes 0 and leaves
     * fullscreen, false writes the flag and enters it.
     */
    private void setFullscreenFlag(boolean fullscreenEnable) {
        int flag;
        if (fullscreenEnable) {
            flag = 0;
        } else {
            flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        FeedDetailActivity.this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * From API 16, where READ_EXTERNAL_STORAGE exists, both storage permissions are requested,
     * below it only write; saveImage runs only from onGranted.
     */
    protected void requestSaveImage(String url, String extension) {
        final OnGrantedListener onGrantedListener = () -> saveImage(url, extension);
        if(Build.VERSION.SDK_INT >= 16) {
            PermissionUtil.Companion.with(FeedDetailActivity.this)
                    .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(() -> {
                        onGrantedListener.onGranted();
                        return Unit.INSTANCE;
                    });
        }else {
            PermissionUtil.Companion.with(FeedDetailActivity.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted(() -> {
                        onGrantedListener.onGranted();
                        return Unit.INSTANCE;
                    });
        }
        
    }

    /**
     * Sends the opposite of the current favorite state to presenter.praise and disables the button
     * until showPraised enables it again, so repeated taps send no extra requests.
     */
    @OnClick(R.id.rl_favorite)
    void favoriteClick() {
        presenter.praise(feedId, !favorited);
        mRlFavorite.setClickable(false);
    }

    /**
     * A negative count is shown as 0, or as 1 when favorited; for example -1 with favorited true
     * shows 1.
     */
    public void setFavoriteCount(int count) {
        if (count < 0) {
            favoriteCount = 0;
            mTvFavorite.setText(0 + "");
            if (favorited) {
                favoriteCount = 1;
                mTvFavorite.setText(1 + "");
            }
        } else {
            favoriteCount = count;
            mTvFavorite.setText(count + "");
        }
    }

    /**
     * Same rule as setFavoriteCount: a negative count shows 0, or 1 when liked.
     */
    public void setLikeCount(int count) {
        if (count < 0) {
            likeCount = 0;
            mTvLike.setText(0 + "");
            if (liked) {
                likeCount = 1;
                mTvLike.setText(1 + "");
            }
        } else {
            likeCount = count;
            mTvLike.setText(count + "");
        }
    }

    /**
     * Sends the opposite of the current like state to presenter.cancelPraise and disables the
     * button until showCancelPraised enables it again.
     */
    @OnClick(R.id.rl_like)
    void likeClick() {
        presenter.cancelPraise(feedId, !liked);
        mRlLike.setClickable(false);
    }

    @BindView(R.id.tv_favorite)
    TextView mTvFavorite;
    @BindView(R.id.tv_like)
    TextView mTvLike;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so a share started from this screen can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Views are bound first because initWebView uses them, and intent data is read before
     * initWebView because it needs url and feedVideoTime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_detail);
        ButterKnife.bind(this);
        initIntentData();
        initWebView();
    }

    /**
     * Clients and the download listener are removed before release so the web view calls nothing
     * on this activity afterwards; the null field is what onKeyDown checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (saveImageDialog != null && saveImageDialog.isShowing()) {
            saveImageDialog.dismiss();
        }
        if (mWebView != null) {
            webViewClient = null;
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            mWebView.setDownloadListener(null);
            mWebView.release();
            mWebView = null;
        }
        if (shareUtils != null) {
            shareUtils = null;
        }
    }

    /**
     * In fullscreen every key, back included, is consumed, so leaving fullscreen goes only through
     * onHideCustomView. Otherwise back walks the page history first and finishes the activity at
     * its first page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (inFullscreen) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //退出网页
            if (mWebView != null) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                } else {
                    finish();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * For a plain image the extension is cut from the path; for example "/p/a.b/pic.png?x=1" gives
     * ".png", while "/p/a.b/pic" gives none because its last dot comes before the last slash. Any
     * extension found this way is accepted. Image links use getImageExtension.
     */
    @Override
    public boolean onLongClick(View v) {
        String extension = "";
        String imageUrl = "";
        WebView.HitTestResult result = mWebView.getHitTestResult();
        int type = result.getType();
        if (type == WebView.HitTestResult.IMAGE_TYPE) {
            imageUrl = result.getExtra();
            if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(".")) {
                int end = imageUrl.contains("?") ? imageUrl.indexOf("?") : imageUrl.length();
                // Only look for the extension before the query string
                int start = imageUrl.lastIndexOf(".", end - 1);
                int lastSlash = imageUrl.lastIndexOf("/", end - 1);
                if (start >= 0 && start > lastSlash) {
                    extension = imageUrl.substring(start, end);
                }
            }
        } else if (result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            imageUrl = result.getExtra();
            extension = getImageExtension(imageUrl);
        }

        // Returns true only when the save dialog is shown; false leaves the long press to the web
        // view.
        if (!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(extension)) {
            showSaveImageDialog(imageUrl, extension);
            return true;
        }

        return false;
    }

    /**
     * Reuses this activity for a new feed: the new intent replaces the old one, then data and web
     * view setup run again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initIntentData();
        initWebView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Statistics get the stay in milliseconds; the operation task gets whole seconds, so
        // 65,400 ms is reported as 65.
        FeedStatistics.getInstance().trackStayDuration(pageType,feedId, System.currentTimeMillis() - resumeTimeMillis);
        postOperationTask.reportFeedTime(getRxManager(), (System.currentTimeMillis()-resumeTimeMillis)/1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTimeMillis = System.currentTimeMillis();
    }

    /**
     * setFavoriteState first raises a zero count to 1, and the != 1 test keeps it from being
     * counted again, so 0 becomes 1 and 5 becomes 6. Removing a favorite subtracts one, floored at
     * 0.
     */
    @Override
    public void showPraised(boolean praised) {
        mRlFavorite.setClickable(true);
        FeedStatistics.getInstance().trackFavorite(pageType,feedId,praised);
        setFavoriteState(praised, true);
        if (praised) {
            if (favoriteCount != 1) {
                favoriteCount++;
            }
        } else {
            favoriteCount--;
            if (favoriteCount < 0) {
                favoriteCount = 0;
            }
        }
        setFavoriteCount(favoriteCount);
    }

    /**
     * Same count rule for likes: setLikeState lifts 0 to 1, the != 1 test keeps it at 1, and
     * removing a like subtracts one, floored at 0.
     */
    @Override
    public void showCancelPraised(boolean praised) {
        mRlLike.setClickable(true);
        FeedStatistics.getInstance().trackPraise(pageType,feedId,praised);
        setLikeState(praised, true);
        if (praised) {
            if (likeCount != 1) {
                likeCount++;
            }
        } else {
            likeCount--;
            if (likeCount < 0) {
                likeCount = 0;
            }
        }
        setLikeCount(likeCount);
    }

    /**
     * The bridge passes anim false for the state the page reports; the presenter results pass true
     * to animate the icon.
     */
    void setLikeState(boolean like, boolean anim) {
        liked = like;
        mIvLike.setLiked(like, anim);
        if (liked && likeCount == 0) {
            setLikeCount(1);
        }
    }

    /**
     * A second show request while one is up is turned down at once through its callback. Otherwise
     * the video goes into a black holder on the decor, rotation follows the sensor, and the window
     * enters fullscreen.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        FeedDetailActivity.this.setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(FeedDetailActivity.this);
        fullscreenContainer.addView(view, FULLSCREEN_LAYOUT_PARAMS);
        decor.addView(fullscreenContainer, FULLSCREEN_LAYOUT_PARAMS);
        customView = view;
        setFullscreenFlag(false);
        customViewCallback = callback;
        inFullscreen = true;
    }

    /**
     * Black background behind the video; onTouchEvent returning true swallows touches the video
     * view leaves, so they do not reach the page below.
     */
    static class FullscreenHolder extends FrameLayout {

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

    }

    /**
     * Clamps the fraction to 0..1 before ArgbEvaluator, because scroll progress can fall below 0
     * or pass 1.
     */
    private int evaluateColor(int startColor, int endColor, float fraction) {
        if (fraction <= 0) {
            return startColor;
        }
        if (fraction >= 1) {
            return endColor;
        }

        return (int) argbEvaluator.evaluate(fraction, startColor, endColor);
    }

    /**
     * Also called by the bridge with the page's initial state; a favorite with a zero count is
     * shown as 1.
     */
    public void setFavoriteState(boolean favorite, boolean anim) {
        favorited = favorite;
        mIvFavorite.setLiked(favorite, anim);
        if (favorited && favoriteCount == 0) {
            setFavoriteCount(1);
        }
    }

    private static class NewWebviewOpenJsInterface extends CommonJsInterface implements Serializable {
        FeedDetailActivity mContext;
        private Function1<String[], Unit> function1;

        public NewWebviewOpenJsInterface(BaseActivity activity, WebView webView, Function1<String[], Unit> function1) {
            super(activity, webView);
            this.mContext = (FeedDetailActivity) activity;
            this.function1 = function1;
        }

        /**
         * Splits on "?", then "&", then "=" and returns the first matching value. Example:
         * "detail?a=1&id=42" with "id" gives "42"; "detail?flag&id=42" gives null, because the
         * search stops at the first pair with no value.
         */
        private String getParamByUrl(String url, String param){
            String[] strings = url.split("\\?");
            if(strings.length<2){
                return null;
            }

            strings = strings[1].split("&");

            if(strings.length<1){
                return null;
            }

            for(String string : strings){
                String[] paramStrings = string.split("=");
              
                if(paramStrings.length<2){
                    return null;
                }
                if(TextUtils.equals(paramStrings[0],param)){
                    return paramStrings[1];
                }

            }
            return null;
        }

        /**
         * Opens the linked feed in a new FeedDetailActivity with no video time, so it uses the
         * article layout. A list page type maps to its detail type, e.g. PAGE_FAVORITE to
         * PAGE_FAVORITE_DETAIL, and any other type maps to PAGE_H5_DETAIL.
         */
        @JavascriptInterface
        public void open(String url) {
            String feedId = getParamByUrl(url,"id");

            if(TextUtils.isEmpty(feedId)){
                return;
            }

            FeedContent content = new FeedContent();
            content.setFeedId(feedId);
            FeedPageType feedPageType;
            if(mContext.pageType == FeedPageType.PAGE_HOME || mContext.pageType == FeedPageType.PAGE_HOME_DETAIL){
                feedPageType = FeedPageType.PAGE_HOME_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_FAVORITE || mContext.pageType ==FeedPageType.PAGE_FAVORITE_DETAIL){
                feedPageType = FeedPageType.PAGE_FAVORITE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_PRAISE || mContext.pageType ==FeedPageType.PAGE_PRAISE_DETAIL){
                feedPageType = FeedPageType.PAGE_PRAISE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_SHARE || mContext.pageType ==FeedPageType.PAGE_SHARE_DETAIL){
                feedPageType = FeedPageType.PAGE_SHARE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_HISTORY || mContext.pageType ==FeedPageType.PAGE_HISTORY_DETAIL){
                feedPageType = FeedPageType.PAGE_HISTORY_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_WDDY || mContext.pageType ==FeedPageType.PAGE_WDDY_DETAIL){
                feedPageType = FeedPageType.PAGE_WDDY_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_TJ || mContext.pageType ==FeedPageType.PAGE_TJ_DETAIL){
                feedPageType = FeedPageType.PAGE_TJ_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_RB || mContext.pageType ==FeedPageType.PAGE_RB_DETAIL){
                feedPageType = FeedPageType.PAGE_RB_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_LMZY || mContext.pageType ==FeedPageType.PAGE_LMZY_DETAIL){
                feedPageType = FeedPageType.PAGE_LMZY_DETAIL;
            }else {
                feedPageType = FeedPageType.PAGE_H5_DETAIL;
            }
          
            FeedStatistics.getInstance().trackFeedClick(feedPageType,content, FeedCustomType.FEED_CONTENT);
          
            UmengEvent.onEvent(HfsApp.getInstance(), "feed_zt_syl");

            Intent intent = new Intent(mContext, FeedDetailActivity.class);
            intent.putExtra(URL_KEY, url);
            intent.putExtra(FEED_ID_KEY, feedId);
            intent.putExtra(TYPE_KEY, feedPageType.getCode());
            mContext.startActivity(intent);
        }

        /**
         * 1 means on and any other value off; the call also reveals the bottom like and favorite
         * bar.
         */
        @JavascriptInterface
        public void feedLikeStat(final int like ,final int favorite){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    mContext.mLlBottom.setVisibility(View.VISIBLE);
                    mContext.mLineBottom.setVisibility(View.VISIBLE);
                    mContext.setLikeState(like==1,false);
                    mContext.setFavoriteState(favorite==1,false);
                }
            });
        }
        
        /**
         * Counts go through the setters, so a negative count shows 0, or 1 when that state is on.
         */
        @JavascriptInterface
        public void feedLikeCount(final int like ,final int favorite){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    mContext.mLlBottom.setVisibility(View.VISIBLE);
                    mContext.mLineBottom.setVisibility(View.VISIBLE);
                    mContext.setLikeCount(like);
                    mContext.setFavoriteCount(favorite);
                }
            });
        }
        
        /**
         * Stores the page's share params through the callback; the share button uses them only
         * when there are at least four.
         */
        @Override
        @JavascriptInterface
        public void sharePage(String[] params){
            if(function1!=null){
                function1.invoke(params);
            }
        }

        @JavascriptInterface
        public void turnFeedColumn(String columnId){
            // The column id goes under the literal key "columnId".
            Intent intent = new Intent(mContext, ColumnHomepageActivity.class);
            intent.putExtra("columnId",columnId);
            mContext.startActivity(intent);
        }

        /**
         * Uses the same page type mapping as open and records a show event for the feed id; an
         * empty id records nothing.
         */
        @JavascriptInterface
        public void feedDetailStat(String feedId){
            if(TextUtils.isEmpty(feedId)){
                return;
            }

            FeedContent content = new FeedContent();
            content.setFeedId(feedId);
            FeedPageType feedPageType;
            if(mContext.pageType == FeedPageType.PAGE_HOME || mContext.pageType == FeedPageType.PAGE_HOME_DETAIL){
                feedPageType = FeedPageType.PAGE_HOME_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_FAVORITE || mContext.pageType ==FeedPageType.PAGE_FAVORITE_DETAIL){
                feedPageType = FeedPageType.PAGE_FAVORITE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_PRAISE || mContext.pageType ==FeedPageType.PAGE_PRAISE_DETAIL){
                feedPageType = FeedPageType.PAGE_PRAISE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_SHARE || mContext.pageType ==FeedPageType.PAGE_SHARE_DETAIL){
                feedPageType = FeedPageType.PAGE_SHARE_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_HISTORY || mContext.pageType ==FeedPageType.PAGE_HISTORY_DETAIL){
                feedPageType = FeedPageType.PAGE_HISTORY_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_WDDY || mContext.pageType ==FeedPageType.PAGE_WDDY_DETAIL){
                feedPageType = FeedPageType.PAGE_WDDY_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_TJ || mContext.pageType ==FeedPageType.PAGE_TJ_DETAIL){
                feedPageType = FeedPageType.PAGE_TJ_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_RB || mContext.pageType ==FeedPageType.PAGE_RB_DETAIL){
                feedPageType = FeedPageType.PAGE_RB_DETAIL;
            }else if(mContext.pageType == FeedPageType.PAGE_LMZY || mContext.pageType ==FeedPageType.PAGE_LMZY_DETAIL){
                feedPageType = FeedPageType.PAGE_LMZY_DETAIL;
            }else {
                feedPageType = FeedPageType.PAGE_H5_DETAIL;
            }
           
            FeedStatistics.getInstance().trackFeedShow(feedPageType,content, FeedCustomType.FEED_CONTENT);
        }
        
    }

}
