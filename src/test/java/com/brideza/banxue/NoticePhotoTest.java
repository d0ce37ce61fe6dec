/*
 * Drives the note screen through its picture flows under Robolectric: picking from albums, taking
 * a photo while the phone turns, a refused camera permission, and opening the image scanner. A
 * fake MediaStore provider backed by an in-memory SQLite table is registered first, so the album
 * screens read the rows that addToGallery inserts next to real PNG files on external storage.
 * Steps move between screens through one shared Phone. returnResult hands the result of a finished
 * screen back to the screen that started it, and tapItem and tapRow settle the phone after each
 * tap so that queued work runs before the next assertion.
 */
package com.brideza.banxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.allalix.hfs.photo.imageSacnner.ImagePagerScannerActivity;
import com.allalix.hfs.photo.ui.PicSelectAdapter;
import com.allalix.hfs.photo.ui.SendNoteActivity;
import com.allalix.hfs.raise.common.RaiseCommon;
import com.allalix.photo.ImageHelper;
import com.allalix.photo.activity.ImageGridActivity;
import com.allalix.photo.activity.MultiPictureSelectActivity;
import com.brideza.banxue.testing.AppRunner;
import com.brideza.banxue.testing.Phone;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Notes with pictures picked from the phone's albums. */
@RunWith(AppRunner.class)
public class NoticePhotoTest {

    /**
     * One Phone per test instance, shared by the test and the helpers, which read its front screen
     * and find views by text.
     */
    private final Phone phone = new Phone();

