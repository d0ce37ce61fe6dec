/*
 * Lets the user view and replace their profile avatar: the avatar is drawn from stored preferences
 * on every resume, and a fresh profile is requested on create. A new picture comes from the
 * gallery (pickImage) or the camera (takePhoto) and goes through the system crop activity in
 * cropImage. The cropped file is then uploaded by the personal presenter. onActivityResult drives
 * this chain by request code, while pendingAction, photoFile, picDir and imageUri carry state from
 * one activity result to the next. Tapping the avatar row instead opens MineAvatarActivity, whose
 * result may carry a new avatar URL.
 */
package com.brideza.banxue.mine.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brideza.banxue.R;
import com.brideza.banxue.mine.presenter.MinePresenter;
import com.brideza.banxue.utils.PrefUtil;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.mine.contract.UserCenterContract;
import com.allalix.hfs.utils.FileCompat;
import com.allalix.hfs.utils.UmengEvent;
import com.allalix.permission.Granter;
import com.allalix.ui.dialog.YxBottomDialog;
import com.allalix.user.mine.activity.MineAvatarActivity;
import com.allalix.user.mine.presenter.PersonalPresenter;
import com.allalix.utils.APIUtils;
import com.allalix.utils.FileUtil;
import com.allalix.utils.GlideUtil;
import com.allalix.utils.ToastUtils;
import com.allalix.yxdnaui.YxTitleBar1b;
import com.allalix.yxrequest.userCenter.entity.UserSnapshot;

import java.io.File;

