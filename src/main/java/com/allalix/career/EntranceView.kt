/*
 * A RecyclerView that lays out EntranceItems in a grid that does not scroll vertically. It reads
 * the column count (default 3) and the item layout (default item_entrance) from XML attributes.
 * The view owns its EntranceAdapter and registers itself as the adapter's click listener. Clicks
 * are forwarded to the lambda given to setOnItemClickListener, while setNewData and setOnConvert
 * pass straight to the adapter.
 */
package com.allalix.career

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class EntranceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr), BaseQuickAdapter.OnItemClickListener {
    private var adapter: EntranceAdapter
    /**
     * Defaults to a no-op, so clicks before setOnItemClickListener are ignored.
     */
    private var itemClickListener: (item: EntranceItem?, position: Int) -> Unit = { _, _ -> }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.EntranceView)
        val spanCount = ta.getInt(R.styleable.EntranceView_spanCount, 3)
        val resId = ta.getResourceId(R.styleable.EntranceView_itemId, R.layout.item_entrance)
        layoutManager = object : GridLayoutManager(context, spanCount) {
            override fun canScrollVertically(): Boolean = false
        }
        adapter = EntranceAdapter(resId)
        adapter.onItemClickListener = this
        setAdapter(adapter)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        adapter ?: return
        // A null item or an item of another type is passed to the listener as null, together with
        // its position.
        itemClickListener(adapter.getItem(position) as? EntranceItem, position)
    }

    fun setNewData(data: MutableList<EntranceItem>?) {
        adapter.setNewData(data)
    }

    fun setOnConvert(onConvert: (helper: BaseViewHolder, item: EntranceItem) -> Unit) {
        // Only takes effect for cells bound after this call; cells already drawn keep their old
        // extra binding.
        this.adapter.onConvert = onConvert
    }

    fun setOnItemClickListener(itemClick: (item: EntranceItem?, position: Int) -> Unit) {
        this.itemClickListener = itemClick
    }
}
