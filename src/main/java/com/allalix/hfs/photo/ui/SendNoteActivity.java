/*
 * Screen for composing a note with text and up to two pictures. Tapping the grid's placeholder
 * opens a camera/gallery chooser backed by a retained TakePhotoDialogFragment, whose selections
 * arrive in onPhotoSelected. Tapping a picture opens ImageDeleteDialog, whose deletions are
 * applied to the adapter. The right button returns the text and picture paths as the activity
 * result. The left button and Back ask before discarding any entered content.
 */
package com.allalix.hfs.photo.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.hfs.utils.PermissionUtil;
import com.allalix.photo.fragment.TakePhotoDialogFragment;
import com.allalix.ui.YxTitleBar;
import com.allalix.ui.dialog.DialogUtil;
import com.allalix.ui.dialog.YxAlertDialog;
import com.allalix.ui.dialog.YxBottomDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SendNoteActivity extends BaseActivity implements TakePhotoDialogFragment.OnPhotoSelectedListener {

    private YxTitleBar titleBar;
    private EditText contentEdit;

    /**
     * This limit goes both to the grid adapter and to the photo fragment.
     */
    private static final int MAX_PICS = 2;
    private PicSelectAdapter adapter;

    private TakePhotoDialogFragment photoDialog;
    private YxBottomDialog bottomDialog;

    public static final String EXTRA_CONTENT = "extra_content";
    public static final String EXTRA_PICS = "extra_pics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendnote);
        contentEdit = (EditText) findViewById(R.id.content);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        adapter = new PicSelectAdapter(this, MAX_PICS);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {

            // The tag is the holder set in PicSelectAdapter.getView.
            PicSelectAdapter.SquireImageViewHolder tag = (PicSelectAdapter.SquireImageViewHolder) view.getTag();
            if (tag.placeholder){//占位item是否被点击
                if (adapter != null && adapter.getCount() > 2){
                    Toast.makeText(SendNoteActivity.this, "最多只能上传2张图片!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (photoDialog == null){
                    // While the placeholder is showing, getCount() - 1 is the number of pictures
                    // already picked; for example, one picture gives a count of 2, so 1 is passed.
                    photoDialog = TakePhotoDialogFragment.newInstance(adapter.getCount() - 1, MAX_PICS);
                    // The fragment is added only once and reused, and this activity is registered
                    // as its selection listener.
                    getSupportFragmentManager().beginTransaction().add(photoDialog, photoDialog.getFragmentTag())
                            .commitAllowingStateLoss();
                    photoDialog.setOnPhotoSelectedListener(this);
                }
                showPhotoChooser();

            } else {
                List<String> pictures = adapter.getPictures();
                if (pictures != null && pictures.size() > 0){

                    // The dialog works on its own array snapshot, and each deletion is reported
                    // back through removePicture(pos).
                    String[] tmp = new String[pictures.size()];
                    for (int i = 0; i < pictures.size(); i++) {
                        tmp[i] = pictures.get(i);
                    }
                    // The tapped cell's position equals its index in the picture list, because the
                    // placeholder is always the last cell.
                    ImageDeleteDialog deleteDialog = new ImageDeleteDialog(SendNoteActivity.this, tmp, position, pos ->{
                        adapter.removePicture(pos);
                    });
                    deleteDialog.show();
                }

            }
        });

        titleBar = (YxTitleBar) findViewById(R.id.title);
        titleBar.setOnRightButtonClickListener(view -> {

            String content = null;
            // content stays null if the field has no text.
            if (contentEdit.getText() != null){
                content = contentEdit.getText().toString();
            }
            // A note needs either some text or at least one picture.
            if (TextUtils.isEmpty(content) && adapter.getPictures().size() == 0){
                Toast.makeText(SendNoteActivity.this, "说点什么吧！", Toast.LENGTH_SHORT).show();
                return;
            }
            // The cast holds because the adapter creates its list as an ArrayList, which is put
            // into the Intent as a Serializable extra.
            ArrayList<String> pics = (ArrayList<String>) adapter.getPictures();
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CONTENT, content);
            intent.putExtra(EXTRA_PICS, pics);
            setResult(RESULT_OK, intent);
            finish();
        });

        titleBar.setOnLeftButtonClickListener(view -> {
            List<String> pictures = adapter.getPictures();
            if (TextUtils.isEmpty(contentEdit.getText().toString()) && (pictures == null || pictures.size() == 0)) {
                finish();
            } else {
                showDiscardDialog();
            }
        });
    }

    /**
     * Also reached after this screen is recreated while the camera is open, through the photo
     * fragment restored with it.
     */
    @Override
    public void onPhotoSelected(String[] path) {
        // Null or empty paths are skipped; each added path refreshes the grid.
        if (path != null && path.length > 0){
            for (String s : path) {
                if (!TextUtils.isEmpty(s))
                    adapter.addPicture(s);
            }
        }
    }

    private void showPhotoChooser() {
        // The chooser is built on first use and reused afterwards.
        if (bottomDialog == null) {
            // The first option requests camera and storage permissions and starts selection with
            // mode 1; the second requests storage only and uses mode 2. Both pass the picked count
            // and the limit, then close the chooser.
            bottomDialog = DialogUtil.createPhotoPickerBuilder(this,
                    view -> {
                        PermissionUtil.Companion.with(this)
                                .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(() -> {
                                    photoDialog.startSelect(adapter.getCount() - 1,
                                            MAX_PICS, 1);
                                    bottomDialog.dismiss();
                                    return Unit.INSTANCE;
                                });
                    },
                    view -> {
                        PermissionUtil.Companion.with(this)
                                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .request(() -> {
                                    photoDialog.startSelect(adapter.getCount() - 1,
                                            MAX_PICS, 2);
                                    bottomDialog.dismiss();
                                    return Unit.INSTANCE;
                                });
                    })
                    .setCancelable(true)
                    .setNegativeButton(R.string.cancel, null)
                    .create();
        }
        bottomDialog.show();
    }

    private void showDiscardDialog() {
        new YxAlertDialog.Builder(this)
                .setMessage("是否取消编辑？")
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton(R.string.cancel, null)
                .create()
                .show();

    }

    @Override
    protected void onDestroy() {
        // A chooser still showing is dismissed so its window is not left attached after the
        // activity is destroyed.
        if (bottomDialog != null && bottomDialog.isShowing()){
            bottomDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        List<String> pictures = adapter.getPictures();
        // This uses the same emptiness rule as the left title button: leave directly when nothing
        // is entered, otherwise confirm the discard.
        if (TextUtils.isEmpty(contentEdit.getText().toString()) && (pictures == null || pictures.size() == 0)) {
            super.onBackPressed();
        } else {
            showDiscardDialog();
        }
    }
}
