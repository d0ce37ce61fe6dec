/*
 * Shows one row per MineTabItem with its icon and name. The array is held by reference and indexed
 * by adapter position.
 */
package com.allalix.user.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allalix.hfs.base.BaseRecyclerAdapter;
import com.allalix.hfs.mine.MineTabItem;
import com.allalix.user.R;

public class MyFragmentAdapter extends BaseRecyclerAdapter{

  private MineTabItem[] tabItems;

  public MyFragmentAdapter(Context context, MineTabItem[] tabItems) {
    super(context);
    this.tabItems=tabItems;
  }

  @Override
  public int getItemCount() {
    // A null or empty array yields zero rows, so onBindViewHolder never indexes into a null array.
    return tabItems!=null&& tabItems.length>0?tabItems.length:0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // The cast holds because onCreateViewHolder only ever creates MyFragmentViewHolder.
    MyFragmentViewHolder viewHolder=(MyFragmentViewHolder)holder;
    viewHolder.nameTv.setText(tabItems[position].getName());
    viewHolder.iconIv.setImageResource(tabItems[position].getIcon());

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with a null root gives the row no parent for its LayoutParams, so layout_
    // attributes on the item's root view are not applied.
    View view= View.inflate(context, R.layout.item_my_fragment,null);
    return new MyFragmentViewHolder(view);
  }

  class MyFragmentViewHolder extends RecyclerView.ViewHolder{

    ImageView iconIv;
    TextView nameTv;

    MyFragmentViewHolder(View view){
      super(view);
      iconIv=view.findViewById(R.id.image_view);
      nameTv=view.findViewById(R.id.nameTv);
    }
  }
}
