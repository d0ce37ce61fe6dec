/*
 * Extends WebView with one pending file-chooser request at a time. setWebChromeClient always wraps
 * the client it is given in FileChooserChromeClient. Its onShowFileChooser lets the inner client
 * try first and otherwise calls openFileInput. That method keeps the page's callback and sends the
 * picker intent to the listener or to the hosting activity. The host passes the result to
 * onActivityResult, which answers the callback and clears it, and release() answers any pending
 * callback with null before destroying the view.
 */
package com.allalix.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * WebView with the usual settings switched on, cookie switches, a file picker for
 * &lt;input type="file"&gt; (through {@link #setOpenFileInputListener} or the hosting activity) and a
 * scroll callback.
 */
public class AdvancedWebView extends WebView {

    /** request code used when the file picker is started */
    public int requestCodeFilePicker = 51426;

    /**
     * The page's pending chooser callback; each one is answered once, with Uris or null, and then
     * cleared.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * When set, it gets the picker intent instead of the activity; the callback is answered only
     * when a result reaches onActivityResult or the view is released.
     */
    private Function1<Intent, Unit> openFileInputListener;
    private OnScrollChangedCallback onScrollChangedCallback;

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** the settings the H5 pages need: JavaScript, DOM storage, file access, wide viewport */
    @SuppressLint("SetJavaScriptEnabled")
    public void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Goes through the override below, so even this plain client is wrapped for file inputs.
        setWebChromeClient(new WebChromeClient());
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is process-wide, so this switch affects every WebView in the app.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setOpenFileInputListener(Function1<Intent, Unit> listener) {
        this.openFileInputListener = listener;
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            // Reports the change since the last position: scrolling from y 200 to y 260 gives dy =
            // 60, and scrolling back up gives a negative value.
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }

    /** wraps the client so that file inputs open the picker */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // A null client is replaced with a plain one, so the wrapper always has something to
        // delegate to.
        super.setWebChromeClient(new FileChooserChromeClient(client == null ? new WebChromeClient() : client));
    }

    private boolean openFileInput(ValueCallback<Uri[]> callback, Intent chooserIntent) {
        // A new request answers any earlier, still-open one with null, so that page is not left
        // waiting.
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        // The page's own intent from FileChooserParams is preferred; otherwise the picker accepts
        // any openable file type.
        Intent intent = chooserIntent != null ? chooserIntent : new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        if (openFileInputListener != null) {
            openFileInputListener.invoke(intent);
            // Counts as handled; the listener starts the picker.
            return true;
        }
        Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCodeFilePicker);
            return true;
        }
        // There is no way to show a picker, so the callback is dropped and false lets the WebView
        // apply its default handling.
        filePathCallback = null;
        return false;
    }

    /** hands the picked file (or nothing, when cancelled) back to the page */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Nothing is waiting, so unrelated results are ignored.
        if (filePathCallback == null) {
            return;
        }
        // Other request codes are skipped, except a non-OK result with no intent; that is taken as
        // a cancel and still answers the pending callback with null.
        if (requestCode != requestCodeFilePicker && !(resultCode != Activity.RESULT_OK && intent == null)) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Multiple picks arrive as ClipData and a single pick as the intent's data; ClipData
            // with 3 items gives the page 3 Uris.
            if (intent.getClipData() != null) {
                int count = intent.getClipData().getItemCount();
                result = new Uri[count];
                for (int i = 0; i < count; i++) {
                    result[i] = intent.getClipData().getItemAt(i).getUri();
                }
            } else if (intent.getData() != null) {
                result = new Uri[]{intent.getData()};
            }
        }
        // null here means cancelled or nothing picked. Clearing afterwards lets the next file
        // input start a new request.
        filePathCallback.onReceiveValue(result);
        filePathCallback = null;
    }

    public void onDestroy() {
        release();
    }

    /** stops loading and frees the view */
    public void release() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
        stopLoading();
        // Detached from its parent before destroy(), because a destroyed WebView should not stay
        // in a view hierarchy.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    private class FileChooserChromeClient extends WebChromeClient {
        private final WebChromeClient inner;

        FileChooserChromeClient(WebChromeClient inner) {
            this.inner = inner;
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
            // If the inner client handles the chooser itself, this view keeps no callback.
            if (inner.onShowFileChooser(webView, callback, params)) {
                return true;
            }
            Intent intent = null;
            // A failure in createIntent is swallowed, and the default openable-content intent is
            // used instead.
            try {
                intent = params == null ? null : params.createIntent();
            } catch (Exception ignored) {
            }
            return openFileInput(callback, intent);
        }

        /**
         * The remaining methods only forward to the inner client, so the wrapper changes nothing
         * but file choosing.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            inner.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            inner.onReceivedTitle(view, title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            inner.onReceivedIcon(view, icon);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            inner.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            inner.onHideCustomView();
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            return inner.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public void onCloseWindow(WebView window) {
            inner.onCloseWindow(window);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return inner.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return inner.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return inner.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            inner.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            inner.onPermissionRequest(request);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return inner.onConsoleMessage(consoleMessage);
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            return inner.getDefaultVideoPoster();
        }

        @Override
        public View getVideoLoadingProgressView() {
            return inner.getVideoLoadingProgressView();
        }
    }
}
