/*
 * Hosts a web page that drives photo capture and image picking for recognition, exposing camera
 * and album methods to page scripts under the name "HFS". The page calls initCamera to inflate an
 * embedded CameraView at dp margins it supplies, then takePhoto, setFlash and setFacing act on
 * that stored view, so those three rely on initCamera having run first. Pictures and picked images
 * go back to the page as JSON holding Base64 JPEG data with pixel width and height, through
 * evaluateJavascript calls to takeSuccess, startLoading and returnSelectPics. Album results arrive
 * in onActivityResult and are read and encoded on a background thread before being handed back on
 * the UI thread.
 */
package com.brideza.banxue.article;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.brideza.banxue.R;
import com.allalix.hfs.HfsApp;
import com.allalix.hfs.h5.GifSizeFilter;
import com.allalix.hfs.h5.WebViewActivity;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.utils.CommonUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文章识别
 */
@Route(path = "/app/ArticleRecognizeActivity")
public class ArticleRecognizeActivity extends WebViewActivity {


    /**
     * Intent extra carrying the page address; initImmersionBar copies its value into the "url"
     * extra of the same intent.
     */
    private String recognizeUrlKey = "recognize_url_key";

    private ImmersionBar immersionBar;

    /**
     * Passed to Matisse forResult in openAlbum and matched in onActivityResult to recognise the
     * picker's reply.
     */
    private  static final int REQUEST_CODE_ALBUM = 23;

    private int mode = 0 ;

    /**
     * Both fields stay null until the page calls initCamera, which fills them on the UI thread.
     */
    ViewStub viewStub;
    CameraView cameraView;

