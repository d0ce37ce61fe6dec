/*
 * Shows the page named by the url extra in a WebView, under a title bar whose right button opens a
 * dialog offering to copy a reporting email address. onCreate applies the settings and loads the
 * page only when the network is up; otherwise it shows a placeholder view. File inputs on the page
 * go through the chrome client, which stores a pending callback and starts a system chooser;
 * onActivityResult hands the picked Uris to whichever callback is stored and then clears it. Page
 * script can reach onCloseEvent and checkPermission through the moorJsCallBack bridge, and the
 * back key walks the page history before leaving.
 */
package com.allalix.hfs;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.YxTitleBar3a;

import kotlin.Unit;

public class KeFuWebViewActivity extends BaseActivity {

    private YxTitleBar3a titleBar;

    private WebView webView;

    private View noNetworkView;

    /**
     * The extra is read once in onCreate and passed unchanged to setupWebView, so a missing extra
     * reaches loadUrl as null.
     */
    public static final String EXTRA_URL = "url";

    private String url;

    /**
     * The pending callback for the older openFileChooser path. It is set just before the chooser
     * starts and cleared after one result is delivered.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * The pending callback for the onShowFileChooser path. If both callbacks are set,
     * onActivityResult serves this one first.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * A single request code is shared by both chooser variants, so onActivityResult routes by
     * which callback is pending, not by the code.
     */
    private static final int REQUEST_FILE_CHOOSER = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_fu_webview);
        webView = findViewById(R.id.webview);
        titleBar = findViewById(R.id.title);
        noNetworkView = findViewById(R.id.rl_no_network_webview);
        url = getIntent().getStringExtra(EXTRA_URL);

        // The positive button puts the address on the clipboard and shows a toast; the negative
        // button only closes the dialog.
        titleBar.getRightTitleView().setOnClickListener(v ->
                AfdDialogsKt.buildDialog(KeFuWebViewActivity.this,
                        dialog -> {
                            dialog.setDialogTitle("举报邮箱");
                            dialog.setContent("您可以将举报相关内容发送至邮箱report@support.example");
                            dialog.setPositiveButton("复制邮箱", true, (dialog1, view) -> {
                                ClipData clipData = ClipData.newPlainText("Label", "report@support.example");
                                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                cmb.setPrimaryClip(clipData);
                                showToast("复制成功");
                                return Unit.INSTANCE;
                            });
                            dialog.setNegativeButton("取消", true, dialog1 -> Unit.INSTANCE);
                            return Unit.INSTANCE;
                        }).show()
        );
        // The settings are applied before the network check, so they are set whichever branch
        // runs. This method never retries the load after an offline start.
        configureWebSettings();
        if (NetWorkStateUtils.isNetworkAvailable(HfsApp.getInstance())) {
            webView.setVisibility(View.VISIBLE);
            noNetworkView.setVisibility(View.GONE);
            setupWebView(url);
        } else {
            webView.setVisibility(View.GONE);
            noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    // 配置 WebView 设置
    private void configureWebSettings() {
        // Remote debugging of page content is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // 配置 WebView 设置变量
        WebSettings webSettings = webView.getSettings();

        // 开启本地 DOM 存储
        webSettings.setDomStorageEnabled(true);
        // 开启 JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 适应屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 禁止文件访问
        webSettings.setAllowFileAccess(false);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
    }

    private void setupWebView(String url) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only a non-empty title replaces the bar text, so a page without a title keeps
                // the previous one.
                if (!TextUtils.isEmpty(title)) {
                    titleBar.getTitleView().setText(title);
                }
            }

            // For Android 5.0+
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The intent is built only to read its MIME type, which decides whether
                // openImageChooser offers images only or any file.
                Intent intent = fileChooserParams.createIntent();
                fileChooserParams.getAcceptTypes();

                // The callback is stored before the chooser launches. Returning true commits to
                // calling it, which onActivityResult does even on cancel.
                uploadMessageAboveL = filePathCallback;
                openImageChooser(intent.getType());
                return true;
            }

            // Legacy file chooser callbacks of older WebView versions
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // All three legacy overloads ignore acceptType and capture and always open the
                // image-only chooser.
                uploadMessage = valueCallback;
                openImageChooser();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooser();
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooser();
            }


        });

        webView.loadUrl(url);

        // The bridge is registered as moorJsCallBack; only the @JavascriptInterface methods of
        // this activity, onCloseEvent and checkPermission, are callable from the page.
        webView.addJavascriptInterface(this, "moorJsCallBack");


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is reloaded in this same WebView, and returning true cancels
                // the original request, so links never hand off to another app.
                webView.loadUrl(url);
                return true;
            }
        });
    }

    private void openImageChooser(String acceptTypes) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String accept = "image/*";
        if (accept.equals(acceptTypes)) {
            intent.setType(accept);
        } else {
            intent.setType("*/*");
        }
        // Wrapping the intent in a chooser makes the user pick the source app each time, and the
        // result comes back under REQUEST_FILE_CHOOSER.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_FILE_CHOOSER);
    }

    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), REQUEST_FILE_CHOOSER);
    }


    /**
     * Acts only while an array callback is pending. If the user cancels or no intent comes back,
     * the result is null. Clip data gives one Uri per picked item, and a non-null data string then
     * sets the result to a single Uri from that string.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_FILE_CHOOSER && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    String dataString = intent.getDataString();
                    ClipData clipData = intent.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }

                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }
            // A null value tells the WebView the pick was cancelled. Clearing the field afterwards
            // stops a later result from reaching a callback that was already used.
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
        }

    }

    @JavascriptInterface
    public void onCloseEvent() {
        // Called from page script through the bridge; it only shows a short toast.
        Toast.makeText(this, "JS回调会话已关闭", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void checkPermission(final String callback) {
        // The listener is built first. Once both storage permissions are granted, it calls the
        // page's initAllUpload with the callback string wrapped in single quotes and ignores the
        // returned value.
        OnGrantedListener onGrantedListener = () -> webView.evaluateJavascript("javascript:"
                        + "initAllUpload('" + callback + "')",
                new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {

                    }

                });
        // Only a granted handler is passed, so if permission is denied this method does nothing
        // further.
        PermissionUtil.Companion.with(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(() -> {
                    onGrantedListener.onGranted();
                    return Unit.INSTANCE;
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_FILE_CHOOSER) {
            // A result that arrives with no pending callback is dropped here.
            if (this.uploadMessage == null && uploadMessageAboveL == null)
                return;
            // This single Uri is used only by the legacy callback; it is null when the pick was
            // cancelled or no intent came back.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Back steps through WebView history first; only on the first page does the key fall
        // through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
