/*
 * Renders views that may be taller than the screen into one white-backed ARGB_8888 bitmap. Web and
 * scroll views are drawn once at their full content height. For a RecyclerView, each item is
 * created, bound, measured and drawn on its own, and the pieces are stacked from the top. The
 * entry points return null when the width or height comes out as zero or less.
 */
package com.allalix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 截屏工具：把可滚动的控件整体画成一张图
 */
public class CaptureUtils {

    private static Bitmap draw(View view, int width, int height) {
        // A view not yet laid out has width 0; this gives null instead of letting createBitmap
        // throw.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill means transparent parts of the view come out white rather than
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** WebView 当前内容（整页高度） */
    public static Bitmap captureWebView(WebView webView) {
        // getContentHeight is in CSS pixels, so it is scaled by density: 1000 at density 3 gives
        // 3000 px. The view's own height is the minimum.
        int height = (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        return draw(webView, webView.getWidth(), Math.max(height, webView.getHeight()));
    }

    private static int childrenHeight(ViewGroup group) {
        // Sums the heights of the direct children. A ScrollView holds one direct child, so this is
        // that child's full height, not the visible area.
        int height = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            height += group.getChildAt(i).getHeight();
        }
        return height;
    }

    public static Bitmap captureScrollView(Context context, ScrollView scrollView) {
        return draw(scrollView, scrollView.getWidth(), childrenHeight(scrollView));
    }

    public static Bitmap captureNestedScrollView(Context context, NestedScrollView scrollView) {
        return draw(scrollView, scrollView.getWidth(), childrenHeight(scrollView));
    }

    /** RecyclerView 的所有条目依次画出 */
    public static Bitmap captureRecyclerView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return null;
        }
        int width = recyclerView.getWidth();
        int count = adapter.getItemCount();
        Bitmap[] items = new Bitmap[count];
        int height = 0;
        for (int i = 0; i < count; i++) {
            // Each item gets a new holder rather than an on-screen one, so items scrolled out of
            // view are drawn too. An exact width with an unspecified height lets each item take
            // its natural height.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            View item = holder.itemView;
            item.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            item.layout(0, 0, item.getMeasuredWidth(), item.getMeasuredHeight());
            items[i] = draw(item, item.getMeasuredWidth(), item.getMeasuredHeight());
            height += item.getMeasuredHeight();
        }
        // A width of 0, or items that all have zero height, give null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap item : items) {
            // Items whose own bitmap came back null are skipped without advancing top, so the next
            // item closes the gap, and the height counted for them stays white at the bottom.
            if (item != null) {
                canvas.drawBitmap(item, 0, top, null);
                top += item.getHeight();
            }
        }
        return bitmap;
    }
}
