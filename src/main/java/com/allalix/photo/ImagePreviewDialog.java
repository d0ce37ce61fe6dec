/*
 * Full-screen pager dialog that previews a list of images and lets the user toggle each one's
 * selection. It edits the isSelected flags of the caller's own ImageItem objects and keeps a
 * running selected count that starts from the value passed in and is bounded by maxCount. Any
 * dismissal, by the back icon, the confirm button or otherwise, goes through onDismiss, which
 * hands the list and count back to the listener.
 */
package com.allalix.photo;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.allalix.photo.adapter.ImagePagerAdapter;
import com.allalix.photo.other.ImageItem;

import java.util.List;

public class ImagePreviewDialog extends Dialog implements DialogInterface.OnDismissListener {
    private CustomViewPager pager;
    /**
     * Running count changed by each toggle and reported on dismiss; the caller supplies the
     * starting value.
     */
    int selectedCount;
    int maxCount;
    List<ImageItem> images;
    private Context context;
    protected static final String TAG = "ImagePreviewDialog";
    /**
     * Page shown first; each toggle also records the current page here.
     */
    int position = 0;
    private OnConfirmClickListener confirmListener;
    private TextView selectButton;
    private TextView confirmButton;

    public interface OnConfirmClickListener {
        public void onConfirm(List<ImageItem> images, int selectCount);
    }

    public ImagePreviewDialog(Context context, List<ImageItem> images, int position, int maxCount, int selectedCount, OnConfirmClickListener confirmListener) {
        super(context, R.style.PagerDialog);
        this.context = context;
        try {
            this.images = images;
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.position = position;
        this.confirmListener = confirmListener;
        this.maxCount = maxCount;
        this.selectedCount = selectedCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_preview_pager);
        setOnDismissListener(this);
        pager = (CustomViewPager) findViewById(R.id.pager);
        findViewById(R.id.back_iv).setOnClickListener((v) -> {
            dismiss();
        });
        selectButton = (TextView) findViewById(R.id.right_cb);
        PhotoPick binder = PhotoPick.getInstance();
        if (binder.getBinder() != null && binder.getSelectBackground(getContext()) != null) {
            selectButton.setBackground(binder.getSelectBackground(getContext()));
        } else {
            selectButton.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.photo_xs_selector));
        }
        selectButton.setOnClickListener((v -> {
            // Reads the flag of the item on the current page. Selecting a new item when the count
            // already equals maxCount is refused: the button is reset to unselected and a toast
            // shows the limit.
            boolean isSelected = images.get(pager.getCurrentItem()).isSelected;
            if (isSelected == false && selectedCount == maxCount) {
                selectButton.setSelected(isSelected);
                PhotoPick.showMaxToast(getContext(), maxCount);
            } else {
                // Otherwise the flag flips, the count moves by one and the confirm label is
                // refreshed; e.g. with 2 of 3 selected, selecting gives 3 and further selections
                // are refused until one is cleared.
                if (isSelected == false) {
                    images.get(pager.getCurrentItem()).isSelected = true;
                    selectButton.setSelected(true);
                    position = pager.getCurrentItem();
                    selectedCount++;
                    updateConfirmText();
                } else {
                    images.get(pager.getCurrentItem()).isSelected = false;
                    selectButton.setSelected(false);
                    position = pager.getCurrentItem();
                    selectedCount--;
                    updateConfirmText();
                }

            }

        }));
        confirmButton = (TextView) findViewById(R.id.confirm);
        confirmButton.setOnClickListener((v) -> {
            dismiss();
        });
        // The pager adapter takes only the paths, so selection state stays in the ImageItem list.
        String[] pathList = new String[images.size()];
        for (int index = 0; index < images.size(); index++) {
            pathList[index] = images.get(index).imagePath;
        }

        pager.setAdapter(new ImagePagerAdapter(pathList, context));
        pager.setCurrentItem(position);
        // Page listeners fire only on changes, so the button state for the starting page is set
        // here.
        selectButton.setSelected(images.get(position).isSelected);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectButton.setSelected(images.get(position).isSelected);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs after confirmButton is assigned, which updateConfirmText needs.
        updateConfirmText();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != confirmListener) {
            confirmListener.onConfirm(images, selectedCount);
        }
    }

    private void updateConfirmText() {
        confirmButton.setText("确定(" + selectedCount + ")");
    }
}
