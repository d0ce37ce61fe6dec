/*
 * Shows a list of strings in a PopupWindow that drops down below an anchor view and draws one row
 * as selected. The constructor builds the window, the RecyclerView and a LevelPopAdapter once.
 * setData stores the list here and in the adapter, which marks row 0 as selected;
 * setSelectedPosition later moves that mark. Row clicks pass from the adapter's listener to the
 * listener set with setOnItemClickListener. Closing the window resets the adapter's stored index
 * and then calls the dismiss listener, and the show methods do nothing until setData has supplied
 * a non-empty list.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allalix.hfs.R;

import java.util.HashMap;
import java.util.List;

/**
 * 支持多级的基于pop修改的列表视图
 */

public class MoreLevelPopListView {
    private static final String TAG = MoreLevelPopListView.class.getSimpleName();
    private PopupWindow popupWindow;
    /**
     * Both listener fields use the interfaces declared in PopListView, not the ones nested in this
     * class, and the two setters at the end take those same types.
     */
    private PopListView.OnPopDismissListener dismissListener;
    private PopListView.OnItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    private LevelPopAdapter adapter;
    private Context context;
    private List<String> data;

    /**
     * Holds one row's views from layout_level_pop_item: the text, the selection indicator, and the
     * layout that takes clicks and carries the background colour.
     */
    public class LevelPopViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView indicatorView;
        private RelativeLayout contentLayout;
        public LevelPopViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_tv);
            indicatorView = (ImageView) itemView.findViewById(R.id.indicator_iv);
            contentLayout = (RelativeLayout) itemView.findViewById(R.id.content_rl);
        }
    }

    /**
     * Binds strings to rows and keeps one Boolean per index in selectedMap. onBindViewHolder
     * unboxes that map, so every index below the list size needs an entry before a bind, and
     * setData provides one.
     */
    public class LevelPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        private PopListView.OnItemClickListener itemClickListener;
        private List<String> data;
        private Context context;
        private boolean highlightMode;
        /**
         * Keyed by row index, with true for the selected row. Entries left from a longer earlier
         * list stay in the map, but they are never read, because getItemCount limits the bound
         * positions.
         */
        private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
        private int selectedPosition = 0;

        public LevelPopAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            if (data == null || data.size() == 0) {
                return 0;
            } else {
                return data.size();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (data == null || data.size() == 0) {
                return;
            }
            final LevelPopViewHolder viewHolder = (LevelPopViewHolder)holder;
            viewHolder.textView.setText(data.get(position));
            // 高亮样式
            if (highlightMode) {
                // 背景颜色
                viewHolder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.c01));
                // 指示器默认隐藏
                viewHolder.indicatorView.setVisibility(View.INVISIBLE);
                // In highlight mode every row gets background c01 and a hidden indicator, so the
                // text colour alone marks the selected row.
                if (selectedMap.get(position)) {
                    // 如果选中
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
                } else {
                    // 如果没有选中
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r22));
                }
            } else {
                // 高亮样式关闭
                if (selectedMap.get(position)) {
                    // 如果选中,显示指示器
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
                    // Without highlight mode the selected row is marked three ways: r01 text, a
                    // visible indicator and background c01 instead of c03.
                    viewHolder.indicatorView.setVisibility(View.VISIBLE);
                    // 背景颜色
                    viewHolder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.c01));
                } else {
                    // 如果没有选中,隐藏指示器
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r22));
                    viewHolder.indicatorView.setVisibility(View.INVISIBLE);
                    // 背景颜色
                    viewHolder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.c03));
                }
            }
            // A new listener is set on every bind, and it reads getAdapterPosition at click time,
            // so a recycled row reports its current index and string. The click only reports; the
            // drawn selection changes only when setSelectedPosition is called.
            viewHolder.contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(),
                                data.get(viewHolder.getAdapterPosition()));
                    }
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new LevelPopViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_level_pop_item, parent, false));
        }

        /**
         * Only selectedPosition returns to 0; selectedMap, which drives the drawing, keeps its
         * entries.
         */
        public void resetSelection() {
            selectedPosition = 0;
        }

        /**
         * No refresh is requested here, so the new style appears at the next bind, for example
         * after setData or setSelectedPosition.
         */
        public void setHighlightMode(boolean highlightMode) {
            this.highlightMode = highlightMode;
        }

        public void setOnItemClickListener(PopListView.OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        /**
         * Resets the selection to row 0 and redraws every row; a three-item list gives {0=true,
         * 1=false, 2=false}. A null list leaves the map untouched, and the adapter shows no rows.
         */
        public void setData(List<String> data) {
            this.data = data;
            if (this.data != null) {
                for (int i = 0; i < this.data.size(); i++) {
                    if (i == 0) {
                        selectedMap.put(i, true);
                    } else {
                        selectedMap.put(i, false);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Sets only index position to true and every other index of the current list to false. A
         * position at or past the list size leaves every row unselected; for example, 5 on a
         * three-item list does this.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (i == selectedPosition) {
                        selectedMap.put(selectedPosition, true);
                    } else {
                        selectedMap.put(i, false);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Called once, from the constructor. The adapter's listener reads this class's
     * itemClickListener at click time, so setOnItemClickListener works whether it is called before
     * or after this method.
     */
    private void initView() {
        popupWindow = new PopupWindow();
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_level_pop_window, null);
        recyclerView = (RecyclerView) popView.findViewById(R.id.pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LevelPopAdapter(context);
        adapter.setOnItemClickListener(new PopListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The window starts neither outside-touchable nor focusable; setOutsideTouchable and
        // setFocusable change this later.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(popView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                adapter.resetSelection();
                if (dismissListener != null) {
                    dismissListener.onPopDismiss();
                }
            }
        });
    }

    public void setHighlightMode(boolean highlightMode) {
        adapter.setHighlightMode(highlightMode);
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        popupWindow.setOutsideTouchable(outsideTouchable);
    }

    /**
     * Fills the parent's width and uses a fixed height of 360dp converted to pixels, which is 720
     * pixels on a screen of density 2.0. The null check only matters if the window was never
     * built, because the constructor builds it.
     */
    public void showAsDropDownFullWidth(View anchor) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                360.0F, context.getResources().getDisplayMetrics()));
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Covers the right half of the area below the anchor: the width and the x-offset are both half
     * the anchor's width by integer division. A 1081-pixel anchor therefore gives a 540-pixel
     * window that starts 540 pixels in.
     */
    public void showAsDropDownHalfWidth(View anchor){
        if (data == null || data.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        popupWindow.setWidth(anchor.getWidth()/2);
        popupWindow.setHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                360.0F, context.getResources().getDisplayMetrics()));
        popupWindow.showAsDropDown(anchor, anchor.getWidth()/2, 0);
    }

    public void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Keeps the same list reference here and in the adapter, so the empty checks in the show
     * methods agree with the rows that are drawn.
     */
    public void setData(List<String> data) {
        this.data = data;
        adapter.setData(this.data);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    public MoreLevelPopListView(Context context) {
        this.context = context;
        initView();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public interface OnPopDismissListener {
        void onPopDismiss();
    }

    public void setOnPopDismissListener(PopListView.OnPopDismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    /**
     * Matches the anchor's width and wraps the content's height, unlike the fixed 360dp height
     * used by the other two show methods.
     */
    public void showAsDropDown(View anchor) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    public void setOnItemClickListener(PopListView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
