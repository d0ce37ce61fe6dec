/*
 * Shows a list of strings in a PopupWindow below an anchor view, colours the selected row's text
 * and draws a divider under every row except the last. The constructor builds the window, the
 * RecyclerView and a PopListAdapter. setData stores one list reference both here and in the
 * adapter, and setSelectedPosition moves the selection mark. Row clicks pass through the adapter's
 * listener to the one set on this class, closing the window calls the dismiss listener, and the
 * show methods do nothing while the list is null or empty.
 */
package com.allalix.hfs.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allalix.hfs.R;

import java.util.HashMap;
import java.util.List;

/**
 * 基于pop修改的列表视图
 */

public class PopListView {
    private static final String TAG = PopListView.class.getSimpleName();
    private PopupWindow popupWindow;
    private OnPopDismissListener dismissListener;
    private OnItemClickListener itemClickListener;
    private RecyclerView recyclerView;
    private PopListAdapter adapter;
    private Context context;
    private List<String> data;

    /**
     * Holds one row's text view and divider from layout_pop_item.
     */
    public class PopViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private View divider;

        public PopViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_tv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    /**
     * Counts rows from its own data field but binds text from the outer class's list. Both hold
     * the list passed to PopListView.setData, so they stay in step when the list is set through
     * that method.
     */
    public class PopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private OnItemClickListener itemClickListener;
        private List<String> data;
        private Context context;
        private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
        private int selectedPosition = 0;

        public PopListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getItemCount() {
            if (data == null || data.size() <= 0) {
                return 0;
            } else {
                return data.size();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (PopListView.this.data == null || PopListView.this.data.size() == 0) {
                return;
            }
            final PopViewHolder viewHolder = (PopViewHolder) holder;
            viewHolder.textView.setText(PopListView.this.data.get(position));
            // Unboxing needs a selectedMap entry for this position, and setData provides one for
            // every index.
            if (selectedMap.get(position)) {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
            } else {
                viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r22));
            }
            // A click colours the tapped text at once but leaves selectedMap unchanged, so the
            // next bind of that row restores the colour the map gives unless setSelectedPosition
            // is called. The reported index and string come from getAdapterPosition at click time.
            viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(viewHolder.getAdapterPosition(),
                                PopListView.this.data.get(viewHolder.getAdapterPosition()));
                    }
                }
            });
            // 添加的分割线
            if (position == (PopListView.this.data.size() - 1)) {
                // The last row hides its divider with INVISIBLE, which keeps its space, so the
                // list ends without a line. In a three-item list only positions 0 and 1 show a
                // divider.
                viewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PopViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_pop_item, parent, false));
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void resetSelection() {
            selectedPosition = 0;
        }

        /**
         * Puts true for index 0 and false for the rest, for example {0=true, 1=false} for two
         * items, and then redraws. A null list leaves the map as it was and shows no rows.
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
         * Loops over selectedMap.size(), which is the length of the longest list given so far
         * rather than the current one, and sets only position to true. A position at or past that
         * size leaves every entry false.
         */
        public void setSelectedPosition(int position) {
            selectedPosition = position;
            if (selectedMap != null) {
                for (int i = 0; i < selectedMap.size(); i++) {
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
     * Called once, from the constructor. The window starts neither focusable nor
     * outside-touchable, and the adapter's listener reads this class's itemClickListener at click
     * time, so setOnItemClickListener may be called before or after this method.
     */
    private void initView() {
        popupWindow = new PopupWindow();
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_pop_window, null);
        recyclerView = (RecyclerView) popView.findViewById(R.id.pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PopListAdapter(context);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(popView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onPopDismiss();
                }
            }
        });
    }

    public void setOutsideTouchable(boolean outsideTouchable) {
        popupWindow.setOutsideTouchable(outsideTouchable);
    }

    public void setFocusable(boolean focusable) {
        popupWindow.setFocusable(focusable);
    }

    public void showAsDropDownFullWidth(View anchor) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Sets the width to the full anchor width and shifts the window right by that same width. A
     * 500-pixel anchor thus gives a 500-pixel window whose left edge lies at the anchor's right
     * edge.
     */
    public void showAsDropDownHalfWidth(View anchor) {
        if (data == null || data.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(anchor, anchor.getWidth(), 0);
    }

    public void setSelectedPosition(int position) {
        adapter.setSelectedPosition(position);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setData(List<String> data) {
        this.data = data;
        adapter.setData(this.data);
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String item);
    }

    public interface OnPopDismissListener {
        void onPopDismiss();
    }

    public void setOnPopDismissListener(OnPopDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Places the window under the anchor with the anchor's width. The null check on popupWindow
     * only matters if the constructor had not built it.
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

    public PopListView(Context context) {
        this.context = context;
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
