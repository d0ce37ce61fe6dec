/*
 * Shows a bottom sheet that lists area items in a four-column grid, where a tap on an item flips
 * its selection flag. The close icon dismisses the sheet without a callback. The confirm button
 * dismisses it and hands the whole item list to sureClickListener. Each showDialog call builds a
 * new adapter and a new dialog, and a layout listener caps the content height.
 */
package com.allalix.career.intelligentfill

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.button.YxButton
import com.allalix.career.R
import com.allalix.ui.dialog.YxBottomDialog
import com.allalix.utils.CommonUtils
import com.allalix.utils.extensions.onClick
import java.io.Serializable

class AreaBottomDialog(var context: Context, var sureClickListener: (MutableList<AreaBottomDialog.ItemData>) -> (Unit)) {

    /**
     * Assigned only at the end of showDialog; the click handlers read it only when tapped, by
     * which time the dialog exists.
     */
    private var bottomDialog: YxBottomDialog ?= null
    /**
     * Reassigned on every showDialog call, so the confirm handler always reads the adapter of the
     * dialog that is showing.
     */
    private lateinit var areaAdapter: AreaAdapter

    fun showDialog(areaList: List<ItemData>, title: String) {
        val builder = YxBottomDialog.Builder(context)
        areaAdapter = AreaAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val itemData: AreaBottomDialog.ItemData = adapter.data[position] as AreaBottomDialog.ItemData
                // Zero becomes 1 and any non-zero value becomes 0, so an item arriving with status
                // 2 is cleared on its first tap.
                itemData.selectedStatus = if (itemData.selectedStatus == 0) 1 else 0
                adapter.notifyItemChanged(position)
            }
        }
        val content = LayoutInflater.from(context).inflate(R.layout.layout_area_dialog_content, null, false)
        content.findViewById<ImageView>(R.id.ivClose).onClick {
            bottomDialog?.dismiss()
        }

        content.findViewById<RecyclerView>(R.id.rvArea).run {
            this.layoutManager = GridLayoutManager(this.context, 4)
            this.adapter = areaAdapter
        }

        content.findViewById<YxButton>(R.id.btnSure).onClick {
            bottomDialog?.dismiss()
            // The list includes unselected items too, so only selectedStatus tells the receiver
            // which areas were picked.
            sureClickListener(areaAdapter.data)
        }
        content.findViewById<TextView>(R.id.titleTv).run {
            text = title
        }
        // The listener is never removed and runs on every layout pass; if the content measures
        // 1500 px and the cap from dp2px(412f) is 1236 px, the height is set to 1236, and later
        // passes leave it alone because the height no longer exceeds the cap.
        content.findViewById<RelativeLayout>(R.id.contentRl).viewTreeObserver.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(content.findViewById<RelativeLayout>(R.id.contentRl),CommonUtils.dp2px(412f)))
        builder.setContentView(content).setBackground(R.drawable.bg_exam_release_pop)

        bottomDialog = builder.create()

        // The adapter works on copies so the caller's items stay untouched until confirmed
        areaAdapter.setNewData(areaList.map { ItemData(it.name, it.id, it.position, it.selectedStatus) })
        bottomDialog?.run {
            // Guards against calling show on a dialog that is already visible.
            if (!isShowing) show()
        }

    }
    /**
     * position has no default, so every construction must pass it, even as null; a selectedStatus
     * of 0 means unselected and any other value means selected.
     */
    data class ItemData(var name: String = "", var id: String = "", var position: Int?, var selectedStatus: Int = 0): Serializable{

    }
    class AreaAdapter :
            BaseQuickAdapter<ItemData, BaseViewHolder>(R.layout.item_area_layout) {
        fun setAreaList(areaList: ArrayList<ItemData>) {
            setNewData(areaList)
        }
        override fun convert(helper: BaseViewHolder, item: ItemData) {
            helper.setText(R.id.areaName, item.name)
            // Uses the same non-zero rule as the toggle, so any status other than 0 draws as
            // selected.
            helper.getView<TextView>(R.id.areaName).isSelected = item.selectedStatus != 0
        }
    }

    class OnViewGlobalLayoutListener(private val view: View, private var height: Int): ViewTreeObserver.OnGlobalLayoutListener{

        override fun onGlobalLayout() {
            if (view.height > height) view.layoutParams.height = height
        }
    }

}
