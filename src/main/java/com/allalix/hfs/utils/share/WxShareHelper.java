/*
 * Builds WeChat share requests for a webpage, an image, a file or a mini-program and sends them
 * with sendReq. The instance shares create the IWXAPI on first use and then reuse it, and they
 * read the scene stored by setScene, so setScene has to run before the share it should affect. The
 * webpage, image and mini-program shares each get a bitmap, with the bundled share_logo drawable
 * as the fallback image. They scale it to a square thumbnail and encode it as PNG bytes through
 * bitmapToPngBytes. Each request carries a transaction id built from the current time.
 */
package com.allalix.hfs.utils.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.networkmodule.rx.YxSubscriber;
import com.allalix.utils.GlideUtil;
import com.allalix.yxrequest.config.entity.AdData;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 分享微信工具类
 */

public class WxShareHelper {

    /**
     * Created from the given context by the first instance share and reused by every later share
     * through this helper; shareMiniProgram ignores it and builds its own.
     */
    private IWXAPI wxApi;
    /**
     * Target chat for webpage and image shares, the one-to-one session by default; shareFile and
     * shareMiniProgram always send to WXSceneSession whatever this holds.
     */
    private int scene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Edge in pixels of the square thumbnail. Every thumbnail is scaled to 150x150 whatever the
     * source's aspect ratio, so a 600x300 source shrinks by 4 horizontally but only by 2
     * vertically.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Turns a String (loaded at its own size), a Bitmap (copied at its own size) or an int drawable
     * id (decoded at its own size) into a bitmap. Callers scale their thumbnails from it. Returns
     * null on any failure, including a wrong type that fails the int cast.
     */
    private static Bitmap loadBitmap(Context context, Object url) {
        Bitmap bitmap;
        try {
            if (url instanceof String) {
                bitmap = GlideUtil.fetchBitmapSized(context, url, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            } else if (url instanceof Bitmap) {
                Bitmap b = (Bitmap) url;
                bitmap = Bitmap.createScaledBitmap(b, b.getWidth(), b.getHeight(), true);
                // createScaledBitmap may hand back the same instance when the size is unchanged,
                // as it is here. Copying then makes the result a separate bitmap, so a caller that
                // recycles it never recycles the bitmap it passed in.
                if (bitmap == b) {
                    bitmap = b.copy(b.getConfig(), false);
                }
            } else {
                // A null url also lands here: unboxing null throws, and the catch turns that into
                // a null result.
                bitmap = BitmapFactory.decodeResource(context.getResources(), (int) url);
            }
        } catch (Exception e) {
            bitmap = null;
        }

        return bitmap;
    }

    private static String appendTimestamp(String in) {
        // The ternary covers the whole concatenation: null gives just the millisecond count, while
        // "img" at millis 1234 gives "img1234".
        return (in == null ? String.valueOf(System.currentTimeMillis()) : in
                + System.currentTimeMillis());
    }
    /**
     * Tags each request with its kind plus the current time, so shares of the same kind made in
     * different milliseconds get distinct transaction ids.
     */
    static String makeTransactionId(String type) {
        return appendTimestamp(type);
    }

    private static byte[] bitmapToPngBytes(Bitmap bitmap) {
        byte[] bytes;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality argument of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        bytes = stream.toByteArray();
        try {
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Returns this so the call can be chained into a share; it changes only shares made afterwards
     * through this instance.
     */
    public WxShareHelper setScene(int scene) {
        this.scene = scene;
        return this;
    }

    /**
     * Precondition: bitmap is non-null and not recycled. Callers recycle their own bitmap only
     * after this returns, because the thumbnail bytes are encoded here first.
     */
    private void sendWebpage(String webpageUrl, String title, String description, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpage);
        // A null or empty title or description becomes "", so the message never carries null text.
        wxMediaMessage.title = TextUtils.isEmpty(title) ? "" : title;
        wxMediaMessage.description = TextUtils.isEmpty(description) ? "" : description;
        wxMediaMessage.thumbData = bitmapToPngBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("webpage");
        req.message = wxMediaMessage;
        req.scene = scene;
        // 发送消息
        wxApi.sendReq(req);
    }

    public void shareWebpageWithImage(final Context context, final String webpageUrl, final String title, final String description, Object imageUrl) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId(), false);
        }

