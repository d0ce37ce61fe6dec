/*
 * GridView adapter for one album's pictures, sized at four square cells per screen width;
 * selection is stored on the ImageItem objects themselves. Each cell is a FrameLayout holding the
 * picture, with a check mark in the top corner. Tapping the mark toggles item.isSelected unless
 * maxCount is reached, redraws the mark and reports the new count to the listener. getSelectedMap
 * rebuilds the selection from the items on every call, so it reflects the current state of the
 * shared list.
 */
package com.allalix.photo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.photo.PhotoPick;
import com.allalix.photo.other.ImageItem;
import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Picture grid of one album: tapping the corner mark selects or unselects a picture, up to
 * maxCount pictures.
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Receives the number of selected pictures after each toggle.
     */
    public interface OnSelectCountChangeListener {
        void onSelectCountChange(int count);
    }

    private final Context context;
    private final List<ImageItem> images;
    private final int maxCount;
    private OnSelectCountChangeListener listener;

    public ImageGridAdapter(Context context, List<ImageItem> images, int maxCount) {
        this.context = context;
        this.images = images;
        this.maxCount = maxCount;
    }

    public void setOnSelectCountChangeListener(OnSelectCountChangeListener listener) {
        this.listener = listener;
    }

    /** the selected pictures, id to path, in album order */
    public Map<String, String> getSelectedMap() {
        // LinkedHashMap keeps album order; items that share an imageId collapse into one entry,
        // and the later path wins.
        Map<String, String> map = new LinkedHashMap<>();
        if (images != null) {
            for (ImageItem item : images) {
                if (item.isSelected) {
                    map.put(item.imageId, item.imagePath);
                }
            }
        }
        return map;
    }

    /**
     * Counts by rebuilding the map, a full pass over the list, so duplicate ids count once.
     */
    private int selectedCount() {
        return getSelectedMap().size();
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public ImageItem getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell;
        // The screen width is split into four squares, e.g. a 1080px width gives 270px cells; the
        // size is computed on every call but applied only to newly created cells.
        int size = context.getResources().getDisplayMetrics().widthPixels / 4;
        int mark = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
        if (convertView instanceof FrameLayout) {
            cell = (FrameLayout) convertView;
        } else {
            cell = new FrameLayout(context);
            cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            TextView check = new TextView(context);
            check.setGravity(Gravity.CENTER);
            check.setTextColor(Color.WHITE);
            // mark is 24dp in pixels, and the mark is pinned to the top end corner over the
            // picture.
            cell.addView(check, new FrameLayout.LayoutParams(mark, mark, Gravity.TOP | Gravity.END));
        }
        final ImageItem item = getItem(position);
        ImageView image = (ImageView) cell.getChildAt(0);
        final TextView check = (TextView) cell.getChildAt(1);
        // Loads the thumbnail when it is set, otherwise the full picture path.
        Glide.with(context).load(item.thumbnailPath != null ? item.thumbnailPath : item.imagePath).into(image);
        bindCheck(check, item.isSelected);
        // Each bind replaces the earlier click listener, so a recycled cell's mark acts on the
        // item now shown in it.
        check.setOnClickListener(v -> {
            // Only selecting is blocked at the limit: with maxCount 9 and 9 selected, tapping an
            // unselected picture shows the toast, while tapping a selected one still unselects it.
            if (!item.isSelected && selectedCount() >= maxCount) {
                PhotoPick.showMaxToast(context, maxCount);
                return;
            }
            item.isSelected = !item.isSelected;
            bindCheck(check, item.isSelected);
            if (listener != null) {
                listener.onSelectCountChange(selectedCount());
            }
        });
        return cell;
    }

    private void bindCheck(TextView check, boolean selected) {
        check.setSelected(selected);
        // A selected mark shows a tick on a solid colour; an unselected one is blank on a
        // translucent fill.
        check.setText(selected ? "✓" : "");
        check.setBackgroundColor(selected ? Color.parseColor("#2DB7F5") : Color.parseColor("#66000000"));
    }
}
