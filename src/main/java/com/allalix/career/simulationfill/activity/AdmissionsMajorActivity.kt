/*
 * Lets the user pick majors for one volunteer slot. The college's majors and the slots already
 * chosen arrive as serialized extras. Tapping a row toggles a major, refusing new ones once limit
 * is reached, and showMajors redraws the count and ticks. 确定 posts a RefreshMajorEvent with the
 * slot position and the selection, then finishes, so the choice reaches the caller only through
 * EventBus.
 */
package com.allalix.career.simulationfill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.simulationfill.contract.AdmissionsMajorView
import com.allalix.career.simulationfill.presenter.AdmissionsMajorPresenter
import com.allalix.yxrequest.career.simulationfill.entity.Major
import com.allalix.yxrequest.career.simulationfill.entity.MajorInfo
import com.allalix.yxrequest.career.simulationfill.entity.MajorsBean
import com.allalix.yxrequest.career.simulationfill.entity.RefreshMajorEvent
import org.greenrobot.eventbus.EventBus

/**
 * The majors a college admits in the batch; the user picks up to majorLimit of them for the
 * volunteer at position.
 */
class AdmissionsMajorActivity : SimpleQueryActivity(), AdmissionsMajorView {

    companion object {
        private const val KEY_MAJOR = "key_major"
        private const val KEY_MAJORS = "key_majors"
        private const val KEY_LIMIT = "key_limit"
        private const val KEY_POSITION = "key_position"

        /**
         * A null selection is sent as an empty list, so the extra is always present.
         */
        fun start(context: Context, major: Major?, majors: ArrayList<MajorsBean>?, majorLimit: Int, position: Int) {
            context.startActivity(Intent(context, AdmissionsMajorActivity::class.java)
                    .putExtra(KEY_MAJOR, major)
                    .putExtra(KEY_MAJORS, majors ?: arrayListOf<MajorsBean>())
                    .putExtra(KEY_LIMIT, majorLimit)
                    .putExtra(KEY_POSITION, position))
        }
    }

    private var infos: List<MajorInfo> = emptyList()
    private val selected = ArrayList<MajorsBean>()
    /**
     * Defaults to 6, the same as the extra's default when none is passed.
     */
    private var limit = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("选择专业")
        limit = intent.getIntExtra(KEY_LIMIT, 6)
        // A missing or mistyped Major extra leaves the list empty, which shows 暂无招生专业.
        infos = (intent.getSerializableExtra(KEY_MAJOR) as? Major)?.list ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        (intent.getSerializableExtra(KEY_MAJORS) as? ArrayList<MajorsBean>)?.let { selected.addAll(it) }
        setQueryButton("确定") {
            // The position defaults to 0 when absent. The posted list is the live selected list.
            EventBus.getDefault().post(RefreshMajorEvent(intent.getIntExtra(KEY_POSITION, 0), selected))
            finish()
        }
        AdmissionsMajorPresenter(this).loadMajors()
    }

    override fun showMajors() {
        showTip("已选${selected.size}/${limit}个专业")
        showRows(infos.map { info ->
            val mark = if (selected.any { it.name == info.name }) "✓ " else ""
            "$mark${info.name}  ${info.code ?: ""}\n${info.first_class_name}-${info.second_class_name}"
        }, "暂无招生专业")
    }

    override fun onRowClick(position: Int) {
        val info = infos.getOrNull(position) ?: return
        // Tapping a selected major removes it even at the limit. With limit 6 and 6 picked,
        // tapping an unpicked one only shows the toast.
        val chosen = selected.firstOrNull { it.name == info.name }
        when {
            chosen != null -> selected.remove(chosen)
            selected.size >= limit -> {
                showToast("最多可选择${limit}个专业")
                return
            }
            else -> selected.add(MajorsBean(info.name, info.code ?: ""))
        }
        showMajors()
    }
}
