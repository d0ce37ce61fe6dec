/*
 * Shows the saved simulated form for one fill type and lets the user delete colleges from it. The
 * presenter loads the form, and showResult keeps the whole result plus a copy of its colleges and
 * draws them. A confirmed delete sends the remaining colleges together with the score data from
 * that result. onOperateResult then either redraws and announces the change on EventBus, or
 * reloads the form from the server.
 */
package com.allalix.career.simulationfill.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.simulationfill.contract.SimulationResultView1
import com.allalix.career.simulationfill.presenter.SimulationResult1Presenter
import com.allalix.networkmodule.request.YxHttpResult
import com.allalix.yxrequest.career.simulationfill.entity.CollegeInfo
import com.allalix.yxrequest.career.simulationfill.entity.RefreshVolunteerEvent
import com.allalix.yxrequest.career.simulationfill.entity.SimulationFillResult
import com.allalix.yxrequest.career.simulationfill.request.RefreshVolunteerReq
import org.greenrobot.eventbus.EventBus

/**
 * The saved simulated volunteer form: the colleges in order with their majors. A college can be
 * removed, which saves the form again.
 */
class SimulationResults1Activity : SimpleQueryActivity(), SimulationResultView1 {

    companion object {
        private const val KEY_NEW_GAOKAO = "key_new_gaokao"
        private const val KEY_TB_TYPE = "key_tb_type"

        @JvmStatic
        fun start(context: Context, newGaokao: Boolean, tbType: Int) {
            context.startActivity(Intent(context, SimulationResults1Activity::class.java)
                    .putExtra(KEY_NEW_GAOKAO, newGaokao)
                    .putExtra(KEY_TB_TYPE, tbType))
        }
    }

    private lateinit var presenter: SimulationResult1Presenter
    /**
     * The last loaded form; its category, subjects, rank and score go with every delete request.
     */
    private var result: SimulationFillResult? = null
    /**
     * The colleges as drawn. They are replaced on each load and set to the shortened list as soon
     * as a delete is sent.
     */
    private var colleges = ArrayList<CollegeInfo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("我的志愿表")
        presenter = SimulationResult1Presenter(this)
        // The fill type defaults to 0 when the extra is missing, and the same value is used again
        // to reload after a failed delete.
        presenter.loadBatchResult(intent.getIntExtra(KEY_TB_TYPE, 0))
    }

    override fun showResult(response: YxHttpResult<SimulationFillResult>) {
        val data = response.data
        result = data
        // A null form or a null college list gives an empty list, which shows the empty text.
        colleges = ArrayList(data?.colleges ?: arrayListOf())
        if (data != null) {
            // New-gaokao forms describe the student by the chosen subjects; other forms use the
            // category name.
            val subjects = if (intent.getBooleanExtra(KEY_NEW_GAOKAO, false)) data.subjects_zh else data.category_name
            // For example, 3 colleges on a form whose zyNum is 12 read 已填3/12.
            showTip("$subjects  ${data.score}分  位次${data.rank}  已填${colleges.size}/${data.zyNum}")
        }
        showCollegeRows()
    }

    private fun showCollegeRows() {
        showRows(colleges.mapIndexed { i, c ->
            val majors = c.majors?.joinToString("、") { it.name } ?: ""
            "${i + 1}. ${c.college?.name ?: ""}（${c.batch_name}）\n$majors"
        }, "还没有填报志愿")
    }

    /** Removes the tapped college from the form after confirmation. */
    override fun onRowClick(position: Int) {
        // A position without a college does nothing.
        val college = colleges.getOrNull(position) ?: return
        android.app.AlertDialog.Builder(this)
                .setMessage("从志愿表中删除${college.college?.name ?: ""}？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除") { _, _ ->
                    val remaining = ArrayList(colleges).apply { removeAt(position) }
                    val data = result
                    // The category is sent as text, and fields of a missing form are sent as null.
                    presenter.refreshVolunteer(RefreshVolunteerReq(remaining, data?.category?.toString(),
                            data?.subjects, data?.rank, data?.score))
                    // The shortened list is kept before the answer comes. Success only redraws it,
                    // and failure reloads the form, which replaces it.
                    colleges = remaining
                }
                .show()
    }

    override fun onOperateResult(response: YxHttpResult<Any>) {
        // Code 0 is treated as success, and other pages learn of the change through
        // RefreshVolunteerEvent.
        if (response.code == 0) {
            showCollegeRows()
            EventBus.getDefault().post(RefreshVolunteerEvent())
        } else {
            showToast(response.msg)
            presenter.loadBatchResult(intent.getIntExtra(KEY_TB_TYPE, 0))
        }
    }
}