    @Override
    protected void initImmersionBar() {
        // Writes back into the activity's own intent, so later getIntent() reads see the page
        // address under "url" and the hidden-title flag set to true.
        String url = getIntent().getStringExtra(recognizeUrlKey);
        getIntent().putExtra("url", url);
        getIntent().putExtra("IS_HIDE_TITLE", true);

        immersionBar = ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Assigns the inherited jsInterface field the subclass that adds the camera and album
        // methods, and registers it under "HFS" so page scripts can call them.
        jsInterface = new InnerJsInterface(this, webView);
        webView.addJavascriptInterface(jsInterface, "HFS");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply from the album picker is handled; a cancelled pick sends nothing
        // to the page.
        if (requestCode == REQUEST_CODE_ALBUM && resultCode == RESULT_OK) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            if (mSelected != null && !mSelected.isEmpty()) {
                // Shows the page's loading state before the slow read and encode work begins.
                runOnUiThread(() -> webView.evaluateJavascript("javascript:startLoading('1')", null));
                // Reading, compressing and encoding every picked image runs off the UI thread, and
                // results return through runOnUiThread because WebView calls must run on the UI
                // thread.
                new Thread(() -> {
                    try {
                        JSONArray jsonArray = new JSONArray();
                        for (Uri uri : mSelected) {
                            // Per-image try: an image that fails to read or encode is logged and
                            // skipped, so the array can hold fewer entries than were picked, or
                            // none.
                            try {
                                InputStream inputStream = getContentResolver().openInputStream(uri);
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[4096];
                                int bytesRead;
                                while ((bytesRead = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, bytesRead);
                                }
                                // 10 * 1024 * 1024 is 10485760 bytes, the size compressImage tries
                                // to get under by lowering JPEG quality.
                                byte[] compressedBytes = compressImage(outputStream.toByteArray(), 10 * 1024 * 1024);
                                String base64 = Base64.encodeToString(compressedBytes, Base64.NO_WRAP);
                                // 获取图片宽高
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                // With inJustDecodeBounds only the header is parsed, filling
                                // outWidth and outHeight without allocating pixels; bytes that
                                // cannot be decoded leave both at -1.
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.length, options);
                                int width = options.outWidth;
                                int height = options.outHeight;
                                JSONObject object = new JSONObject();
                                object.put("imageInfo", base64);
                                object.put("width", width);
                                object.put("height", height);
                                jsonArray.put(object);
                                inputStream.close();
                                outputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // NO_WRAP Base64 has no line breaks or quotes, so the JSON text can be
                        // placed inside the single-quoted JavaScript literal passed to
                        // returnSelectPics.
                        String imgArray = jsonArray.toString();
                        runOnUiThread(() -> webView.evaluateJavascript("javascript:returnSelectPics('" + imgArray + "')", null));
                    }catch (Exception e){
                        e.printStackTrace();
                        runOnUiThread(() -> toast("选择图片失败，请重试"));
                    }

                }).start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is fully transparent ARGB, so whatever the layout places beneath the WebView shows
        // through its blank areas.
        webView.setBackgroundColor(0);
    }

    /**
     * Decodes the bytes and re-encodes them as JPEG at falling quality until the output fits
     * maxSizeBytes; undecodable data is returned unchanged.
     */
    private byte[] compressImage(byte[] data, int maxSizeBytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return data;
        }
        int quality = 90;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // Tries qualities 90, 80, down to 20: after the pass at 20 quality becomes 10 and the
            // check 10 > 10 ends the loop, so at most eight passes run and the last output is
            // returned even if still over the limit; input already under the limit is still
            // re-encoded once at 90.
            do {
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                quality -= 10;
            } while (outputStream.toByteArray().length > maxSizeBytes && quality > 10);
            return outputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Frees the decoded pixels on every path; the returned byte array is separate from the
            // bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            try {
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached only when compressing threw, falling back to the original bytes.
        return data;
    }

    private static final class InnerJsInterface extends NewWebviewOpenJsInterface {

        private ArticleRecognizeActivity activity;

        public InnerJsInterface(ArticleRecognizeActivity activity, WebView webView) {
            super(activity, webView);
            this.activity = activity;
        }

        @JavascriptInterface
        public void initCamera(String params){
            activity.runOnUiThread(() -> {
                try {
                    activity.viewStub = activity.findViewById(R.id.viewStub);
                    activity.viewStub.setLayoutResource(R.layout.layout_camera);
                    // Inflating replaces the ViewStub in the hierarchy with the layout_camera
                    // root, which is cast to CameraView and kept on the activity for the other
                    // bridge calls.
                    activity.cameraView = (CameraView) activity.viewStub.inflate();
                    // Margins come in dp and keys missing from params read as 0 via optInt; for
                    // example {"top":100} gives a top margin of dp2px(100) and zero on the other
                    // three sides.
                    JSONObject jsonObject = new JSONObject(params);
                    int bottom = jsonObject.optInt("bottom");
                    int top = jsonObject.optInt("top");
                    int left = jsonObject.optInt("left");
                    int right = jsonObject.optInt("right");
                    // The cast requires the stub's parent to be a RelativeLayout.
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) activity.cameraView.getLayoutParams();
                    params2.bottomMargin = CommonUtils.dp2px((float) bottom);
                    params2.rightMargin = CommonUtils.dp2px((float) right);
                    params2.leftMargin = CommonUtils.dp2px((float) left);
                    params2.topMargin = CommonUtils.dp2px((float) top);
                    // Once the permissions are granted the camera is bound to the activity
                    // lifecycle, so it follows the activity through pause, resume and destroy.
                    PermissionUtil.Companion.with(activity).withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withShowRationale(true).check(() -> {
                        activity.cameraView.setLifecycleOwner(activity);
                        return Unit.INSTANCE;
                    });
                    // One-element array so the anonymous listener can store a value, since
                    // captured locals must be effectively final.
                    final String[] photoBase64 = {""};
                    activity.cameraView.open();
                    activity.cameraView.addCameraListener(new CameraListener() {
                        @Override
                        public void onPictureTaken(@NonNull PictureResult result) {
                            byte[] jpeg = result.getData();
                            // Flag 2 is Base64.NO_WRAP, the same single-line encoding used for
                            // album images.
                            photoBase64[0] = Base64.encodeToString(jpeg, 2);
                            JSONObject object = new JSONObject();
                            // Width and height come from the decoded bitmap, which is recycled
                            // afterwards; the Base64 data goes under "url" here, unlike
                            // "imageInfo" for album images.
                            CameraUtils.decodeBitmap(jpeg, bitmap -> {
                                try {
                                    object.putOpt("url", photoBase64[0]);
                                    object.putOpt("width", bitmap.getWidth());
                                    object.putOpt("height", bitmap.getHeight());
                                }catch (Exception e){

                                }finally {
                                    if (bitmap != null && !bitmap.isRecycled()) {
                                        bitmap.recycle();
                                    }
                                    // In finally, so takeSuccess is called even when filling the
                                    // object failed, carrying whichever fields were set.
                                    String photoInfo = object.toString();
                                    mWebView.evaluateJavascript("javascript:takeSuccess('" + photoInfo + "')", null);
                                }
                            });
                        }

                        @Override
                        public void onCameraError(@NonNull CameraException exception) {
                            super.onCameraError(exception);
                            // Only a toast is shown on camera errors; the page is not told.
                            activity.toast("拍照失败，请重拍");
                        }
                    });
                }catch (Exception e) {

                }
            });

        }

        @JavascriptInterface
        public void takePhoto(String params){
            // The picture arrives later in onPictureTaken, registered by initCamera, which passes
            // it to the page via takeSuccess.
            activity.cameraView.takePicture();
        }

        @JavascriptInterface
        public void setFlash(String params){
            try {
                JSONObject jsonObject = new JSONObject(params);
                int status = jsonObject.optInt("status");
                // A status of 0, or a missing key which optInt reads as 0, turns the light off;
                // any other value selects TORCH, a steady light rather than a flash at capture.
                activity.cameraView.setFlash(status == 0 ? Flash.OFF : Flash.TORCH);
            }catch (Exception d){

            }
        }

        @JavascriptInterface
        public void setFacing(String params){
            try {
                JSONObject jsonObject = new JSONObject(params);
                int facing = jsonObject.optInt("facing");
                // A facing of 0 or a missing key selects the back camera; any other value selects
                // the front one.
                activity.cameraView.setFacing(facing == 0 ? Facing.BACK : Facing.FRONT);
            }catch (Exception o){
                throw new RuntimeException(o);
            }
        }

        @JavascriptInterface
        public void openAlbum(String params) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                // Caps the number of pickable images, defaulting to 9 when params omit maxPics.
                int maxPics = jsonObject.optInt("maxPics", 9);
                activity.runOnUiThread(() -> {
                    PermissionUtil.Companion.with(activity).withPermissions(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).check(() -> {
                        // The picker shows images only with numbered selection and at most maxPics
                        // choices; its reply reaches onActivityResult under REQUEST_CODE_ALBUM.
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .countable(true)
                                .capture(false)
                                .captureStrategy(new CaptureStrategy(true, HfsApp.getInstance().getApplicationId() + ".fileprovider", "hfs"))
                                .maxSelectable(maxPics)
                                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .imageEngine(new GlideEngine())
                                .showSingleMediaType(true)
                                .originalEnable(false)
                                .maxOriginalSize(10)
                                .theme(R.style.Matisse_BrideZaBanXue)
                                .autoHideToolbarOnSingleTap(true)
                                .forResult(REQUEST_CODE_ALBUM);
                        return Unit.INSTANCE;
                    });
                });
            }catch (Exception d){
                d.printStackTrace();
            }
        }
    }
}
