/*
 * Full-screen popup holding a three-column grid of CourseChoiceAdapter choices, anchored below a
 * view. Callers set the choices and the selected index, then call show. Tapping the dimmed
 * container dismisses the popup. Item clicks go to the listener set on the adapter, and the caller
 * usually ends them with selectAndDismiss.
 */
package com.allalix.live.gensee.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.allalix.hfs.HfsCommonPref;
import com.allalix.live.gensee.R;
import com.allalix.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseChoiceListPopMenu {

    private Context context;

    private PopupWindow popupWindow;

    private View contentView;

    private RecyclerView gradeList;

    private CourseChoiceAdapter adapter;

    private LinearLayout containerLayout;

    private int itemOffset;

    private List<CourseChoiceAdapter.AdapterEntity> choices = new ArrayList<>();

    public CourseChoiceListPopMenu(Context context) {
        this.context = context;
        // Base spacing of 10dp in pixels. It sets the horizontal item gaps, and the top gap is
        // twice this value.
        itemOffset = CommonUtils.dp2px(this.context,10f);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.layout_grade_choice_list_pop,null);
        containerLayout = contentView.findViewById(R.id.ll_pp_container);
        gradeList = (RecyclerView) contentView.findViewById(R.id.grade_rl);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);

        containerLayout.setOnClickListener(view-> dismiss());
        adapter = new CourseChoiceAdapter(context);
        adapter.setData(choices);
        gradeList.setLayoutManager(new GridLayoutManager(context,3));
        gradeList.setAdapter(adapter);
        gradeList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With three columns, position 0 gets a left gap, position 2 a right gap and
                // position 1 both; for example, position 4 gives 4 % 3 = 1, so it gets both. Every
                // item gets a 2×itemOffset top gap, which is 20dp.
                int position = parent.getChildAdapterPosition(view);
                outRect.top = 2*itemOffset;
                if(position % 3==0){
                    outRect.left = itemOffset;
                }else if(position%3==2) {
                    outRect.right = itemOffset;
                }else {
                    outRect.left = itemOffset;
                    outRect.right = itemOffset;
                }

            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }
        });
    }

    public CourseChoiceAdapter.AdapterEntity getSelectedEntity() {
        if(adapter==null){
            return null;
        }
        return adapter.getSelectedEntity();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Replaces the list and the selected index. The grid is refreshed when show calls
     * notifyDataSetChanged.
     */
    public void setChoices(List<CourseChoiceAdapter.AdapterEntity> datas,int selectPosition) {
        this.choices = datas;
        adapter.setSelectedPosition(selectPosition);
        adapter.setData(datas);
    }

    public void show(View parent) {

        if(adapter!=null) {
            adapter.notifyDataSetChanged();
        }
        // On API 24 and later, the height is set to the space between the anchor's bottom edge and
        // the bottom of the screen. For example, 1920 − 400 = 1520 px, so the dim area starts
        // right under the anchor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect outRect = new Rect();
            parent.getGlobalVisibleRect(outRect);
            int h = parent.getResources().getDisplayMetrics().heightPixels - outRect.bottom;
            popupWindow.setHeight(h);
        }
        containerLayout.setBackground(HfsCommonPref.isTransparentPopBackground()?new BitmapDrawable():ContextCompat.getDrawable(context,R.color.c13_a30));
        // The context must be an Activity for this cast. The x offset is screen width − content
        // width − 1; for example, 1080 − 1080 − 1 = −1 px once the content has been laid out at
        // full width.
        popupWindow.showAsDropDown(parent,  CommonUtils.getScreenWidth((Activity) context)-contentView.getWidth()-1, 0);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();

    }

    public void setOnItemClickListener(CourseChoiceAdapter.ChoiceOnItemClickListener listener){
        adapter.setOnItemClickListener(listener);
    }

    /**
     * Updates only the stored index without notifying the adapter. The new highlight appears on
     * the next show.
     */
    public void selectAndDismiss(int position) {
        adapter.setSelectedPosition(position);
        dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
