/*
 * Drives the two-step elective flow. The presenter loads the merged result for the index given in
 * the intent. The first result shows the two step rows and opens step one. Later results,
 * triggered by Refresh events on EventBus, only update the papers of the SelfExplorationFragment
 * on screen. Step two opens only once at least four test reports exist. The EventBus registration
 * lasts from onCreate to onDestroy.
 */
package com.allalix.career.elective.activity

import android.os.Bundle
import com.allalix.career.base.SimpleQueryActivity
import com.allalix.career.elective.contract.IntelligentElectiveContentView
import com.allalix.career.elective.fragment.DisciplineOrientationFragment
import com.allalix.career.elective.fragment.SelfExplorationFragment
import com.allalix.career.elective.presenter.IntelligentElectiveContentPresenter
import com.allalix.yxrequest.career.elective.entity.ElectiveMergeResult
import com.allalix.yxrequest.career.elective.entity.Refresh
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The elective in two steps: self exploration (four tests) and discipline orientation (wish
 * majors, then the subject choice). The second step needs all four test reports.
 */
class IntelligentElectiveContentActivity : SimpleQueryActivity(), IntelligentElectiveContentView {

    companion object {
        const val KEY_INDEX = "key_index"
        private const val TEST_COUNT = 4
    }

    /**
     * Taken when the activity object is constructed, before onCreate runs.
     */
    private val startTime = System.currentTimeMillis()
    private var index = 0
    private var result: ElectiveMergeResult? = null
    private lateinit var presenter: IntelligentElectiveContentPresenter

    /** When the elective was opened, to measure how long it took. */
    fun startTime(): Long = startTime

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageTitle("智能选科")
        index = intent.getIntExtra(KEY_INDEX, 0)
        useContainerAndList()
        presenter = IntelligentElectiveContentPresenter(this)
        presenter.loadElectiveContent(index)
        EventBus.getDefault().register(this)
    }

    /** A test was submitted (or the wishes confirmed): the results again, with no chance used. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: Refresh) {
        // Before the first result arrives there are no papers to refresh from, so the event is
        // ignored.
        result?.let { presenter.refreshResults(index, it.electivePapers) }
    }

    override fun showMergeResult(data: ElectiveMergeResult?) {
        // Read before result is overwritten: a non-null earlier result marks this call as a
        // refresh, not the first load.
        val refreshed = result != null
        result = data
        if (refreshed) {
            (supportFragmentManager.findFragmentById(container.id) as? SelfExplorationFragment)?.setPapers(data?.electivePapers)
            return
        }
        showRows(listOf("第一步：自我探索", "第二步：学科定向"))
        onRowClick(0)
    }

    override fun onRowClick(position: Int) {
        val data = result
        if (position == 0) {
            showFragment(SelfExplorationFragment.newInstance(data?.electivePapers ?: ArrayList(), index, true))
        } else {
            // A missing result counts as zero reports, so three of four reports keeps step two
            // closed.
            val finished = (data?.evaluationReportCount ?: 0) >= TEST_COUNT
            if (!finished) {
                showToast("请先完成自我探索中的全部测评")
                return
            }
            // The rank of the first paper that has one is used, or an empty list when no paper has
            // one.
            val rank = data?.electivePapers?.mapNotNull { it.data.rank }?.firstOrNull() ?: arrayListOf()
            showFragment(DisciplineOrientationFragment.newInstance(5, index, rank))
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
