/*
 * Pull-to-refresh header for SmartRefreshLayout that inflates layout_custom_refresh_header into
 * itself and drives its single image. Pulling shows the static home_img_sx_default image, the
 * start-animator callback plays the home_img_sx GIF through GlideUtil, and finishing resets the
 * image and hides the header with no extra delay. Vertical padding is dropped when the parent
 * fixes the height.
 */
package com.allalix.hfs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;
import com.allalix.hfs.R;
import com.allalix.utils.CommonUtils;
import com.allalix.utils.GlideUtil;

@SuppressLint("RestrictedApi")
public class HomePageHeader extends InternalAbstract implements RefreshHeader {

    private Context context;
    private ViewGroup container;
    private ImageView refreshImage;

    /**
     * These defaults are replaced with 10 dp each in initView.
     */
    private int paddingTop = 20;// 内容控件距离上下的距离
    private int paddingBottom = 20;
    /**
     * Returned from onFinish as the finish delay, so 0 finishes at once.
     */
    private int finishDelay = 0;
    public HomePageHeader(Context context) {
        this(context, null);
    }

    public HomePageHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePageHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        paddingTop = CommonUtils.dp2px(context, 10);
        paddingBottom = CommonUtils.dp2px(context, 10);
        // With attachToRoot true, inflate adds the views to this header and returns the header
        // itself, so container is this view.
        container = (ViewGroup)LayoutInflater.from(context).inflate(R.layout.layout_custom_refresh_header, this, true);
        refreshImage = container.findViewById(R.id.refreshIv);
    }


    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        refreshImage.setImageResource(R.drawable.home_img_sx_default);
        // Because container is this view, GONE hides the whole header; onStateChanged makes it
        // visible again on None or PullDownToRefresh.
        container.setVisibility(GONE);
        return finishDelay;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any other state leaves the visibility and the image unchanged.
        switch (newState) {
            case None:
                container.setVisibility(VISIBLE);
                break;
            case PullDownToRefresh:
                refreshImage.setImageResource(R.drawable.home_img_sx_default);
                container.setVisibility(VISIBLE);
                break;
        }

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onStartAnimator(refreshLayout, height, maxDragHeight);
        try {
            // An IllegalArgumentException from the load is printed and swallowed, which leaves the
            // current image in place.
            GlideUtil.loadGifResource(context, R.drawable.home_img_sx, refreshImage);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an exact height the header gives all of it to the content; otherwise the 10 dp top
        // and bottom padding adds to the wrapped height.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        if(mode == MeasureSpec.EXACTLY) {
            setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
        } else {
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
