/*
 * Exposes native features to the pages shown in mWebView: session and cookie data, payments, paper
 * and file downloads, sharing, PDF export, eye-protection mode and navigation to native screens. A
 * page calls one of the @JavascriptInterface methods with a string argument, usually JSON, which
 * is parsed into an entity. The work is then done on the UI thread or on an RxJava io thread, and
 * results go back by calling a named page function through evaluateJavascript, or by opening a
 * file or native screen. Chunked PDF export keeps its state in the fileOutputStream and index
 * fields across separate getPDFChunk calls, which must arrive in index order starting at 1.
 */
package com.allalix.hfs.h5;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.allalix.hfs.AttentionAccountFrom;
import com.allalix.hfs.Constants;
import com.allalix.hfs.DownloadTask;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.OpenVipUtil;
import com.allalix.hfs.PagerDownloadHelper;
import com.allalix.hfs.R;
import com.allalix.hfs.api.PayIml;
import com.allalix.hfs.api.WebJsApi;
import com.allalix.hfs.api.exam.LastExamApi;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.event.ReChargeEvent;
import com.allalix.hfs.event.ScreenModeEvent;
import com.allalix.hfs.fudao.PayHelper;
import com.allalix.hfs.h5.entity.PDFChunk;
import com.allalix.hfs.home.HomePopupTask;
import com.allalix.hfs.membercenter.enums.Good;
import com.allalix.hfs.membercenter.enums.UseStudyCoin;
import com.allalix.hfs.preference.CommonSPCache;
import com.allalix.hfs.preference.StudentInfoSPCache;
import com.allalix.hfs.preference.UserInfoSPCache;
import com.allalix.hfs.utils.CacheUtil;
import com.allalix.hfs.utils.EyeProtectHelper;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.hfs.utils.NotificationUtil;
import com.allalix.hfs.utils.OverlayPermissionUtil;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.hfs.utils.ReLoginAction;
import com.allalix.hfs.utils.SaveUtils;
import com.allalix.hfs.utils.ShieldUtil;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.hfs.utils.Utils;
import com.allalix.hfs.utils.WXUtil;
import com.allalix.hfs.utils.share.YxShareUtils;
import com.allalix.hfs.view.AppRatingDialog;
import com.allalix.networkmodule.request.DownloadUtils;
import com.allalix.networkmodule.request.YxHttpResult;
import com.allalix.networkmodule.rx.YxSchedulers;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.networkmodule.utils.JsonUtils;
import com.allalix.okhttp.cookie.PersistentCookieStore;
import com.allalix.permission.callback.OnGrantedListener;
import com.allalix.utils.FileUtil;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ImageUtils;
import com.allalix.utils.ListUtils;
import com.allalix.utils.NetWorkStateUtils;
import com.allalix.utils.RomUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.AfdDialogsKt;
import com.allalix.yxdnaui.CustomDialogView;
import com.allalix.yxdnaui.DialogView1a;
import com.allalix.yxrequest.ServiceCreator;
import com.allalix.yxrequest.URLTYPE;
import com.allalix.yxrequest.apptools.ExportBase64Entity;
import com.allalix.yxrequest.apptools.ExportTagReq;
import com.allalix.yxrequest.apptools.FileJsInterfaceEntity;
import com.allalix.yxrequest.apptools.RemainRightResult;
import com.allalix.yxrequest.apptools.WrongQuesToolService;
import com.allalix.yxrequest.config.entity.AdData;
import com.allalix.yxrequest.payments.entity.PayH5Callback;
import com.allalix.yxrequest.payments.entity.PaymentsResult;
import com.allalix.yxrequest.payments.entity.PrepayParams;
import com.allalix.yxrequest.payments.request.BaseHomeworksPayReq;
import com.allalix.yxrequest.payments.request.BasePayReq;
import com.allalix.yxrequest.payments.request.CtbPayReq;
import com.allalix.yxrequest.payments.request.PaperDownloadNote;
import com.allalix.yxrequest.payments.request.VoSendPayReq;
import com.allalix.yxrequest.popup.entity.PopupRateReq;
import com.allalix.yxrequest.tikuApi.TikuService;
import com.allalix.yxrequest.tikuApi.request.BaseBookProfileReq;
import com.allalix.yxrequest.webjs.CustomerService;
import com.allalix.yxrequest.webjs.RateData;
import com.allalix.yxrequest.webjs.WebPageData;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.FutureTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Cookie;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses can change payment completion by overriding onPaySuc or getPayIml, and image saving
 * by overriding applySaveBitmap. Every bridge method relies on the activity and web view passed to
 * the constructor.
 */
public class CommonJsInterface implements WebJsInterface,Serializable {

    public static final String TAG = CommonJsInterface.class.getSimpleName();
    public WebView mWebView;
    BaseActivity mActivity;
    /**
     * Append stream for the PDF that getPDFChunk is assembling. Null means no file is open, so the
     * next data chunk opens one. After the last chunk it is closed but not set back to null; only
     * an index-1 chunk, through createExportTask, resets it for the next export.
     */
    OutputStream fileOutputStream = null;
    /**
     * Number of chunks written since the last createExportTask. While it is 0, an existing file at
     * the target path is deleted before the append stream is opened, so a new export never appends
     * to an old file.
     */
    int index = 0;
    /**
     * Subdirectory under the external files dir that holds chunked PDF exports. File normalises
     * the doubled separator, so the path used in getPDFChunk is simply
     * examExport/<paperPdfPath>.pdf.
     */
    private String childFilePath = "examExport"+File.separator+ File.separator;
    private LastExamApi mLastExamApi;
    private WebJsApi mWebJsApi;

    /**
     * Keeps the activity and web view that nearly every bridge method uses to show UI, start
     * screens or call back into the page. The two service fields are resolved once here through
     * ARouter.
     */
    public CommonJsInterface(BaseActivity activity, WebView webView) {
        mActivity = activity;
        this.mWebView = webView;
        mLastExamApi= ARouter.getInstance().navigation(LastExamApi.class);
        mWebJsApi=ARouter.getInstance().navigation(WebJsApi.class);
    }

