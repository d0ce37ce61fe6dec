/*
 * Shows a full-width popup list of text options over a shade. setOptions must be called before the
 * user can tap an item. It stores the click callback and hands the list and the selected name to
 * the adapter, which paints the selected entry in one colour and the rest in another. Tapping an
 * item passes its position and text to the callback and closes the popup; tapping the shade only
 * closes it.
 */
package com.allalix.career.batchline

import android.content.Context
import android.support.v4.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.career.R
import com.allalix.utils.extensions.onClick

class PopOptions @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0)
    : PopupWindow(context, attributeSet, defStyleAttr) {

    /**
     * lateinit, so an item tap before setOptions would throw UninitializedPropertyAccessException.
     */
    private lateinit var itemClick: (Int, String) -> Unit

    private lateinit var itemAdapter: ItemAdapter

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        initView(context)

    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_pop_list, null, false)
        contentView = view

        val recycler = view.findViewById<RecyclerView>(R.id.rvOption)

        recycler.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty; rows appear once setOptions supplies a list.
        itemAdapter = ItemAdapter(null).apply {
            setOnItemClickListener { adapter, view, position ->
                itemClick.invoke(position, adapter.getItem(position) as String)
                dismiss()
            }
        }
        recycler.adapter = itemAdapter

        val shadeView = view.findViewById<View>(R.id.shadeView)
        shadeView.onClick {
            dismiss()
        }
    }


    fun setOptions(list: List<String>?, itemClick: (Int, String) -> Unit, selectedName: String?) {
        this.itemClick = itemClick
        // A null selected name becomes an empty string for the adapter.
        itemAdapter.updateOptions(list, selectedName ?: "")
    }


    class ItemAdapter(options: List<String>?) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_option, options) {
        var options: List<String>? = options
        private var selectedName = ""
        /**
         * The selected row is found by exact string equality with the stored selected name.
         */
        override fun convert(helper: BaseViewHolder, item: String?) {
            helper.setText(R.id.tvOption, item)
            if (selectedName == item){
                helper.setTextColor(R.id.tvOption,ContextCompat.getColor(mContext,R.color.r25))
            }else{
                helper.setTextColor(R.id.tvOption,ContextCompat.getColor(mContext,R.color.c12))
            }
        }

        fun updateOptions(list: List<String>?, selectedName: String) {
            // Stored before setNewData, so rows rebound for the new data already compare against
            // the new selection.
            this.selectedName = selectedName
            setNewData(list)
        }
    }
}
