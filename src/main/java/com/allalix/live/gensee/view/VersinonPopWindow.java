/*
 * Popup showing a vertical list of OptionVersion names, dropped 40dp below an anchor view. The
 * list lives in an inner BaseQuickAdapter. Clicks on a version name reach the caller as item-child
 * clicks, and tapping the container outside the list dismisses the popup.
 */
package com.allalix.live.gensee.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allalix.hfs.HfsCommonPref;
import com.allalix.live.gensee.R;
import com.allalix.utils.CommonUtils;
import com.allalix.yxrequest.career.famous.entity.OptionVersion;

import java.util.ArrayList;
import java.util.List;

public class VersinonPopWindow {


    private Context context;

    private PopupWindow popupWindow;

    private View contentView;

    private RecyclerView recyclerView;

    private InnerAdapter adapter;

    private LinearLayout containerLayout;

    private List<OptionVersion> versions = new ArrayList<>();

    public VersinonPopWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_sy_course_version_list_pop,null);
        containerLayout = contentView.findViewById(R.id.ll_pp_container);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.grade_rl);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        containerLayout.setOnClickListener(view-> dismiss());
        // The adapter starts with the empty list and is given real data later through setVersions.
        adapter = new InnerAdapter(versions);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);

    }

    public void setVersions(List<OptionVersion> versions) {
        this.versions = versions;
        // setNewData makes the adapter use the given list as its data and refresh.
        adapter.setNewData(this.versions);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View parent) {
        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        containerLayout.setBackground(HfsCommonPref.isTransparentPopBackground()?new BitmapDrawable():ContextCompat.getDrawable(context,R.color.c13_a30));
        // The popup is shown at the anchor's left edge, offset 40dp downward.
        popupWindow.showAsDropDown(parent,0,CommonUtils.dp2px(context,40f));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }

    /**
     * A null listener is ignored, so any listener already set stays in place.
     */
    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener listener) {
        if(listener==null){
            return;
        }

        // Wraps the caller's listener and forwards the adapter, view and position unchanged.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter,view,position)->listener.onItemChildClick(adapter,view,position));
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    /**
     * Calls dismiss only while the popup is showing, so extra calls, such as a repeated container
     * tap, do nothing.
     */
    public void dismiss() {
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Non-static inner adapter that binds each version name into layout_spinner_item.
     */
    class InnerAdapter extends BaseQuickAdapter<OptionVersion,BaseViewHolder> {

        public InnerAdapter(@Nullable List<OptionVersion> data) {
            super(R.layout.layout_spinner_item, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, OptionVersion item) {
            helper.setText(R.id.versionName, item.getVersion_name());
            // Registers versionName as a child-click target, so that taps reach the
            // OnItemChildClickListener set through setOnItemChildClickListener.
            helper.addOnClickListener(R.id.versionName);
        }
    }
}
