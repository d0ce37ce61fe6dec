/*
 * Shows a swipeable, full-screen set of message images. The image list and the starting page
 * arrive as the intent extras "images" and "position". The adapter turns each list entry into a
 * ShowImage fragment, which loads that path into a zoomable PhotoView through GlideUtil. The
 * circle indicator follows the pager from the same start page.
 */
package com.allalix.hfs.noticeCenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;
import com.allalix.hfs.R;
import com.allalix.hfs.base.BaseActivity;
import com.allalix.ui.scanner.CirclePageIndicator;
import com.allalix.ui.scanner.HackyViewPager;
import com.allalix.utils.GlideUtil;

import java.util.List;

public class MessageImageScannerActivity extends BaseActivity {
    private HackyViewPager viewPager;
    private CirclePageIndicator indicator;
    private List<String> images;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messageimage_scanner);
        // Defaults to the first page when the caller passes no position.
        position = getIntent().getIntExtra("position", 0);
        viewPager = (HackyViewPager) findViewById(R.id.hv_view_pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        // The caller must supply this list, because the adapter reads its size; a missing extra
        // would fail on the first layout.
        images = getIntent().getStringArrayListExtra("images");
        ImageViewAdapter adapter = new ImageViewAdapter(getSupportFragmentManager(), images);
        viewPager.setAdapter(adapter);
        // The adapter is set first so that the start page exists when setCurrentItem and the
        // indicator use it.
        viewPager.setCurrentItem(position);
        indicator.setViewPager(viewPager, position);
    }

    public static class ShowImage extends Fragment {
        private static final String IMAGE_KEY = "image";
        private PhotoView photoView;

        public static ShowImage newInstance(String imagePath) {
            ShowImage showImage = new ShowImage();
            Bundle bundle = new Bundle();
            // The key literal matches IMAGE_KEY, which onCreateView reads back.
            bundle.putString("image", imagePath);
            showImage.setArguments(bundle);
            return showImage;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.view_messageimage_show, container, false);
            photoView = (PhotoView) view.findViewById(R.id.pv_message_view);
            // The path comes from the fragment arguments, so it is still there when the
            // FragmentManager recreates the fragment.
            GlideUtil.loadImage(getActivity(), getArguments().getString(IMAGE_KEY), photoView);
            return view;
        }
    }

    public static class ImageViewAdapter extends FragmentPagerAdapter {
        List<String> images;

        public ImageViewAdapter(FragmentManager fm, List<String> images) {
            super(fm);
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for each position, and FragmentPagerAdapter calls getItem
            // only when it holds no fragment for that page yet.
            return ShowImage.newInstance(images.get(position));
        }
    }
}