@Route(path = "/app/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseActivity implements UserCenterContract.PersonalView {
    /**
     * Key read from any returned intent as a new avatar URL, and also passed as the field name
     * when uploading a file.
     */
    private static final String AVATAR_KEY = "avatar";
    /**
     * Request codes that select the branch in onActivityResult; 2 also decides whether a cancelled
     * crop relaunches the gallery or the camera.
     */
    private static final int REQUEST_PICK_IMAGE   = 0;
    private static final int REQUEST_CAPTURE_IMAGE = 1;
    private static final int REQUEST_CROP_IMAGE   = 2;

    @BindView(R.id.title)
    YxTitleBar1b        mTitle;
    @BindView(R.id.iv_avater_arrow)
    ImageView           mIvAvaterArrow;
    @BindView(R.id.iv_personal_avatar)
    ImageView           mIvPersonalAvatar;
    @BindView(R.id.rl_personal_avatar)
    RelativeLayout      mRlPersonalAvatar;
    private YxBottomDialog bottomDialog;
    /**
     * 待定动作
     */
    private int pendingAction = -1;
    /**
     * 相机拍摄临时文件
     */
    private File         photoFile;
    private Granter      granter;
    private PersonalPresenter personalPresenter;
    /**
     * Directory for both camera shots and crop outputs, built lazily from the storage path plus
     * "/pic" by whichever of takePhoto or onActivityResult runs first.
     */
    private File picDir;
    private MinePresenter    minePresenter;
    /**
     * Destination of the pending crop; set by the pick or capture branch and read back by the crop
     * branch of a later result, so that branch depends on one of the first two having run in this
     * same instance.
     */
    private Uri              imageUri;

    /**
     * Returns true only when external storage reports mounted; a null state also shows its own
     * toast, and callers add a second toast on false.
     */
    private boolean isSdCardMounted() {
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState != null) {
            return sdcardState.equals(Environment.MEDIA_MOUNTED);
        } else {
            Toast.makeText(this, getString(R.string.sdcard_not_avaliable), Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
    }

    private void takePhoto() {
        if (!isSdCardMounted()) {
            Toast.makeText(this, "请检查SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        if (picDir == null) {
            picDir = new File(FileUtil.getStoragePath(this) + "/pic");
        }
        // Each shot gets a new timestamp-named file kept in photoFile, because the camera writes
        // to EXTRA_OUTPUT and the capture branch later reads that file rather than the returned
        // intent.
        photoFile = createFileIn(picDir, "jpg");
        Uri uri = FileCompat.getUriForFile(this, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE, null);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Remembered so that a cancelled crop reopens the camera.
        pendingAction = REQUEST_CAPTURE_IMAGE;
        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    private void pickImage() {
        if (!isSdCardMounted()) {
            Toast.makeText(this, "请检查SD卡", Toast.LENGTH_SHORT).show();
            return;
        }
        pendingAction = REQUEST_PICK_IMAGE;
        // With pick support the gallery is queried directly, otherwise a generic image content
        // request lets any capable app answer; both report back under REQUEST_PICK_IMAGE.
        if (APIUtils.supportsPickIntent()) {
            Intent intent = new Intent(Intent.ACTION_PICK,
                                       MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    private void loadAvatar() {
        GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.mine_img_avatar_defalt,
                                mIvPersonalAvatar);
    }

    private void openAvatarPage() {
        UmengEvent.onEvent(getContext(), "grzx_grxx_djwdtx_click");
        Intent intent = new Intent(this, MineAvatarActivity.class);
        // Request code 100 matches no case in onActivityResult, so only the avatar extra in its
        // result is applied.
        startActivityForResult(intent, 100);
    }


    /**
     * showMineInfo calls dismissProgress whether or not a snapshot arrives.
     */
    public void loadData() {
        showLoading();
        minePresenter.loadMineInfo();
    }

    @Override
    public void showPersonalInfo(UserSnapshot snapshot) {
        // On a non-null snapshot its avatar is saved and redrawn with the student placeholder;
        // null shows a failure toast, and progress is dismissed either way.
        if (snapshot != null) {
            PrefUtil.saveAvatar(snapshot.getAvatar());
            GlideUtil.loadImage(this, HfsCommonPref.getAvatar(), R.drawable.bitmap_student, mIvPersonalAvatar);
        } else {
            Toast.makeText(this, "上传图片失败", Toast.LENGTH_SHORT).show();
        }
        dismissProgress();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of any request code can carry a new avatar URL under AVATAR_KEY, which is shown
        // at once.
        if (data != null) {
            String avatar = data.getStringExtra(AVATAR_KEY);
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtil.displayImage(getContext(), avatar, mIvPersonalAvatar);
            }
        }
        if (resultCode == RESULT_OK) {
            if (picDir == null) {
                picDir = new File(FileUtil.getStoragePath(this) + "/pic");
            }

            switch (requestCode) {
                case REQUEST_PICK_IMAGE:
                    // The picked image is cropped into a new timestamped file in picDir; the crop
                    // branch later reads this same imageUri.
                    imageUri = Uri.fromFile(createFileIn(picDir, "jpg"));
                    cropImage(data.getData(), imageUri);
                    break;
                case REQUEST_CAPTURE_IMAGE:
                    //相机
                    if (photoFile == null) {
                        ToastUtils.showToast(this, "拍照失败");
                        return;
                    }

                    imageUri = Uri.fromFile(createFileIn(picDir, "jpg"));
                    // The shot reaches the crop activity as a content URI built from photoFile,
                    // while the output target stays a file URI.
                    cropImage(FileCompat.getImageContentUri(this, photoFile), imageUri);
                    break;
                case REQUEST_CROP_IMAGE:
                    // The crop wrote to imageUri; an unresolved path shows a toast, while a
                    // missing or empty file is skipped silently with no upload.
                    String filePath = FileUtil.getPathFromUri(this, imageUri);
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtils.showToast(this, "图片裁剪失败");
                        return;
                    }

                    File file = new File(filePath);
                    if (file.exists() && file.length() > 0) {
                        showProgress(getString(R.string.updateloading));
                        personalPresenter.uploadImage(AVATAR_KEY, file);
                    }
                    break;
            }
            return;
        }

        // A crop that returns anything but RESULT_OK restarts the source chosen last, so
        // cancelling the crop reopens the gallery or camera; other cancelled requests do nothing
        // here.
        switch (requestCode) {
            case REQUEST_CROP_IMAGE:
                if (pendingAction == REQUEST_PICK_IMAGE) {
                    pickImage();
                } else if (pendingAction == REQUEST_CAPTURE_IMAGE) {
                    takePhoto();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEventId("wd_grxx_self_in");
        setContentView(R.layout.activity_personal_info);
        // Views must be bound before the click listener is set, and both presenters must exist
        // before loadData uses minePresenter.
        ButterKnife.bind(this);
        UmengEvent.onEvent(this, "kf_wd_Pgrxx");
        granter = Granter.create(this);
        personalPresenter = new PersonalPresenter(this);
        minePresenter = new MinePresenter(this);
        loadData();
        mRlPersonalAvatar.setOnClickListener(view -> {
            openAvatarPage();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengEvent.onEvent(getContext(), "grzx_grxx_zsgrxx_show");
        // Redrawn on every resume from the stored avatar, so a value saved while another screen
        // was open shows on return.
        loadAvatar();
    }

    @Override
    public void showMineInfo(UserSnapshot snapshot) {
        // The snapshot is stored before redrawing because loadAvatar reads the avatar from stored
        // preferences, not from the snapshot.
        if (snapshot != null) {
            HfsCommonPref.saveUserSnapshot(snapshot);
            loadAvatar();
        }
        dismissProgress();
    }

    public void cropImage(Uri uri, Uri imageUri) {

        // Asks for a square 1:1 crop scaled to 150 by 150 pixels and saved as JPEG into imageUri;
        // return-data false means the result is read from that file, not from the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        try {
            startActivityForResult(intent, REQUEST_CROP_IMAGE);
        } catch (ActivityNotFoundException e) {
            // no crop app available: upload the original image directly
            String filePath = FileUtil.getPathFromUri(this, uri);
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                if (file.exists() && file.length() > 0) {
                    showProgress(getString(R.string.updateloading));
                    personalPresenter.uploadImage(AVATAR_KEY, file);
                    return;
                }
            }
            Toast.makeText(this, "上传头像错误", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Creates the directory tree when missing and returns a new file object that is not yet
     * created on disk.
     */
    private File createFileIn(File dir, String format) {
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, createFileName(format));
    }

    /**
     * The name is current milliseconds plus the suffix, so 12345 and "jpg" give "12345.jpg".
     */
    private String createFileName(String suffix) {
        return System.currentTimeMillis() + "." + suffix;
    }
}