        // A String source is loaded asynchronously through Glide, and the request is sent from its
        // callback, after this method has already returned.
        if (imageUrl instanceof String) {
            final RequestManager requestManager = Glide.with(context);
            RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
            requestBuilder.load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // The bitmap Glide delivers is passed on without being recycled here, unlike
                    // the other two paths, which own their bitmaps.
                    sendWebpage(webpageUrl, title, description, resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    // A failed load still shares the page, with the bundled share_logo drawable as
                    // the thumbnail.
                    Bitmap defaultBitmap = loadBitmap(context, R.drawable.share_logo);
                    sendWebpage(webpageUrl, title, description, defaultBitmap);
                    defaultBitmap.recycle();
                }
            });
        } else {
            // Bitmap and drawable-id sources are handled synchronously; a failed decode falls back
            // to share_logo just as the Glide path does.
            Bitmap bitmap = loadBitmap(context, imageUrl);
            if (bitmap == null) {
                bitmap = loadBitmap(context, R.drawable.share_logo);
            }
            sendWebpage(webpageUrl, title, description, bitmap);
            // Recycled only after sendWebpage has already encoded the thumbnail bytes.
            bitmap.recycle();
        }
    }

    public void shareImage(Context context, Object imageUrl) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId(), false);
        }

        // Uses the same source rules and share_logo fallback as the synchronous webpage path.
        Bitmap bitmap1 = loadBitmap(context, imageUrl);
        if (bitmap1 == null) {
            bitmap1 = loadBitmap(context, R.drawable.share_logo);
        }

        WXImageObject wxImageObject = new WXImageObject(bitmap1);
        WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.mediaObject = wxImageObject;
        // The thumbnail is scaled and encoded before the source is recycled, because a 150px
        // source scales to itself. The full image has already been handed to WXImageObject.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap1, THUMB_SIZE, THUMB_SIZE, true);
        wxMediaMessage.thumbData = bitmapToPngBytes(thumbBmp);
        bitmap1.recycle();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransactionId("img");
        req.message = wxMediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void shareFile(Context context, File file) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId(), false);
        }
        WXFileObject fileObject = new WXFileObject();
        Uri uri = FileCompat.getUriForFile(context,file);
        // Read access to the content uri goes to the WeChat package before the request is sent,
        // because the file object carries that uri string rather than a plain path.
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fileObject.filePath = uri.toString();
        WXMediaMessage msg = new WXMediaMessage(fileObject);
        msg.title = file.getName();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike the other shares, the transaction id is the bare millisecond count with no type
        // prefix.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    /**
     * Static, so no helper instance is needed. A null adData sends nothing, and missing data falls
     * back to an empty title, while missing data or an empty cover falls back to the share_logo
     * drawable.
     */
    public static void shareMiniProgram(final Context context, final String userName, final String path,final AdData adData) {
        if (adData == null) {
            return;
        }

        final String title = adData.getData() == null ? "" : adData.getData().getTitle();
        final Object cover = (adData.getData() == null || TextUtils.isEmpty(adData.getData().getCover()))
                ? R.drawable.share_logo : adData.getData().getCover();
        Disposable disposable = null;
        try {
            // The argument to Flowable.just is evaluated on the calling thread before the stream
            // exists, so subscribeOn(io) moves only the emission. An exception from that fetch is
            // caught below and leaves disposable null.
            disposable = Flowable.just(GlideUtil.fetchBitmapSized(context, cover, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL))
                    .subscribeOn(Schedulers.io())
                    .subscribeWith(new YxSubscriber<Bitmap>() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A new IWXAPI is created for every mini-program share, using the
                            // two-argument overload rather than the three-argument one the
                            // instance methods call.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, HfsApp.getInstance().getWxId());
                            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                            // Falls back to a fixed web address when the ad has no data or an
                            // empty url.
                            miniProgram.webpageUrl = adData.getData() == null || TextUtils.isEmpty(adData.getData().getUrl()) ? "https://www.share-home.example" : adData.getData().getUrl();
                            miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
                            miniProgram.userName = userName;     // 小程序原始id
                            miniProgram.path = path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
                            WXMediaMessage msg = new WXMediaMessage(miniProgram);
                            msg.title = title;                    // 小程序消息title
                            msg.description = "";     // 小程序消息desc
                            msg.thumbData = bitmapToPngBytes(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true)); // 小程序消息封面图片

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = makeTransactionId("miniProgram");
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            wxApi.sendReq(req);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The subscription goes to the activity's addDisposable only when the context is a
        // BaseActivity and the subscription was created.
        if (context instanceof BaseActivity && disposable != null) {
            ((BaseActivity)context).addDisposable(disposable);
        }
    }
}
