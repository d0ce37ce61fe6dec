/*
 * Full-screen dialog for browsing picture paths with a delete button in the title bar. Each delete
 * tells the listener the current index, rebuilds the path array without that entry, and installs a
 * new adapter at an adjusted index. Deleting the only remaining picture dismisses the dialog. The
 * title shows "n/total" and follows page changes reported through the indicator.
 */
package com.allalix.hfs.photo.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.allalix.hfs.R;
import com.allalix.photo.adapter.ImagePagerAdapter;
import com.allalix.ui.YxTitleBar;
import com.allalix.ui.scanner.CirclePageIndicator;
import com.allalix.ui.scanner.HackyViewPager;

public class ImageDeleteDialog extends Dialog {

    protected static final String TAG = "ImageDeleteDialog";
    private Context context;
    private HackyViewPager pager;
    String[] pictures;
    int currentIndex = 0;
    private CirclePageIndicator pageIndicator;
    private YxTitleBar titleBar;
    private OnPhotoDeleteListener deleteListener;

    public ImageDeleteDialog(Context context, String[] pictures, int currentIndex, OnPhotoDeleteListener listener){
        super(context, R.style.ImagePagerDialog);
        this.context = context;
        this.pictures = pictures;
        this.currentIndex = currentIndex;
        this.deleteListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_image_pager);
        pager = (HackyViewPager) findViewById(R.id.pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The dot indicator is shown only when there is more than one picture.
        pageIndicator.setVisibility(pictures.length > 1 ? View.VISIBLE : View.GONE);
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // titleBar is assigned further down before setupViews runs, so it is set by the
                // time any page change can be reported.
                titleBar.setTitle(( position + 1)+ "/" +pictures.length);
                currentIndex = position;
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {}

            @Override
            public void onPageScrollStateChanged(int i) {}
        });

        titleBar = (YxTitleBar) findViewById(R.id.title);
        titleBar.setRightImage(R.drawable.photo_preview_delete, v -> {
            if (deleteListener != null) {
                // The listener gets the index into the array as it stood before removal; the
                // caller removes the same position, which keeps both lists aligned.
                deleteListener.onPhotoDelete(currentIndex);

                if (pictures.length > 1) {
                    String[] tmp = new String[pictures.length - 1];
                    // This copies every path except the current one; for example, [a, b, c] with
                    // currentIndex 1 becomes [a, c].
                    for (int i = 0, j = 0; i < pictures.length; i++) {
                        if (i != currentIndex) {
                            tmp[j++] = pictures[i];
                        }
                    }

                    // When the last picture was removed, the index steps back; for example, index
                    // 2 of 3 becomes index 1 of the new 2. Otherwise the same index now shows the
                    // next picture.
                    if (currentIndex >= pictures.length - 1) {
                        currentIndex--;
                    }

                    pictures = tmp;
                    setupViews();
                }
                else {
                    // Deleting the only picture leaves nothing to show, so the dialog closes.
                    dismiss();
                }
            }
        });
        titleBar.setBackground(R.color.c13_a50);
        titleBar.setBottomLine(false);
        titleBar.setLeftImage(R.drawable.nav_button_back1_selector, v -> {
            dismiss();
        });
        setupViews();
    }

    private void setupViews() {
        // The removal becomes visible by building a fresh ImagePagerAdapter, the one from
        // com.allalix.photo.adapter, over the new array.
        pager.setAdapter(new ImagePagerAdapter(pictures, context));
        pager.setCurrentItem(currentIndex);
        pageIndicator.setViewPager(pager, currentIndex);
        titleBar.setTitle(( currentIndex + 1)+ "/" + pictures.length);
    }


    public interface OnPhotoDeleteListener {
        /**
         * 照片删除
         */
        void onPhotoDelete(int position);
    }

}