    // Pictures picked from an album join the note (a third is refused: the note takes 2); one is
    // previewed and deleted; the note is handed back with the picture left.
    @Test
    public void picturesPickedFromAnAlbumAreSentWithTheNote() throws Exception {
        // Registers Gallery under the media authority so that the inserts below, and the album
        // screens' queries, reach the in-memory table. It has to come before any addToGallery
        // call.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        // Four rows in two albums give the counts checked on the album screen: 4 in all, 3 in
        // Camera and 1 in Screenshots. Each DATE_MODIFIED value differs.
        addToGallery("Camera", "IMG_0001.png", 300);
        addToGallery("Camera", "IMG_0002.png", 200);
        addToGallery("Camera", "IMG_0003.png", 100);
        addToGallery("Screenshots", "Screenshot_01.png", 50);
        // Storage access is granted up front, so the album picker opens without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity note = phone.open(new Intent(RuntimeEnvironment.getApplication(), SendNoteActivity.class));
        ((EditText) note.findViewById(R.id.content)).setText("今天的课堂笔记");
        // Position 0 of the empty note's grid is the cell that opens the add menu.
        tapItem(note.findViewById(R.id.gridview), 0);                // the "add" cell
        phone.click("从相册选择");
        // The album chooser is now the front screen. Later results are passed back to it by hand,
        // because the test drives each screen itself.
        Activity albums = phone.front();
        assertEquals(MultiPictureSelectActivity.class, albums.getClass());
        assertTrue(Phone.texts(phone.screen()).containsAll(Arrays.asList("所有图片(4)", "Camera(3)", "Screenshots(1)")));
        tapRow("Camera(3)");
        Activity grid = phone.front();
        assertEquals(ImageGridActivity.class, grid.getClass());
        // Three cells are marked, but only two are accepted. The third tap leaves a toast and the
        // confirm button reads 确定(2).
        for (int i = 0; i < 3; i++) {
            mark(grid, i);
        }
        assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
        phone.click("确定(2)");
        // Results flow back one hop at a time: from the grid to the album list, then from the
        // album list to the note.
        returnResult(grid, albums);
        returnResult(albums, note);

        AdapterView<?> pictures = note.findViewById(R.id.gridview);
        List<String> picked = new ArrayList<>(((PicSelectAdapter) pictures.getAdapter()).getPictures());
        assertEquals(2, picked.size());
        // Both paths must name real, non-empty files written by photo, not just rows in the table.
        assertTrue(new File(picked.get(0)).length() > 0 && new File(picked.get(1)).length() > 0);
        // Tapping a picture cell, rather than the add cell, opens the preview dialog at that
        // picture.
        tapItem(pictures, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(Phone.texts(preview.getWindow().getDecorView()).contains("1/2"));
        // Deleting the picture shown, at index 0, leaves one of two, so the counter goes from 1/2
        // to 1/1.
        preview.findViewById(R.id.rightContainer).performClick();   // delete
        assertTrue(Phone.texts(preview.getWindow().getDecorView()).contains("1/1"));
        preview.dismiss();

        note.findViewById(R.id.rightContainer).performClick();       // send
        assertTrue(note.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
        Intent result = shadowOf(note).getResultIntent();
        assertEquals("今天的课堂笔记", result.getStringExtra(SendNoteActivity.EXTRA_CONTENT));
        // After index 0 is deleted, only picked.get(1) should remain in the result's picture list.
        assertEquals(Arrays.asList(picked.get(1)), result.getSerializableExtra(SendNoteActivity.EXTRA_PICS));
    }

    // A photo taken while the phone is turned (the note screen is made anew) still joins the note.
    @Test
    public void photoTakenWhileThePhoneTurnsJoinsTheNote() throws Exception {
        // All three permissions are granted, so tapping 拍照 launches the camera intent straight
        // away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity note = phone.open(new Intent(RuntimeEnvironment.getApplication(), SendNoteActivity.class));
        tapItem(note.findViewById(R.id.gridview), 0);                // the "add" cell
        phone.byText("拍照").performClick();
        Intent camera = shadowOf(note).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Before launching the camera, the note screen has already created the output file in its
        // pictures folder. The test fills that first file with a 64×48 PNG, acting as the camera.
        File shot = ImageHelper.getStorageDir(note, Environment.DIRECTORY_PICTURES).listFiles()[0];  // the camera's file
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", shot);
        // The turn recreates the note screen, so the camera result is delivered to the new
        // instance, which must still find the shot.
        note = phone.turn();
        shadowOf(note).receiveResult(camera, Activity.RESULT_OK, null);
        AdapterView<?> pictures = note.findViewById(R.id.gridview);
        assertEquals(1, ((PicSelectAdapter) pictures.getAdapter()).getPictures().size());
    }

    // The phone turns while the camera permission is asked; once refused, turning again asks no more.
    @Test
    public void cameraRefusedAfterThePhoneTurnsIsNotAskedAgain() throws Exception {
        // No permissions are granted here, so tapping 拍照 leads to the app's own consent prompt and
        // then a system request.
        Activity note = phone.open(new Intent(RuntimeEnvironment.getApplication(), SendNoteActivity.class));
        tapItem(note.findViewById(R.id.gridview), 0);                // the "add" cell
        phone.byText("拍照").performClick();
        phone.click("同意");
        note = phone.turn();
        // The order of the three names and the three denied codes is what the permission fragment
        // receives for this request.
        String[] asked = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        int denied = PackageManager.PERMISSION_DENIED;
        // The result goes straight to the permission fragment, looked up by its tag on the
        // recreated screen, because the system dialog is not driven.
        note.getFragmentManager().findFragmentByTag("com.allalix.permission.fragment")
                .onRequestPermissionsResult(200, asked, new int[]{denied, denied, denied});
        phone.settle();
        // Drains every activity start recorded so far, so the check after the next turn only sees
        // requests made by that turn.
        while (shadowOf(note).getNextStartedActivityForResult() != null) {
            // the requests made so far
        }
        note = phone.turn();
        // After the refusal, the screen created by this second turn must start nothing for a
        // result.
        assertNull(shadowOf(note).getNextStartedActivityForResult());
    }

    // A picture opens full screen in the image scanner, as the app opens it.
    @Test
    public void pictureOpensInTheImageScanner() throws Exception {
        Activity from = phone.open(new Intent(RuntimeEnvironment.getApplication(), SendNoteActivity.class));
        // Opens a single path with the app's own helper, so the pager should hold exactly one
        // page.
        RaiseCommon.openImagePreview(from, new String[]{photo("Camera", "IMG_0001.png").getPath()});
        phone.settle();
        assertEquals(ImagePagerScannerActivity.class, phone.front().getClass());
        ViewPager pager = phone.front().findViewById(R.id.pager);
        assertEquals(1, pager.getAdapter().getCount());
    }

    // ---- helpers ----

    /** Taps the selection mark in the corner of a grid cell. */
    private void mark(Activity grid, int position) {
        // Each grid cell is a ViewGroup whose child at index 1 is the selection mark. A tap on the
        // cell itself would not select it.
        AdapterView<?> cells = grid.findViewById(R.id.gridview);
        ((ViewGroup) cells.getChildAt(position)).getChildAt(1).performClick();
    }

    /** Taps the row of a list holding a text. */
    private void tapRow(String text) {
        // byText may find nothing, and the assert then lists the screen's texts to show what was
        // there.
        View v = phone.byText(text);
        assertNotNull("no view with text " + text + " on " + Phone.texts(phone.screen()), v);
        // Climbs from the text view to the row that is a direct child of the list, because
        // getPositionForView and performItemClick need the row. Unless some ancestor is an
        // AdapterView, the walk runs out of parents.
        while (!(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) v.getParent();
        int position = list.getPositionForView(v);
        list.performItemClick(v, position, list.getItemIdAtPosition(position));
        phone.settle();
    }

    /**
     * Taps a cell of an adapter view by adapter position and settles the phone.
     */
    private void tapItem(View list, int position) {
        AdapterView<?> adapterView = (AdapterView<?>) list;
        // getChildAt indexes only the laid-out children, so the adapter position is shifted by the
        // first visible one. For example, position 5 with first visible 3 gives child 2.
        View cell = adapterView.getChildAt(position - adapterView.getFirstVisiblePosition());
        adapterView.performItemClick(cell, position, adapterView.getItemIdAtPosition(position));
        phone.settle();
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    private void returnResult(Activity from, Activity to) {
        // Only a screen that has called finish has a result worth handing back.
        assertTrue(from.isFinishing());
        // The finished screen's own intent stands in as the request, together with its recorded
        // result code and data.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        phone.settle();
    }

    /** A picture file on the phone's storage. */
    private static File photo(String album, String name) throws Exception {
        // Files go under DCIM/<album>/<name> on external storage, and the album directories are
        // created as needed.
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album + "/" + name);
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        // One pixel is set, so the image is not a plain black frame.
        image.setRGB(0, 0, 0xFF3366);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Puts a picture on the phone as the media scanner would: a file and its row in MediaStore. */
    private static void addToGallery(String album, String name, long modified) throws Exception {
        ContentValues values = new ContentValues();
        // The album name's hash serves as the bucket id, so every picture of one album shares a
        // bucket and different names get their own.
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(album.hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, album);
        // DATA holds the path of a real file written by photo, so screens that open the path find
        // an image.
        values.put(MediaStore.Images.Media.DATA, photo(album, name).getPath());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, modified);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The phone's media store of images: a table of image rows (Robolectric has no media provider). */
    public static class Gallery extends ContentProvider {
        /**
         * Each provider instance owns one in-memory database, created in onCreate and alive as
         * long as the provider is.
         */
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite open an in-memory database, so each test run starts with an
            // empty images table.
            db = SQLiteDatabase.create(null);
            // Only the five columns inserted by addToGallery exist. A query naming any other
            // column fails in SQLite.
            db.execSQL("CREATE TABLE images (" + MediaStore.Images.Media._ID + " INTEGER PRIMARY KEY, "
                    + MediaStore.Images.Media.BUCKET_ID + " TEXT, " + MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " TEXT, "
                    + MediaStore.Images.Media.DATA + " TEXT, " + MediaStore.Images.Media.DATE_MODIFIED + " INTEGER)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every URI maps to the one images table. Selection, arguments and sort order are
            // passed through, with no grouping.
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new row id is appended to the inserted URI, as a real provider returns an item
            // URI. For example, the third insert gives …/media/3.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports one generic image type.
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes are applied to the single table whatever the URI, and return the number of
            // rows removed.
            return db.delete("images", selection, args);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are applied to the single table whatever the URI, and return the number of
            // rows changed.
            return db.update("images", values, selection, args);
        }
    }
}
