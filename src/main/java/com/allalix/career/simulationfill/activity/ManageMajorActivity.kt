/*
 * Lets the user prune the majors of one volunteer, which is identified by an index. startActivity
 * passes the list and the index as extras, and onCreate copies the majors into a local list. Each
 * tapped row removes one major and redraws the rows. Saving posts the edited list with the index
 * on EventBus and closes the page.
 */
package com.allalix.career.simulationfill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.yxrequest.career.simulationfill.entity.MajorsBean
import com.allalix.yxrequest.career.simulationfill.entity.RefreshMajorEvent
import org.greenrobot.eventbus.EventBus

/**
 * The majors chosen for one volunteer: tap to remove, save to apply.
 */
class ManageMajorActivity : SimpleQueryActivity() {

    companion object {
        private const val KEY_MAJORS = "key_majors"
        private const val KEY_INDEX = "key_index"

        /**
         * A null list is sent as empty, and it is copied into an ArrayList because the extra must
         * be Serializable.
         */
        fun startActivity(context: Context, majors: List<MajorsBean>?, index: Int) {
            context.startActivity(Intent(context, ManageMajorActivity::class.java)
                    .putExtra(KEY_MAJORS, ArrayList(majors ?: emptyList()))
                    .putExtra(KEY_INDEX, index))
        }
    }

    /**
     * The working copy that the rows show and that taps shrink.
     */
    private val majors = ArrayList<MajorsBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("专业管理")
        showTip("点击专业可删除")
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(KEY_MAJORS) as? ArrayList<MajorsBean>)?.let { majors.addAll(it) }
        setQueryButton("保存") {
            // The index defaults to 0 when absent. Leaving without saving posts nothing, so any
            // removals are dropped.
            EventBus.getDefault().post(RefreshMajorEvent(intent.getIntExtra(KEY_INDEX, 0), majors))
            finish()
        }
        showMajors()
    }

    private fun showMajors() {
        showRows(majors.mapIndexed { i, m -> "${i + 1}. ${m.name}  ${m.code}" }, "暂无专业")
    }

    override fun onRowClick(position: Int) {
        // Ignores positions outside the list.
        if (position in majors.indices) {
            majors.removeAt(position)
            showMajors()
        }
    }
}
