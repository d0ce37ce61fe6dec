/*
 * Captures a picture of a wrong question, either with CameraView or by picking one from the album
 * with Matisse. Both paths end in a file in the app's cache, and then in onPictureSaved. In result
 * mode, set by start, the file uri is returned to the caller under "uri". Otherwise an
 * ErrorOptionSelectedFragment collects the question details and WrongQuestionActivity opens with
 * the picture. The camera is opened in onResume, closed in onPause and released in onDestroy.
 */
package com.allalix.app_tools.error.view.camara;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allalix.app_tools.R;
import com.allalix.app_tools.error.view.WrongQuestionActivity;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionBookConfig;
import com.allalix.yxrequest.tikuApi.entity.ExamQuestionFilter;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Takes the photo of a wrong question. Opened by route it asks for the grade and subject and then
 * opens the new question; opened with {@link #start(BaseActivity)} it hands the picture back
 * ("uri") to the caller. The picture can also be picked from the album.
 */
@Route(path = "/appTools/view/CameraActivity")
public class CameraActivity extends BaseActivity {

    /**
     * Callers of start match this code in their own onActivityResult.
     */
    public static final int REQUEST_CODE = 2001;
    private static final int REQUEST_CODE_ALBUM = 2002;
    private static final String FOR_RESULT_KEY = "for_result";

    /** Question filters loaded by the option dialog, kept so it can reopen without a request. */
    public List<ExamQuestionFilter> examQuestionFilters;
    private ExamQuestionBookConfig bookConfig;

    private CameraView cameraView;
    /**
     * False unless the intent carries the for_result extra, which only start puts there.
     */
    private boolean forResult;

    public static void start(BaseActivity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(FOR_RESULT_KEY, true);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void setExamQuestionFilters(List<ExamQuestionFilter> examQuestionFilters) {
        this.examQuestionFilters = examQuestionFilters;
    }

    public void setBookConfig(ExamQuestionBookConfig bookConfig) {
        this.bookConfig = bookConfig;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity_error_camera);
        // When opened by route the extra is missing, so the screen falls back to the option dialog
        // flow.
        forResult = getIntent().getBooleanExtra(FOR_RESULT_KEY, false);
        cameraView = findViewById(R.id.cameraView);
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                File file = newPictureFile();
                // toFile writes asynchronously. A null file means the write failed, and the screen
                // then stays on the camera without a message.
                result.toFile(file, saved -> {
                    if (saved != null) {
                        onPictureSaved(Uri.fromFile(saved));
                    }
                });
            }
        });
        findViewById(R.id.ivTakePhoto).setOnClickListener(v -> cameraView.takePicture());
        findViewById(R.id.ivClose).setOnClickListener(v -> finish());
        // The album picker is limited to one image, because only the first picked uri is used.
        findViewById(R.id.tvAlbum).setOnClickListener(v -> Matisse.from(this)
                .choose(MimeType.ofImage())
                .maxSelectable(1)
                .forResult(REQUEST_CODE_ALBUM));
    }

    private File newPictureFile() {
        // Uses the external cache when it exists, otherwise the internal cache. The millisecond
        // timestamp makes each capture a new file.
        return new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "cuoti_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores every other request and any cancelled pick.
        if (requestCode != REQUEST_CODE_ALBUM || resultCode != RESULT_OK) {
            return;
        }
        List<Uri> picked = Matisse.obtainResult(data);
        if (picked.isEmpty()) {
            return;
        }
        // The picked picture is copied into a file of its own, as a taken photo is saved.
        File file = newPictureFile();
        // Try-with-resources closes both streams, even when the copy fails.
        try (InputStream in = getContentResolver().openInputStream(picked.get(0));
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure to open or copy leaves the screen open, so the user can try again.
            showToast("图片读取失败");
            return;
        }
        onPictureSaved(Uri.fromFile(file));
    }

    private void onPictureSaved(Uri uri) {
        // In result mode the screen finishes at once and hands the file uri to the caller.
        if (forResult) {
            Intent data = new Intent();
            data.putExtra("uri", uri);
            setResult(RESULT_OK, data);
            finish();
            return;
        }
        // Ask for the grade and subject of the question, then open it for entering.
        new ErrorOptionSelectedFragment()
                .setOnConfirmListener(wrongQues -> {
                    // This activity finishes after starting the question screen, so going back
                    // does not return to the camera.
                    WrongQuestionActivity.start(this, wrongQues, 0, uri, "");
                    finish();
                    // The listener is a Kotlin function type, so this Java lambda must return
                    // Unit.
                    return kotlin.Unit.INSTANCE;
                })
                .show(getSupportFragmentManager(), ErrorOptionSelectedFragment.class.getSimpleName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Opening here and closing in onPause means the camera is held only while the screen is in
        // the foreground.
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
    }

}
