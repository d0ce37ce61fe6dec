/*
 * Shows a list of strings in a PopupWindow dropped below an anchor view, with one row highlighted
 * as selected. The constructor builds the window and its RecyclerView adapter at once. Callers
 * then call setItems, optionally selectItem and the listener setters, and finally one of the three
 * show methods. Each show method does nothing while the list is null or empty. Row taps and window
 * dismissal pass through this class to the caller's listeners, which are looked up when the event
 * happens, so they can be set after construction.
 */
package com.allalix.hfs.fudao;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allalix.hfs.R;

import java.util.HashMap;
import java.util.List;

/**
 * Description : 辅导报名success自定义popup
 */
public class FuDaoSignUpPop {


    private static final String TAG = "PopListView";
    private PopupWindow popupWindow;
    private Context context;
    private RecyclerView recyclerView;
    private List<String> items;
    private OnItemClickListener itemClickListener;
    private OnPopDismissListener dismissListener;
    private FuDaoSignUpPopAdapter adapter;


    public FuDaoSignUpPop(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        popupWindow = new PopupWindow();
        // Inflated without a parent because the view becomes the popup's content rather than part
        // of a layout.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fu_dao_sign_up_pop, null);
        recyclerView = view.findViewById(R.id.pop_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FuDaoSignUpPopAdapter(context);
        // Forwards row clicks to the outer listener field, which is read on each click, so a
        // listener set later still receives them.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, String text) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, text);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // By default the window ignores outside touches and takes no focus; the two setters below
        // change both.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(false);
        popupWindow.setContentView(view);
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

    /**
     * 显示弹窗，宽度填充父布局 默认背景
     * @param view
     */
    public void showPopupFullWidth(View view) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        // A full-width window as tall as its content, placed directly under the anchor.
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(view);
    }

    /**
     * 显示弹窗，宽度与anchor保持一致，高度和偏移固定 默认背景
     */
    public void showPopupWithOffset(View anchor) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        int width = anchor.getWidth();
        // The height is fixed at two 54dp rows (108dp), and the window is lifted 2dp to overlap
        // the anchor; at density 3 that is 324px tall and 6px up.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54 * 2, context.getResources().getDisplayMetrics());
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());
        popupWindow.showAsDropDown(anchor, 0, -offset);
    }

    /**
     * select item by position
     *
     * @param position
     */
    public void selectItem(int position) {
        adapter.setSelectedPosition(position);
    }

    public boolean isPopShowing() {
        return popupWindow.isShowing();
    }

    /**
     * The adapter keeps this same list reference and resets the selection to the first row.
     */
    public void setItems(List<String> items) {
        this.items = items;
        adapter.setItems(this.items);
    }

    public void dismissPop() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 显示弹窗，宽度与anchor保持一致 默认背景
     */
    public void showPopupMatchAnchorWidth(View anchor) {
        if (items == null || items.size() == 0) {
            return;
        }
        if (popupWindow == null) {
            initView();
        }
        // getWidth returns 0 for an anchor that has not been laid out yet, so call this after
        // layout.
        int width = anchor.getWidth();
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        popupWindow.showAsDropDown(anchor);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private View divider;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_tv);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    public class FuDaoSignUpPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<String> items;
        private Context context;
        private OnItemClickListener itemClickListener;
        /**
         * Maps each row index to its selected flag; setItems adds an entry for every index, and
         * onBindViewHolder needs that because it unboxes get(position).
         */
        private HashMap<Integer, Boolean> selectedMap = new HashMap<>();
        private int selectedPosition = 0;

        @Override
        public int getItemCount() {

            // Returns zero for a null or empty list, otherwise the list size.
            return items == null || items.size() == 0 ? 0 : items.size();
        }

        public FuDaoSignUpPopAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_fu_dao_sign_up_pop_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (items != null && items.size() > 0) {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Selected rows use color r01 and all other rows use r22.
                if (selectedMap.get(position)) {
                    itemHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
                } else {
                    itemHolder.textView.setTextColor(context.getResources().getColor(R.color.r22));
                }
                itemHolder.textView.setText(items.get(position));
                itemHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // Reports the holder's current adapter position and text, and tints
                            // only this row. selectedMap is not updated here, so the highlight
                            // does not survive a rebind unless selectItem is called.
                            itemClickListener.onItemClick(itemHolder.getAdapterPosition(), items.get(itemHolder.getAdapterPosition()));
                            itemHolder.textView.setTextColor(context.getResources().getColor(R.color.r01));
                        }
                    }
                });
                // The last row hides its divider so the list ends without a trailing line.
                if (position == items.size() - 1) {
                    itemHolder.divider.setVisibility(View.GONE);
                } else {
                    itemHolder.divider.setVisibility(View.VISIBLE);
                }
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }

        public void setItems(List<String> items) {
            this.items = items;
            if (this.items != null) {
                // Example: three items give {0: true, 1: false, 2: false}, so the first row starts
                // highlighted.
                for (int i = 0; i < this.items.size(); i++) {
                    if (i == 0) {
                        selectedMap.put(i, true);
                    } else {
                        selectedMap.put(i, false);
                    }
                }
            }
            notifyDataSetChanged();
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            if (selectedMap != null) {
                // Walks keys 0 to size-1 and leaves only the chosen one true: selecting 2 of three
                // rows gives {0: false, 1: false, 2: true}, and a position outside that range sets
                // every flag to false.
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

    public void setOnDismissListener(OnPopDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public interface OnPopDismissListener {
        void onPopDismiss();
    }
}
