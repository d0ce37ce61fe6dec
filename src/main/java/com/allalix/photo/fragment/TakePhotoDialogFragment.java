/*
 * Fragment with no UI that launches either the camera or the album picker for its host and returns
 * picture paths. startSelect first checks the remaining room, maxCount minus selectedCount. For
 * the camera it creates a target file, exposes it through a FileProvider URI and remembers its
 * path in cameraPath. For the album it starts MultiPictureSelectActivity with the remaining count.
 * onActivityResult delivers the camera file or the album's path array to the listener, or to the
 * host activity when it implements OnPhotoSelectedListener.
 */
package com.allalix.photo.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.allalix.photo.Constants;
import com.allalix.photo.ImageHelper;
import com.allalix.photo.activity.MultiPictureSelectActivity;

import java.io.File;

/**
 * Headless fragment that gets pictures for its host: startSelect(type 1) takes a photo with the
 * camera, startSelect(type 2) opens the album picker; the chosen paths go to the
 * OnPhotoSelectedListener.
 */
public class TakePhotoDialogFragment extends Fragment {

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(String[] paths);
    }

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_ALBUM = 2;
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_MAX = "max";
    private static final String KEY_CAMERA_PATH = "camera_path";
    /**
     * The two request codes keep camera and album results apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 3001;
    private static final int REQUEST_ALBUM = 3002;

    private OnPhotoSelectedListener listener;
    /**
     * Path of the file the camera writes into; it is set before the camera starts and read when
     * the camera's result comes back.
     */
    private String cameraPath;

    public static TakePhotoDialogFragment newInstance(int selectedCount, int maxCount) {
        TakePhotoDialogFragment fragment = new TakePhotoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SELECTED, selectedCount);
        args.putInt(KEY_MAX, maxCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host may be recreated while the camera is open; restoring the path here lets
        // onActivityResult still find the photo, and a path that is already set is kept.
        if (savedInstanceState != null && cameraPath == null) {
            cameraPath = savedInstanceState.getString(KEY_CAMERA_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved even when null; getString then restores null.
        outState.putString(KEY_CAMERA_PATH, cameraPath);
    }

    public String getFragmentTag() {
        return "TakePhotoDialogFragment";
    }

    public void setOnPhotoSelectedListener(OnPhotoSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * @param selectedCount pictures the host already has
     * @param maxCount      pictures the host takes at most
     * @param type          TYPE_CAMERA or TYPE_ALBUM
     */
    public void startSelect(int selectedCount, int maxCount, int type) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // With maxCount 9 and 7 already chosen, remain is 2; at 9 or more chosen the toast shows
        // and nothing is started.
        int remain = maxCount - selectedCount;
        if (remain <= 0) {
            Toast.makeText(activity, "最多选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (type == TYPE_CAMERA) {
                File file = ImageHelper.createDefaultPictureFile(activity);
                // No file could be created, so the request ends without a message.
                if (file == null) {
                    return;
                }
                cameraPath = file.getAbsolutePath();
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider the app declares, or getUriForFile throws; the camera writes
                // through this content URI.
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Grants the camera app write access to the URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(activity, MultiPictureSelectActivity.class);
                // The picker is limited to the remaining count rather than maxCount, and
                // compressKey is set to true.
                intent.putExtra(Constants.imageListMaxKey, remain);
                intent.putExtra(Constants.compressKey, true);
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Toast.makeText(activity, "无法打开" + (type == TYPE_CAMERA ? "相机" : "相册"), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An explicit listener wins; otherwise the host activity is used if it implements the
        // interface.
        OnPhotoSelectedListener target = listener;
        if (target == null && getActivity() instanceof OnPhotoSelectedListener) {
            target = (OnPhotoSelectedListener) getActivity();
        }
        // A cancelled result, or no receiver, delivers nothing.
        if (resultCode != Activity.RESULT_OK || target == null) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraPath != null) {
            // If compressImage returns null the original camera file path is passed instead, so
            // the listener always gets exactly one path.
            String path = ImageHelper.compressImage(cameraPath, 80, requireContext());
            target.onPhotoSelected(new String[]{path != null ? path : cameraPath});
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            // The array comes from the picker's result under imageListKey and is null if that
            // extra is absent.
            target.onPhotoSelected(data.getStringArrayExtra(Constants.imageListKey));
        }
    }
}
