/*
 * Shows an empty-state panel, inflated from one layout, inside an Activity or Fragment, and then
 * fills in its text and icon. The panel is placed in one of two ways: as an overlay on the
 * Activity's content frame, with a top strip sized to a title bar, or inline, replacing every
 * child of a fragment's root view. Each placement stores the panel's message and icon views in
 * shared fields, so a show method changes only the most recently attached panel and does nothing
 * until some attach has run. Setters and attach methods return this for chaining.
 */
package com.allalix.ui.nodata;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.allalix.ui.R;
import com.allalix.ui.YxDisplayUtil;
import com.allalix.ui.YxTitleBar;
import com.allalix.ui.titlebarfactory.YxTitleContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 无数据界面封装类
 */
public class NoDataView {
    /**
     * 无数据提示信息
     */
    private String message;
    /**
     * 无数据图标
     */
    private int iconRes;

    /**
     * Set by addOverlay or addInlineView; both stay null until one of them runs.
     */
    private TextView messageView;
    private ImageView iconView;

    public NoDataView() {}

    /**
     * 为页面设置无数据样式
     * @param target Activity 或者 Fragment
     */
    public final NoDataView attachTo(Object target) {
        // An android.app.Fragment is not an androidx Fragment, so its view is used directly.
        if (target instanceof Activity) {
            // For an Activity the panel is laid over the content rather than replacing it, and it
            // is added only if a title bar is found.
            attachToActivity((Activity) target);
        } else if (target instanceof Fragment) {
            // The fragment's view must already exist; when getView returns null nothing is
            // attached.
            attachFragment((Fragment)target);
        } else if (target instanceof android.app.Fragment) {
            ViewGroup contentView = (ViewGroup) ((android.app.Fragment) target).getView();
            if (contentView != null) {
                contentView.removeAllViews();
                addInlineView(contentView, false);
            }
        }
        return this;
    }

    /**
     * 显示暂无数据样式
     */
    public void showNoData() {
        if(messageView != null && iconView != null) {
            messageView.setText("暂无数据");
            iconView.setImageResource(R.drawable.img_wushuju);
        }
    }

    /**
     * 显示自定义提示信息
     */
    public void showCustomMessage() {
        if(messageView != null && iconView != null) {
            // Uses the message and icon given to the constructor or setters; these fields are read
            // nowhere else.
            messageView.setText(message + "");
            iconView.setImageResource(iconRes);
        }
    }

    /**
     * 显示暂无课程提示信息
     */
    public void showNoCourse() {
        if(messageView != null && iconView != null) {
            messageView.setText("暂无课程");
            iconView.setImageResource(R.drawable.img_wukecheng);
        }
    }

    /**
     * 显示网络异常提示信息
     */
    public void showNetworkError() {
        if(messageView != null && iconView != null) {
            messageView.setText("请检查网络");
            iconView.setImageResource(R.drawable.img_wuwangluo);
        }
    }

    /**
     * Attaches during construction, so the Activity or Fragment must already have its views.
     */
    public NoDataView(Object target) {
        attachTo(target);
    }

    /**
     * Only stores values for showCustomMessage; an attach call is still needed before anything is
     * shown.
     */
    public NoDataView(String message, int iconRes) {
        this.message = message;
        this.iconRes = iconRes;
    }

    private void replaceFragmentContent(Fragment fragment, boolean withTitlebar) {
        ViewGroup contentView = (ViewGroup) fragment.getView();
        if(contentView == null) {
            return;
        }

        // Every existing child of the fragment root is removed, leaving the panel as its only
        // content.
        contentView.removeAllViews();
        addInlineView(contentView,withTitlebar);
    }

    public void showMineNoData() {
        if(messageView != null && iconView != null) {
            messageView.setText("暂无数据");
            iconView.setImageResource(R.drawable.mine_img_wushuju);
        }
    }

    public NoDataView setMessage(String message) {
        this.message = message;
        return this;
    }

    public NoDataView setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    /**
     * 无数据提示界面不会把YxTitleBar覆盖住<br/>
     */
    private void attachToActivity(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        FrameLayout contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
        // The first child of the content frame is the layout the Activity set as its content;
        // nothing is attached when it is absent.
        ViewGroup rootView = (ViewGroup) contentView.getChildAt(0);
        if(rootView == null) {
            return;
        }
        List<View> views = collectDescendantViews(rootView);

        // The first title container or title bar in depth-first order becomes the anchor; if
        // neither is found, no panel is added.
        for (View view : views) {
            if (view instanceof YxTitleContainer) {
                // For a title container, the anchor is the view returned by hideRightContainer on
                // its base view.
                view = ((YxTitleContainer) view).getBaseView().hideRightContainer();
                addOverlay(contentView, view);
                break;
            } else if (view instanceof YxTitleBar) {
                addOverlay(contentView, view);
                break;
            }
        }

    }
    
