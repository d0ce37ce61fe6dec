/*
 * Builds and launches social shares from an Activity: a bottom dialog lists platforms, a tap
 * records the chosen SHARE_MEDIA in selectedMedia and reports it to the caller, and a later
 * content call shares to that platform. The share fields (text, title, address, thumbnail) are
 * instance state: each public share method overwrites them and then calls shareToPlatform.
 * shareToPlatform sends WEIXIN and WEIXIN_CIRCLE to WxShareHelper and fills a ShareAction for QQ,
 * QZONE and DINGTALK through one of the apply methods. Every path through shareToPlatform attaches
 * the current listener, calls PostOperationTask.shareApp and then ShareAction.share.
 */
package com.allalix.hfs.utils.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.credit.task.PostOperationTask;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.social.YxShareDialog;
import com.allalix.utils.CaptureUtils;
import com.allalix.utils.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class YxShareUtils {

    private Activity activity;
    private String shareText;
    private String shareUrl;
    private String shareTitle;
    /**
     * Holds a Bitmap, File, String, Integer, byte[] or any other object; getShareImage turns it
     * into a UMImage by its runtime type.
     */
    private Object shareThumb;
    private YxShareDialog shareDialog;
    /**
     * Set only by a tap in the dialog, and read by setShareContent, so the dialog must have been
     * used before the content methods that rely on it.
     */
    private SHARE_MEDIA selectedMedia;
    /**
     * Starts as a YxShareListener built in the constructor; setShareContentWithListener can
     * replace it, and the replacement stays for every later share.
     */
    private YxShareListener shareListener;
    private File shareFile;

    public YxShareUtils(Activity activity) {
        this.activity = activity;
        shareListener = new YxShareListener(this.activity);
        // The postOperationTask field is declared further down but must be assigned here, because
        // every shareToPlatform and shareFileToPlatform call uses it.
        postOperationTask = new PostOperationTask();
    }

    public interface ShareClickCallBack {
        void onPlatformSelected(SHARE_MEDIA share_media);
    }

    public void showShareDialog(@Nullable ShareClickCallBack shareClickCallBack,
                                @Nullable DialogInterface.OnClickListener clickListener){
        // Uses the four default platforms and hands clickListener to the dialog builder. The other
        // overloads below pass null for it.
        showShareDialogWithListener(shareClickCallBack, getDefaultPlatforms(), clickListener);
    }

    public void showShareDialog(@Nullable ShareClickCallBack shareClickCallBack){
        // showShareDialog(callback) and showSharePanel behave the same way: both show the four
        // default platforms with no click listener.
        showDefaultShareDialog(shareClickCallBack);
    }

    public void showSharePanel(@Nullable ShareClickCallBack shareClickCallBack){
        showDefaultShareDialog(shareClickCallBack);
    }

    public void showDefaultShareDialog(@Nullable ShareClickCallBack shareClickCallBack){
        showShareDialogWithPlatforms(shareClickCallBack, getDefaultPlatforms());
    }

    public void showWeChatAndQqShareDialog(@Nullable ShareClickCallBack shareClickCallBack){
        showShareDialogWithPlatforms(shareClickCallBack, getWeChatAndQqMedia());
    }

    public void showQqShareDialog(@Nullable ShareClickCallBack shareClickCallBack){
        showShareDialogWithPlatforms(shareClickCallBack, getQqAndQzonePlatforms());
    }

    // 获取多平台
    private ArrayList<SHARE_MEDIA> getDefaultPlatforms() {
        // Gives a new list on each call in the order WEIXIN, WEIXIN_CIRCLE, QQ, QZONE. That order
        // is the order of the items in the dialog.
        ArrayList<SHARE_MEDIA> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(SHARE_MEDIA.WEIXIN);
        mediaArrayList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaArrayList.add(SHARE_MEDIA.QQ);
        mediaArrayList.add(SHARE_MEDIA.QZONE);
        return mediaArrayList;
    }

    private ArrayList<SHARE_MEDIA> getQqAndQzonePlatforms() {
        ArrayList<SHARE_MEDIA> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(SHARE_MEDIA.QQ);
        mediaArrayList.add(SHARE_MEDIA.QZONE);
        return mediaArrayList;
    }

    private ArrayList<SHARE_MEDIA> getWeChatAndQqMedia() {
        ArrayList<SHARE_MEDIA> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(SHARE_MEDIA.WEIXIN);
        mediaArrayList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaArrayList.add(SHARE_MEDIA.QQ);
        return mediaArrayList;
    }

    /**
     * Static and returns a new list with the same three entries as getWeChatAndQqMedia, so it can
     * be built without an instance and passed to showShareDialogWithPlatforms.
     */
    public static ArrayList<SHARE_MEDIA> getWeChatAndQqPlatforms() {
        ArrayList<SHARE_MEDIA> mediaArrayList = new ArrayList<>();
        mediaArrayList.add(SHARE_MEDIA.WEIXIN);
        mediaArrayList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        mediaArrayList.add(SHARE_MEDIA.QQ);
        return mediaArrayList;
    }

    public void showShareDialogWithPlatforms(@Nullable ShareClickCallBack shareClickCallBack
            , List<SHARE_MEDIA> mediaList){
        showShareDialogWithListener(shareClickCallBack, mediaList, null);
    }

    /**
     * 底部弹窗
     * @param shareClickCallBack shareClickCallBack
     */
    public void showShareDialogWithListener(@Nullable final ShareClickCallBack shareClickCallBack
            , List<SHARE_MEDIA> mediaList, @Nullable DialogInterface.OnClickListener clickListener){

        // Closes any dialog this instance is still showing, so that only one panel is open at a
        // time and shareDialog always points to the latest one.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }

        // With a null activity nothing is built or shown, and the earlier dialog, if any, has
        // already been dismissed.
        if (activity != null) {
            YxShareDialog.Builder builder = new YxShareDialog.Builder(activity);
            LayoutInflater layoutInflater = LayoutInflater.from(activity);

            View view = layoutInflater.inflate(R.layout.alert_dialog_bottom_share, null);

            ShareAdapter shareAdapter = new ShareAdapter(activity);
            shareAdapter.setData(mediaList);
            builder.setCancelable(true)
                    .setOnClickListener(clickListener)
                    .setAdapter(shareAdapter)
            ;

            shareAdapter.setOnItemClickListener(
                    (BaseRecyclerAdapter.OnItemClickListener) (converterView, position) -> {
                        // The callback is checked only when an item is tapped. Opening the dialog
                        // with a null callback works, but the first tap throws
                        // IllegalArgumentException.
                        if (shareClickCallBack == null) {
                            throw new IllegalArgumentException("this ShareClickCallBack not be empty");
                        }
                        // Records the tapped platform before the callback runs, so the callback
                        // can call setShareContent or share, which read selectedMedia.
                        selectedMedia = shareAdapter.getItem(position);
                        shareClickCallBack.onPlatformSelected(selectedMedia);
                        // This runs only after a tap, by which point shareDialog has been assigned
                        // from builder.create() below.
                        shareDialog.dismiss();
                    });

            shareDialog = builder.create();
            // The dialog is shown only while the activity is not finishing; showing a dialog on a
            // finishing activity's window fails.
            if (!activity.isFinishing()) {
                shareDialog.show();
            }
        }
    }

    /**
     * 填充分享内容，纯图片分享时缩略图使用图片本身
     *
     * @param shareAction ShareAction 对象
     */
    public void applyShareContent(ShareAction shareAction) {
        // Called by no method here. In the image-only case it differs from the other two apply
        // methods because it uses the image itself as its own thumbnail.
        if (!TextUtils.isEmpty(shareText)) {
            shareAction.withText(shareText);
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            UMWeb umWeb = new UMWeb(shareUrl);

            if (!TextUtils.isEmpty(shareTitle)) {
                umWeb.setTitle(shareTitle);
            }

            // With a link, the thumbnail is the caller's image if one is set, otherwise the app
            // icon resource.
            if (shareThumb != null) {
                umWeb.setThumb(getShareImage());
            } else {
                umWeb.setThumb(new UMImage(activity, R.drawable.share_app_icon));
            }
            if (!TextUtils.isEmpty(shareText)) {
                umWeb.setDescription(shareText);
            }
            shareAction.withMedia(umWeb);
        } else if (shareThumb != null){
            UMImage image = getShareImage();
            if (!TextUtils.isEmpty(shareTitle)) {
                image.setTitle(shareTitle);
            }
            image.setThumb(getShareImage());
            shareAction.withMedia(image);
        }
    }

    /**
     * Used for QQ and DINGTALK. With a link it fills a UMWeb like the other apply methods; with
     * only an image it sets no title and uses the app icon as the thumbnail.
     */
    private void applyShareContentDefaultThumb(ShareAction shareAction) {
        if (!TextUtils.isEmpty(shareText)) {
            shareAction.withText(shareText);
        }
        if (!TextUtils.isEmpty(shareUrl)) {
            UMWeb umWeb = new UMWeb(shareUrl);

            if (!TextUtils.isEmpty(shareTitle)) {
                umWeb.setTitle(shareTitle);
            }

            if (shareThumb != null) {
                umWeb.setThumb(getShareImage());
            } else {
                umWeb.setThumb(new UMImage(activity, R.drawable.share_app_icon));
            }
            if (!TextUtils.isEmpty(shareText)) {
                umWeb.setDescription(shareText);
            }
            shareAction.withMedia(umWeb);
        } else if (shareThumb != null){
            // Example: after shareBytes with an empty address, the byte array becomes the shared
            // image and share_app_icon becomes its thumbnail.
            UMImage image = getShareImage();
            image.setThumb(new UMImage(activity, R.drawable.share_app_icon));
            shareAction.withMedia(image);
        }
    }

    private PostOperationTask postOperationTask;

    /**
     * A null listener leaves the current one in place.
     */
    public void setShareContentWithListener(String text, String title,
                                            Object thumb, String shareUrl, @Nullable YxShareListener listener) {
        if (listener != null) {
            shareListener = listener;
        }
        setShareContent(text, title, thumb, shareUrl);
    }

    public void setShareContent(String text, String title, Object thumb, String shareUrl){
        shareText = text;
        shareTitle = title;
        shareThumb = thumb;
        this.shareUrl = shareUrl;
        // Shares to the platform last picked in the dialog; selectedMedia must be non-null here or
        // the switch in shareToPlatform cannot run.
        shareToPlatform(selectedMedia);
    }

    /** Shares text, title, thumbnail and address to the platform picked in the dialog. */
    public void share(String text, String title, Object thumb, String shareUrl) {
        setShareContent(text, title, thumb, shareUrl);
    }

    /** Shares a web page (title, description, thumbnail, address) to the platform picked in the dialog. */
    public void shareWeb(String title, String text, Object thumb, String shareUrl) {
        // The title and text arguments come in reversed order compared with setShareContent, so
        // they are swapped back here.
        setShareContent(text, title, thumb, shareUrl);
    }

    /**
     * Same as setShareContent, except that the platform is given by the caller and selectedMedia
     * is neither read nor changed.
     */
    public void shareContentToPlatform(String text, String title, Object thumb, String shareUrl, SHARE_MEDIA platform){
        shareText = text;
        shareTitle = title;
        shareThumb = thumb;
        this.shareUrl = shareUrl;
        shareToPlatform(platform);
    }

    public void shareFileToPlatform(File file, SHARE_MEDIA media) {
        shareFile = file;
        ShareAction shareAction = new ShareAction(activity);

        // Only the WEIXIN and WEIXIN_CIRCLE cases pass the file on; for any platform the
        // ShareAction is still shared and shareApp still runs afterwards.
        switch (media) {
            case QQ:
                break;
            case QZONE:
                break;
            case WEIXIN:
            case WEIXIN_CIRCLE:
                // The scene is 0 for WEIXIN and 1 for WEIXIN_CIRCLE; the same mapping is used in
                // shareToPlatform.
                int scene = media == SHARE_MEDIA.WEIXIN ? 0 : 1;
                WxShareHelper wxShareHelper = new WxShareHelper()
                        .setScene(scene);
                // isFile() is false for a directory or a missing path, and then WxShareHelper is
                // not called.
                if (file.isFile()) {
                    wxShareHelper.shareFile(activity, file);
                }
                break;
            default:
                break;
        }

        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }

        // The cast requires the activity given to the constructor to be a BaseActivity.
        postOperationTask.shareApp(((BaseActivity)activity).getRxManager());
        shareAction.share();
    }

    public void shareFileToApp(Context context, String filePath, int type) {

        File file = new File(filePath);

        // If no file is at filePath, the method returns and nothing is shown.
        if (file.exists()) {
            Uri uriForFile = FileCompat.getUriForFile(context, file);
            // Read access to the content URI is granted to the QQ package whatever type is passed;
            // the intent flag below covers the app that receives the intent.
            context.grantUriPermission("com.tencent.mobileqq", uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String title = "";
            // Example: type 4 sets the WeChat package and that chooser title. Any type other than
            // 2 or 4 sets no package and leaves the title empty, so every app that accepts PDFs is
            // offered.
            if (type == 2) {
                title = "分享到QQ";
                intent.setPackage("com.tencent.mobileqq");
            } else if (type == 4) {
                title = "分享到微信";
                intent.setPackage("com.tencent.mm");
            }
            context.startActivity(Intent.createChooser(intent, title));
        }
    }

    /**
     * @param shareTo       1 dingding  2 qq  3qzone  4 wechat  5circle
     * @param title
     * @param desc
     * @param shareUrl
     * @param thumbPath     缩略图地址
     * @param thumbRes      缩略图资源
     */
    public void shareByType(int shareTo, String title, String desc, String shareUrl, String thumbPath, String thumbRes){
        SHARE_MEDIA platform;
        switch (shareTo) {
            case 1:
                platform = SHARE_MEDIA.DINGTALK;
                break;
            case 2:
                platform = SHARE_MEDIA.QQ;
                break;
            case 3:
                platform = SHARE_MEDIA.QZONE;
                break;
            case 4:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case 5:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            // Any shareTo outside 1 to 5 falls back to WEIXIN, the same as 4.
            default:
                platform = SHARE_MEDIA.WEIXIN;
                break;
        }
        shareTitle = title;
        shareText = desc;
        this.shareUrl = shareUrl;
        Object image = null;
        // A non-empty thumbPath wins and is kept as a String; thumbRes is decoded only when
        // thumbPath is empty. If both are empty the thumbnail is null and the app icon is used
        // where a link is shared.
        if (!TextUtils.isEmpty(thumbPath)) {
            image = thumbPath;
        } else if (!TextUtils.isEmpty(thumbRes)) {
            image = ImageUtils.decodeImage(thumbRes);
        }
        shareThumb = image;
        shareToPlatform(platform);
    }

    public void shareToPlatform(SHARE_MEDIA platform){
        ShareAction shareAction = new ShareAction(activity);

        // Example: after shareWebView, the address is empty and the thumbnail is a Bitmap. QZONE
        // then goes through applyShareMediaContent and shares that bitmap with the app icon as its
        // thumbnail, while WEIXIN calls shareImage with it.
        switch (platform) {
            case QQ:
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                applyShareContentDefaultThumb(shareAction);
                break;
            case QZONE:
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                applyShareMediaContent(shareAction);
                break;
            case WEIXIN:
                // 微信好友与朋友圈都走 WxShareHelper
            case WEIXIN_CIRCLE:
                int scene = platform == SHARE_MEDIA.WEIXIN ? 0 : 1;
                WxShareHelper wxShareHelper = new WxShareHelper()
                        .setScene(scene);

                // A non-empty address is shared as a web page carrying the title, text and
                // thumbnail; without an address, only the thumbnail is sent as an image.
                if (!TextUtils.isEmpty(shareUrl)) {
                    wxShareHelper.shareWebpageWithImage(activity, shareUrl, shareTitle, shareText, shareThumb);
                } else {
                    wxShareHelper.shareImage(activity, shareThumb);
                }
                break;
            case DINGTALK:
                shareAction.setPlatform(SHARE_MEDIA.DINGTALK);
                applyShareContentDefaultThumb(shareAction);
                break;
            default:
                break;
        }

        // A null listener is never set as the callback; the default is non-null unless something
        // else replaces the field.
        if (shareListener != null) {
            shareAction.setCallback(shareListener);
        }
        postOperationTask.shareApp(((BaseActivity)activity).getRxManager());
        shareAction.share();
    }

    /**
     * Used for QZONE. It matches applyShareContentDefaultThumb except that, in the image-only
     * case, the title is copied onto the image.
     */
    public void applyShareMediaContent(ShareAction shareAction) {
        if (!TextUtils.isEmpty(shareText)) {
            shareAction.withText(shareText);
        }

        if (!TextUtils.isEmpty(shareUrl)) {
            UMWeb umWeb = new UMWeb(shareUrl);

            if (!TextUtils.isEmpty(shareTitle)) {
                umWeb.setTitle(shareTitle);
            }

            if (shareThumb != null) {
                umWeb.setThumb(getShareImage());
            } else {
                umWeb.setThumb(new UMImage(activity, R.drawable.share_app_icon));
            }
            if (!TextUtils.isEmpty(shareText)) {
                umWeb.setDescription(shareText);
            }
            shareAction.withMedia(umWeb);
        } else if (shareThumb != null){
            UMImage image = getShareImage();
            if (!TextUtils.isEmpty(shareTitle)) {
                image.setTitle(shareTitle);
            }
            image.setThumb(new UMImage(activity, R.drawable.share_app_icon));
            shareAction.withMedia(image);
        }
    }

    /**
     * 截图分享时传入的标题和描述
     */
    private String captureTitle;
    private String captureDesc;

    public void shareWebView(String title, String desc, WebView webView) {
        captureTitle = title;
        captureDesc = desc;
        // Text, title and address are emptied, so the share always takes the image-only branch
        // with the captured bitmap as the thumbnail.
        setShareContent("", "", CaptureUtils.captureWebView(webView), "");
    }

    public void shareRecyclerView(String title, String desc, RecyclerView recyclerView) {
        captureTitle = title;
        captureDesc = desc;
        setShareContent("", "", CaptureUtils.captureRecyclerView(recyclerView), "");
    }

    public void shareScrollView(String title, String desc, ScrollView scrollView) {
        captureTitle = title;
        captureDesc = desc;
        Bitmap bitmap;
        // Scroll captures are wrapped in a try block. On failure the exception goes to the crash
        // reporter, a short toast is shown, and the method returns without changing the share
        // fields or sharing.
        try {
            bitmap = CaptureUtils.captureScrollView(activity, scrollView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            Toast.makeText(activity, "图片处理异常，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        setShareContent("", "", bitmap, "");
    }

    public void shareNestedScrollView(String title, String desc, NestedScrollView scrollView) {
        captureTitle = title;
        captureDesc = desc;

        Bitmap bitmap;
        try {
            bitmap = CaptureUtils.captureNestedScrollView(activity, scrollView);
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            Toast.makeText(activity, "图片处理异常，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        setShareContent("", "", bitmap, "");
    }

    /**
     * 直接分享二进制文件
     */
    public void shareBytes(String title, String desc, byte[] imageByte) {
        captureTitle = title;
        captureDesc = desc;
        // The raw bytes are stored as the thumbnail and later become a UMImage through the byte[]
        // branch of getShareImage.
        setShareContent("", "", imageByte, "");
    }

    /**
     * 按缩略图的类型生成 UMImage
     */
    public UMImage getShareImage() {
        UMImage image;
        // The checks run in a fixed order. A boxed Integer is passed as an int to the resource-id
        // constructor, and any type not listed falls back to its toString() text, which is treated
        // like a String.
        if (shareThumb instanceof Bitmap) {
            image = new UMImage(activity, (Bitmap) shareThumb);
        } else if (shareThumb instanceof File) {
            image = new UMImage(activity, (File) shareThumb);
        } else if (shareThumb instanceof String) {
            image = new UMImage(activity, (String) shareThumb);
        } else if (shareThumb instanceof Integer) {
            image = new UMImage(activity, (int) shareThumb);
        } else if (shareThumb instanceof byte[]) {
            image = new UMImage(activity, (byte[]) shareThumb);
        } else {
            image = new UMImage(activity, shareThumb.toString());
        }
        return image;
    }

    public boolean isAppInstalled(Context context, String packageName) {
        // Null and empty names return false without asking the PackageManager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // Success is decided only by whether the lookup throws; the returned ApplicationInfo
            // is not used. The GET_UNINSTALLED_PACKAGES flag also matches packages that were
            // removed but kept their data.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
