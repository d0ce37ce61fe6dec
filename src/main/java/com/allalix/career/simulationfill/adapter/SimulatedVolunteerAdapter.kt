/*
 * Binds each college of the simulated application list with its selected majors and a yes/no pair
 * of check boxes for is_adjust. Choosing a major reports the row position to the listener. Editing
 * opens AdmissionsMajorActivity with the current majors, and the check boxes write straight into
 * the bound item.
 */
package com.allalix.career.simulationfill.adapter

import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.allalix.button.YxButton
import com.allalix.career.R
import com.allalix.career.simulationfill.activity.AdmissionsMajorActivity
import com.allalix.utils.extensions.onSingleClick
import com.allalix.yxrequest.career.simulationfill.entity.RecommendInfo

class SimulatedVolunteerAdapter(private val majorLimit: Int = 0) :
        BaseQuickAdapter<RecommendInfo, BaseViewHolder>(R.layout.item_simulated_volunteer) {
    /**
     * Set directly or through setOnChoiceMajorClickListener. While it is null, taps on the choose
     * button do nothing.
     */
    var listener: OnChoiceMajorClickListener? = null
    var batch = ""
    var category = ""
    var subjects = ""

    override fun convert(helper: BaseViewHolder, item: RecommendInfo) {
        val position = helper.adapterPosition
        val selectedMajorsLl = helper.getView<LinearLayout>(R.id.selectedMajorsLl)
        val choiceMajorBt = helper.getView<YxButton>(R.id.choiceMajorBt)
        val collegeNameTv = helper.getView<TextView>(R.id.collegeNameTv)
        val editMajorTv = helper.getView<TextView>(R.id.editMajorTv)
        val agreeAdjustLl = helper.getView<LinearLayout>(R.id.agreeAdjustLl)
        val yesCb = helper.getView<CheckBox>(R.id.yesCb)
        val noCb = helper.getView<CheckBox>(R.id.noCb)
        // Listeners are detached before the checked state is restored, so a recycled row does not
        // fire the previous item's listener and write into that item. A null is_adjust leaves both
        // boxes unchecked.
        yesCb.setOnCheckedChangeListener(null)
        noCb.setOnCheckedChangeListener(null)
        yesCb.isChecked = item.is_adjust == true
        noCb.isChecked = item.is_adjust == false
        val majors = item.majors
        collegeNameTv.text = item.enrollForward
        // Recycled holders still carry the previous item's majors.
        selectedMajorsLl.removeAllViews()
        majors?.forEachIndexed { index, major ->
            selectedMajorsLl.addView(TextView(mContext).apply { text = "${index + 1}.${major.name}" })
        }
        // The click handler uses the position read from adapterPosition at bind time.
        choiceMajorBt.onSingleClick {
            listener?.onChoiceMajorClick(position)
        }
        editMajorTv.onSingleClick {
            AdmissionsMajorActivity.start(mContext, item.major, majors, majorLimit, position)
        }

        // Checking one box unchecks the other, so at most one stays checked. The listeners act
        // only when a box becomes checked, so clearing a box leaves is_adjust as it was.
        yesCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.is_adjust = true
                noCb.isChecked = false
                item.is_adjust = true
            }

        }
        noCb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                item.is_adjust = false
                yesCb.isChecked = false
                item.is_adjust = false
            }

        }

    }

    fun setOnChoiceMajorClickListener(listener: OnChoiceMajorClickListener) {
        this.listener = listener
    }

    /**
     * Replaces all three batch fields in one call.
     */
    fun updateBatchInfo(batch: String, category: String, subjects: String) {
        this.batch = batch
        this.category = category
        this.subjects = subjects
    }

    interface OnChoiceMajorClickListener {
        fun onChoiceMajorClick(position: Int)
    }
}