    @JavascriptInterface
    @Override
    @Deprecated
    public void getWebCookie() {
        // Builds a one-field JSON object, isUserLogin, from the stored login state. A
        // JSONException from put is ignored, so the page then receives an empty object.
        final JSONObject json = new JSONObject();
        try {
            json.put("isUserLogin", HfsCommonPref.isUserLoggedIn());
        } catch (JSONException e) {
        }
        // Bridge calls arrive on a WebView background thread, and WebView methods such as loadUrl
        // must run on the UI thread, so the callback into HFS.setWebCookie is posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:HFS.setWebCookie(" + json.toString() + ")");
            }
        });
    }

    @JavascriptInterface
    @Override
    public void reLogin() {
        // autoReLogin runs synchronously on the calling bridge thread, before anything is posted.
        // Its boolean result decides on the main thread whether the page reloads (success) or a
        // network-error toast appears (failure).
        final boolean re = ReLoginAction.autoReLogin();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (re) {
                    mWebView.reload();
                } else {
                    Toast.makeText(mActivity, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Whether the address is on a trusted domain or on one of the app's own hosts (same scheme and host).
     */
    public static boolean isTrustedUrl(String url) {
        // A url passes if ShieldUtil accepts it. Otherwise it passes only when its scheme and host
        // both equal those of one of the URLTYPE base urls. A null url is parsed as an empty
        // string, whose host is null, so the loop cannot match it.
        if (ShieldUtil.isTrustedUrl(url)) {
            return true;
        }
        Uri uri = Uri.parse(url == null ? "" : url);
        for (URLTYPE type : URLTYPE.values()) {
            Uri own = Uri.parse(type.getUrl());
            // The host equality is checked before the scheme, so a base url with no host is
            // skipped. For example, an http page on the same host as an https base url does not
            // match.
            if (own.getHost() != null && own.getHost().equals(uri.getHost()) && own.getScheme().equals(uri.getScheme())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the page now in the web view is trusted; its address is read on the UI thread, as WebView requires.
     */
    protected boolean isTrustedPage() {
        // WebView.getUrl must be read on the UI thread. The FutureTask is run there, and get()
        // blocks the calling bridge thread until it finishes. If this is called on the UI thread
        // itself, runOnUiThread runs the task at once, so get() does not wait. Any exception,
        // including an interrupted wait, yields false.
        FutureTask<String> pageUrl = new FutureTask<>(() -> mWebView.getUrl());
        mActivity.runOnUiThread(pageUrl);
        try {
            return isTrustedUrl(pageUrl.get());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取用户信息，只给受信任的页面
     */
    @JavascriptInterface
    public String getUserInfo(String userinfo) {
        // The userinfo argument is not read. A page that isTrustedPage rejects gets "{}" without
        // any stored data being touched.
        JSONObject jsonObject = new JSONObject();
        if (!isTrustedPage()) {
            return jsonObject.toString();
        }
        try {
            // The user snapshot is stored as a JSON string. If it is missing or malformed, the
            // JSONException is caught below and the method falls back to "{}".
            String user = UserInfoSPCache.getUserSnapshot();
            JSONObject object = new JSONObject(user);
            String sesiionCookie = getSession();
            // Adds the session id under hfsToken, using "" when getSession gives null, and the
            // cached avatar. All other snapshot fields pass through unchanged.
            object.put("hfsToken", sesiionCookie == null ? "" : sesiionCookie);
            object.put("avatar", UserInfoSPCache.getAvatar());
            return object.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public String getSession() {
        // Strips the cookie name from the stored session cookie to leave the bare value. For
        // example, "xdbx-sid=abc123" becomes "abc123".
        return StudentInfoSPCache.getSessionCookie().replace("xdbx-sid=", "");
    }

    @JavascriptInterface
    public String getCookie() {
        // Reads every cookie saved by the HTTP client's persistent store for this app context.
        List<Cookie> cookies = new PersistentCookieStore(mActivity).getCookies();
        String cookieStr = "";
        // The stored cookies go only to a trusted page.
        if (!ListUtils.isEmpty(cookies) && isTrustedPage()) {
            // Joins each cookie's toString form with ";" and no space. For example, two cookies a
            // and b give "a;b". An empty store, or a page rejected by isTrustedPage, returns "".
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                if (cookieStr.length() > 0) {
                    cookieStr = cookieStr + ";";
                }
                cookieStr = cookieStr + cookie;
            }
        }
        return cookieStr;
    }

    @JavascriptInterface
    public void downloadImage(final String url) {
        // The fetch and re-encode run on an io thread through YxSchedulers.ioToMain, and the page
        // callback runs on the main thread. The disposable is registered with the activity so it
        // is disposed with it.
        mActivity.addDisposable(Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(FlowableEmitter<String> emitter) throws Exception {
                // Any failure while fetching, compressing or decoding leaves encode null, which is
                // turned into an empty string below. The page therefore always receives one call,
                // possibly with "".
                Bitmap bitmap = null;
                String encode = null;
                try {
                    bitmap = GlideUtil.fetchBitmap(mActivity, url);
                    // Re-encodes the fetched bitmap as JPEG at quality 50 and decodes it back, so
                    // the base64 sent to the page is the smaller, recompressed image rather than
                    // the original.
                    byte[] bitmapBytes = FileUtil.compressToJpegBytes(bitmap, 50);
                    if (bitmapBytes != null) {
                        Bitmap bitmap1 = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
                        encode = ImageUtils.bitmapToBase64(bitmap1);
                    }
                } catch (Exception e) {
                    // ignore
                }

                emitter.onNext(encode == null ? "" : encode);
            }
        }, BackpressureStrategy.BUFFER)
                .compose(YxSchedulers.ioToMain())
                .subscribeWith(new YxSubscriber<String>() {
                    @Override
                    public void onSuccess(String encode) {
                        // The base64 text is wrapped in single quotes as a JavaScript string
                        // literal for the page's getBase64Image function.
                        mWebView.evaluateJavascript("javascript:getBase64Image('" + encode + "')", null);
                    }
                }));

    }

    @Override
    @JavascriptInterface
    public void UMengEvent(String eventId) {
        UmengEvent.onEvent(mActivity, eventId);
    }

    @Override
    @JavascriptInterface
    public void UMengEventObjects(String eventInfo) {
        // Expects JSON that maps to UmengEventObject. Its clickId becomes the event id and its
        // type is sent as the only attribute. Unparseable input is dropped silently.
        UmengEventObject data = JsonUtils.fromJson(eventInfo, UmengEventObject.class);
        if (data == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", data.getType());
        UmengEvent.onEventObject(mActivity, data.getClickId(), map);
    }

    @JavascriptInterface
    public void downloadHomework(String data) {
        // DownloadTask is created and started on the UI thread. Its completion callback receives
        // the target directory and file name, which both dialog buttons combine into the same
        // path.
        if (mActivity != null) {
            // After a successful download, a two-button dialog offers to open the file with an
            // external app or to share it. Each action uses the path dir + "/" + fileName.
            mActivity.runOnUiThread(() -> new DownloadTask(mActivity, null)
                    .startDownload(data, mActivity, (dir, fileName) -> {
                        AfdDialogsKt.dialog2a(mActivity, dialogView -> {
                            dialogView.setContent("下载成功，请选择以下操作");
                            dialogView.setFirstButton("查看", true, (dialog, view) -> {
                                FileCompat.openFile(mActivity, new File(dir + "/" + fileName),
                                        "文件打开失败，请下载相关软件~");
                                return Unit.INSTANCE;
                            });
                            dialogView.setSecondButton("转发", true, dialog -> {
                                FileCompat.shareFile(mActivity, new File(dir + "/" + fileName), fileName);
                                return Unit.INSTANCE;
                            });
                            return Unit.INSTANCE;
                        }).show();
                        return Unit.INSTANCE;
                    }));
        }
    }

    @JavascriptInterface
    public void downloadTiKuPaper(String paperId) {
        // An empty id is ignored. Otherwise the paper is downloaded as docx through
        // PagerDownloadHelper on the UI thread, with the id used both as the download key and as
        // the file name.
        if (TextUtils.isEmpty(paperId)) {
            return;
        }
        mActivity.runOnUiThread(() ->
                new PagerDownloadHelper(mActivity, CommonSPCache.getUserId()
                        , ServiceCreator.create(TikuService.class))
                        .setDownloadListener(new Function1<String, Unit>() {
                            // The download listener and completion callbacks do nothing here;
                            // PagerDownloadHelper handles what the user sees.
                            @Override
                            public Unit invoke(String path) {
                                return Unit.INSTANCE;
                            }
                        })
                        .downloadAs(paperId, paperId == null ? "学科" : paperId, "docx", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                return Unit.INSTANCE;
                            }
                        })
        );
    }

    /**
     * 下载试卷中心卷
     *
     * @param paperId
     */
    @JavascriptInterface
    public void downloadTiKuPaperByType(String paperId) {
        // The argument is JSON, not a bare id: paperId is required, and fileType defaults to
        // "docx" when absent. Parse errors are caught and logged at the bottom, and nothing is
        // shown to the user.
        if (TextUtils.isEmpty(paperId)) {
            return;
        }
        JSONObject object;
        try {
            object = new JSONObject(paperId);
            String id = object.optString("paperId");
            String fileType = object.optString("fileType", "docx");
            String paper_name = id == null ? "学科" : id;

            if (TextUtils.isEmpty(id)) {
                return;
            }
            String finalPaperId = paper_name;
            mActivity.runOnUiThread(() -> {
                // Cached downloads live under externalCacheDir/pagers/<userId>/1. Both directories
                // are created on demand so the lookup and the later download share one location.
                File parentDir = new File(mActivity.getExternalCacheDir(), "pagers/" + CommonSPCache.getUserId());
                if (!parentDir.exists()) {
                    parentDir.mkdirs();
                }
                String zbType = "1";
                File typeDir = new File(parentDir, String.valueOf(zbType));
                if (!typeDir.exists()) {
                    typeDir.mkdirs();
                }
                // Looks for a cached copy named "<id>_复习.<type>" or a numbered variant such as
                // "<id>_复习 (2).<type>". For id 77 and type pdf, "77_复习.pdf" and "77_复习 (3).pdf"
                // both match, and the newer one is opened.
                File newFile = findLatestFile(typeDir,finalPaperId + "_复习", fileType);
                if (newFile != null && newFile.exists()) {
                    FileCompat.openFile(mActivity, newFile, "文件打开失败，请重新下载并查看~");
                } else {
                    // With no cached match, the paper is downloaded fresh under the same id and
                    // file type.
                    new PagerDownloadHelper(mActivity, CommonSPCache.getUserId()
                            , ServiceCreator.create(TikuService.class))
                            .setDownloadListener(new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String path) {
                                    return Unit.INSTANCE;
                                }
                            })
                            .downloadAs(id, finalPaperId, fileType, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    return Unit.INSTANCE;
                                }
                            });
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void payTiKuPaper(String paperId) {
        // Payment needs a bound student. Without one, the bind-student screen is opened and the
        // payment never starts, so the page must call again after binding.
        if (mActivity==null){
            return;
        }
        if (!HfsApp.isBindStudent()) {
            Postcard postcard = ARouter.getInstance().build("/user/bind/activity/NewBindStudentActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(mActivity, postcard.getDestination());
            intent.putExtra("is_special", false);
            mActivity.startActivity(intent);
            return;
        }
        JSONObject object;
        try {
            // Required JSON fields are paper_id, type, no and cost. Any missing or wrongly typed
            // field throws JSONException, which is caught and logged with no payment shown.
            object = new JSONObject(paperId);
            String pagerId = object.getString("paper_id");
            VoSendPayReq mPayReq = new VoSendPayReq();
            PaperDownloadNote note = new PaperDownloadNote();
            note.setPaper_id(object.getString("paper_id"));
            mPayReq.setNote(note);
            mPayReq.setGoodType(object.getInt("type"));
            mPayReq.setGoodNo(object.getString("no"));
            mPayReq.setUseStudyCoin(UseStudyCoin.None.getValue());

            // cost arrives as a double and is narrowed to float for PayHelper, so a value like 9.9
            // is held with float precision.
            float cost = (float) object.getDouble("cost");
            // Study coins are disabled for this purchase (UseStudyCoin.None, startPay(false)). On
            // success, the page is told through enableDownloadPaper that the paper is unlocked,
            // and the docx download starts at once.
            new PayHelper(mActivity,
                    mPayReq, cost, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    mWebView.evaluateJavascript("javascript:enableDownloadPaper('" + pagerId + "')", null);
                    downloadTiKuPaper(pagerId);
                    return Unit.INSTANCE;
                }
            }
            )
                    .startPay(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void summerHomeworkPay(String data) {
        // Same bound-student gate as payTiKuPaper. The JSON is first read as BasePayReq to learn
        // payType, goodNo, price and whether coins may be used, then re-parsed as the
        // payType-specific note.
        if (mActivity == null) {
            return;
        }
        if (!HfsApp.isBindStudent()) {
            Postcard postcard = ARouter.getInstance().build("/user/bind/activity/NewBindStudentActivity");
            LogisticsCenter.completion(postcard);
            Intent intent = new Intent(mActivity, postcard.getDestination());
            intent.putExtra("is_special", false);
            mActivity.startActivity(intent);
            return;
        }
        BasePayReq payReq = (BasePayReq) JsonUtils.fromJson(data, (Type) BasePayReq.class);
        if (payReq == null) {
            return;
        }
        VoSendPayReq mPayReq = new VoSendPayReq();
        // payType 1 is sold as the CTB good, with the whole JSON as a CtbPayReq note; any other
        // payType is sold as a homeworks good. If the specific parse returns null, no payment
        // starts.
        if (payReq.getPayType() == 1) {
            CtbPayReq ctbPayReq = (CtbPayReq) JsonUtils.fromJson(data, (Type) CtbPayReq.class);
            if (ctbPayReq != null) {
                mPayReq.setNote(ctbPayReq);
                mPayReq.setGoodType(Good.LIAN_KAO_CTB.getValue());
                mPayReq.setGoodNo(payReq.getGoodNo());
                mPayReq.setUseStudyCoin(UseStudyCoin.None.getValue());
                // On success, this page is closed first and then the bought-items page is opened
                // in a new WebViewActivity with download listening off.
                new PayHelper(mActivity, mPayReq, payReq.getPrice(), () -> {
                    finishPage();
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", Constants.buildWebUrl("#/liankao/ctb/boughted"));
                    intent.putExtra("listenerDownload", false);
                    mActivity.startActivity(intent);
                    return Unit.INSTANCE;
                }).startPay(payReq.isCanUseCoin());
            }
        } else {
            BaseHomeworksPayReq homeworksPayReq = (BaseHomeworksPayReq) JsonUtils.fromJson(data, (Type) BaseHomeworksPayReq.class);
            if (homeworksPayReq != null) {
                mPayReq.setNote(homeworksPayReq);
                mPayReq.setGoodType(Good.HOMEWORKS_GOOD.getValue());
                mPayReq.setGoodNo(payReq.getGoodNo());
                mPayReq.setUseStudyCoin(UseStudyCoin.None.getValue());
                // In this branch the download page is started before this page is finished; both
                // run on the same successful-payment callback.
                new PayHelper(mActivity, mPayReq, payReq.getPrice(), () -> {
                    Intent intent = new Intent(mActivity, WebViewActivity.class);
                    intent.putExtra("url", Constants.buildWebUrl("#/summer/homework/download"));
                    intent.putExtra("listenerDownload", false);
                    mActivity.startActivity(intent);
                    finishPage();
                    return Unit.INSTANCE;
                }).startPay(payReq.isCanUseCoin());
            }
        }
    }

    @JavascriptInterface
    public void getPicUrl(final String url) {
        // Posted to the main looper so that the permission request inside downloadImageLocal
        // starts from the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                downloadImageLocal(url);
            }
        });

    }

    @JavascriptInterface
    public void aliPay(String data) {
        toPay(data, 111);
    }

    @JavascriptInterface
    public void wechatPay(String data) {
        toPay(data, 14);
    }

    /**
     * type 111 takes the Alipay path and every other value, including 14 from wechatPay, takes the
     * WeChat path. The JSON is parsed as PaymentsResult, which the cast shows is a PrepayParams.
     */
    private void toPay(String data, final int type) {
        PrepayParams prepayParams = (PaymentsResult) JsonUtils.fromJson(data, (Type) PaymentsResult.class);
        if (prepayParams == null) {
            return;
        }
        // Alipay needs only the alipayArg string. An empty one shows the network-error toast and
        // starts no payment.
        if (type == 111) {
            String str = prepayParams.getAlipayArg();
            if (!TextUtils.isEmpty(str)) {
                getPayIml().payByAlipay(str, mActivity);
            } else {
                Toast.makeText(mActivity, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
            }
        } else {
            // WeChat receives the whole parsed parameter object. Each call builds a new PayIml, so
            // the callbacks always report to this bridge's page.
            getPayIml().payByWechat(prepayParams, mActivity);
        }

    }

    /**
     * Hook for subclasses that need custom success handling. Returning null keeps the default
     * payCallBack notification to the page.
     */
    protected Function0<Unit> onPaySuc() {
        return null;
    }

    /**
     * Maps the three payment outcomes to one page function, payCallBack, with a JSON
     * PayH5Callback: success is built with (0, 0), user cancel with (-2, -2), and error with (-1,
     * errorCode).
     */
    protected PayIml getPayIml() {
        return new PayIml().setSuccessCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // onPaySuc() is evaluated twice here, once for the null test and once to invoke,
                // so an override that creates a new function on every call is run on the second
                // instance.
                if (null != onPaySuc()) {
                    onPaySuc().invoke();
                } else {
                    PayH5Callback callback = new PayH5Callback(0, 0);
                    String js = JsonUtils.toJson(callback);
                    mWebView.evaluateJavascript("javascript:payCallBack('" + js + "')", null);
                }
                return Unit.INSTANCE;
            }
        }).setCancelCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                PayH5Callback callback = new PayH5Callback(-2, -2);
                String js = JsonUtils.toJson(callback);
                mWebView.evaluateJavascript("javascript:payCallBack('" + js + "')", null);
                return Unit.INSTANCE;
            }
        }).setErrorCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer errorCode) {
                PayH5Callback callback = new PayH5Callback(-1, errorCode.intValue());
                String js = JsonUtils.toJson(callback);
                mWebView.evaluateJavascript("javascript:payCallBack('" + js + "')", null);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * 图片下载保存到内存卡
     *
     * @param url
     */
    private void downloadImageLocal(String url) {
        // The download starts only after write and read storage permissions are granted. If they
        // are refused, the check callback never runs and nothing is saved.
        PermissionUtil.Companion.with(mActivity)
                .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .check(() -> {
                    mActivity.addDisposable(Flowable.create(new FlowableOnSubscribe<File>() {
                        @Override
                        public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                            // The file name is the directory path plus the current millisecond
                            // time and ".png", so repeated saves never reuse a name.
                            String picDir = FileUtil.getExternalDirPath(mActivity) + "exampleapp";
                            String filepath = picDir + System.currentTimeMillis() + ".png";
                            File file = new File(filepath);
                            // DownloadUtils.download reports success as a boolean. A failed
                            // download emits null, which the subscriber turns into the "下载失败"
                            // toast.
                            if (DownloadUtils.download(url, file)) {
                                emitter.onNext(file);
                            } else {
                                emitter.onNext(null);
                            }
                            emitter.onComplete();
                        }
                    }, BackpressureStrategy.BUFFER)
                            .compose(YxSchedulers.ioToMain())
                            .subscribeWith(new YxSubscriber<File>() {
                                @Override
                                public void onSuccess(File file) {
                                    if (file != null) {
                                        // The media scanner is asked to index the new file so it
                                        // appears in the gallery, and then WeChat is opened.
                                        MediaScannerConnection.scanFile(mActivity, new String[]{file.toString()},
                                                new String[]{file.getName()}, null);
                                        ToastUtils.showShort(mActivity, "保存成功");
                                        WXUtil.openWeChat(mActivity);
                                    } else {
                                        ToastUtils.showShort(mActivity, "下载失败");
                                    }

                                }
                            }));
                    return Unit.INSTANCE;
                });
    }

    @JavascriptInterface
    @Override
    public String getEyeProtectStatus(String type) {
        try {
            // From Android M, the stored eye-protection flag counts only while overlay permission
            // is held. If the permission has been revoked, the flag is reset to false so later
            // reads stay "0". Below M the stored flag is returned as is. Any exception gives "0".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                //判断权限
                boolean hasPermission = OverlayPermissionUtil.hasOverlayPermission(mActivity);
                if (hasPermission) {
                    //0为护眼模式开关未打开，1为开关已打开
                    String isOpen = HfsCommonPref.isCommonFlagSet() ? "1" : "0";
                    return isOpen;
                } else {
                    //无权限，清掉存储的开关状态，状态为关闭
                    HfsCommonPref.saveCommonFlag(false);
                    return "0";
                }
            } else {
                //0为护眼模式开关未打开，1为开关已打开
                String isOpen = HfsCommonPref.isCommonFlagSet() ? "1" : "0";
                return isOpen;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @JavascriptInterface
    @Override
    public String clearCache(String result) {
        // Returns the result string from CacheUtil directly to the page; the argument is not read.
        return CacheUtil.clearAllCache(mActivity);
    }

    @JavascriptInterface
    @Override
    public String getCacheSize(String result) {
        return CacheUtil.getFormattedCacheSize(mActivity);
    }

    @JavascriptInterface
    @Override
    public String getNotificationStatus(String result) {
        // Returns "1" or "0" as a string for the page. An exception while querying also yields
        // "0".
        try {
            if (NotificationUtil.INSTANCE.isNotificationEnabled(mActivity)) {
                //  通知权限开启
                return "1";
            } else {
                //  通知权限不开启
                return "0";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @JavascriptInterface
    @Override
    public void openNotificationSettings(String result) {
        if (mActivity != null) {
            // The system notification settings screen is opened from the UI thread.
            mActivity.runOnUiThread(() -> {
                NotificationUtil.INSTANCE.openNotificationSettings(mActivity);
            });
        }
    }

    @JavascriptInterface
    @Override
    public String getOverlayStatus(String result) {
        try {
            // Overlay permission is a runtime special permission only from Android M, so older
            // versions always report "1". Exceptions report "0".
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (OverlayPermissionUtil.hasOverlayPermission(mActivity)) {
                    //  已打开悬浮窗权限
                    return "1";
                } else {
                    //  未打开悬浮窗权限
                    return "0";
                }
            } else {
                // 不用申请悬浮窗权限
                return "1";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    @JavascriptInterface
    public void toShare(String para) {

    }

    @JavascriptInterface
    @Override
    public void sharePage(String[] para) {

    }

    /**
     * 关闭当前页
     */
    @JavascriptInterface
    @Override
    public void finishPage() {
        // Closes the hosting activity. The pay, follow and bridge-navigation methods reuse this to
        // leave the page.
        mActivity.finish();
    }

    /**
     * 跳转到服务号界面
     */
    @JavascriptInterface
    @Override
    public void followFdWechat() {
        // Opens the app's follow page for the official account, with OTHER as the source.
        WXUtil.openAttentionPage(mActivity, AttentionAccountFrom.OTHER);
    }

    /**
     * 跳转指定微信号的界面，-1 时关闭当前页
     */
    @JavascriptInterface
    @Override
    public void followWechat(String[] para) {
        // para[0] must be an integer string, because Integer.valueOf throws NumberFormatException
        // otherwise. -1 closes the page and any other number is handed to WXUtil as the account
        // choice. A null or empty array goes to the generic subscribe flow with an empty argument.
        if (null != para && para.length > 0) {
            int i = Integer.valueOf(para[0]);
            if (i == -1) {
                finishPage();
            } else {
                WXUtil.launchWeChatAndSubscribe(mActivity, i);
            }
        } else {
            HfsApp.getInstance().getIntentHelp().toSubscribe(mActivity, "");
        }
    }

    @JavascriptInterface
    @Override
    public void openUrl(String result) {
        // Opens the url from the page in a new WebViewActivity with its title bar hidden. The
        // current page stays on the back stack.
        Intent intent = new Intent(mActivity, WebViewActivity.class);
        intent.putExtra("url", result);
        intent.putExtra("IS_HIDE_TITLE", true);
        mActivity.startActivity(intent);
    }

    /**
     * 跳转服务号/客服
     */
    @JavascriptInterface
    @Override
    public void toService() {
        // Delegates to the app's intent helper to open customer service.
        HfsApp.getInstance().getIntentHelp().openCustomerService(mActivity);
    }

    /**
     * 跳转服务号/客服
     */
    @JavascriptInterface
    @Override
    public void toServiceWithId(String id) {
        HfsApp.getInstance().getIntentHelp().openCustomerService(mActivity);
    }

    @JavascriptInterface
    @Override
    public void turnMiniProgram(String[] para) {
        // Needs at least two elements, the mini program id and its path. With fewer, nothing
        // happens.
        if (para.length > 1) {
            String id = para[0];
            String path = para[1];
            WXUtil.shareWithWeChat(mActivity, id, path, null, WXUtil.MINI_PROGRAM_TYPE);
        }
    }

    @JavascriptInterface
    @Override
    public void showRatingAppPopup(String data) {
        String resultStr = "showRatingAppPopup" + data;

        // Expects JSON for RateData. Empty or unparseable input is ignored, and the rating dialog
        // is built on the UI thread with the parsed id.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        RateData rate = JsonUtils.fromJson(data, RateData.class);
        if (rate == null) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                new AppRatingDialog(mActivity, rate.get_id(), mActivity).show();
            });
        }
    }

    /**
     * 分享H5页面给好友
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void shareWebPageToWechatSession(String data) {
        // Parses descr, title and webpageUrl from JSON and shares them to WeChat with the launcher
        // icon as the thumbnail. Empty or unparseable data is ignored.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        WebPageData webPage = JsonUtils.fromJson(data, WebPageData.class);
        if (webPage == null) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                new YxShareUtils(mActivity).shareContentToPlatform(webPage.getDescr(), webPage.getTitle(),
                        R.drawable.ic_launcher,
                        webPage.getWebpageUrl(), SHARE_MEDIA.WEIXIN);
            });
        }
    }

    /**
     * 分享H5页面给QQ好友
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void shareWebPageToQQ(String data) {
        // Same flow as the WeChat page share, but sends to QQ.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        WebPageData webPage = JsonUtils.fromJson(data, WebPageData.class);
        if (webPage == null) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                new YxShareUtils(mActivity).shareContentToPlatform(webPage.getDescr(), webPage.getTitle(),
                        R.drawable.ic_launcher,
                        webPage.getWebpageUrl(), SHARE_MEDIA.QQ);
            });
        }
    }

    /**
     * 分享网页图片给微信好友
     *
     * @param data 图片的base64 数据
     */
    @JavascriptInterface
    @Override
    public void shareImageToWechatSession(String data) {
        // Utils.getBase64Content turns the page's data string into the base64 handed to
        // YxShareUtils.shareByType, whose first argument 4 selects how it is shared and whose text
        // fields stay empty.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                String base64 = Utils.getBase64Content(data);
                new YxShareUtils(mActivity).shareByType(4, "", "", "", "", base64);
            });
        }
    }

    /**
     * 分享自习室给微信好友
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void shareStudyRoomToWechatSession(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // The data string is used as the link to share. Title and description are fixed texts.
        String descr = "给你留了位置，快来和我一起自习吧！";
        String title = "我在自习室等你~";
        String path = data;
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                new YxShareUtils(mActivity).shareContentToPlatform(descr, title,
                        R.drawable.ic_launcher,
                        path, SHARE_MEDIA.WEIXIN);
            });
        }
    }

    /**
     * 分享base64文件到QQ或微信
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void shareFileToSocialMedia(String data) {
        // target 2 needs QQ sharing support and target 4 needs WeChat installed. Each check shows
        // a toast and stops before any permission request or file write.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        FileJsInterfaceEntity entity = JsonUtils.fromJson(data, FileJsInterfaceEntity.class);
        if (entity == null) {
            return;
        }
        if (entity.getTarget() == 2 && !Tencent.isSupportShareToQQ(mActivity)) {
            ToastUtils.showShort(mActivity, "请先安装QQ");
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, HfsApp.getInstance().getWxId());
        if (entity.getTarget() == 4 && !msgApi.isWXAppInstalled()) {
            ToastUtils.showShort(mActivity, "请先安装微信");
            return;
        }
        if (mActivity != null) {
            // After storage permission is granted, the base64 payload is written to
            // <externalDir>/<name>.<extension> on an io thread, and the share runs on the main
            // thread once the file exists.
            mActivity.runOnUiThread(() -> mActivity.runOnUiThread(() -> PermissionUtil.Companion.with(mActivity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check(() -> {
                        String dirname = FileUtil.getExternalDirPath(mActivity);
                        // A missing external dir or empty payload shows the no-storage toast and
                        // writes nothing.
                        if (TextUtils.isEmpty(dirname) || entity.dataIsEmpty()) {
                            ToastUtils.showShort(mActivity, "未发现有效的存储卡");
                            return Unit.INSTANCE;
                        }
                        String fileName = entity.getName() + "." + entity.getExtension();
                        String filePath = dirname + "/" + fileName;
                        // name and extension come from the page. A name such as "../x" resolves
                        // outside dirname, so isInsideDir fails and the request ends silently.
                        if (!isInsideDir(new File(dirname), new File(filePath))) {
                            return Unit.INSTANCE;
                        }
                        mActivity.addDisposable(Flowable.create(new FlowableOnSubscribe<File>() {
                            @Override
                            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                                // A decode or write failure makes base64StringToPdf return null,
                                // which is emitted as null so the subscriber skips sharing.
                                // doFinally hides the progress indicator in every case.
                                File file = base64StringToPdf(entity.getData(), filePath);
                                if (file != null && file.exists()) {
                                    emitter.onNext(file);
                                } else {
                                    emitter.onNext(null);
                                }
                            }
                        }, BackpressureStrategy.BUFFER)
                                .compose(YxSchedulers.ioToMain())
                                .doFinally(() -> mActivity.hideProgress())
                                .subscribeWith(new YxSubscriber<File>() {
                                    @Override
                                    public void onSuccess(File file) {
                                        if (null != file) {
                                            // QQ receives the file by path; WeChat receives the
                                            // File through the share utility. Any other target
                                            // writes the file and shares nothing.
                                            if (entity.getTarget() == 2) {
                                                // 分享到qq
                                                new YxShareUtils(mActivity).shareFileToApp(mActivity, filePath, entity.getTarget());
                                            } else if (entity.getTarget() == 4) {
                                                // 分享到微信
                                                new YxShareUtils(mActivity).shareFileToPlatform(file, SHARE_MEDIA.WEIXIN);
                                            }
                                        }
                                    }
                                }));
                        return Unit.INSTANCE;
                    })));
        }
    }

    /**
     * 打开微信客服
     */
    @JavascriptInterface
    @Override
    public void openWXCustomerService(String data) {
        // Expects JSON with corpid and url for a WeChat customer-service chat. Empty or
        // unparseable input is ignored.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        CustomerService cs = JsonUtils.fromJson(data, CustomerService.class);
        if (cs == null) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                String appId = HfsApp.getInstance().getWxId();
                IWXAPI msgApi = WXAPIFactory.createWXAPI(mActivity, appId);
                // The request is sent only when the installed WeChat reports a support API level
                // at or above the fixed threshold; otherwise nothing visible happens.
                boolean isSuportWXCustomer = msgApi.getWXAppSupportAPI() >= 671090490;
                if (isSuportWXCustomer) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = cs.getCorpid();
                    req.url = cs.getUrl();
                    msgApi.sendReq(req);
                }
            });
        }
    }

    /**
     * 广告跳转
     */
    @JavascriptInterface
    @Override
    public void adJump(String data) {
        // Parses the ad description, and the app's intent helper prepares and builds the target
        // intent. A null intent means the ad has no native destination, and nothing is started.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        AdData ad = JsonUtils.fromJson(data, AdData.class);
        if (ad == null) {
            return;
        }
        Intent intent = HfsApp.getInstance().getIntentHelp().prepare(mActivity, ad).createIntent(mActivity, ad);
        if (intent == null) {
            return;
        }
        // Started for result with request code 1000, so the hosting activity's onActivityResult
        // receives the outcome.
        mActivity.startActivityForResult(intent, 1000);
    }

    /**
     * 设置屏幕模式横竖屏
     */
    @Override
    @JavascriptInterface
    public void setScreenMode(String data) {
        // Precondition: the hosting activity must be a WebViewActivity, because the cast inside
        // the UI runnable throws ClassCastException otherwise. The raw data string becomes the
        // ScreenModeEvent.
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                ((WebViewActivity) mActivity).onScreenModeEvent(new ScreenModeEvent(data));
            });
        }
    }

    /**
     * 导出pdf文件
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void export(String data) {
        // Parses the export JSON. A parse failure shows the export-failed toast; otherwise the PDF
        // is written and opened by exportBase64Pdf.
        ExportBase64Entity entity = JsonUtils.fromJson(data, ExportBase64Entity.class);
        if (null != entity) {
            exportBase64Pdf(entity);
        } else {
            mActivity.showToast("导出失败");
        }
    }

    /**
     * 保存文件
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void saveFile(String data) {
        // Saving and printing share saveBase64ToLocalFile and differ only in its isPrint flag:
        // false opens the written file, true hands it to the system share sheet.
        FileJsInterfaceEntity entity = JsonUtils.fromJson(data, FileJsInterfaceEntity.class);
        if (null != entity) {
            saveBase64ToLocalFile(entity, false);
        } else {
            mActivity.showToast("保存失败");
        }
    }

    /**
     * 打印
     *
     * @param data
     */
    @JavascriptInterface
    @Override
    public void printFile(String data) {
        FileJsInterfaceEntity entity = JsonUtils.fromJson(data, FileJsInterfaceEntity.class);
        if (null != entity) {
            saveBase64ToLocalFile(entity, true);
        } else {
            mActivity.showToast("打印失败");
        }
    }

    /**
     * 保存base64图片
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void saveImage(String data) {
        // The base64 is decoded into a Bitmap on the UI thread, then saved after the permission
        // check. Decode errors are swallowed, so invalid data saves nothing and shows no message.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        if (mActivity != null) {
            mActivity.runOnUiThread(() -> {
                try {
                    applySaveBitmap(ImageUtils.base64ToBitmap(Utils.getBase64Content(data)));
                } catch (Exception e) {
                }
            });
        }
    }

    /**
     * 获取用户错题导出次数
     */
    @JavascriptInterface
    public void getRemainRight() {
        // Logs the analytics event first, then checks the network. Offline shows a toast and makes
        // no request.
        mActivity.runOnUiThread(() -> {
            UmengEvent.onEvent(mActivity, "ctgj_ctyl_Bdcqr");
            if (!NetWorkStateUtils.isNetworkAvailable(mActivity)) {
                mActivity.showToast("当前网络状态差，请检查网络");
                return;
            }
            mActivity.addDisposable(ServiceCreator.create(WrongQuesToolService.class)
                    .getRemainRight()
                    .compose(YxSchedulers.ioToMain()).subscribeWith(new YxSubscriber<YxHttpResult<RemainRightResult>>() {
                        @Override
                        public void onSuccess(YxHttpResult<RemainRightResult> remainRightResultYxHttpResult) {
                            // Only code 0 with non-null data counts as success and lets the page
                            // begin exporting. Any other reply shows the server message, or an
                            // empty toast for a null reply.
                            if (remainRightResultYxHttpResult != null && remainRightResultYxHttpResult.getCode() == 0 && remainRightResultYxHttpResult.getData() != null) {
                                onGetRemainRightSuc(remainRightResultYxHttpResult.getData());
                            } else {
                                mActivity.showToast(remainRightResultYxHttpResult == null ? "" : remainRightResultYxHttpResult.getMsg());
                            }
                        }
                    }));
        });
    }

    /**
     * The remaining-count result is not examined; success just asks the page to start the export.
     */
    final void onGetRemainRightSuc(RemainRightResult result) {
        beginExport();
    }

    /**
     * 初始化创建导出任务
     */
    public void createExportTask() {
        // Starts a fresh chunked export: drops the reference to any previous stream and sets the
        // chunk count to 0 so the first write deletes an old file.
        fileOutputStream = null;
        index = 0;
    }

    @Override
    @JavascriptInterface
    public String getPDFChunk(String data) {
        // Receives one base64 chunk per call and appends it to examExport/<paperPdfPath>.pdf. For
        // total 3: index 1 resets the state, deletes any old file and writes; index 2 appends;
        // index 3 appends, closes the stream and opens the PDF. Returns "error" or "finish" to the
        // page.
        PDFChunk pdfChunk = JsonUtils.fromJson(data, PDFChunk.class);
        boolean isErrorPdf = false;
        if (null != pdfChunk) {
            try {
                // Only the chunk with index 1 resets the shared stream and count, so chunks must
                // arrive in order starting at 1.
                if (pdfChunk.getIndex() == 1) {
                    createExportTask();
                }
                // A chunk whose code is 500 carries no data and ends the export as an error; the
                // finally block closes and deletes any partial file.
                isErrorPdf = (pdfChunk.getCode() == 500);
                if (!isErrorPdf) {
                    if (fileOutputStream == null) {
                        File file = new File(FileUtil.getExternalDirPath(mActivity), childFilePath + pdfChunk.getPaperPdfPath() + ".pdf");
                        // paperPdfPath comes from the page. A path that resolves outside the
                        // export directory throws IOException, which the catch block treats like
                        // any other write error.
                        if (!isInsideDir(new File(FileUtil.getExternalDirPath(mActivity), childFilePath), file)) {
                            throw new IOException();
                        }
                        if (index == 0) {
                            if (file.exists()) { //遇到index 为1的时候，第一个导出，直接删除存在的文件
                                FileUtils.delete(file);
                            }
                        }
                        // Opened in append mode so each later chunk adds to the same file rather
                        // than replacing it.
                        fileOutputStream = FileUtils.openOutputStream(file, true);
                    }
                    index++;
                    // Decodes this chunk's base64 independently, so the page must split the data
                    // on boundaries that decode on their own.
                    IOUtils.write(Base64.decode(pdfChunk.getData(), Base64.DEFAULT), fileOutputStream);
                }
            } catch (Exception e) {
                // Any failure marks the export as failed. An already-open stream is closed and its
                // partial file deleted so no truncated PDF is left behind.
                isErrorPdf = true;
                e.printStackTrace();
                if (fileOutputStream != null) {
                    //异常一律删除文件;
                    final File pdfFile = new File(FileUtil.getExternalDirPath(mActivity), childFilePath + pdfChunk.getPaperPdfPath() + ".pdf");
                    IOUtils.closeQuietly(fileOutputStream);
                    try {
                        FileUtils.delete(pdfFile);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            } finally {
                //异常 或者 最后一个文件传送成功 导出成功
                if (isErrorPdf || pdfChunk.getIndex() == pdfChunk.getTotal()) {
                    // Runs after the last chunk (index == total) or after an error. A successful
                    // file is opened on the UI thread; on error the file is deleted.
                    if (fileOutputStream != null) {
                        IOUtils.closeQuietly(fileOutputStream);
                        final File pdfFile = new File(FileUtil.getExternalDirPath(mActivity), childFilePath + pdfChunk.getPaperPdfPath() + ".pdf");
                        if (!isErrorPdf) {//没有出错的传送文件
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    FileCompat.openFile(mActivity, pdfFile, "打开失败");
                                }
                            });
                        } else {//出错时需要删掉文件
                            try {
                                FileUtils.delete(pdfFile);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // The page reads "error" to stop sending chunks; "finish" is also returned after each
        // chunk that was written successfully, not only the last.
        return isErrorPdf ? "error" : "finish";
    }

    private void beginExport() {
        // Calls the page's beginExport function, which is expected to start the chunked transfer
        // through getPDFChunk.
        mWebView.evaluateJavascript("javascript:" +  "beginExport()", null);
    }

    /**
     * 开通生涯会员
     */
    @JavascriptInterface
    public void becomeSyVip() {
        // Hands off to the app object to start the career-membership purchase flow.
        HfsApp.getInstance().startCareerVip(mActivity);
    }

    @Override
    @JavascriptInterface
    public void setUserProfile(String data) {
        // The data argument is not read. The settings screen is resolved through ARouter and
        // started with request code 1001, so the host can call setProfileSuccess when it returns.
        Postcard postcard = ARouter.getInstance().build("/user/activity/RGVSettingActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        mActivity.startActivityForResult(intent, 1001);
    }

    public void setProfileSuccess() {
        // Public entry for native code to tell the page, through its setProfileSuccess function,
        // that the profile was updated.
        mWebView.evaluateJavascript("javascript:" + "setProfileSuccess()", null);
    }

    /**
     * 导出完成之后调用导出成功接口
     *
     * @param ids
     */
    final void exportTag(List<String> ids) {
        // Skipped for a null or empty id list. Otherwise the exported question ids are reported on
        // an io thread, and the result and any error are ignored.
        if (ListUtils.isEmpty(ids)) {
            return;
        }
        UmengEvent.onEvent(mActivity, "ctgj_cuyl_Bdccg");
        mActivity.addDisposable(ServiceCreator.create(WrongQuesToolService.class)
                .exportTag(new ExportTagReq(ids)).subscribeOn(Schedulers.io())
                .subscribe());
    }

    private void exportBase64Pdf(final ExportBase64Entity pdfEntity) {
        // The permission request must start on the UI thread. The base64 decode and file write
        // then run on io, and opening the file, notifying the page and reporting the ids happen on
        // main.
        mActivity.runOnUiThread(() -> {
            PermissionUtil.Companion.with(mActivity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check(() -> {
                        //打开pdf文件埋点
                        UmengEvent.onEvent(mActivity, "ctgj_ctylpdf_Bdcqr");
                        // isUpload selects the per-student practice directory; otherwise the pdf
                        // directory named after the student. An empty path, possible only in the
                        // second case, ends the export after getPdfPath's toast.
                        String dirname = getPdfPath(pdfEntity.isUpload());
                        if (TextUtils.isEmpty(dirname)) {
                            return Unit.INSTANCE;
                        }
                        String filePath;
                        // Upload exports get a unique name built from the student name, "_错题" and
                        // the current milliseconds. Other exports use pdfName from the page, so
                        // the same name overwrites the earlier file.
                        if (pdfEntity.isUpload()) {
                            String fileName = StudentInfoSPCache.getStudentName() + "_错题" + System.currentTimeMillis() + ".pdf";
                            filePath = dirname + "/" + fileName;
                        } else {
                            filePath = dirname + "/" + pdfEntity.getPdfName() + ".pdf";
                        }
                        // Rejects a pdfName that would resolve outside the chosen directory, for
                        // example one containing "../".
                        if (!isInsideDir(new File(dirname), new File(filePath))) {
                            return Unit.INSTANCE;
                        }
                        mActivity.addDisposable(Flowable.create(new FlowableOnSubscribe<File>() {
                            @Override
                            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                                // The url field holds a data url. filterString removes everything
                                // up to "base64," before decoding.
                                File file = base64StringToPdf(filterString(pdfEntity.getUrl()), filePath);
                                if (file != null && file.exists()) {
                                    emitter.onNext(file);
                                } else {
                                    emitter.onNext(null);
                                }
                            }
                        }, BackpressureStrategy.BUFFER)
                                .compose(YxSchedulers.ioToMain())
                                .doFinally(() -> mActivity.hideProgress())
                                .subscribeWith(new YxSubscriber<File>() {
                                    @Override
                                    public void onSuccess(File file) {
                                        if (null != file) {
                                            FileCompat.openFile(mActivity, file, "文件打开失败，请下载相关软件~");
                                            // The page's exportSuccess runs only after a file was
                                            // written. A failed write leaves the page without this
                                            // notification.
                                            mWebView.evaluateJavascript("javascript:" + "exportSuccess()", null);
                                            exportTag(pdfEntity.getQids());
                                        }
                                    }
                                }));

                        return Unit.INSTANCE;
                    });
        });
    }

    /**
     * Returns null when the directory is missing, is not a directory, cannot be listed or is
     * empty.
     */
    private File findLatestFile(File dir, String baseName, String extension) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) {
            return null;
        }

        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return null;
        }

        File latestFile = null;
        long latestModified = 0;
        // Accepted names are exactly baseName.extension, or names starting with "baseName (" and
        // ending in ".extension", the form used for numbered copies such as "a (2).docx".
        String baseFileName = baseName + "." + extension;
        String pattern = baseName + " (";

        for (File file : files) {
            if (file.isFile()) {
                String fileName = file.getName();
                // 检查文件名是否匹配：catname.extension 或 catname (数字).extension
                if (fileName.equals(baseFileName) ||
                        (fileName.startsWith(pattern) && fileName.endsWith("." + extension))) {
                    long modified = file.lastModified();
                    // Keeps the file with the largest lastModified. The comparison is strict and
                    // starts from 0, so a file reporting time 0 is never chosen, and among equal
                    // times the first one listed wins.
                    if (modified > latestModified) {
                        latestModified = modified;
                        latestFile = file;
                    }
                }
            }
        }

        return latestFile;
    }
    /**
     * Writes the page's base64 file to <externalDir>/<name>.<extension> after storage permission
     * is granted, then opens it or passes it to the share sheet. The same path checks as in
     * shareFileToSocialMedia apply.
     */
    private void saveBase64ToLocalFile(FileJsInterfaceEntity entity, Boolean isPrint) {
        mActivity.runOnUiThread(() -> {
            PermissionUtil.Companion.with(mActivity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check(() -> {
                        // A missing external dir or empty data shows the no-storage toast and
                        // writes nothing.
                        String dirname = FileUtil.getExternalDirPath(mActivity);
                        if (TextUtils.isEmpty(dirname) || entity.dataIsEmpty()) {
                            ToastUtils.showShort(mActivity, "未发现有效的存储卡");
                            return Unit.INSTANCE;
                        }
                        String fileName = entity.getName() + "." + entity.getExtension();
                        String filePath = dirname + "/" + fileName;
                        // Stops without a message when name or extension would place the file
                        // outside dirname.
                        if (!isInsideDir(new File(dirname), new File(filePath))) {
                            return Unit.INSTANCE;
                        }
                        mActivity.addDisposable(Flowable.create(new FlowableOnSubscribe<File>() {
                            @Override
                            public void subscribe(FlowableEmitter<File> emitter) throws Exception {
                                File file = base64StringToPdf(entity.getData(), filePath);
                                if (file != null && file.exists()) {
                                    emitter.onNext(file);
                                } else {
                                    emitter.onNext(null);
                                }
                            }
                        }, BackpressureStrategy.BUFFER)
                                .compose(YxSchedulers.ioToMain())
                                .doFinally(() -> mActivity.hideProgress())
                                .subscribeWith(new YxSubscriber<File>() {
                                    @Override
                                    public void onSuccess(File file) {
                                        if (null != file) {
                                            // For target 2 or 4, the raw data string is also
                                            // shared to QQ or WeChat as the link argument, in
                                            // addition to the open or share step below.
                                            if (entity.getTarget() == 2) {
                                                // 分享到qq
                                                new YxShareUtils(mActivity).shareContentToPlatform("", "", R.drawable.ic_launcher, entity.getData(), SHARE_MEDIA.QQ);
                                            }
                                            if (entity.getTarget() == 4) {
                                                // 分享到微信
                                                new YxShareUtils(mActivity).shareContentToPlatform("", "", R.drawable.ic_launcher, entity.getData(), SHARE_MEDIA.WEIXIN);
                                            }
                                            // Printing hands the written file to the system share
                                            // sheet so the user can pick a print app; saving opens
                                            // it directly.
                                            if (isPrint) {
                                                FileCompat.shareFile(mActivity, file, fileName);
                                            } else {
                                                FileCompat.openFile(mActivity, file, "文件打开失败，请下载相关软件~");
                                            }
                                        }
                                    }
                                }));
                        return Unit.INSTANCE;
                    });
        });
    }

    /**
     * 将base64数据写入指定路径的文件
     *
     * @return 写入成功返回文件，失败返回null
     */
    private File base64StringToPdf(String base64Content, String filePath) {
        BufferedInputStream bis = null;
        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input. That is caught
            // below, and the method returns null with no file created.
            byte[] bytes = Base64.decode(base64Content, Base64.DEFAULT);
            ByteArrayInputStream byteInputStream = new ByteArrayInputStream(bytes);
            bis = new BufferedInputStream(byteInputStream);
            File file = new File(filePath);
            // Missing parent directories are created so a nested path such as a student subfolder
            // can be written on the first export.
            File path = file.getParentFile();
            if (!path.exists()) {
                path.mkdirs();
            }
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            // Copies the decoded bytes to the file through 1024-byte reads until the stream
            // reports -1. FileOutputStream without append means an existing file is replaced.
            byte[] buffer = new byte[1024];
            int length = bis.read(buffer);
            while (length != -1) {
                bos.write(buffer, 0, length);
                length = bis.read(buffer);
            }
            bos.flush();
            // The file is returned only after the buffered bytes are flushed. Streams are closed
            // in the finally block whether or not the write succeeded.
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取pdf文件路径
     *
     * @return 目录路径，学生名字为空时为 pdf
     */
    private String getPdfPath(boolean isPractice) {
        // isPractice selects <externalDir>/<studentId>; otherwise the pdf folder. The returned
        // directory is created when missing.
        String filePath;
        if (isPractice) {
            filePath = FileUtil.getExternalDirPath(mActivity) + "/" + CommonSPCache.getStudentId();
            if (TextUtils.isEmpty(filePath)) {
                filePath = FileUtil.getInternalDirPath(mActivity);
            }
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } else {
            // The non-practice branch needs the external dir. Without it, a toast is shown and ""
            // is returned, which callers treat as "do not export".
            if (TextUtils.isEmpty(FileUtil.getExternalDirPath(mActivity))) {
                ToastUtils.showShort(mActivity, "未发现有效的存储卡");
                return "";
            }
            filePath = FileUtil.getExternalDirPath(mActivity);

            // When both student flags are set, the institution-side student name is used;
            // otherwise the regular student name.
            String student = (HfsCommonPref.isStudentReady() && HfsCommonPref.isStudentEnabled()) ? StudentInfoSPCache.getStudentNameJigou() : StudentInfoSPCache.getStudentName();
            // The name is appended directly after "/pdf". For student Li the directory is
            // <externalDir>/pdfLi/; with no name it is <externalDir>/pdf.
            filePath += "/pdf" + (TextUtils.isEmpty(student) ? "" : (student + "/"));
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return filePath;
    }

    /**
     * Removes the data-url header up to and including the last "base64,". For example,
     * "data:application/pdf;base64,XYZ" becomes "XYZ".
     */
    private String filterString(String oldString) {
        //去掉 base64, 及其之前的前缀
        String result = oldString.substring(0, oldString.lastIndexOf("base64,") + 7);
        return oldString.replace(result, "");
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the check.
     * An IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            // The trailing separator keeps sibling names from matching. With dir /a/b, the base
            // becomes "/a/b/", so /a/bc/x fails while /a/b/x passes.
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    private void postRate(String popupId, Integer score) {
        PopupRateReq req = new PopupRateReq();
        req.setPopupId(popupId);
        if (score != null) {
            req.setScore(score);
        }
        new HomePopupTask().submitRateScore(req).subscribeOn(Schedulers.io()).subscribeWith(YxSubscriber.empty());
    }

    /**
     * 应用权限之后保存图片
     *
     * @param bitmap 要保存的图片
     */
    protected void applySaveBitmap(final Bitmap bitmap) {
        // Skipped when there is no activity. Otherwise the save runs only after the storage
        // permission check succeeds; denial saves nothing and shows nothing.
        if (mActivity == null) {
            return;
        }
        OnGrantedListener available = new OnGrantedListener() {
            @Override
            public void onGranted() {
                saveBitmapToDCIM(bitmap);
            }
        };
        // READ_EXTERNAL_STORAGE exists as a permission only from API 16 (JELLY_BEAN), so older
        // devices are asked only for write access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            PermissionUtil.Companion.with(mActivity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .check(() -> {
                        available.onGranted();
                        return Unit.INSTANCE;
                    });
        } else {
            PermissionUtil.Companion.with(mActivity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .check(() -> {
                        available.onGranted();
                        return Unit.INSTANCE;
                    });
        }
    }

    /**
     * 保存获取到的图片数据
     *
     * @param bitmap 图片数据
     */
    private void saveBitmapToDCIM(Bitmap bitmap) {
        try {
            // SaveUtils saves asynchronously and reports a Boolean, which becomes the success or
            // failure toast. A synchronous exception from starting the save also shows the failure
            // toast.
            SaveUtils.saveImageAsync(mActivity, bitmap, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean success) {
                    boolean isSuccess = success.booleanValue();
                    ToastUtils.showShort(mActivity, isSuccess ? "保存成功" : "保存失败");
                    return Unit.INSTANCE;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(mActivity, "保存失败");
        }
    }

    /**
    * 导出pdf弹窗提醒
    * @param remainExportCount
    */
    private void showGuideDialog(long remainExportCount) {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        AfdDialogsKt.customDialog(mActivity, new Function1<CustomDialogView, Unit>() {
            @Override
            public Unit invoke(final CustomDialogView view1) {
                view1.setContentView(LayoutInflater.from(mActivity).inflate(R.layout.dialog_remain_right, null, false));
                ((ViewGroup) view1.findViewById(R.id.container).getParent()).setBackgroundColor(0);
                TextView title = (TextView) view1.findViewById(R.id.tvRemainTime);
                title.setText("您还剩" + remainExportCount + "次导出错题");
                //设置vip按钮
                view1.findViewById(R.id.toOpenVip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mActivity == null) {
                            return;
                        }
                        if (view1.getDialog() != null && view1.getDialog().isShowing()) {
                            view1.getDialog().dismiss();
                        }
                        UmengEvent.onEvent(mActivity, "ctgj_hydc_Bkthy");
                        OpenVipUtil.openVipPageWithoutSource(mActivity, null, false);
                    }
                });
                //设置继续导出按钮状态
                TextView btn = (TextView) view1.findViewById(R.id.btnContinue);
                if (remainExportCount <= 0) {
                    btn.setEnabled(false);
                } else {
                    btn.setEnabled(true);
                    view1.findViewById(R.id.btnContinue).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mActivity != null && view1.getDialog() != null && view1.getDialog().isShowing()) {
                                view1.getDialog().dismiss();
                            }
                            beginExport();

                        }
                    });
                }
                return Unit.INSTANCE;
            }
        }).show();
    }

    /**
     * 开启护眼模式
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void switchEyeProtect(String data) {
        // From Android M, toggling needs overlay permission. Without it, a toast explains why and
        // the system overlay-permission screen is opened; the mode is not switched, so the page
        // must call again afterwards.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //判断权限
            if (OverlayPermissionUtil.hasOverlayPermission(mActivity)) {
                //已有权限
                switchEyeMode();
            } else {
                Toast.makeText(mActivity, R.string.eyes_protect_mode_toast, Toast.LENGTH_SHORT).show();
                OverlayPermissionUtil.requestOverlayPermission(mActivity);
            }
        } else {
            // Below M there is no standard runtime overlay permission. Only the ROM-specific
            // branches check it.
            switchEyeModeBelowM();
        }
    }

    private void switchEyeModeBelowM() {
        // MIUI and Flyme builds check overlay permission themselves before toggling and show the
        // explanatory toast if it is missing; other ROMs toggle directly.
        if (RomUtil.isMiui()) {
            boolean hasPermission = OverlayPermissionUtil.hasOverlayPermission(mActivity);
            if (hasPermission) {
                switchEyeMode();
            } else {
                Toast.makeText(mActivity, R.string.eyes_protect_mode_toast, Toast.LENGTH_SHORT).show();
            }
        } else if (RomUtil.isFlyme()) {
            boolean hasPermission = OverlayPermissionUtil.hasOverlayPermission(mActivity);
            if (hasPermission) {
                switchEyeMode();
            } else {
                Toast.makeText(mActivity, R.string.eyes_protect_mode_toast, Toast.LENGTH_SHORT).show();
            }
        } else {
            switchEyeMode();
        }
    }

    private void switchEyeMode() {
        // Flips the stored flag and then shows or hides the overlay to match. The saved value is
        // what getEyeProtectStatus reports later.
        boolean newFlag = !HfsCommonPref.isCommonFlagSet();
        HfsCommonPref.saveCommonFlag(newFlag);
        if (newFlag) {
            EyeProtectHelper.getInstance().show();
        } else {
            EyeProtectHelper.getInstance().hide();
        }
    }

    /**
     * 关闭当前页
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void goBack(String data) {
        // Does nothing if the activity is already finishing, so repeated back calls from the page
        // do not finish it twice.
        if (mActivity != null && !mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    /**
     * 打开系统设置页
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void setting(String data) {
        // Opens the native settings screen through ARouter. The data argument is not read.
        ARouter.getInstance().build("/user/activity/SettingActivity").navigation();
    }

    /**
     * 个人信息
     *
     * @param data
     */
    @Override
    @JavascriptInterface
    public void personalInfo(String data) {
        // Opens the native personal-info screen through ARouter. The data argument is not read.
        ARouter.getInstance().build("/app/XdPersonalInfoActivity").navigation();
    }

    /**
     * 撤销隐私条款
     */
    @JavascriptInterface
    public void revokeAuthorization() {
        // The confirmation dialog is built on the UI thread and cannot be dismissed by tapping
        // outside, so the user must choose one of its two buttons.
        mActivity.runOnUiThread(() -> {
            AfdDialogsKt.dialog1a(mActivity, new Function1<DialogView1a, Unit>() {
                @Override
                public Unit invoke(DialogView1a dialogView1a) {
                    dialogView1a.setContent("若取消勾选状态，则代表撤回《隐私政策》的同意，APP将无法正常使用哦！");
                    dialogView1a.setCancelable(false);
                    dialogView1a.setNegativeButton("取消撤回", true, dialog -> Unit.INSTANCE);
                    // Confirming revokes the privacy consent through the intent helper and then
                    // clears the activity task.
                    dialogView1a.setPositiveButton("确定撤回", true, dialog -> {
                        HfsApp
                                .getInstance()
                                .getIntentHelp()
                                .revokeAuthorization(mActivity);
                        BaseActivity.clearTask();
                        return null;
                    });

                    return Unit.INSTANCE;
                }
            }).show();
        });
    }

    /**
     * 绑定学生
     *
     * @param data
     */
    @JavascriptInterface
    public void bindStudent(String data) {
        // Opens the bind-student screen the same way the payment methods do when no student is
        // bound.
        Postcard postcard = ARouter.getInstance().build("/user/bind/activity/NewBindStudentActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(mActivity, postcard.getDestination());
        intent.putExtra("is_special", false);
        mActivity.startActivity(intent);
    }

    @Override
    @JavascriptInterface
    public void updateUserInfo(String type) {
        // Posts a ReChargeEvent on the default EventBus so subscribers can refresh membership
        // data.
        EventBus.getDefault().post(new ReChargeEvent("vip", "h5"));
    }

    /**
     * 更新错题工具知识点筛选
     *
     * @param knowledges
     * @param selectedKnowledges
     */
    public void updateKnowledge(String knowledges, String selectedKnowledges) {
        // Native code pushes the knowledge lists to the page's updateCuotiKnowledges function,
        // with each string placed in single quotes as a JavaScript literal.
        mWebView.evaluateJavascript("javascript:" + "updateCuotiKnowledges('" + knowledges + "','" + selectedKnowledges + "')", null);
    }

    /**
     * 设置用户地区
     *
     * @param data
     */
    @JavascriptInterface
    public void setUserRegion(String data) {
        // Opens the region settings screen with the stored profile's current region as the
        // key_region extra.
        BaseBookProfileReq profileReq = StudentInfoSPCache.getBookProfileReq();
        ARouter.getInstance().build("/user/activity/RegionsSettingActivity")
                .withSerializable("key_region", profileReq.getRegion())
                .navigation();
    }


    /**
     * 设置是否允许个性化推荐
     */
    @JavascriptInterface
    public void allowIndividuation(boolean isAllow) {
        // Skips when the stored setting already matches, so repeated calls with the same value
        // neither write nor post an event.
        if (CommonSPCache.isIndividuationAllowed() == isAllow){
            return;
        }
        CommonSPCache.setIndividuationAllowed(isAllow);
        // After the new value is stored, an empty PaymentsResult is posted on EventBus to notify
        // subscribers.
        EventBus.getDefault().post(new PaymentsResult());
    }
}