    /**
     * 递归收集rootView下的所有子孙View
     */
    private List<View> collectDescendantViews(View rootView) {
        // Each child is listed before its own descendants, so a root with children A (holding A1)
        // and B yields A, A1, B.
        List<View> result = new ArrayList<>();
        if (!(rootView instanceof ViewGroup)) {
            return result;
        }
        ViewGroup vg = (ViewGroup) rootView;
        for (int i = 0; i < vg.getChildCount(); i++) {
            View view = vg.getChildAt(i);
            result.add(view);
            result.addAll(collectDescendantViews(view));
        }

        return result;
    }

    /**
     * Overlays the panel using a caller-chosen anchor whose height sets the top strip; a null
     * anchor adds nothing.
     */
    public void addNoDataView(Activity activity, View anchor) {
        if (anchor == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        FrameLayout contentView = (FrameLayout) decorView.findViewById(android.R.id.content);
        addOverlay(contentView, anchor);
    }

    public NoDataView attachToFragment(Fragment fragment, boolean withTitleBar) {
        replaceFragmentContent(fragment, withTitleBar);
        return this;
    }

    private void attachFragment(Fragment fragment) {
        ViewGroup contentView = (ViewGroup) fragment.getView();
        if(contentView == null) {
            return;
        }

        contentView.removeAllViews();
        addInlineView(contentView,false);
    }

    private void addOverlay(ViewGroup root, final View anchor) {

        if (anchor == null) {
            return;
        }

        LayoutInflater layoutInflater = LayoutInflater.from(root.getContext());
        // Inflated without a parent, so full-size layout params are set explicitly before the view
        // is added.
        View nodataView = layoutInflater.inflate(R.layout.view_nodata_activity, null);

        final View transparentView = nodataView.findViewById(R.id.transparentView);

        messageView = (TextView) nodataView.findViewById(R.id.noDataMessage);
        iconView = (ImageView) nodataView.findViewById(R.id.noDataIcon);
        // A YxTitleBar gets a fixed 45dp strip. Any other anchor's height is unknown until layout,
        // so a layout listener reads it and then removes itself, which makes it run only once.
        if (anchor instanceof YxTitleBar) {
            ViewGroup.LayoutParams layoutParams = transparentView.getLayoutParams();
            layoutParams.height = YxDisplayUtil.dp2px(root.getContext(), 45);
            transparentView.setLayoutParams(layoutParams);
        } else {

            anchor.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams layoutParams = transparentView.getLayoutParams();
                    layoutParams.height = anchor.getHeight();
                    transparentView.setLayoutParams(layoutParams);
                    anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            });
        }

        nodataView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last to the content frame, the panel draws above the existing content, and its top
        // strip matches the anchor's height.
        root.addView(nodataView);
    }

    private void addInlineView(ViewGroup root, boolean withTitleBar) {
        LayoutInflater layoutInflater = LayoutInflater.from(root.getContext());
        View nodataView = layoutInflater.inflate(R.layout.view_nodata_activity, null);

        View transparentView = nodataView.findViewById(R.id.transparentView);
        LinearLayout contentLayout= (LinearLayout) nodataView.findViewById(R.id.contentView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentLayout.getLayoutParams();
        // With a title bar, the content gets no top margin and 46dp of top padding instead.
        if(withTitleBar) {
            layoutParams.topMargin = YxDisplayUtil.dp2px(root.getContext(), 0);
            contentLayout.setLayoutParams(layoutParams);
            contentLayout.setPadding(0,YxDisplayUtil.dp2px(root.getContext(), 46),0,0);
        }

        // The strip is hidden, so inline content starts at the panel's top edge unless the padding
        // above is applied.
        transparentView.setVisibility(View.GONE);
        messageView = (TextView) nodataView.findViewById(R.id.noDataMessage);
        iconView = (ImageView) nodataView.findViewById(R.id.noDataIcon);

        nodataView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(nodataView);
    }
    /** attaches to an Activity or Fragment (see attachTo) */
    public NoDataView with(Object target) {
        return attachTo(target);
    }

    /**
     * show and showEmpty both display the default no-data text and icon; showError displays the
     * network message.
     */
    public void show() {
        showNoData();
    }

    public void showEmpty() {
        showNoData();
    }

    public void showError() {
        showNetworkError();
    }
}
